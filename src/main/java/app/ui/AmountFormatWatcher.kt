package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.garnevio.cashtree.utils.CashFormUtils

/** Checks a typed payment amount against the minimum; the error shows and Continue stays off while it fails. */
class AmountFormatWatcher(
    private val continueButton: Button,
    private val amountInput: EditText,
    private val errorText: TextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val (valid, message) = CashFormUtils.validateMinimumBalance(amountInput.context, s?.toString().orEmpty())
        errorText.text = message
        errorText.isVisible = !valid
        continueButton.isEnabled = valid
    }
}
