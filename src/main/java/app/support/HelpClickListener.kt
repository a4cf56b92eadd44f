/*
 * Click handler tied to a HelpActivity: mode 0 finishes that activity, and any other mode starts
 * AskViaEmailActivity from it.
 */
package app.support

import android.view.View
import com.garnevio.cashtree.ui.main.profile.help.HelpActivity
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity

class HelpClickListener(
    val activity: HelpActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only zero finishes; negative and positive values both take the else branch.
        when (mode) {
            0 -> activity.finish()
            else -> activity.startActivity(AskViaEmailActivity::class.java)
        }
    }

}
