/*
 * Formats a date picked in an Android date dialog as a zero-padded day-month-year string and
 * passes it to the callback given at construction.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import kotlin.jvm.functions.Function1;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 onDateSelected;

    public DatePickerListener(Function1 onDateSelected) {
        this.onDateSelected = onDateSelected;
    }


    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Function1 onDateSelected = this.onDateSelected;


        // DatePicker months start at 0, so one is added before padding: monthOfYear 2 becomes 03,
        // and dayOfMonth 5 below becomes 05.
        String monthString = monthOfYear + 1 < 10 ?
                "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
        String dayString = dayOfMonth < 10 ?
                "0" + dayOfMonth : String.valueOf(dayOfMonth);
        // dd-MM-yyyy
        String combinedDateString = dayString + '-' + monthString + '-' + year;


        onDateSelected.invoke(combinedDateString);

    }
}
