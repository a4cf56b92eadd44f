package watcher

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

/**
 * Hides a premium form field's error once the field holds text. [field] picks it: 1 identity
 * number, 2 full name, 3 place of birth, 4 mother's maiden name, 5 address, 6 province, 7 city,
 * 8 district, 9 sub-district, any other value the postal code.
 */
class AccountPremiumTextWatcher(private val binding: AccountPremiumBinding, private val field: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrEmpty()) return
        val error = when (field) {
            1 -> binding.tvErrorIdentityNumber
            2 -> binding.tvErrorFullName
            3 -> binding.tvErrorPlaceOfBirth
            4 -> binding.tvErrorMotherMaidenName
            5 -> binding.tvErrorAddress
            6 -> binding.tvErrorProvince
            7 -> binding.tvErrorCity
            8 -> binding.tvErrorDistrict
            9 -> binding.tvErrorSubDistrict
            else -> binding.tvErrorPostalCode
        }
        error.visibility = View.GONE
    }
}
