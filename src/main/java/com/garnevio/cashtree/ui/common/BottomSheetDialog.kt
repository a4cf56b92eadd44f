/*
 * Builds and shows the app's dialogs and bottom sheets from one Context and FragmentManager. Each
 * method creates a new sheet or dialog and fills its text and icon from string and drawable
 * resources or from its arguments. It then shows it through the fragment manager and attaches a
 * listener that passes the user's result to the optional callback. A null callback means the
 * result is dropped. The only state kept between calls is the loading dialog, which is created on
 * demand and dropped once it is closed, so a later call builds a fresh one.
 */
package com.garnevio.cashtree.ui.common

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.common.bottomsheet.EnterPinBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.GetRewardBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.PermissionBottomSheet
import com.garnevio.cashtree.ui.common.dialog.DailyLoginDialog
import com.garnevio.cashtree.ui.common.dialog.InfoDialog
import com.garnevio.cashtree.ui.common.dialog.InstallingDangerousApplicationDialog
import com.garnevio.cashtree.ui.common.dialog.NeedUpdateDialog
import com.garnevio.cashtree.ui.common.dialog.NoticeDialog
import app.progress.LoadingDialog

class BottomSheetDialog(val context: Context, val fragmentManager: FragmentManager) {

    private val logger = BottomSheetDialog::class.simpleName
    /**
     * Null whenever no loading dialog is active. updateLoading creates it on first use and sets it
     * back to null after closing it.
     */
    private var loadingDialog: LoadingDialog? = null

    fun permissionCamera(callback: ((success: Boolean) -> Unit)?) {
        val sheet = PermissionBottomSheet()
        val icon = ContextCompat.getDrawable(context, R.drawable.img_permission_camera)
        // The icon is only assigned when the drawable resolves, so a missing resource leaves the
        // sheet's own default in place.
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = context.getString(R.string.dialog_title_permission_camera)
        sheet.message = context.getString(R.string.dialog_msg_permission_camera)
        sheet.enableButtonText = context.getString(R.string.button_permission_camera)
        sheet.show(fragmentManager, "")
        // The camera, gallery and location sheets dismiss themselves before passing the Boolean
        // result on, so the callback runs with the sheet already closing.
        sheet.callback = {
            sheet.dismiss()
            callback?.invoke(it)
        }
    }

    fun permissionGallery(callback: ((success: Boolean) -> Unit)?) {
        val sheet = PermissionBottomSheet()
        val icon = ContextCompat.getDrawable(context, R.drawable.img_permission_gallery)
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = context.getString(R.string.dialog_title_permission_gallery)
        sheet.message = context.getString(R.string.dialog_msg_permission_gallery)
        sheet.enableButtonText = context.getString(R.string.button_permission_gallery)
        sheet.show(fragmentManager, "")
        sheet.callback = {
            sheet.dismiss()
            callback?.invoke(it)
        }
    }

    fun permissionLocation(callback: ((success: Boolean) -> Unit)?) {
        val sheet = PermissionBottomSheet()
        val icon = ContextCompat.getDrawable(context, R.drawable.img_permission_location)
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = context.getString(R.string.dialog_title_permission_location)
        sheet.message = context.getString(R.string.dialog_msg_permission_location)
        sheet.enableButtonText = context.getString(R.string.button_permission_location)
        sheet.show(fragmentManager, "")
        sheet.callback = {
            sheet.dismiss()
            callback?.invoke(it)
        }
    }

    fun permissionNotification(callback: ((success: Boolean) -> Unit)?) {
        val sheet = PermissionBottomSheet()
        val icon = ContextCompat.getDrawable(context, R.drawable.img_permission_notification)
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = context.getString(R.string.dialog_title_permission_notification)
        sheet.message = context.getString(R.string.dialog_msg_permission_notification)
        sheet.enableButtonText = context.getString(R.string.button_permission_notification)
        sheet.show(fragmentManager, "")
        // This callback only forwards the result; unlike the camera sheet, this method does not
        // dismiss the sheet.
        sheet.callback = {
            callback?.invoke(it)
        }
    }

    fun permissionReadContact(callback: ((success: Boolean) -> Unit)?) {
        val sheet = PermissionBottomSheet()
        val icon = ContextCompat.getDrawable(context, R.drawable.img_permission_read_contact)
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = context.getString(R.string.dialog_title_permission_read_contact)
        sheet.message = context.getString(R.string.dialog_msg_permission_read_contact)
        sheet.enableButtonText = context.getString(R.string.button_permission_read_contact)
        sheet.show(fragmentManager, "")
        sheet.callback = {
            callback?.invoke(it)
        }
    }

    fun detectedInstallingDangerousApplication(
        appName: String?,
        callback: (() -> Unit)?
    ) {
        val dialog = InstallingDangerousApplicationDialog()
        dialog.title = context.getString(R.string.dialog_title_installing_dangerous_application)
        // appName fills the format argument of the message string; a null name is passed to the
        // formatter as is.
        dialog.message = context.getString(R.string.dialog_msg_installing_dangerous_application, appName)
        // This button label is a literal, not a string resource, so it is not localized.
        dialog.buttonText = "Ask Via Email"
        dialog.show(fragmentManager, "")
        dialog.listener = {
            callback?.invoke()
        }
    }

