@file:JvmName("DialogHelpers")

package app.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Sizes this dialog's window: [widthPercent] of the screen width (e.g. 0.9), placed by [gravity]
 * (a Gravity value) and moved [offsetY] pixels from that edge. Nothing happens before the window
 * exists.
 */
fun DialogFragment.setWindowSize(gravity: Int, widthPercent: Double, offsetY: Int) {
    val window = dialog?.window ?: return
    val width = (resources.displayMetrics.widthPixels * widthPercent).toInt()
    window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    window.setGravity(gravity)
    val params = window.attributes
    params.y = offsetY
    window.attributes = params
}

/**
 * Opens a date picker on [currentDate] ("dd-MM-yyyy") or, when that is empty or unreadable, on
 * [year]/[month]/[day] (month zero-based). The picked date goes to [onDateSelected] as
 * "dd-MM-yyyy"; cancelling calls [onCancel].
 */
fun showDatePicker(
    activity: Activity,
    currentDate: String,
    year: Int,
    month: Int,
    day: Int,
    onDateSelected: (String) -> Unit,
    onCancel: () -> Unit
) {
    val calendar = Calendar.getInstance()
    calendar.set(year, month, day)
    if (currentDate.isNotEmpty()) {
        try {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(currentDate)?.let { calendar.time = it }
        } catch (e: java.text.ParseException) {
            // keep the given date
        }
    }
    val picker = DatePickerDialog(
        activity,
        DatePickerListener(onDateSelected),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    picker.setOnCancelListener { onCancel() }
    picker.show()
}
