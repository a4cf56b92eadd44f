package app.ui.click

import android.content.Intent
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EnterPinBinding
import app.ui.binding.MissionDetailBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.inmobi.ads.InMobiNative
import com.inmobi.media.i9_2
import com.inmobi.media.t4_2
import com.inmobi.media.u7_2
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
import app.ui.click.k_2
import app.ui.click.q_2

/**
 * One listener serves many views. The type picks the branch, and target must be the class that
 * branch casts it to, or the click throws ClassCastException.
 */
class ClickDispatcher(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (type) {
            // Audio tracks: clear overrides and mark the selection as automatic
            0 -> {
                val controlView = (target as k_2).g
                val player = controlView.h0
                // Nothing changes unless h0 is set and its d(29) check passes; otherwise the
                // window stays open.
                if (player != null && (player as t2.h_2).d(29)) {
                    val parameters = (controlView.h0 as a3.g0_2).F()
                    val currentPlayer = controlView.h0
                    // Built from the current parameters, so any setting not written below keeps
                    // its value.
                    val builder = n3.i_2(parameters)
                    builder.a(1)
                    builder.g(1)
                    val newParameters = n3.j_2(builder)
                    (currentPlayer as a3.g0_2).T(newParameters)
                    val string = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.e[1] = string
                    // Closed only after the new parameters have been applied.
                    controlView.k.dismiss()
                }
            }

            // Settings entry: open the matching sub menu or close the window
            1 -> {
                target as q_2
                val position = target.bindingAdapterPosition
                val controlView = target.e
                val anchor: View = controlView.z
                // Positions 0 and 1 open a sub menu anchored to z. Any other position closes the
                // window, including RecyclerView.NO_POSITION (-1) when the holder is not bound.
                when (position) {
                    0 -> controlView.e(controlView.g, anchor)
                    1 -> controlView.e(controlView.i, anchor)
                    else -> controlView.k.dismiss()
                }
            }

            // Text tracks: clear overrides and ignore all but forced selection flags
            2 -> {
                val controlView = (target as k_2).g
                val player = controlView.h0
                if (player != null && (player as t2.h_2).d(29)) {
                    val parameters = (controlView.h0 as a3.g0_2).F()
                    val currentPlayer = controlView.h0
                    val builder = n3.i_2(parameters)
                    builder.a(3)
                    builder.v = -3
                    val newParameters = n3.j_2(builder)
                    (currentPlayer as a3.g0_2).T(newParameters)
                    controlView.k.dismiss()
                }
            }

            3 -> {
                target as MaterialDatePicker<*>
                target.l()
                throw NullPointerException()
            }

            // Clear the text field
            4 -> {
                target as pc.d_2
                val input = target.i
                // With no input view, nothing is cleared and q() is not called.
                if (input != null) {
                    val editable = input.text
                    // A null text skips the clear, but q() still runs.
                    if (editable != null) {
                        editable.clear()
                    }
                    target.q()
                }
            }

            5 -> (target as pc.k_2).u()

            // Toggle password visibility, keeping the cursor position
            6 -> {
                target as pc.v_2
                val input = target.f
                if (input != null) {
                    // Read before the swap, because changing the transformation method resets the
                    // selection. selectionEnd is -1 when there is no selection, so the restore
                    // below is skipped then.
                    val cursorOffset = input.selectionEnd
                    val inputNow = target.f
                    if (inputNow != null && inputNow.transformationMethod is PasswordTransformationMethod) {
                        target.f.transformationMethod = null
                    } else {
                        target.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorOffset >= 0) {
                        target.f.setSelection(cursorOffset)
                    }
                    target.q()
                }
            }

            7 -> i9_2.a(target as i9_2, view)

            8 -> t4_2.a(target as t4_2, view)

            9 -> u7_2.a(target as u7_2, view)

            10 -> {
                val fragment = target as LoginOtpMethodFragment
                fragment.dismiss()
                val activity = fragment.requireActivity()
                fragment.viewModel.value.checkPhoneNumber(activity)
            }

            11 -> {
                val fragment = target as RegisterOtpMethodFragment
                fragment.dismiss()
                val activity = fragment.requireActivity()
                fragment.sharedViewModel.value.checkPhoneNumber(activity)
            }

            // Back to login on top of a cleared task
            12 -> {
                val dialog = target as DialogSessionExpired
                // CLEAR_TOP removes activities above an existing LoginActivity in the task.
                // SINGLE_TOP hands the intent to that instance when it is on top instead of
                // creating another.
                dialog.startActivity(
                    Intent(dialog.requireActivity(), LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                // The host is finished so it does not stay behind when LoginActivity is not below
                // it.
                dialog.requireActivity().finish()
            }

            // Show the entered PIN digits
            13 -> {
                val binding = target as EnterPinBinding
                // Only reveals the digits; this listener never sets a masking method back.
                binding.pin1.transformationMethod = null
                binding.pin2.transformationMethod = null
                binding.pin3.transformationMethod = null
                binding.pin4.transformationMethod = null
                binding.pin5.transformationMethod = null
                binding.pin6.transformationMethod = null
            }

            14 -> {
                val sheet = target as GetRewardBottomSheet
                val cb = sheet.callback
                // The callback is optional, but the sheet is dismissed either way, after the
                // callback runs.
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
                // Here the sheet is dismissed before the callback runs, unlike the
                // optional-callback branches.
                sheet.dismiss()
                sheet.onSubmitCallback.invoke()
            }

            17 -> {
                val dialog = target as ContentErrorDialog
                // This dialog is not dismissed here; closing it is left to the callback.
                val cb = dialog.onActionCallback
                if (cb != null) {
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

            // Dismissed before the callback runs, the same as for SuccessRegisterDialog.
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
                binding.tvDesc.let { desc ->
                    binding.sv.let { descContainer ->
                        if (desc.maxLines == 2) {
                            desc.maxLines = 24
                            desc.ellipsize = null
                            desc.isSelected = true
                            val lp = descContainer.layoutParams
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // measure(0, 0) passes UNSPECIFIED specs, so the text is laid out
                            // again before lineCount is read.
                            desc.measure(0, 0)
                            descContainer.layoutParams = lp
                            // Up to 10 lines keep the wrap-content height. Longer text fixes the
                            // container at 180 dp, for example 540 px at density 3.0.
                            if (desc.lineCount > 10) {
                                val ctx = binding.root.context
                                val hDp = 180f
                                lp.height = CashFormUtils.dpToPx(ctx, hDp)
                                descContainer.layoutParams = lp
                            }
                        } else {
                            desc.maxLines = 2
                            desc.ellipsize = TextUtils.TruncateAt.END
                            val lp = descContainer.layoutParams
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            descContainer.layoutParams = lp
                            // Selection is cleared last, after the container is back to
                            // wrap-content.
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
                fragment.viewModel.claimDailyLogin()
            }

            27 -> {
                val holder = target as PlacedAdViewHolder
                holder.adPlacer.handleClick(holder.adItem)
            }

            28 -> {
                val holder = target as InterstitialAdViewHolder
                // A null interstitial makes the click do nothing.
                holder.interstitial?.show()
            }

            else -> {
                // Any type outside 0..28 lands here. A null target returns quietly; a non-null
                // target of another class throws.
                val imnNative = (target as InMobiNative?)
                        ?: return
                imnNative.reportAdClickAndOpenLandingPage()
            }
        }
    }
}
