package listener

import android.view.View
import androidx.fragment.app.DialogFragment

/** Back (action 0) and Cancel (action 1) of a payment dialog: both close it, and its own onDismiss does the rest. */
class DialogActionClickListener(private val dialog: DialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
