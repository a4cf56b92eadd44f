package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.utils.CashFormUtils

/**
 * Checks the amount typed for a bank transfer against the wallet [balance] (an Indonesian-formatted
 * text such as "25.000,00") less the [account]'s fee: the error shows and Continue stays off while
 * the check fails.
 */
class BankAmountWatcher(
    private val context: Context,
    private val continueButton: Button,
    private val amountInput: EditText,
    private val errorText: TextView,
    private val account: BankAccountModel?,
    private val balance: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val available = (balance.substringBefore(',').replace(".", "").toLongOrNull() ?: 0L) - (account?.feeAmount ?: 0)
        val (valid, message) = CashFormUtils.validateBalanceAmount(available, context, s?.toString().orEmpty())
        errorText.text = message
        errorText.isVisible = !valid
        continueButton.isEnabled = valid && amountInput.text.isNotEmpty()
    }
}
