/*
 * Shows a photo from a file path in a dialog and reports the user's choice to `callback` as Back,
 * Retake or SelectPhoto. `newInstance` stores the path and a selfie flag in the arguments, and the
 * lazy fields read them back. `initView` sets the image height and guideline for the selfie or
 * non-selfie layout, decodes the file into the image view and wires the three buttons. A key
 * release on the focused root view also reports Back. All actions are ignored while `callback` is
 * null.
 */
package com.garnevio.cashtree.ui.main.profile.dialog

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.databinding.ActivityPreviewCameraBinding
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.utils.CashFormUtils
import listeners.PreviewListener

class ShowDialogPreviewImage : BaseDialogFragment<ViewBinding>() {
    /**
     * Read on first use, which happens in `initView`, after `newInstance` has set the arguments.
     * It is null only when the dialog has no arguments.
     */
    private val uriImage: String? by lazy { arguments?.getString(ExtraUriImage) }

    /**
     * `getBoolean` yields false for a missing key, so this is null only without arguments. Both
     * false and null take the non-selfie layout.
     */
    private val isSelfieCamera: Boolean? by lazy { arguments?.getBoolean(IsSelfieCamera) }
    
    /**
     * The caller assigns this after creating the dialog.
     */
    var callback: PreviewListener? = null


    override fun getUiBinding(): ViewBinding = ActivityPreviewCameraBinding.inflate(cloneLayoutInflater)

    override fun initView() {
        if (isSelfieCamera == true) {
            setDimensionSelfie()
        } else {
            setDimensionNotSelfie()
        }
        (binding as ActivityPreviewCameraBinding?)?.run {
            ivPreviewCamera.setImageDrawable(
                BitmapDrawable(
                    resources, BitmapFactory.decodeFile(uriImage.orEmpty())
                )
            )
            ivBack.setOnClickListener {
                callback?.preview(PreviewListener.Actions.Back)
            }
            btnRetakePicture.setOnClickListener {
                callback?.preview(PreviewListener.Actions.Retake)
            }
            btnChoosePicture.setOnClickListener {
                callback?.preview(PreviewListener.Actions.SelectPhoto)
            }
        }

        with(view) {
            // The root view must hold focus, or it never receives the key events handled below.
            view?.isFocusableInTouchMode = true
            view?.requestFocus()
            // Any key's ACTION_UP, not only Back, reports Back and is consumed. ACTION_DOWN
            // returns false, so it passes on.
            view?.setOnKeyListener() { _, _, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    callback?.preview(PreviewListener.Actions.Back)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun setDimensionSelfie() {
        (binding as ActivityPreviewCameraBinding?)?.run {
            // Selfie layout: a 396 dp tall image with the guideline at 10%.
            ivPreviewCamera.layoutParams.height = CashFormUtils.dpToPx(requireContext(), 396f)
        }
        (binding as ActivityPreviewCameraBinding?)?.run {
            guideline.setGuidelinePercent(PERCENT_MARGIN)
        }
    }

    private fun setDimensionNotSelfie() {
        (binding as ActivityPreviewCameraBinding?)?.run {
            // Non-selfie layout: a 200 dp tall image with the guideline at 25%.
            ivPreviewCamera.layoutParams.height = CashFormUtils.dpToPx(requireContext(), 200f)
        }
        (binding as ActivityPreviewCameraBinding?)?.run {
            guideline.setGuidelinePercent(PERCENT_MARGIN_SECOND)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that `getTheme` returns.
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun addListener() {}

    override fun onBackPressedEnabled() = true

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    companion object {
        /** E X T R A S */
        private const val IsSelfieCamera = "ShowDialogPreview.IsSelfieCamera"
        private const val ExtraUriImage  = "ShowDialogPreview.ExtraUriImage"

        private const val PERCENT_MARGIN = 0.1f
        private const val PERCENT_MARGIN_SECOND = 0.25f

        /** The preview of the photo at [uriImage], laid out for a selfie when [isSelfieCamera]. */
        @JvmStatic
        fun newInstance(uriImage: String, isSelfieCamera: Boolean) = ShowDialogPreviewImage().apply {
            // These keys match the lazy readers of `uriImage` and `isSelfieCamera`.
            arguments = bundleOf(ExtraUriImage to uriImage, IsSelfieCamera to isSelfieCamera)
        }
    }
}
