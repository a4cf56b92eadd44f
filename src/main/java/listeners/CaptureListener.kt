package listeners

/** Hears the camera dialogs: [path] is the saved photo's file path. */
interface CaptureListener {
    fun onImageCaptured(path: String?)
}
