package settings

import android.app.AlertDialog
import android.view.View
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.profile.appsetting.AppSettingActivity

/**
 * Clicks on the app setting screen; [tag] picks the action: 0 closes the screen, any other value
 * asks before deleting the app's cached data.
 */
class SettingClickListener(private val activity: AppSettingActivity, private val tag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tag) {
            AppSettingActivity.DEFAULT_VALUE -> activity.finish()
            else -> {
                // No dialog is shown once the activity is finishing.
                if (activity.isFinishing) return
                AlertDialog.Builder(activity)
                    .setTitle(R.string.setting_storage_title)
                    .setMessage(R.string.all_cashtree_cache_data_will_be_deleted)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity.applicationContext.cacheDir.deleteRecursively()
                        activity.toast(activity.getString(R.string.complete))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
