package navigation

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garnevio.cashtree.R

/** Screen changes and toasts started from a fragment. */
object FragmentNavigator {

    @JvmStatic
    fun showToast(fragment: Fragment, text: String) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** Puts target in the host activity's fl_container in place of what is there. */
    @JvmStatic
    fun replace(fragment: Fragment, target: Fragment) {
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, target)
            .commit()
    }
}
