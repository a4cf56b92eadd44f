/*
 * Reacts to text edits in the PIN dialog by handing each change to onTextChangedAction, while the
 * before and after callbacks do nothing.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.pin

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.databinding.DialogEnterPinCodeBinding
import kotlinx.coroutines.launch

class PinInputWatcher(
    private val dialog: DialogEnterPinCode,
    private val viewModel: DialogEnterPinCodeBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each change starts its own coroutine in the dialog's lifecycle scope, so pending work is
        // cancelled when that lifecycle is destroyed.
        dialog.lifecycleScope.launch {
            onTextChangedAction(viewModel, s, dialog)
        }
    }
}
