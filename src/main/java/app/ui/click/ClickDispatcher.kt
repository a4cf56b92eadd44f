/*
 * Routes a view click to one of many screen actions, chosen by an integer code fixed when the
 * listener is built. Each instance holds one untyped target and a code. onClick casts the target
 * to the class that code expects and calls into it: dismissing dialogs and sheets, firing their
 * callbacks, starting activities, toggling views in a binding, or forwarding ad clicks. Callers
 * must pair each code with a target of the expected class, because a mismatched pair throws
 * ClassCastException at click time. Codes outside 10–28 fall through to the InMobi native ad path.
 */
package app.ui.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EnterPinBinding
import app.ui.binding.MissionDetailBinding
import com.inmobi.ads.InMobiNative
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.auth.login.LoginActivity
import com.garnevio.cashtree.ui.auth.login.LoginOtpMethodFragment
import com.garnevio.cashtree.ui.auth.register.RegisterOtpMethodFragment
import com.garnevio.cashtree.ui.common.bottomsheet.DialogSessionExpired
import com.garnevio.cashtree.ui.common.bottomsheet.GetRewardBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.SuccessBottomSheet
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.common.dialog.InstallingDangerousApplicationDialog
import com.garnevio.cashtree.ui.common.dialog.NeedUpdateDialog
import com.garnevio.cashtree.ui.common.dialog.SuccessRegisterDialog
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginFragment
import com.garnevio.cashtree.ui.main.notification.NotificationActivity
import com.garnevio.cashtree.utils.CashFormUtils
import premium.InterstitialAdViewHolder
import premium.PlacedAdViewHolder

/**
 * Holds no state beyond the two constructor values, so one instance can stay attached to a view
 * and handle repeated clicks, always running the same branch.
 */
