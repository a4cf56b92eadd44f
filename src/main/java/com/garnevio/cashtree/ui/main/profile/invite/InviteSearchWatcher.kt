package com.garnevio.cashtree.ui.main.profile.invite

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.databinding.ActivityInviteFriendsBinding
import kotlinx.coroutines.launch

/**
 * Runs a contact search on each edit of the search field. afterTextChanged passes the full text to
 * the view model's searchContactList, which filters the stored contacts and cancels any paging
 * still running.
 */
class InviteSearchWatcher(
    val binding: ActivityInviteFriendsBinding,
    val activity: InviteFriendsActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val query = editable.toString()
        // lifecycleScope ties the launch to the activity, so it is cancelled once the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            (activity.viewModel as InviteFriendsViewModel).searchContactList(query)
        }
    }
}
