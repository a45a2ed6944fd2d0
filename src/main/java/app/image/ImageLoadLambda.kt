/*
 * Turns a loaded image result into a bitmap, runs it through the transformations and wraps it in a
 * new result, and separately copies chunks from a source into a writer channel. invoke converts
 * the drawable when it is not a bitmap drawable or its bitmap config is unsuitable, then
 * transforms it step by step.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.channel.SourceChannel
import app.event.EventListener
import app.request.ImageContext
import app.request.ImageOptions
import app.stream.ChunkReader
import app.util.Bitmaps
import app.vision.ImageConverter
import io.ktor.utils.io.B
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

internal class ImageLoadLambda(
    val loader: ImageLoader,
    val result: ImageResult,
    val options: ImageOptions,
    val transformations: List<Transformation>,
    val eventListener: EventListener,
    val request: ImageContext,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ): ImageResult {
        val drawable = result.drawable
        var converted = if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A bitmap in a config that cannot be transformed is redrawn first
            if ((bitmap.config ?: Bitmap.Config.ARGB_8888) !in Bitmaps.VALID_TRANSFORMATION_CONFIGS) {
                ImageConverter.convert(
                    drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.allowInexactSize,
                )
            } else {
                bitmap
            }
        } else {
            ImageConverter.convert(
                drawable,
                options.config,
                options.size,
                options.scale,
                options.allowInexactSize,
            )
        }
        // Each transformation receives the previous one's output, in list order. ensureActive
        // throws if the scope was cancelled, so a cancelled load stops between steps.
        for (index in transformations.indices) {
            converted = transformations[index].transform(converted, options.size)
            scope.coroutineContext.ensureActive()
        }
        val resources = request.context.resources
        // Only the drawable is replaced; the other fields are carried over from the input result.
        return ImageResult(
            drawable = BitmapDrawable(
                resources,
                converted,
            ),
            isSampled = result.isSampled,
            dataSource = result.dataSource,
            diskCacheKey = result.diskCacheKey,
        )
    }

    suspend fun invokeChannel(
        scope: WriterScope,
        source: SourceChannel,
        context: CoroutineContext,
        reader: ChunkReader,
    ) {
        // use closes the source when the block ends, including on an exception.
        source.use { chunk ->
            // A negative read count marks the end of the source
            var lastRead = 0
            // The loop stops on whichever comes first: a closed chunk, an inactive context or a
            // negative read.
            while (chunk.isOpen && context.isActive && lastRead >= 0) {
                scope.channel.B { buffer ->
                    lastRead = reader.read(chunk, buffer, context)
                }
                // Flushing after every read makes each chunk visible to the channel's reader
                // without waiting for the loop to end.
                scope.channel.flush()
            }
        }
    }
}