class ClickDispatcher(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reads the property once into a local, so every branch casts the same reference.
        val target = this.target
        when (type) {
            10 -> {
                // The sheet is dismissed before the phone check starts, and the host activity is
                // fetched from the fragment. Codes 10 and 11 differ only in the fragment class and
                // in whether the fragment's own view model or the shared one is used.
                val fragment = target as LoginOtpMethodFragment
                fragment.dismiss()
                val activity = fragment.requireActivity()
                fragment.viewModel.checkPhoneNumber(activity)
            }

            11 -> {
                val fragment = target as RegisterOtpMethodFragment
                fragment.dismiss()
                val activity = fragment.requireActivity()
                fragment.sharedViewModel.checkPhoneNumber(activity)
            }

            // Back to login on top of a cleared task
            12 -> {
                val dialog = target as DialogSessionExpired
                // Together, the two flags reuse an existing LoginActivity in the task. Activities
                // above it are cleared and the intent goes to that instance instead of creating a
                // new one. The dialog's host activity is then finished.
                dialog.startActivity(
                    Intent(dialog.requireActivity(), LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                dialog.requireActivity().finish()
            }

            // Show the entered PIN digits
            13 -> {
                val binding = target as EnterPinBinding
                // Removing the transformation method from each of the six fields shows their text
                // unmasked, and nothing in this branch restores the masking.
                binding.etOtp1.transformationMethod = null
                binding.etOtp2.transformationMethod = null
                binding.etOtp3.transformationMethod = null
                binding.etOtp4.transformationMethod = null
                binding.etOtp5.transformationMethod = null
                binding.etOtp6.transformationMethod = null
            }

            14 -> {
                val sheet = target as GetRewardBottomSheet
                // The callback gets true before dismissal, and the sheet is dismissed even when no
                // callback is set. Codes 15, 18, 20 and 21 follow the same callback-then-dismiss
                // order.
                val cb = sheet.callback
                if (cb != null) {
                    cb.invoke(true)
                }
                sheet.dismiss()
            }

            15 -> {
                val sheet = target as ReferralCodeBottomSheet
                val later = sheet.onLaterClicked
                if (later != null) {
                    later.invoke()
                }
                sheet.dismiss()
            }

            16 -> {
                val sheet = target as SuccessBottomSheet
                // Here dismissal comes first, and the callback is non-nullable, so it always runs.
                // Codes 19 and 22 use the same dismiss-then-callback order.
                sheet.dismiss()
                sheet.onSubmitCallback.invoke()
            }

            17 -> {
                val dialog = target as ContentErrorDialog
                val cb = dialog.onActionCallback
                if (cb != null) {
                    // This branch does not dismiss the dialog; the callback, if set, receives
                    // Failure.BackButton and decides what follows.
                    cb.invoke(Failure.BackButton)
                }
            }

            18 -> {
                val dialog = target as ErrorOtpDialog
                val retry = dialog.callback
                if (retry != null) {
                    retry.invoke()
                }
                dialog.dismiss()
            }

            19 -> {
                val dialog = target as GeneralDialog
                dialog.dismiss()
                dialog.callback.invoke()
            }

            20 -> {
                val dialog = target as InstallingDangerousApplicationDialog
                val cb = dialog.listener
                if (cb != null) {
                    cb.invoke(true)
                }
                dialog.dismiss()
            }

            21 -> {
                val dialog = target as NeedUpdateDialog
                val cb = dialog.listener
                if (cb != null) {
                    cb.invoke(true)
                }
                dialog.dismiss()
            }

            22 -> {
                val dialog = target as SuccessRegisterDialog
                dialog.dismiss()
                dialog.listener.invoke()
            }

            23 -> {
                val fragment = target as EarnFragment
                fragment.startActivity(NotificationActivity::class.java)
            }

            // Expand or collapse the description; long texts get a fixed height
            24 -> {
                val binding = target as MissionDetailBinding
                // The collapsed state is recognised only by maxLines being 2. Any other value,
                // including an initial one that is not 2, takes the collapse path.
                binding.tvDesc.let { desc ->
                    binding.svDesc.let { descContainer ->
                        if (desc.maxLines == 2) {
                            desc.maxLines = 24
                            desc.ellipsize = null
                            desc.isSelected = true
                            val lp = descContainer.layoutParams
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // Measured at the view's current width with an unspecified height,
                            // so the text is laid out again before lineCount is read.
                            desc.measure(
                                View.MeasureSpec.makeMeasureSpec(desc.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            descContainer.layoutParams = lp
                            // Example: a description that lays out to 15 lines exceeds 10, so the
                            // container is fixed at 180dp converted to pixels. One of 8 lines
                            // keeps WRAP_CONTENT.
                            if (desc.lineCount > 10) {
                                val ctx = binding.root.context
                                val hDp = 180f
                                lp.height = CashFormUtils.dpToPx(ctx, hDp)
                                descContainer.layoutParams = lp
                            }
                        } else {
                            // Collapsing restores two lines with an end ellipsis and resets the
                            // container to WRAP_CONTENT, which undoes any fixed height set while
                            // expanding.
                            desc.maxLines = 2
                            desc.ellipsize = TextUtils.TruncateAt.END
                            val lp = descContainer.layoutParams
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            descContainer.layoutParams = lp
                            desc.isSelected = false
                        }
                    }
                }
            }

            25 -> {
                (target as AdDetailsActivity).finish()
            }

            26 -> {
                val fragment = target as DailyLoginFragment
                // Only asks the fragment's view model to claim; this branch changes no views
                // itself.
                fragment.viewModel.claimDailyLogin()
            }

            27 -> {
                val holder = target as PlacedAdViewHolder
                // Hands the holder's own item to its placer, which decides what the click does.
                holder.adPlacer.handleClick(holder.adItem)
            }

            28 -> {
                val holder = target as InterstitialAdViewHolder
                // Does nothing when the holder has no interstitial.
                holder.interstitial?.show()
            }

            else -> {
                // Every code not matched above lands here. A null target returns silently, while a
                // non-null target of any other class fails the cast with ClassCastException.
                val imnNative = (target as InMobiNative?)
                        ?: return
                imnNative.reportAdClickAndOpenLandingPage()
            }
        }
    }
}
