package listeners

/** Hears the buttons of the photo preview: back, retake, or use this photo. */
interface PreviewListener {
    enum class Actions { Back, Retake, SelectPhoto }

    fun preview(action: Actions)
}
