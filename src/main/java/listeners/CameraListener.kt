package listeners

/** Asked to bind the camera dialog's camera again (e.g. to retake a photo). */
interface CameraListener {
    fun startCamera()
}
