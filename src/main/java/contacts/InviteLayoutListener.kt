package contacts

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.garnevio.cashtree.databinding.ActivityInviteFriendsBinding
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity

/**
 * Runs on every global layout pass and moves the content and share button as the soft keyboard
 * opens or closes.
 */
class InviteLayoutListener(
    private val binding: ActivityInviteFriendsBinding,
    private val activity: InviteFriendsActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val btnShare = binding.btnShare
        val root_layout = binding.rootLayout
        val r = Rect()
        val activityRoot = binding.activityRoot
        //r will be populated with the coordinates of your view that area still visible.
        activityRoot.getWindowVisibleDisplayFrame(r)
        // For example, a 2000 px root with a visible bottom of 1200 gives 800, which is above the
        // 300 px threshold.
        val heightDiff = activityRoot.rootView.height - r.bottom

        // More than 15% of the root height hidden is taken as the keyboard being open.
        if (heightDiff > activityRoot.rootView.height * 0.15) {
            btnShare.visibility = View.GONE

            val lp = root_layout.layoutParams as RelativeLayout.LayoutParams
            // Params are set again only when a rule changes: each set lays out again and calls
            // this listener again, so setting them every pass never ends.
            if (lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) == RelativeLayout.TRUE) return
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            root_layout.layoutParams = lp
        } else {
            btnShare.visibility = View.VISIBLE
            run {
                val lp = root_layout.layoutParams as RelativeLayout.LayoutParams
                if (lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) == 0 && lp.getRule(RelativeLayout.ABOVE) == binding.bottomAnchor.id) return
                // ALIGN_PARENT_BOTTOM is removed first so it never applies together with ABOVE.
                lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.addRule(RelativeLayout.ABOVE, binding.bottomAnchor.id)
                root_layout.layoutParams = lp // causes layout update
            }
        }
    }

}
