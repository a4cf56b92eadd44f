/*
 * Collects form helpers for amount validation, card-style digit grouping, dp conversion, text
 * masking, OTP box wiring and text-change flows. The two validators parse a grouped amount string
 * the same way and return a pass flag with an error message from resources. The flow builders turn
 * an EditText's watcher callbacks into debounced coroutine flows that detach when collection
 * stops. bindEditTexts wires a list of digit boxes to state shared within one call.
 */
package com.garnevio.cashtree.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.garnevio.cashtree.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import app.ui.BackspaceKeyListener
import app.ui.EditTextFocusListener
import app.ui.ListPagingSource
import app.ui.OtpDigitWatcher

object CashFormUtils {

    fun validateBalanceAmount(balance: Long, context: Context, value: String): Pair<Boolean, String> {
        // Only values with a "." are parsed: the part before the first ',' loses its dots, so
        // "12.500,75" becomes "12500"; a value with no "." yields "" and thus an amount of 0.
        val clearning = if (value.contains(".")) value.substringBefore(',').replace(
            ".",
            ""
        ) else ""

        // toLong throws NumberFormatException if anything other than digits and a leading sign is
        // left after stripping.
        val form = if (clearning.isNotEmpty()) clearning.toLong() else 0L
        // The balance floor of 10000 is checked before the amount, so a low balance gets that
        // message even when the amount is 0. Example: balance 50000 with "60.000" gives 60000 and
        // fails as not enough.
        return if (balance < 10000) {
            Pair(false, context.getString(R.string.label_balance_require))
        } else if (balance < form) {
            Pair(false, context.getString(R.string.lable_balance_not_enough))
        }
        else {
            Pair(true, "")
        }
    }

    fun validateMinimumBalance(context: Context, value: String): Pair<Boolean, String> {
        val clearning = if (value.contains(".")) value.substringBefore(',').replace(
                ".",
                ""
        ) else ""

        val form = if (clearning.isNotEmpty()) clearning.toLong() else 0L
        // Example: "1.000" parses to 1000 and passes, while "999" has no "." and counts as 0, so
        // it fails.
        return if (form < 1000) {
            Pair(false, context.getString(R.string.label_balance_require_1000))
        }
        else {
            Pair(true, "")
        }
    }

    @JvmStatic
    fun removeWhitespace(input: String?): String {
        // Drops every whitespace char and regroups in fours: "1234 56789" becomes "1234 5678 9";
        // null gives "".
        return input?.let { it.replace("\\s".toRegex(), "").chunked(4).joinToString(" ") } ?: ""
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero: 8 dp at density 2.75 gives 22 px.
        return (dp * density).toInt()
    }

    fun getScreenWidth(context: FragmentActivity): Int {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @JvmStatic
    fun isValidNumericCode(code: String): Boolean {
        val numericPattern = Regex("[0-9]+")
        // Needs at least 8 chars, all ASCII digits; "1234567" fails on length alone.
        return code.length >= 8 && numericPattern.matches(code)
    }

    @JvmStatic
    fun maskText(view: TextView, context: Context) {
        val padding = dpToPx(context, 8f)
        view.setPadding(padding, padding, 0, 0)
        val text = view.text.toString().replace(".", " ")
        val mask = "*".repeat(3)
        // Whatever text was shown is replaced by a fixed three-star mask, so its length is not
        // revealed.
        view.text = mask
    }

    fun bindEditTexts(
            editTexts: List<EditText?>,
            onChanged: (List<String>) -> Unit,
            lastPosition: Int
    ) {
        // focusTag and beforeCode are created once per call and shared by every box's listeners,
        // so boxes bound in one call see each other's state while separate calls do not.
        val focusTag = Ref.BooleanRef()
        val listCode = ArrayList<String>()

        // Shared by all digit watchers
        val beforeCode = Ref.ObjectRef<String?>()
        listCode.clear()

        // Null entries get no listeners but still take an index, so each listener's index matches
        // its place in editTexts.
        for ((index, editText) in editTexts.withIndex()) {
            // Binding a box again replaces the watcher of its last binding (kept as its tag).
            (editText?.tag as? OtpDigitWatcher)?.let { editText.removeTextChangedListener(it) }
            editText?.tag = OtpDigitWatcher(index, lastPosition, beforeCode,
                editText, listCode, onChanged, editTexts).also { editText?.addTextChangedListener(it) }

            editText?.setOnKeyListener(BackspaceKeyListener(focusTag, index, editTexts))
            editText?.onFocusChangeListener = EditTextFocusListener(index, editTexts)
        }
    }

    fun bindEditTextsWithDefaults(
            editTexts: List<EditText?>,
            onChanged: (List<String>) -> Unit,
            onDone: (() -> Unit)? = null,
            lastPosition: Int = 5
    ) {
        bindEditTexts(editTexts, onChanged, lastPosition)
    }

    @JvmStatic
    fun setPaddedText(view: TextView, context: Context, originalText: String) {
        val padding = dpToPx(context, 8f)
        // Left padding 8 dp and top 0, undoing the top padding that maskText sets.
        view.setPadding(padding, dpToPx(context, 0f), 0, 0)
        view.text = originalText
    }

    /**
     * Only a value followed by 500 ms without another change passes the debounce; onStart, applied
     * after debounce, emits the current text at once on collection.
     */
    fun textChangesFlow(editText: EditText): Flow<CharSequence?> = callbackFlow {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // trySend does not suspend, so it can be called from the UI callback; the Editable
                // object itself is sent.
                trySend(s)
            }
        }
        editText.addTextChangedListener(textWatcher)
        // awaitClose keeps the flow open until the collector cancels, then removes the watcher so
        // the EditText stops feeding the closed channel.
        awaitClose { editText.removeTextChangedListener(textWatcher) }
    }
        .debounce(500)
        .onStart { emit(editText.text) }

    fun modifiedTextChangesFlow(editText: EditText): Flow<String?> = callbackFlow {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // toString at send time fixes the text as it was when this change happened.
                trySend(s.toString())
            }
        }
        editText.addTextChangedListener(textWatcher)
        awaitClose { editText.removeTextChangedListener(textWatcher) }
    }
        .debounce(500)
        .onStart { emit(editText.text.toString()) }

    // Extension function to convert List to a paging Flow
    fun <T : Any> List<T>.toPagingFlow()
            = Pager(
        PagingConfig(pageSize = 20)
    ) { ListPagingSource(this) }.flow
}
