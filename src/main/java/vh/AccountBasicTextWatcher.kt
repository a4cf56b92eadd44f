package vh

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.garnevio.cashtree.databinding.AccountBasicBinding
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity

/**
 * Copies a text field of the basic membership form into the view model as it is typed and hides
 * its error once it holds text. [field] 0 is the full name, any other value the place of birth.
 */
class AccountBasicTextWatcher(
    private val binding: AccountBasicBinding,
    private val activity: AccountBasicActivity,
    private val field: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        val viewModel = activity.viewModel
        when (field) {
            0 -> {
                viewModel.copiedAccountNumber = text
                if (text.isNotEmpty()) binding.tvErrorFullName.visibility = View.GONE
            }
            else -> {
                viewModel.amount = text
                if (text.isNotEmpty()) binding.tvErrorPlaceOfBirth.visibility = View.GONE
            }
        }
    }
}
