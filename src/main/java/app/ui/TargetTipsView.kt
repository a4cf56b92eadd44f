package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The tips line under a reward title: changeTarget puts the reward message in the title and the
 * tips in this view.
 */
class TargetTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun changeTarget(title: TextView, msg: String, tips: String) {
        title.text = msg
        text = tips
    }
}
