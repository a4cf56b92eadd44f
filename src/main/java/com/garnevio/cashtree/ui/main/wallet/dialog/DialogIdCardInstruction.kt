/*
 * Shows the ID card instruction steps in a dialog and leads the user from the camera permission,
 * through the ID card photo, to the selfie dialog. getUiBinding builds the view binding, and
 * initView creates the loading and bottom sheet dialogs and attaches the list. addListener then
 * wires the next button, observes the activity-scoped view model and asks it for the membership
 * config. When permission is granted, the launcher posts false to isError, and that observer opens
 * a CustomCameraDialog. The loading state, toasts and tutorial steps all follow the view model's
 * LiveData.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.databinding.DialogIdCardInstructionBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.instruction.SelfieActivityDialog
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog
import app.ui2.DialogCallback
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumViewModel
import app.instructions.InstructionAdapter
import app.progress.LoadingDialog
import extensions.toast

class DialogIdCardInstruction: BaseDialogFragment<DialogIdCardInstructionBinding>() {

    /**
     * Taken from the host activity, so it outlives this dialog; the observers below are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    val viewModel: AccountPremiumViewModel by activityViewModels()

    private val adapter = InstructionAdapter(1)

    @JvmField var cameraDialog: BottomSheetDialog? = null

    /**
     * Null until initView runs; the observers reach it through ?., so a progress update that
     * arrives before then is skipped.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onBackPressedEnabled(): Boolean = true

    override fun getUiBinding(): DialogIdCardInstructionBinding {
        val view = cloneLayoutInflater.inflate(R.layout.dialog_id_card_instruction, null, false)
        // Remembers which view was not found for the error message
        var missingId = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById<android.view.View>(view, R.id.btn_next) as Button?
        if (btnNext != null) {
            // The ID is moved on before the next lookup, so the error names the first view that is
            // absent: if btn_next is found but the recycler is not, the message names
            // rv_id_card_instruction.
            missingId = R.id.rv_id_card_instruction
            val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_id_card_instruction) as RecyclerView?
            if (recyclerView != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                return DialogIdCardInstructionBinding(view as ConstraintLayout, btnNext, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (binding as DialogIdCardInstructionBinding?)?.apply {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.grey_1)))

            loadingDialog = LoadingDialog(requireContext())

            cameraDialog = BottomSheetDialog(requireActivity(), childFragmentManager)

            recyclerView.apply {
                // Inside apply, a bare adapter would resolve to the RecyclerView's own property,
                // so the dialog's field needs the qualified this.
                adapter = this@DialogIdCardInstruction.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    override fun addListener() {
        (binding as DialogIdCardInstructionBinding?)?.btnNext?.setOnClickListener(DialogClickListener(this, 2))

        viewModel.apply {
            onProgress.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
                if (loading) loadingDialog?.show() else loadingDialog?.dismiss()
            })

            // Both configState and onProgress drive the same loading dialog, so whichever of the
            // two posts last decides whether it shows.
            configState.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
                if (loading) loadingDialog?.show() else loadingDialog?.dismiss()
            })

            // Only String values produce a toast; anything else posted here is ignored.
            errorToastMessage.observe(viewLifecycleOwner, Observer { error ->
                if (error is String) {
                    toast(error.toString())
                }
            })

            // Once the ID card photo is uploaded (true; the permission result posts false), the selfie dialog opens;
            // the selfie's own upload, while that dialog shows, is its to handle.
            errorState.observe(viewLifecycleOwner, Observer<Boolean> { uploaded ->
                if (uploaded && childFragmentManager.findFragmentByTag("InstructionSelfieActivity") == null) SelfieActivityDialog().show(childFragmentManager, "InstructionSelfieActivity")
            })

            // Camera permission granted (isError cleared): the ID card camera opens, its photo goes to the upload.
            isError.observe(viewLifecycleOwner, Observer<Boolean> { error ->
                if (!error) CustomCameraDialog().also { it.show(childFragmentManager, "camera"); it.captureListener = DialogCallback(this@DialogIdCardInstruction, 1) }
            })

            // Each config (the selfie dialog asks for it again) replaces the steps shown.
            uploadProgress.observe(viewLifecycleOwner, Observer<MembershipConfig> { membershipConfig ->
                membershipConfig.premium?.run {
                    // The list is cleared before uploadIDTutorial is checked for null, so a
                    // premium with no tutorial leaves the list empty, while a null premium leaves
                    // it unchanged.
                    adapter.items.clear()
                    uploadIDTutorial?.forEach { adapter.addTutorial(it) }
                    // Every item may have changed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            })

            // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
            getConfigMembership()

        }
    }

    /**
     * The dialog is built with Theme_Dialog directly, and getTheme reports the same style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Dialog)

    override fun getTheme(): Int = R.style.Theme_Dialog

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires; a denial changes nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // postValue delivers on the main thread later, so the camera opens only after this
            // callback has returned.
            viewModel.isError.postValue(false)
            viewModel.errorState.postValue(false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
