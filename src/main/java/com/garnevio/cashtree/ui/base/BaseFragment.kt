/*
 * Base for fragments whose binding comes from an inflate function passed to the constructor.
 * onCreateView inflates the layout without attaching it and creates tracking and bottom-sheet
 * helpers from the root view's context. onViewCreated then runs initView, addObserve and
 * addListener, with observers before listeners, unlike BaseActivity. handleFailure sends each
 * Failure kind to a KYC sheet, a toast, login, onboarding with a ban flag, or an inline error view
 * in the layout. That view's button hides it and passes the failure to the listener set through
 * onActionClicked.
 */
package com.garnevio.cashtree.ui.base

import app.ui.MixpanelTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.auth.login.LoginActivity
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumActivity
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import app.deeplink.DeepLinkHandler
import extensions.toast
import listener.ItemClickListener

/** A binding's static inflate(inflater, parent, attachToRoot), e.g. `FooBinding::inflate`. */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseFragment<vb : ViewBinding>(private val inflate: Inflate<vb>) : Fragment() {

    /**
     * Called by the inline error view's button with the failure that was shown, so the listener
     * can tell what to retry.
     */
    var onActionClicked: ItemClickListener? = null

    open fun onActionClicked(adapterItemClickListener: ItemClickListener) {
        this.onActionClicked = adapterItemClickListener
    }

    lateinit var binding: vb
    lateinit var deeplink: DeepLinkHandler
    lateinit var mixpanel: MixpanelTracker
    lateinit var dialog: BottomSheetDialog

    val mTag: String = "ctTag ${this::class.simpleName}"

    override fun onCreateView(inflater: LayoutInflater, parentGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = inflate.invoke(inflater, parentGroup, false)
        mixpanel = MixpanelTracker(binding.root.context)
        dialog = BottomSheetDialog(binding.root.context, childFragmentManager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        addObserve()
        addListener()
    }

    /**
     * clearTask replaces any flags with NEW_TASK and CLEAR_TASK; either way the intent starts, and
     * finishCurrent finishes the host activity, not just this fragment.
     */
    fun startActivity(mClass: Class<*>, finishCurrent: Boolean = false, clearTask: Boolean = false) {
        val intent = Intent(requireActivity(), mClass)
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else startActivity(intent)
        if (finishCurrent) requireActivity().finish()
    }

    abstract fun initView()
    abstract fun addListener()
    abstract fun addObserve()

    open fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.DataNotVerified -> {
                // The sheet's action opens AccountPremiumActivity and finishes the host activity.
                val notVerifiedMsg = CheckKycBottomSheet(
                        getString(R.string.dialog_title_kyc_not_complete),
                        getString(R.string.dialog_msg_kyc_not_complete)
                ) {
                    startActivity(AccountPremiumActivity::class.java)
                    requireActivity().finish()
                }
                notVerifiedMsg.show(childFragmentManager, "checkKycBottomSheet")
                return
            }
            is Failure.TooManyRequestApi -> {
                val msg = R.string.label_too_many_request
                toast(getString(msg))
                return
            }
            is Failure.ExpiredSession -> {
                return
            }
            is Failure.FailureGetExpiredSession -> {
                // finishAffinity closes the host and the activities below it in its task once
                // login is open.
                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                requireActivity().finishAffinity()
                return
            }
            is Failure.BannedAccount -> {
                val moveAccountSuspend = Intent(
                        requireActivity(), OnboardingActivity::class.java
                )
                // Onboarding is opened with isBanned set to true, and the host activity is
                // finished.
                moveAccountSuspend.putExtra("isBanned", true)
                startActivity(moveAccountSuspend)
                requireActivity().finish()
                return
            }
            else -> {
                // Reaching this branch requires the fragment's layout to include views with all
                // five ids; each !! throws if one is missing.
                val errorView = binding.root.findViewById<View>(R.id.content_error)!!
                errorView.visibility = View.VISIBLE
                val ivContent = binding.root.findViewById<ImageView>(R.id.iv_content)!!
                val tvTitle = binding.root.findViewById<TextView>(R.id.tv_error_title)!!
                val tvDesc = binding.root.findViewById<TextView>(R.id.tv_error_desc)!!
                val btnAction = binding.root.findViewById<Button>(R.id.btn_ok)!!

                val ratio = AppUtils.getScreenAspectRatio(requireActivity())
                // Only ratios below 2 (e.g. 1.78, but not 2.1) get these tighter margins and
                // smaller text sizes.
                if (ratio < 2) {
                    AppUtils.setViewMargins(ivContent, 0, 10)
                    AppUtils.setViewMargins(tvDesc, 0, 100)
                    AppUtils.setViewMargins(btnAction, 0, 0)
                    tvTitle.textSize = 24F
                    tvDesc.textSize = 14F
                    btnAction.textSize = 15F
                }

                // NetworkConnection shows a try-again button; any other failure shows maintenance
                // text with the button hidden.
                when (failure) {
                    is Failure.NetworkConnection -> {
                        ivContent.setImageResource(R.drawable.ic_error_no_internet_connection)
                        tvTitle.text = getString(R.string.dialog_title_error_no_internet_connection)
                        tvDesc.text = getString(R.string.dialog_msg_error_no_internet_connection)
                        btnAction.text = getString(R.string.button_try_again)
                        btnAction.visibility = View.VISIBLE
                    }
                    is Failure.TooManyRequestApi -> {
                        toast(getString(R.string.label_too_many_request))
                    }
                    else -> {
                        ivContent.setImageResource(R.drawable.ic_error_internal_server_error)
                        tvTitle.text = getString(R.string.dialog_title_error_maintenance)
                        tvDesc.text = getString(R.string.dialog_msg_error_maintenance)
                        btnAction.visibility = View.GONE
                    }
                }
                // Tapping hides the error view; if no listener is set, nothing else happens.
                btnAction.setOnClickListener {
                    errorView.visibility = View.GONE
                    onActionClicked?.onItemClick(failure)
                }
            }
        }
    }
}
