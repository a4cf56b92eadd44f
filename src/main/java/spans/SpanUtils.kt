package spans

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Text of the wallet history rows (status and amount), read as HTML so the server's markup shows. */
object SpanUtils {

    @JvmStatic
    fun toSpanned(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * The amount in the row's [color] (a "#rrggbb" string; none when empty), followed by its
     * [type] unit when there is one. [trxType] is the server's transaction kind.
     */
    @JvmStatic
    fun formatAmount(amount: String, color: String?, trxType: String?, type: String?): Spanned {
        val text = if (type.isNullOrEmpty()) amount else "$amount $type"
        return toSpanned(if (color.isNullOrEmpty()) text else "<font color='$color'>$text</font>")
    }
}
