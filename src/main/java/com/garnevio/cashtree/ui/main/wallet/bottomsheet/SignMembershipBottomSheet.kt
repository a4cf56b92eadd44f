/*
 * Bottom sheet that lists sign-in methods, currently a single Google entry, in a RecyclerView.
 * onFirstLaunch builds a Google sign-in client that requests the e-mail address and puts it on the
 * activity-scoped WalletViewModel. It also wires list clicks to ActionDispatcher. addListener
 * collects RxBus events while the fragment lives, and a SignMembershipEmail event moves the user
 * on to AccountBasicActivity and closes the sheet.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.SignMethodModel
import com.garnevio.cashtree.data.model.event.SignMembershipEmail
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import adapter.MultiTypeAdapter
import app.callback.ActionDispatcher
import com.garnevio.cashtree.databinding.BottomsheetSignMembershipBinding
import logging.Logger2
import kotlinx.coroutines.launch

class SignMembershipBottomSheet : BaseBottomDialogFragment<ViewBinding>() {
    val viewModel by activityViewModels<WalletViewModel>()

    /**
     * Created with the fragment rather than the view, so its items persist while the fragment
     * does.
     */
    private val signMethodAdapter = MultiTypeAdapter(6)


    override fun getUiBinding(): ViewBinding {
        return BottomsheetSignMembershipBinding.inflate(cloneLayoutInflater)
    }

    override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        Logger2.log(2, viewModel.tag, "")
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // Kept on the activity-scoped view model, where it outlives this sheet.
        viewModel.googleSignInClient = GoogleSignIn.getClient(activity, options)
        (viewBinding as BottomsheetSignMembershipBinding?)?.let { b ->
            b.rvSignMethod.apply {
                this.layoutManager = LinearLayoutManager(requireContext())
                this.adapter = signMethodAdapter
            }
        }
        // map is used only for its side effect. Each method is appended to the adapter's list and
        // the list is redrawn.
        arrayOf(SignMethodModel("Google", R.drawable.ic_google)).map {
            signMethodAdapter.items.add(it)
            signMethodAdapter.notifyDataSetChanged()
        }
        signMethodAdapter.clickListener = ActionDispatcher(this, 10)

    }

    override fun addListener() {

        lifecycleScope.launch {
            // Collection runs in the fragment's lifecycleScope and stops only when that scope is
            // cancelled.
            RxBus.getEvents().collect { event ->
                // The Google account's e-mail (MainActivity's sign-in result) goes on to the basic
                // membership form, which shows and sends it.
                if (event is SignMembershipEmail) {
                    AccountBasicActivity.savedFullName = event.email
                    startActivity(Intent(requireContext(), AccountBasicActivity::class.java))
                    // The sheet closes after the form opens, so it is not shown again when the
                    // user comes back.
                    dismiss()
                }
            }
        }
    }

    override fun addObserve() {

    }

    override fun isFullParentHeight(): Boolean {
        return false
    }

    override fun isCancelAble(): Boolean {
        return true
    }

}
