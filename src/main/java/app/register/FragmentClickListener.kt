/*
 * Click handler that makes the register screen restart the app through its host activity.
 */
package app.register

import android.view.View
import com.garnevio.cashtree.ui.auth.register.PushNotificationEnablerFragment
import com.garnevio.cashtree.ui.auth.register.RegisterActivity

class FragmentClickListener(private val fragment: PushNotificationEnablerFragment, private val type:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        // Both type values call restartApp, and the cast fails unless the fragment is attached to
        // a RegisterActivity.
        when (type) {
            0 -> {
                (fragment.activity as RegisterActivity).restartApp()
            }
            else -> {
                (fragment.activity as RegisterActivity).restartApp()
            }
        }

    }

}
