package com.garnevio.cashtree.utils

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Window placement for dialog fragments.
 */
object DialogUtils {

    /**
     * Places the fragment's dialog window: gravity (a Gravity value, e.g. 80 = BOTTOM), width as a
     * share of the screen width (0.9 = 90%) and a vertical offset y in pixels.
     */
    @JvmStatic
    fun setWindowLayout(dialog: DialogFragment, gravity: Int, widthRatio: Double, y: Int) {
        val window = dialog.dialog?.window ?: return
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.gravity = gravity
        attributes.width = (dialog.resources.displayMetrics.widthPixels * widthRatio).toInt()
        attributes.y = y
        window.attributes = attributes
    }
}
