// Stands in for the device camera (CameraX's ProcessCameraProvider has no camera under
// Robolectric): the test or the start command supplies the picture the camera "sees"
// (CameraStandIn.show, or -Dcamera.image=<image file>), and each supplied picture is handed to the
// app's analyzer as a YUV_420_888-like frame whose Y plane is the picture's luminance.
package scanner.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.MutableStateFlow

object CameraStandIn {

    /** One picture: width x height luminance bytes, row by row. */
    class Frame(val luminance: ByteArray, val width: Int, val height: Int) {
        init {
            require(luminance.size == width * height) { "luminance must hold width x height bytes" }
        }
    }

    private val frames = MutableStateFlow<Frame?>(null)

    /** What the camera sees from now on. */
    fun show(frame: Frame?) {
        frames.value = frame
    }

    /** Reads an image file (PNG, JPEG...) and shows its luminance. */
    fun showImage(file: File) {
        val image = ImageIO.read(file) ?: error("not an image: $file")
        val luminance = ByteArray(image.width * image.height)
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                val rgb = image.getRGB(x, y)
                val r = rgb shr 16 and 0xff
                val g = rgb shr 8 and 0xff
                val b = rgb and 0xff
                luminance[y * image.width + x] = ((r * 299 + g * 587 + b * 114) / 1000).toByte()
            }
        }
        show(Frame(luminance, image.width, image.height))
    }

    /**
     * The camera preview: a dark surface; each picture shown (and, once, the file named by the
     * system property camera.image) goes to [analyzer] on the main thread, as CameraX delivers
     * frames to an analyzer set with the main executor.
     */
    @Composable
    fun Preview(modifier: Modifier, analyzer: ImageAnalysis.Analyzer) {
        LaunchedEffect(Unit) {
            System.getProperty("camera.image")?.takeIf { it.isNotEmpty() && frames.value == null }?.let { showImage(File(it)) }
        }
        LaunchedEffect(analyzer) {
            frames.collect { frame -> if (frame != null) analyzer.analyze(FrameImage(frame)) }
        }
        Box(modifier.fillMaxSize().background(Color.Black))
    }

    private class FrameImage(private val frame: Frame) : ImageProxy {
        private var crop = Rect(0, 0, frame.width, frame.height)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = frame.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(frame.luminance)
        }
        private val info = object : ImageInfo {
            private val timestamp = System.nanoTime()
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = timestamp
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, frame.width, frame.height)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = frame.height
        override fun getWidth() = frame.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image? = null
    }
}
