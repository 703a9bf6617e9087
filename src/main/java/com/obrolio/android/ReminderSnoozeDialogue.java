/*
 * Wraps an AlertDialog holding a NumberPicker over the snooze option labels in
 * Utils.snoozeOptions, and tracks the selected position in mSnoozeOptionIndex. The picker's change
 * listener keeps that index current, and OK hands control to the caller's listener, which reads it
 * through getSnoozeOptionIndex. getSnoozeOptionText and getSnoozeOptionHours turn a position into
 * its label and its duration in hours.
 */
package com.obrolio.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

public class ReminderSnoozeDialogue
{

	/**
	 * Position 5, which getSnoozeOptionHours maps to 72 hours.
	 */
	static final int DEFAULT_SNOOZE_INDEX = 5;

	// Dialogs
	private AlertDialog.Builder mSnoozeBuilder;
	private AlertDialog mSnoozeDialog;

	// Number picker
	private NumberPicker mNumberPicker;

	// Context from the parent activity
	private Activity mContext;
	private int sdkVersion;

	// Allows taking action when OK is pressed
	private Utils.OnOkClickListener mOnOkClickListener;

	// User info and logging
	private BigBlueUser mBigBlueUser;
	private BigBlueLogger mBigBlueLogger;

	//snooze options index

	private int mSnoozeOptionIndex = 0;


	/**
	 * Leaves every field unset; only getSnoozeOptionText and getSnoozeOptionHours use no instance
	 * state.
	 */
	ReminderSnoozeDialogue()
	{
	}

	ReminderSnoozeDialogue(Activity context, Utils.OnOkClickListener onOkClickListener)
	{
		sdkVersion = Build.VERSION.SDK_INT;
		mContext = context;
		mOnOkClickListener = onOkClickListener;
		mBigBlueUser = ((BigBlue) mContext.getApplication()).getBigBlueUser();
		mBigBlueLogger = ((BigBlue) mContext.getApplication()).getBigBlueLogger();
		createViews();

	}

	private void createViews()
	{
		mSnoozeBuilder = new AlertDialog.Builder(mContext);
		mSnoozeBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// The listener runs before the dialog closes, so it reads the index the picker
				// held when OK was pressed.
				mOnOkClickListener.onOkClick();
				dialog.cancel();
			}
		});
		mSnoozeBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

		View npdialog = mContext.getLayoutInflater().inflate(R.layout.dialogue_snooze_duration, null);

		mSnoozeBuilder.setView(npdialog);
		mSnoozeDialog = mSnoozeBuilder.create();

		mNumberPicker = (NumberPicker) npdialog.findViewById(R.id.number_picker);
		mNumberPicker.setMinValue(0);
		// Bounds the picker to valid array positions, from 0 to the last label.
		mNumberPicker.setMaxValue(Utils.snoozeOptions.length - 1);
		mNumberPicker.setDisplayedValues(Utils.snoozeOptions);
		mNumberPicker.setWrapSelectorWheel(false);
		mNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{
			@Override
			public void onValueChange(NumberPicker numberPicker, int i, int i1)
			{
				// The third argument is the new value, so the index follows each scroll, including
				// scrolls later undone by Cancel.
				mSnoozeOptionIndex = i1;
			}
		});
		// Starts at 0 until setDefaultIndex moves it.
		mNumberPicker.setValue(mSnoozeOptionIndex);
	}

	/**
	 * With wrapping off, NumberPicker clamps an out-of-range value, so an index past the last
	 * label becomes the last label.
	 */
	public void setDefaultIndex(int index)
	{
		// Moves the picker and keeps mSnoozeOptionIndex in step with the value it shows.
		mNumberPicker.setValue(index);
		mSnoozeOptionIndex = mNumberPicker.getValue();
	}

	public void showDialog()
	{
		mSnoozeDialog.show();
	}

	public int getSnoozeOptionIndex()
	{
		return mSnoozeOptionIndex;
	}

	public String getSnoozeOptionText(int index)
	{
		// Not range checked, so an index outside the array throws ArrayIndexOutOfBoundsException.
		return Utils.snoozeOptions[index];
	}

	public int getSnoozeOptionHours(int index)
	{
		// Maps positions 0 to 8 to hours, for example 3 gives 24. Any other index, including a
		// negative one, returns 0.
		switch (index)
		{
			case 0:
				return 1;
			case 1:
				return 3;
			case 2:
				return 6;
			case 3:
				return 24;
			case 4:
				return 48;
			case 5:
				return 72;
			case 6:
				return 96;
			case 7:
				return 144;
			case 8:
				return 168;
			default:
				return 0;
		}
	}
}
