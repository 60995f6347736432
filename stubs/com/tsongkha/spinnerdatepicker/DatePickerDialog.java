// Stand-in for the spinner date picker library com.tsongkha.spinnerdatepicker (not served): the dialog is the
// platform's date picker dialog, opened on the default date, bounded by the min and max dates, and reporting the
// chosen date (month counted from 0) to the callback.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

public class DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final android.app.DatePickerDialog dialog;

    DatePickerDialog(Context context, final OnDateSetListener listener, boolean showTitle, Calendar defaultDate,
                     Calendar minDate, Calendar maxDate) {
        dialog = new android.app.DatePickerDialog(context, (view, year, month, day) -> {
            if (listener != null) listener.onDateSet(new DatePicker(), year, month, day);
        }, defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        if (!showTitle) dialog.setTitle(null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
