package com.obrolio.android;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

    Calendar calendar = null;
    TimePickerDialog.OnTimeSetListener onTimeSet;

    public void setCallBack(TimePickerDialog.OnTimeSetListener onTime) {
        onTimeSet = onTime;
    }

    public void setInitialTime(Calendar initialTime) {
        calendar = initialTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated without its callback, the picker could not deliver a time, so it closes.
        if (savedInstanceState != null && onTimeSet == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without an initial time the picker opens at the current time.
        if (calendar == null) {
            // if no initial time passed in, set it to the current time
            calendar = Calendar.getInstance();
        }

        // The hour is passed as 0–23, and false shows a 12-hour picker with AM/PM.
        return new TimePickerDialog(getActivity(), onTimeSet,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
    }
}
