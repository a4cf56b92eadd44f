package app.util

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Files for the photos the camera dialogs take. */
object FileUtils {

    /** The app's picture folder (external files when mounted, else internal files), created if missing. */
    @JvmStatic
    fun getOutputDirectory(context: Context): File {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "pictures")
        dir.mkdirs()
        return dir
    }

    /** A new, not yet written JPEG file named after the current time, e.g. IMG_20240315_101500.jpg. */
    @JvmStatic
    fun createImageFile(context: Context): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(getOutputDirectory(context), "IMG_$stamp.jpg")
    }
}
