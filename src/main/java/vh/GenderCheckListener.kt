package vh

import android.view.View
import android.widget.CompoundButton
import com.garnevio.cashtree.databinding.AccountBasicBinding
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity

/**
 * The two gender radio buttons of the basic membership form, which sit in separate rows: checking
 * one ([gender] 0 male, any other value female) stores the gender, unchecks the other and hides
 * the gender error.
 */
class GenderCheckListener(
    private val binding: AccountBasicBinding,
    private val activity: AccountBasicActivity,
    private val gender: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) return
        when (gender) {
            0 -> {
                activity.viewModel.referenceCode = "MALE"
                binding.rbGenderFemale.isChecked = false
            }
            else -> {
                activity.viewModel.referenceCode = "FEMALE"
                binding.rbGenderMale.isChecked = false
            }
        }
        binding.tvErrorChooseGender.visibility = View.GONE
    }
}