    /** Opens the system location settings, e.g. after the location permission was refused. */
    fun openLocationSettings() {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun showPermissionAllDialog() {
        val dialog = AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.dialog_title_permission_all))
            setMessage(context.getString(R.string.dialog_msg_permission_all))
            setPositiveButton(
                context.getString(R.string.button_permission_go_to_settings)
            ) { _, _ ->
                // open this app's system settings page
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Builds a package: URI for this app, so the intent opens this app's own details
                // page in system settings.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }
        dialog.create()
        dialog.show()
    }

    fun needUpdate(
        title: String,
        message: String,
        buttonText: String,
        callback: ((success: Boolean) -> Unit)?
    ) {
        val dialog = NeedUpdateDialog()
        dialog.title = title
        dialog.message = message
        dialog.buttonText = buttonText
        dialog.show(fragmentManager, "")
        dialog.listener = {
            callback?.invoke(it)
        }
    }

    fun getReward(
        rewardType: String, title: String, message: String, callback: ((success: Boolean) -> Unit)?
    ) {
        // The type picks the image: "ctt" gives the ctt image, "cash" the cash image, and any
        // other value, including an empty string, falls back to the point image.
        val icon = if (rewardType == "ctt") {
            ContextCompat.getDrawable(context, R.drawable.img_claim_reward_ctt)
        } else if (rewardType == "cash") {
            ContextCompat.getDrawable(context, R.drawable.img_claim_reward_cash)
        } else {
            ContextCompat.getDrawable(context, R.drawable.img_claim_reward_point)
        }
        val sheet = GetRewardBottomSheet()
        if (icon != null) {
            sheet.icon = icon
        }
        sheet.title = title
        sheet.message = message
        // Shown under the tag "getReward", unlike most sheets here, which pass an empty tag.
        sheet.show(fragmentManager, "getReward")
        sheet.callback = {
            callback?.invoke(it)
        }
    }

    /**
     * The callback receives the PIN exactly as the sheet reports it; no checks are done here.
     */
    fun enterPinCode(callback: ((code: String) -> Unit)?) {
        val sheet = EnterPinBottomSheet()
        sheet.show(fragmentManager, "")
        sheet.onPinEntered = {
            callback?.invoke(it)
        }
    }

    fun changePin(callback: ((success: Boolean) -> Unit)?) {
        // Only an icon, title and button text are set; no message is given to the notice dialog.
        val dialog = NoticeDialog()
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_error_purple)
        if (icon != null) {
            dialog.image = icon
        }
        dialog.title = context.getString(R.string.dialog_title_forget_pin_code)
        dialog.buttonText = context.getString(R.string.button_ask_via_cs)
        dialog.show(fragmentManager, "")
        dialog.listener = {
            callback?.invoke(it)
        }
    }

    fun info(imgUrl: String?, callback: ((success: Boolean) -> Unit)?) {
        val dialog = InfoDialog()
        // A null URL is passed straight to the dialog without a check.
        dialog.imageUrl = imgUrl
        dialog.show(fragmentManager,"info")
        dialog.onActionCallback= {
            callback?.invoke(it)
        }
    }

    /** Shows the loading dialog while show is true and closes it when show turns false. */
    fun showProgress(show: Boolean) {
        updateLoading(null, show, false)
    }

    /**
     * Both branches can run without an earlier show, because a dialog is created whenever none is
     * held. For example, showProgress(true) creates the dialog, shows only extraView, and calls
     * show(). A later showProgress(false) dismisses the dialog and clears the reference. If the
     * dialog was already cleared, a false call still creates a new one, which is then dropped
     * unshown.
     */
    fun updateLoading(message: String?, isProcessing: Boolean, withMessage: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        if (isProcessing) {
            loadingDialog?.binding?.apply {
                (extraView as View).visibility = View.VISIBLE
                secondaryView.visibility = View.GONE
                tertiaryView.visibility = View.GONE
            }
            loadingDialog?.show()

        } else {
            // The message path shows the text in the existing dialog and clears the reference
            // without dismissing it, so the next call builds a new dialog instead of reusing this
            // one.
            if (withMessage) {
                loadingDialog?.showMessage(message ?: "")
                loadingDialog = null
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    /**
     * The String parameter named context is used as the dialog's resource name and hides the
     * class's Context inside this method.
     */
    fun rewardDialog(context: String?, callback: ((success: Boolean) -> Unit)?) {
        val dialog = DailyLoginDialog()
        dialog.resourceName= context
        // Not cancelable, so the user can only close it through the dialog's own action, which
        // sends the result.
        dialog.isCancelable = false
        dialog.show(fragmentManager, "rewardDialog")
        dialog.onResult = {
            callback?.invoke(it)
        }
    }


}
