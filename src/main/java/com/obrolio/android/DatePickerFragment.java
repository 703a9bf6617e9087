/*
 * Dialog fragment that opens a date picker at the date given to setInitialDate, or at today, and
 * reports the picked date to the listener from setCallBack. Both must be set before the dialog is
 * created, because neither is saved in the Bundle.
 */
package com.obrolio.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

	 Calendar calendar = null;
	 DatePickerDialog.OnDateSetListener onDateSet;
	 
	 public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
		 onDateSet = ondate;
	 }

	 public void setInitialDate(Calendar date) {
		this.calendar = date;
	 }

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Recreated without its callback, the picker could not deliver a date, so it closes.
		 if (savedInstanceState != null && onDateSet == null) {
			 setShowsDialog(false);
			 dismissAllowingStateLoss();
		 }
	 }
 
	 @Override
	 public Dialog onCreateDialog(Bundle savedInstanceState) {
		 
		 if (calendar == null) {
			 calendar = Calendar.getInstance();
		 }
	  
		 // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, and the listener
		 // gets the month in the same zero-based form.
		 return new DatePickerDialog(getActivity(),onDateSet,
		   calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
		   calendar.get(Calendar.DAY_OF_MONTH));
	 }
}
