/*
 * Shows the invite-friends screen: referral totals, a share button, an enter-code entry and a
 * paged, searchable list of phone contacts fed by InviteFriendsViewModel. initView sets
 * placeholder values and asks the view model for invite data, addListener wires the search box and
 * buttons, and addObserve maps each view model stream onto views or into ContactAdapter. Contacts
 * arrive as PagingData from contactsLiveData or navigationEvent; a null from either leads to an
 * empty state or to the READ_CONTACTS permission flow. The isLoadingMore flag, written by the
 * loading-more observer, decides whether typed search text is acted on.
 */
package com.garnevio.cashtree.ui.main.profile.invite

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.event.LoadMoreEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.MixpanelTracker
import contacts.ContactAdapter
import contacts.InviteLayoutListener
import contacts.InviteSmsHandler
import contacts.LoadStateCollector
import com.garnevio.cashtree.databinding.ActivityInviteFriendsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class InviteFriendsActivity : BaseActivity<ViewBinding, ViewModel>() {
    /**
     * One adapter serves the whole screen; searches and permission results replace its paged
     * content through submitData rather than swapping adapters.
     */
    private val contactAdapter = ContactAdapter()
    /**
     * Mirrors the last loadingMoreEvent value; while it is true, edits in the search box are
     * dropped, not queued for later.
     */
    private var isLoadingMore = false

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; every outcome goes to handlePermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            handlePermissionResult(isGranted)
        }

    override fun initView() {
        Logger2.log(2, tag, "")
        MixpanelTracker.trackPageView(mixpanel, "Invite Friend")
        (binding as ActivityInviteFriendsBinding).run {
            appBar.tvTitle.text = getString(R.string.title_invite_friends)
            // Zero placeholders stay until successEvent, messageEvent and errorEvent fill
            // tvAmount, tvFriends and tvPotentialReward.
            tvAmount.text = getString(R.string.all_idr_value, "0")
            tvFriends.text = getString(R.string.invite_label_value_friends, "0")
            tvPotentialReward.text = getString(R.string.all_rp_value, "0")
            contentPermissionContact.root.visibility = View.GONE
        }

        (binding as ActivityInviteFriendsBinding).rvContact.apply {
            layoutManager = LinearLayoutManager(this@InviteFriendsActivity)
            adapter = contactAdapter
        }
        (viewModel as InviteFriendsViewModel).loadInviteFriends()

        // Drives the same pbMore bar as the loadingMoreEvent observer, but from the bus;
        // launchIn(lifecycleScope) stops collecting when the activity is destroyed.
        RxBus.events.onEach { event ->
            when (event) {
                is LoadMoreEvent ->
                    (binding as ActivityInviteFriendsBinding).pbMore.visibility =
                        if (event.status) View.VISIBLE else View.GONE
            }
        }.launchIn(lifecycleScope)
    }

    override fun addListener() {
        (binding as ActivityInviteFriendsBinding).run {
            appBar.ivBack.setOnClickListener { finish() }

            // Same listener type as btnShare, told apart only by the second argument.
            tvEnterCode.setOnClickListener(InviteFriendsClickListener(this@InviteFriendsActivity, 1))

            searchBar.etSearch.doOnTextChanged { text, _, _, _ ->
                val word = text.toString()
                // A coroutine starts on each text change, and isLoadingMore is read at that moment
                // only.
                lifecycleScope.launch {
                    if (!isLoadingMore) {
                        // Clear the current list before loading the search results
                        withContext(Dispatchers.IO) {
                            // Empties the list first so old rows do not stay visible while results
                            // for word load.
                            contactAdapter.submitData(PagingData.empty())
                            (viewModel as InviteFriendsViewModel).searchContactList(word)
                        }
                        // Menu details show only while no query is entered.
                        clMenuDetails.isVisible = word.isEmpty()
                    }
                }
            }

            // Setting null fires doOnTextChanged with an empty word, which clears the list,
            // searches with an empty string and shows the menu details again.
            ivClearSearch.setOnClickListener { searchBar.etSearch.text = null }

            btnShare.setOnClickListener(InviteFriendsClickListener(this@InviteFriendsActivity, 2))

            contactAdapter.clickListener = InviteSmsHandler(this@InviteFriendsActivity, 0)

            contentPermissionContact.btnAllowAccess.setOnClickListener {
                checkPermissionReadContacts()
            }

            searchBar.etSearch.viewTreeObserver.addOnGlobalLayoutListener(
                InviteLayoutListener(this, this@InviteFriendsActivity)
            )

            onActionClicked(InviteSmsHandler(this@InviteFriendsActivity, 1))
        }
    }

    override fun getViewBinding(): ViewBinding = ActivityInviteFriendsBinding.inflate(layoutInflater)

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance
     * outlives configuration changes.
     */
    override fun getViewModelClass(): ViewModel =
        ViewModelProvider(this)[InviteFriendsViewModel::class.java]

    override fun addObserve() {
        (viewModel as InviteFriendsViewModel).run {
            onProgress.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).run {
                    // The list container is shown with the progress view, and the share button is
                    // hidden while loading.
                    progressInviteFriends.root.visibility = if (it) View.VISIBLE else View.GONE
                    // Only ever shows the list; a false value leaves lnrViewRcv as it was.
                    if (it) lnrViewRcv.visibility = View.VISIBLE
                    btnShare.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
            onErrorCode.observe(this@InviteFriendsActivity) { handleFailure(it) }
            successEvent.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).tvAmount.text =
                    getString(R.string.all_idr_value, it.toString())
            }

            messageEvent.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).tvFriends.text =
                    getString(R.string.invite_label_value_friends, it.toString())
            }

            errorEvent.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).tvPotentialReward.text = it
            }

            refreshEvent.observe(this@InviteFriendsActivity) {
                Logger2.log(5, tag, "availableForInvitation: ${it.availableForInvitation}")
                (binding as ActivityInviteFriendsBinding).tvEnterCode.run {
                    // Compared with true so that a null availableForInvitation hides the entry,
                    // just as false does.
                    visibility = if (it.availableForInvitation == true) View.VISIBLE else View.GONE
                }
            }

            navigationEvent.observe(this@InviteFriendsActivity) {
                lifecycleScope.launch {
                    // A null payload means no contact data is available, so the permission flow
                    // starts instead of a submit.
                    if (it != null) {
                        withContext(Dispatchers.IO) {
                            contactAdapter.submitData(it)
                        }
                    } else {
                        checkPermissionReadContacts()
                    }
                }
            }

            loadingMoreEvent.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).pbMore.visibility = if (it) View.VISIBLE else View.GONE
                // Stored so the search listener can skip queries while more rows are loading.
                isLoadingMore = it
            }

            lifecycleScope.launch {
                // The collector receives both the activity and the view model, and runs until
                // lifecycleScope is cancelled.
                contactAdapter.loadStateFlow.collect(LoadStateCollector(this@InviteFriendsActivity, this@run))
            }

            contactsLiveData.observe(this@InviteFriendsActivity) {
                (binding as ActivityInviteFriendsBinding).run {
                    if (it != null) {
                        lnrViewRcv.visibility = View.VISIBLE
                        viewEmptyContact.root.visibility = View.GONE
                        lifecycleScope.launch {
                            contactAdapter.submitData(it)
                        }
                    } else {
                        lnrViewRcv.visibility = View.GONE
                        viewEmptyContact.root.visibility = View.VISIBLE
                        progressInviteFriends.root.visibility = View.GONE

                        val enteredText = searchBar.etSearch.text
                        // With a query typed, the empty view explains there are no results for it;
                        // with no query it is hidden too, so neither list nor empty view shows.
                        if (enteredText.isNotEmpty()) {
                            viewEmptyContact.tvTitleNoResult.text =
                                getString(R.string.dialog_title_no_results_for, enteredText)

                            viewEmptyContact.tvTitleDescription.text =
                                getString(R.string.dialog_msg_check_the_spelling)
                        } else {
                            viewEmptyContact.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        Logger2.log(2, tag, "isGranted: $isGranted")
        // Granted hides the permission panel and asks the view model for contacts; denied shows
        // the permission dialog.
        if (isGranted) {
            (binding as ActivityInviteFriendsBinding).contentPermissionContact.root.visibility = View.GONE
            (viewModel as InviteFriendsViewModel).getContactList(this)
        } else {
            dialog.showPermissionAllDialog()
        }
    }

    private fun checkPermissionReadContacts() {
        Logger2.log(2, tag, "")
        when {
            // When the permission is already held, the launcher reports true at once without any
            // system UI, so control reaches handlePermissionResult(true).
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            else -> {
                // Not yet granted: an in-app dialog asks first, and declining there only reloads
                // the invite data.
                dialog.permissionReadContact { accept ->
                    when {
                        !accept -> {
                            (viewModel as InviteFriendsViewModel).loadInviteFriends()
                        }
                        // True after an earlier denial, in which case the permission dialog is
                        // shown instead of the system prompt.
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_CONTACTS
                        ) -> {
                            dialog.showPermissionAllDialog()
                        }
                        else -> {
                            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val readContactsRequestCode = 0
    }
}
