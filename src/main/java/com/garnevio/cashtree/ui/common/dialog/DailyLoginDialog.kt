/*
 * Shows the daily login reward dialog using the generated DialogRewardedDailyLoginBinding.
 * getUiBinding inflates the layout, and initView loads an animated reward image and later points a
 * target view at the title. addListener gives every clickable view the same listener class, told
 * apart by an integer index.
 */
package com.garnevio.cashtree.ui.common.dialog

import android.app.Dialog
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import logging.Logger2
import app.progress.DailyLoginDialogClickListener
import app.ui.ImageLoadListener
import app.ui.binding.DialogRewardedDailyLoginBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseDialogFragment

class DailyLoginDialog : BaseDialogFragment<DialogRewardedDailyLoginBinding>() {
    var onResult: ((Boolean) -> Unit)? = null

    var resourceName: String? = null

    override fun addListener() {
        Logger2.log(5, tag, "")
        binding?.apply {
            // The index tells the listener which view was tapped: 0 is the close button, 1 the
            // image, 2 the background and 3 the OK button.
            ivButtonClose.setOnClickListener(DailyLoginDialogClickListener(this@DailyLoginDialog, 0))
            ivImage.setOnClickListener(DailyLoginDialogClickListener(this@DailyLoginDialog, 1))
            vBackground.setOnClickListener(DailyLoginDialogClickListener(this@DailyLoginDialog, 2))
            btnOke.setOnClickListener(DailyLoginDialogClickListener(this@DailyLoginDialog, 3))
        }
    }

    override fun getUiBinding(): DialogRewardedDailyLoginBinding {
        return DialogRewardedDailyLoginBinding.inflate(cloneLayoutInflater)
    }

    override fun initView() {
        binding?.apply {
            // If the binding or any of these three views is null, initView returns before it
            // touches the title or the image.
            binding?.ivRewardGift ?: return
            binding?.tvRewardTitle ?: return
            binding?.targetView ?: return
            val tvTitle = tvRewardTitle
            val targetView = targetView
            // With no extra spacing and a multiplier of 0.9, the title's lines are 90 percent of
            // their normal height.
            tvTitle.setLineSpacing(0f, 0.9f)
            // Puts a numeric resource id into a package-scoped android.resource URI, so a null
            // context gives the text null in the package part.
            val imageUri =
                Uri.parse("android.resource://${context?.packageName}/2131951617")
                    .toString()
            // Glide loads the image as a GIF, shows ic_downloading on error and caches the
            // transformed resource on disk. At a density of 3.0 the override is 780 by 780 pixels.
            try {
                // Size is 260dp converted to pixels
                Glide.with(ivRewardGift).asGif().error(R.drawable.ic_downloading)
                    .load(imageUri).centerCrop().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(ImageLoadListener())
                    .override(
                        (Resources.getSystem().displayMetrics.density * 260).toInt(),
                        (260 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    .into(ivRewardGift)
            } catch (e: java.lang.Exception) {
                // A thrown exception is only logged and printed, so the delayed title step below
                // is still scheduled.
                Logger2.log(5, "ctTag ${ivRewardGift::class.simpleName}", "")
                e.printStackTrace()
            }
            // Delay the target view change slightly after the function runs
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main thread 500 ms after initView and uses a fixed message and tip
                // text.
                targetView.changeTarget(
                    tvTitle,
                    msg = "50 Feathers will be added to your balance after completing the tasks!",
                    tips = "Complete 5 easy tasks and earn feathers to come closer to cash prizes."
                )
            }, 500)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Dialog)

    override fun getTheme() = R.style.Theme_Dialog

    override fun onBackPressedEnabled(): Boolean = true

    companion object {
        const val INITIAL_INDEX = 0
    }

}
