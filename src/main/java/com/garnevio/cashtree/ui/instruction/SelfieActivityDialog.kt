/*
 * Shows a dialog of selfie instructions, one page at a time in a ViewPager2, and drives it from
 * the premium upgrade view model shared with the host activity. getUiBinding inflates the layout
 * by hand and builds the binding, throwing with the name of the first required view it cannot
 * find. initView then sets up the observers and asks for the membership config, and addListener
 * attaches the next and back handlers. Tutorial pages arrive through uploadProgress. On
 * uploadState a message dialog appears, and confirming it sends the user to the main screen.
 */
package com.garnevio.cashtree.ui.instruction

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumViewModel
import app.ui.binding.ConstraintViewPagerBinding
import app.ui.binding.PremiumItemBinding
import app.ui.binding.SharedLayoutBinding
import app.instructions.InstructionAdapter
import navigation.createMainIntent
import app.progress.LoadingDialog
import app.ui2.SelfieDialogClickListener
import extensions.showToast

class SelfieActivityDialog : BaseDialogFragment<ConstraintViewPagerBinding>() {
    /**
     * Stays null until initView creates it, so every show or dismiss goes through a null-checked
     * call.
     */
    private var progressDialog: LoadingDialog? = null
    @JvmField var currentPosition = 0
    /**
     * Scoped to the host activity, so the dialog shares state with that activity's other users of
     * this view model and keeps it when the dialog is recreated.
     */
    val viewModel by activityViewModels<AccountPremiumViewModel>()
    /**
     * One adapter for the fragment's lifetime. Each uploadProgress emission appends to it rather
     * than replacing its pages.
     */
    private val tutorialAdapter = InstructionAdapter(0)
    override fun addListener() {
        binding?.let { binding ->
            // The page index is kept in currentPosition; next past the last page opens the selfie camera.
            binding.nextButton.setOnClickListener(SelfieDialogClickListener(this, binding, 0))
            // Both buttons use the same listener class, told apart by the last argument: 0 for
            // next, 1 for back.
            binding.backButton.setOnClickListener(SelfieDialogClickListener(this, binding, 1))
        }
    }

    override fun initView() {
        progressDialog = LoadingDialog(requireContext())
        // Replaces the window's background with a solid colour.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.grey_1)
            )
        )

        viewModel.onProgress.observe(viewLifecycleOwner) {
            // true shows the shimmer footer and false hides it.
            binding?.includedFooter?.root?.isVisible = it
        }

        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // Only String values produce a toast. Any other value is ignored.
            if (it is String) {
                showToast(it.toString())
            }
        }

        viewModel.upgradeState.observe(viewLifecycleOwner) {
            binding?.includedHeader?.root?.isVisible = it
        }


        // Each emission sets the adapter and orientation again. With user input disabled, swiping
        // cannot change pages, so only code can move the pager.
        viewModel.uploadProgress.observe(viewLifecycleOwner) {
            val uploadSelfieTutorial = it.premium?.uploadSelfieTutorial
            val selfieTutorialAdapter = tutorialAdapter
            binding?.also { binding ->
                binding.viewPager.also { viewPager ->
                    viewPager.adapter = selfieTutorialAdapter
                    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    viewPager.isUserInputEnabled = false
                }
                // If premium or its tutorial list is null, no pages are added.
                uploadSelfieTutorial?.forEach { tutorial ->
                    selfieTutorialAdapter.addTutorial(tutorial)
                }
            }
        }

        viewModel.configState.observe(viewLifecycleOwner) {
            // true shows the loading dialog and false dismisses it.
            if (it) progressDialog?.show()
            else progressDialog?.dismiss()
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            // Every emission starts the premium upgrade call, whatever value it carries.
            viewModel.regMembershipUpgradePremium()
        }

        viewModel.uploadState.observe(viewLifecycleOwner) {
            // A null title or message falls back to the fixed English text. When GeneralDialog
            // runs the lambda, the main intent is built with argument 1. finishAffinity then
            // finishes this activity and the ones below it in the task that share its affinity.
            GeneralDialog(it.title ?: "Data Verification", it.message ?: "Please wait, your data is currently in the verification process."){
                val activity = requireActivity()
                startActivity(createMainIntent(activity, 1))
                requireActivity().finishAffinity()
            }.show(childFragmentManager, "GeneralDialog")
        }
        // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
        viewModel.getConfigMembership()
    }

    override fun onBackPressedEnabled(): Boolean {
        return false
    }

    override fun getUiBinding(): ConstraintViewPagerBinding {
        // Inflated with no parent, so nothing is attached here, and the root's XML layout params
        // have no parent to resolve against.
        val dialogLayout = cloneLayoutInflater.inflate(R.layout.dialog_instruction_selfie, null, false)
        // Id of the required view that is reported when it can't be found
        var missingId = R.id.btn_next
        val nextButton = dialogLayout.findViewById<Button>(R.id.btn_next)
        if (nextButton != null) {
            missingId = R.id.btn_previous
            val backButton = dialogLayout.findViewById<Button>(R.id.btn_previous)
            if (backButton != null) {
                missingId = R.id.guideline
                // This only checks that the id exists somewhere in the whole layout. The guideline
                // actually stored is the one found inside progressLayout.
                if (dialogLayout.findViewById<Guideline>(R.id.guideline) != null) {
                    missingId = R.id.progress_instruction_selfie
                    val progressLayout = dialogLayout.findViewById<View>(R.id.progress_instruction_selfie)
                    if (progressLayout != null) {
                        missingId = R.id.guideline
                        val guideline = progressLayout.findViewById<Guideline>(R.id.guideline)
                        if (guideline != null) {
                            missingId = R.id.iv_instruction_selfie
                            val iconImage = progressLayout.findViewById<ImageView>(R.id.iv_instruction_selfie)
                            if (iconImage != null) {
                                missingId = R.id.tv_instruction_selfie
                                val labelText = progressLayout.findViewById<TextView>(R.id.tv_instruction_selfie)
                                if (labelText != null) {
                                    // If the footer root is not a ShimmerFrameLayout, the cast
                                    // throws ClassCastException instead of reaching the
                                    // NullPointerException below.
                                    val includedFooter = SharedLayoutBinding(
                                        progressLayout as ShimmerFrameLayout,
                                        guideline,
                                        iconImage,
                                        labelText,
                                        6
                                    )
                                    missingId = R.id.view_loader_dialog
                                    val loaderLayout = dialogLayout.findViewById<View>(R.id.view_loader_dialog)
                                    if (loaderLayout != null) {
                                        // bind does its own view lookups and can fail on its own,
                                        // apart from the missingId report.
                                        val includedHeader = PremiumItemBinding.bind(loaderLayout)
                                        missingId = R.id.vp_instruction_selfie
                                        val viewPager = dialogLayout.findViewById<ViewPager2>(R.id.vp_instruction_selfie)
                                        if (viewPager != null) {
                                            // The cast requires the inflated root to be a
                                            // ConstraintLayout.
                                            return ConstraintViewPagerBinding(
                                                dialogLayout as ConstraintLayout,
                                                nextButton,
                                                backButton,
                                                includedFooter,
                                                includedHeader,
                                                viewPager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName gives the full
        // package:type/entry name.
        throw NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(missingId))
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    /**
     * Builds a plain Dialog with the same style that getTheme returns, so the window uses
     * Theme_Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    companion object {
        const val position: Int = 0
    }
}
