/*
 * Shows the profile tab: a header filled from the profile data, the app version, and a fixed list
 * of eight menu entries drawn by a MultiTypeAdapter. initView builds the list and adapter,
 * addListener attaches ProfileMenuClickListener to that adapter, and addObserve binds the
 * activity-scoped ProfileViewModel's LiveData to the views. When statusLiveData emits, the view
 * model's lastMembershipKey is matched against menu titles to choose PIN creation, the membership
 * sheet, the account screen or security settings.
 */
package com.garnevio.cashtree.ui.main.profile

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.common.enummodel.UpgradeStatus
import com.garnevio.cashtree.data.model.MenuProfileModel
import com.garnevio.cashtree.databinding.FragmentProfileBinding
import com.garnevio.cashtree.ui.auth.pin.CreatePinActivity
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.profile.account.ProfileAccountActivity
import com.garnevio.cashtree.ui.main.profile.security.SecurityAndPrivacyActivity
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import extensions.showToast
import logging.Logger2
import app.prefs.SessionPreferences
import app.ui.common.MultiTypeAdapter

class ProfileFragment :
    BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * asking for ProfileViewModel; LogoutAction also reads its preferences through this property.
     */
    val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * Null until initView runs; addListener uses a safe call, so calling it earlier would attach
     * no callback.
     */
    private var adapter: MultiTypeAdapter? = null

    override fun initView() {
        Logger2.log(2, mTag, "")
        binding.tvAppVersion.text = getString(R.string.all_app_version, AppUtils.appVersion)
        // The titles are resolved with getString here and again in the statusLiveData observer, so
        // both sides always use the same localized text.
        val items = listOf(
            MenuProfileModel(
                R.drawable.ic_menu_account,
                getString(R.string.title_account),
                false
            ),
            MenuProfileModel(
                R.drawable.ic_menu_invite_friends,
                getString(R.string.title_invite_friends),
                false
            ),
            MenuProfileModel(
                R.drawable.ic_menu_app_setting,
                getString(R.string.title_app_setting),
                false
            ),
            MenuProfileModel(R.drawable.ic_menu_help, getString(R.string.title_help), false),
            MenuProfileModel(
                R.drawable.ic_menu_security_privacy,
                getString(R.string.title_security_and_privacy),
                false
            ),
            MenuProfileModel(
                R.drawable.ic_menu_privacy_policy,
                getString(R.string.title_privacy_policy),
                false
            ),
            MenuProfileModel(
                R.drawable.ic_menu_tnc,
                getString(R.string.title_term_and_conditions),
                false
            ),
            MenuProfileModel(
                R.drawable.ic_menu_logout,
                getString(R.string.button_logout),
                false
            )
        )
        adapter = MultiTypeAdapter(items)
        binding.rvProfile.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProfile.adapter = adapter
    }

    override fun addListener() {
        adapter?.callback = ProfileMenuClickListener(this)
    }

    override fun addObserve() {
        viewModel.apply {
            // Each emitted progress value is forwarded to the shared loading dialog.
            onProgress.observe(viewLifecycleOwner) { onProgress ->
                dialog.updateLoading(null, onProgress, false)
            }
            // The message may be a string resource id (Int) or literal text; values of any other
            // type show no toast.
            errorToastMessage.observe(viewLifecycleOwner) { msg ->
                if (msg is Int) {
                    showToast(getString(msg))
                } else if (msg is String) {
                    showToast(msg)
                }
            }
            // The list and version stay hidden until the first profile emission. A null profile
            // shows a blank phone, "User Cashtree" and "U"; fullName "Budi" gives initial "B",
            // while "" shows an empty name with initial "U".
            profileLiveData.observe(viewLifecycleOwner) {
                binding.rvProfile.visibility = View.VISIBLE
                binding.tvAppVersion.visibility = View.VISIBLE
                binding.include.apply {
                    tvPhoneNumber.text = it?.phoneNumber
                    tvFullName.text = it?.fullName ?: "User Cashtree"
                    tvInitialName.text = it?.fullName?.firstOrNull()?.toString() ?: "U"
                }
            }
            // Only two keys are handled; any other lastMembershipKey leaves the emission without
            // effect.
            statusLiveData.observe(viewLifecycleOwner) { membershipInfo ->
                when (viewModel.lastMembershipKey) {
                    getString(R.string.title_account) -> {
                        // A true create_pin flag sends the user to PIN creation and return@observe
                        // skips the membership check entirely.
                        if ((viewModel.preferences as SessionPreferences).sharedPreferences
                                .getBoolean("create_pin", false)
                        ) {
                            startActivity(CreatePinActivity::class.java)
                            return@observe
                        }
                        val membership = membershipInfo.membership
                        // Membership types 0 and 3 are offered the upgrade sheet instead of the account screen
                        when (membership.ordinal) {
                            // Matching is by enum position, so reordering the membership enum
                            // changes which branch runs. A null accountInfoResponse counts as not
                            // submitted and shows the sheet; a SUBMITED status opens nothing at
                            // all.
                            0, 3 -> {
                                if (membershipInfo.accountInfoResponse?.upgradeStatus != UpgradeStatus.SUBMITED) {
                                    MembershipBottomSheet(membership).show(
                                        childFragmentManager,
                                        "membershipBottomSheet"
                                    )
                                }
                            }
                            else -> {
                                // Every other membership type goes straight to the account screen.
                                startActivity(ProfileAccountActivity::class.java)
                            }
                        }
                    }
                    // Needs no membership or PIN check.
                    getString(R.string.title_security_and_privacy) -> {
                        startActivity(SecurityAndPrivacyActivity::class.java)
                    }
                }
            }
        }
    }
}
