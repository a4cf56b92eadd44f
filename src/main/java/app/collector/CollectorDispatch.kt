/*
 * Turns each value emitted by a flow into a UI or view-model update, with the integer mode
 * choosing the branch and deciding how target and payload are cast. Some branches filter a value
 * and pass it on to a downstream collector held in target. Others check PIN input, step a banner's
 * auto-scroll index, mark messages read, save a request, record upload results or update wallet
 * state. The collector keeps no state of its own, so anything that lasts across emissions lives in
 * target or payload. Each mode must be built with the matching target and payload types, or emit
 * throws a ClassCastException.
 */
package app.collector

import android.view.View
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.garnevio.cashtree.databinding.ActivityChangePinBinding
import com.garnevio.cashtree.databinding.FragmentCreatePinBinding
import app.auth.PhoneAuthCallbacks
import app.prefs.put
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.garnevio.cashtree.common.enummodel.TypeUpload
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.model.response.Inbox
import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.data.model.response.RegMembershipBasicResponse
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment
import com.garnevio.cashtree.ui.auth.pin.ChangePinActivity
import com.garnevio.cashtree.ui.auth.pin.ChangePinViewModel
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment
import com.garnevio.cashtree.ui.auth.pin.CreatePinViewModel
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginFragment
import com.garnevio.cashtree.ui.main.inbox.InboxViewModel
import com.garnevio.cashtree.ui.main.notification.NotificationViewModel
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumViewModel
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import app.ui2.PremiumFormData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.prefs.SessionPreferences
import vh.VirtualAccountViewModel
import java.util.concurrent.TimeUnit

/**
 * Collects values from several flows; [mode] selects how each value is handled.
 */
