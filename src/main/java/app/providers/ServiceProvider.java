/*
 * Index-selected supplier whose invoke returns a serializer, a descriptor, a disk cache or a
 * constant for indices 0 to 8. Indices 9 to 28 each throw IllegalStateException naming a specific
 * missing themed value. Any index outside 0 to 28, negatives included, reaches the final throw
 * about missing colors. The index is fixed at construction, so one instance gives the same kind of
 * result, or the same failure, on every call.
 */
package app.providers;

import android.os.StatFs;

import app.auth.model.AuthModel;
import app.chat4.SizeUtils;

import io.uad.template.data.model.ErrorResponseModel;
import io.uad.template.presentation.screens.home.HomeScreenArg;

import app.io.FileSystem;
import app.io.OkioFileSystems;
import app.io.Path;

import app.descriptors.GeneratedDescriptor;

import app.serializers.BooleanSerializer;
import app.serializers.DoubleSerializer;
import app.serializers.IntSerializer;
import app.serializers.LongSerializer;
import app.serializers.StringSerializer;

import app.cache.DiskCache;

import app.functions.ActionCallback;

import java.io.File;
import java.lang.annotation.Annotation;

public final class ServiceProvider implements ActionCallback {

    /**
     * Selects the branch in invoke. It is stored without a range check, so a bad index shows up
     * only as an exception when invoke is called.
     */
    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Arrow cases never fall through, so each branch either returns or throws on its own.
        switch (index) {
            case 0 -> {
                // Case 0 reads the error model's companion but returns the auth model's
                // serializer.
                ErrorResponseModel.Companion companion = ErrorResponseModel.Companion;
                return AuthModel.Companion.serializer();
            }

            case 1 -> {
                // The descriptor pairs the fully qualified class name with the singleton
                // HomeScreenArg and an empty annotation array.
                return new GeneratedDescriptor(
                        "io.uad.template.presentation.screens.home.HomeScreenArg",
                        HomeScreenArg.INSTANCE,
                        new Annotation[0]
                );
            }

            case 2 -> {
                // Cases 2 to 6 return existing primitive serializer instances instead of creating
                // new ones.
                return StringSerializer.INSTANCE;
            }

            case 3 -> {
                return LongSerializer.INSTANCE;
            }

            case 4 -> {
                return BooleanSerializer.INSTANCE;
            }

            case 5 -> {
                return IntSerializer.INSTANCE;
            }

            case 6 -> {
                return DoubleSerializer.INSTANCE;
            }

            case 7 -> {
                // Case 7 builds a new cache on each call. Its size starts at 10 MiB and changes
                // only if the volume query below succeeds.
                FileSystem fileSystem = OkioFileSystems.SYSTEM;
                long maxSize = 10485760L;

                // The cache lives in a fixed subdirectory of the temporary directory. mkdir's
                // result is ignored, so an existing directory is reused as is.
                Path cacheDir = OkioFileSystems.TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                try {
                    File javaFile = cacheDir.toFile();
                    javaFile.mkdir();

                    String absolutePath = javaFile.getAbsolutePath();
                    StatFs stat = new StatFs(absolutePath);
                    // Volume size is block count times block size. For example, a 1 GiB volume is
                    // 1073741824 bytes; 2% of that is 21474836.48, which the cast cuts to 21474836
                    // and the bounds keep.
                    long size = stat.getBlockCountLong() * stat.getBlockSizeLong();

                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = SizeUtils.clamp(
                            (long) (0.02 * size),
                            10485760L,
                            262144000L
                    );
                } catch (Exception ignored) {
                }

                // More examples: a 64 GiB volume gives 1374389534, capped to 262144000, and a 256
                // MiB volume gives 5368709, raised to 10485760. If creating the directory, StatFs
                // or the clamp throws, the 10485760 default is kept.
                return new DiskCache(maxSize, fileSystem, cacheDir);
            }

            case 8 -> {
                // Case 8 returns the integer 3, boxed as an Integer because invoke returns Object.
                return 3;
            }

            case 9 -> {
                // Cases 9 to 28 never return. Each throws with a message that names the value not
                // supplied and asks callers to wrap their usage in the theme.
                throw new IllegalStateException(
                        "No TimeProvider provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 10 -> {
                throw new IllegalStateException(
                        "No DurationFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 11 -> {
                throw new IllegalStateException(
                        "No ChannelNameFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 12 -> {
                throw new IllegalStateException(
                        "No dimens provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 13 -> {
                throw new IllegalStateException(
                        "No MessagePreviewFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 14 -> {
                throw new IllegalStateException(
                        "No MessageTextFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 15 -> {
                throw new IllegalStateException(
                        "No QuotedMessageTextFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 16 -> {
                throw new IllegalStateException(
                        "No SearchResultNameFormatter provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 17 -> {
                throw new IllegalStateException(
                        "No ImageHeadersProvider provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 18 -> {
                throw new IllegalStateException(
                        "No DownloadAttachmentUriGenerator provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 19 -> {
                throw new IllegalStateException(
                        "No DownloadRequestInterceptor provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 20 -> {
                throw new IllegalStateException(
                        "No ImageAssetTransformer provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 21 -> {
                throw new IllegalStateException(
                        "No MessageAlignmentProvider provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 22 -> {
                throw new IllegalStateException(
                        "No MessageOptionsTheme provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 23 -> {
                throw new IllegalStateException(
                        "No typography provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 24 -> {
                throw new IllegalStateException(
                        "No ChannelOptionsTheme provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 25 -> {
                throw new IllegalStateException(
                        "No LocalMessageOptionsUserReactionAlignment provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 26 -> {
                throw new IllegalStateException(
                        "No attachments picker tab factories provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 27 -> {
                throw new IllegalStateException(
                        "No videoThumbnailsEnabled Boolean provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }

            case 28 -> {
                throw new IllegalStateException(
                        "No StreamCdnImageResizing provided! " +
                                "Make sure to wrap all usages of Stream components in a ChatTheme."
                );
            }
        }

        // Reached only when no case matches, because cases 0 to 8 return and cases 9 to 28 throw.
        throw new IllegalStateException("No colors provided!" +
                " Make sure to wrap all usages of Stream components in a ChatTheme.");
    }
}
