/*
 * Maps a tap on a profile menu row to its action by comparing the row's title against localized
 * string resources, so each branch is picked by display text rather than an id. Account and
 * security-and-privacy rows do not navigate directly: they ask the fragment's view model for
 * membership info, passing the title along. Invite, settings and help rows open their activities.
 * Privacy and terms rows open the same terms screen with a different ViewTypeTerm. Logout opens a
 * confirmation dialog.
 */
package com.garnevio.cashtree.ui.main.profile

import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeTerm
import com.garnevio.cashtree.data.model.MenuProfileModel
import com.garnevio.cashtree.ui.main.profile.appsetting.AppSettingActivity
import com.garnevio.cashtree.ui.main.profile.dialog.LogoutDialog
import com.garnevio.cashtree.ui.main.profile.help.HelpActivity
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity
import listener.ItemClickListener
import navigation.createTermConditionIntent

class ProfileMenuClickListener(private  val fragment: ProfileFragment) : ItemClickListener() {
    /**
     * The cast throws if the model is null or not a MenuProfileModel. A title that matches no
     * branch does nothing, because the when has no else.
     */
    override fun onItemClick(model: Any?) {
        (model as MenuProfileModel).apply {
            when (title) {
                // Each branch calls getString on every click, so the fragment must be attached
                // while the listener runs.
                fragment.getString(R.string.title_account) -> {
                    fragment.viewModel.getMembershipInfo(this.title)
                }
                fragment.getString(R.string.title_invite_friends) -> {
                    fragment.startActivity(InviteFriendsActivity::class.java)
                }

                fragment.getString(R.string.title_app_setting) -> {
                    fragment.startActivity(AppSettingActivity::class.java)
                }

                fragment.getString(R.string.title_help) -> {
                    fragment.startActivity(HelpActivity::class.java)
                }

                fragment.getString(R.string.title_security_and_privacy) -> {
                    fragment.viewModel.getMembershipInfo(this.title)
                }

                fragment.getString(R.string.title_privacy_policy) -> {
                    fragment.startActivity(fragment.requireActivity().createTermConditionIntent(ViewTypeTerm.PRIVACY))
                }

                fragment.getString(R.string.title_term_and_conditions) -> {
                    fragment.startActivity(fragment.requireActivity().createTermConditionIntent(ViewTypeTerm.TERM_CONDITION))
                }

                fragment.getString(R.string.button_logout) -> {
                    // The dialog gets a LogoutAction bound to this fragment, so logout is only
                    // carried out when the user confirms inside the dialog.
                    LogoutDialog().apply {
                        onLogoutClicked = LogoutAction(fragment)
                    }.show(
                        fragment.requireActivity().supportFragmentManager,
                        "logoutDialog"
                    )
                }
            }
        }
    }
}
