@file:JvmName("FragmentExtensions")

package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows text in a long toast on this fragment's context. */
fun Fragment.toast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}

/** Same as toast; the name the tab fragments use. */
fun Fragment.showToast(text: String) = toast(text)

/** Same as toast; the name the dialogs use. */
fun Fragment.showMessage(text: String) = toast(text)
