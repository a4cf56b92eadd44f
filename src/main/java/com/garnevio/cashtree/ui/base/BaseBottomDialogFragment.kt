/*
 * Base for bottom-sheet dialogs built from a view binding. onCreate applies the subclass's
 * cancelability and a rounded-top style. onCreateView keeps a themed copy of the inflater, builds
 * the binding once, and registers a show listener that opens the sheet fully expanded and can set
 * its height to 90% of the screen. onViewCreated then runs onFirstLaunch, addListener and
 * addObserve in that order. A single LoadingDialog field backs both progress methods, so at most
 * one spinner exists at a time.
 */
package com.garnevio.cashtree.ui.base

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnevio.cashtree.R
import app.progress.LoadingDialog

abstract class BaseBottomDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned before getUiBinding runs, so subclasses can inflate their binding with the
     * Base_Theme_Cashtree theme.
     */
    lateinit var cloneLayoutInflater: LayoutInflater
    private var dialogProgress: LoadingDialog? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    var viewBinding: VB? = null

    abstract fun getUiBinding(): VB?
    abstract fun isCancelAble(): Boolean
    abstract fun isFullParentHeight(): Boolean
    abstract fun onFirstLaunch(view: View, savedInstanceState: Bundle?)
    abstract fun addListener()
    abstract fun addObserve()

    open fun getBottomSheetDialogDefaultHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Integer math on the display height, e.g. 2400 px gives 2400 * 90 / 100 = 2160 px.
        return displayMetrics.heightPixels * 90 / 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = isCancelAble()
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTopRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextThemeWrapper: ContextThemeWrapper = ContextThemeWrapper(requireActivity(), R.style.Base_Theme_Cashtree)
        cloneLayoutInflater = inflater.cloneInContext(contextThemeWrapper)
        // Built only when null; onDestroyView clears it, so a recreated view gets a fresh binding.
        if (viewBinding == null) {
            viewBinding = getUiBinding()
        }
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)
                // A dialog that is not cancelable also cannot be swiped away, and skipCollapsed
                // stops it resting half open.
                behavior?.isHideable = isCancelAble()
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                behavior?.skipCollapsed = true
                // Without this flag the sheet keeps the height its content asks for.
                if (isFullParentHeight()) {
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = getBottomSheetDialogDefaultHeight()
                    bottomSheet.layoutParams = layoutParams
                }
            }
        }
        return viewBinding?.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    fun onProgress(visible: Boolean) {
        // The null check stops a second spinner from being stacked on a visible one; hiding
        // dismisses it and clears the field so the next show creates a new one.
        if (visible && dialogProgress == null) {
            dialogProgress = LoadingDialog(requireContext())
            dialogProgress?.show()
        } else if (!visible) {
            dialogProgress?.dismiss()
            dialogProgress = null
        }
    }

    fun onProgressWithMessage(visible: Boolean, msg: String?) {
        if (visible && dialogProgress == null) {
            dialogProgress = LoadingDialog(requireContext())
            dialogProgress?.show()
            dialogProgress?.showMessage(msg ?: "")
        } else {
            dialogProgress?.showMessage(msg ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onFirstLaunch(view, savedInstanceState)
        addListener()
        addObserve()
    }

}
