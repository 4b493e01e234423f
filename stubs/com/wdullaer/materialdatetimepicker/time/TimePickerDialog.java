// Stand-in for com.wdullaer.materialdatetimepicker's TimePickerDialog (not served here): a DialogFragment showing the platform time picker.
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener callback;
    private boolean is24HourMode;

    /** Opens on the current time, as the library's two-argument newInstance does. */
    public static TimePickerDialog newInstance(OnTimeSetListener callback, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new android.app.TimePickerDialog(getActivity(),
                (picker, hourOfDay, minute) -> callback.onTimeSet(this, hourOfDay, minute, 0),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24HourMode);
    }
}