class CollectorDispatch(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {
    /**
     * Every branch casts before doing anything, so a value of the wrong type fails here rather
     * than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val layoutInfo = value as WindowLayoutInfo
                // Only the first folding feature counts, and a layout without one sends nothing
                // downstream.
                val feature = layoutInfo.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (feature != null) {
                    (target as FlowCollector<Any?>).emit(feature)
                }
            }
            1 -> {
                // Reading a library's data-store preferences; the app never collects with this
                // mode, and that library is not part of the build.
            }
            2 -> {
                val it = value as ArrayList<*>
                // The digit list is passed on only once it is complete: with otpLength 6, five
                // entries send nothing and the sixth sends the whole list.
                if (it.size == (payload as EnterOtpFragment).otpLength) {
                    (target as FlowCollector<Any?>).emit(it)
                }
            }
            3 -> {
                val it = value as String
                val chgPinTarget = target as ChangePinActivity
                // A match starts phone verification and clears the error, while a mismatch shows
                // the error and tints the input as invalid.
                if (it == chgPinTarget.currentPinCode) {
                    val viewModel = chgPinTarget.viewModel as ChangePinViewModel
                    // The builder takes the phone number from the view model's authConfig and
                    // hands the view model to the callbacks with the value 2.
                    val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setActivity(chgPinTarget)
                        .setPhoneNumber(viewModel.authConfig.getPhoneNumber())
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setCallbacks(PhoneAuthCallbacks(viewModel, 2))
                    PhoneAuthProvider.verifyPhoneNumber(options.build())
                    // The progress state is switched on right after the request starts, before any
                    // callback can report back.
                    viewModel.onProgress(true)
                    val tvErrorPin = (payload as ActivityChangePinBinding).tvErrorPin
                    tvErrorPin.visibility = View.GONE
                    ChangePinActivity.applyInputTint(chgPinTarget, true)
                } else {
                    val tvErrorPin = (payload as ActivityChangePinBinding).tvErrorPin
                    tvErrorPin.visibility = View.VISIBLE
                    ChangePinActivity.applyInputTint(chgPinTarget, false)
                }
            }
            4 -> {
                val it = value as String
                val chgPinTarget = target as CreatePinFragment
                // This mirrors mode 3 for a first PIN: a match calls createPin with the confirmed
                // value instead of starting phone verification.
                if (it == chgPinTarget.pinValue) {
                    val viewModel: CreatePinViewModel = chgPinTarget.viewModel
                    viewModel.createPin(it)
                    val tvErrorPin = (payload as FragmentCreatePinBinding).tvErrorPin
                    tvErrorPin.visibility = View.GONE
                    with(CreatePinFragment) { chgPinTarget.updateInputTint(true) }
                } else {
                    val tvErrorPin = (payload as FragmentCreatePinBinding).tvErrorPin
                    tvErrorPin.visibility = View.VISIBLE
                    with(CreatePinFragment) { chgPinTarget.updateInputTint(false) }
                }
            }
            5 -> {
                val tgtLayout = target as Ref.IntRef
                val adapter = (payload as DailyLoginFragment).binding.rvBanner.getAdapter()
                // The IntRef holds the next position across emissions. With 3 banners it scrolls
                // to 0, 1 and 2, then resets to 0 without scrolling, then scrolls to 0 again. With
                // a null adapter or a single banner it never scrolls.
                if (adapter != null && tgtLayout.element == adapter.getItemCount()) {
                    tgtLayout.element = 0
                } else if (tgtLayout.element < ((payload as DailyLoginFragment)
                        .binding
                        .rvBanner
                        .getAdapter()?.getItemCount() ?: 0) &&
                    ((payload as DailyLoginFragment).binding.rvBanner.getAdapter()?.getItemCount() ?: 0) > 1
                ) {
                    (payload as DailyLoginFragment).binding.rvBanner.smoothScrollToPosition(tgtLayout.element)
                    // The index moves forward only after a scroll, so the next emission targets
                    // the following banner.
                    tgtLayout.element++
                }
            }
            6 -> {
                val permissionViewModel = target as InboxViewModel
                val notif = payload as Inbox
                // The item is marked read before it is published, so observers of updatedInbox
                // receive the changed object.
                notif.isRead = true
                permissionViewModel.updatedInbox.value = notif
            }
            7 -> {
                val permissionViewModel = target as NotificationViewModel
                val notif = payload as Notification
                notif.isRead = true
                // As in mode 6, the read flag is set before the item goes to notificationsEvent.
                permissionViewModel.notificationsEvent.value = notif
            }
            8 -> {
                val tgtViewModel = target as VirtualAccountViewModel
                val response = value as RegMembershipBasicResponse?
                val sessionPreferences = tgtViewModel.virtualAccountRepository as SessionPreferences
                val request = payload as RegMembershipBasicRequest
                // The request is serialized with Gson and stored under a fixed key whether or not
                // the response is null.
                sessionPreferences.preferences.put(
                    *arrayOf<Pair<Any?, String>>(Pair(sessionPreferences.gson.toJson(request), "mbayar_profile"))
                )
                // A null response is still published, so observers must handle it.
                tgtViewModel.membershipResponse.value = response
            }
            9 -> {
                val it = value as String
                val uploadType = target as TypeUpload
                // Ordinals other than 0 and 1 store nothing, yet errorState (photo uploaded) is still set to
                // true.
                when (uploadType.ordinal) {
                    // The upload result goes to primaryUpload or secondaryUpload depending on the
                    // upload type's ordinal.
                    0 -> PremiumFormData.primaryUpload = it
                    1 -> PremiumFormData.secondaryUpload = it
                }
                (payload as AccountPremiumViewModel).errorState.value = true
            }
            10 -> {
                val it = value as BankAccountModel?
                val tgtViewModel = target as WalletViewModel
                // A non-null account gets its bankName replaced by the payload, while a null
                // account is stored and published as null.
                it?.bankName = payload as String?
                tgtViewModel.bankAccount = it
                tgtViewModel.balanceSubject.onNext(it)
            }
            else -> {
                // Mode 11 and any unlisted mode end up here, so an unexpected mode is still
                // treated as membership info.
                val it = value as MembershipInfo?
                val tgtViewModel = target as WalletViewModel
                // A failed request gives a null info: the PIN flag is kept as it is, and the failure is
                // still published and the balance refreshed.
                it?.let { info -> (tgtViewModel.memberRepository as SessionPreferences).setCreatePin(info.createPin) }
                // Observers get the info paired with the failure from payload, so they can tell
                // success from failure.
                tgtViewModel.membershipInfo.value = Pair(it, payload as Failure?)
                // The wallet balance is reloaded on every emission, whether the info came back or
                // not.
                tgtViewModel.getWalletBalance()
            }
        }
    }
}
