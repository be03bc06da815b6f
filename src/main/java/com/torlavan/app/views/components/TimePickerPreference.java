/*
 * A DialogPreference that edits a time of day with a 24-hour TimePicker. onSetInitialValue seeds
 * the held value from the persisted string or the XML default. onCreateDialogView builds the
 * picker, onBindDialogView loads the held "HH:mm" into it, and onDialogClosed writes the picked
 * time back. Every change goes through setTime, which keeps the field, the persisted string and
 * the summary in step. addDays is a standalone date helper that uses none of the preference's
 * state.
 */
package com.torlavan.app.views.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A time of day in the settings (android.preference, as SettingsFragment), stored as "HH:mm",
 * which PreferencesHelper.getStartTime/getEndTime read. The summary shows the stored time.
 */
@SuppressWarnings("deprecation")
public class TimePickerPreference extends DialogPreference {

    private static final String DEFAULT_TIME = "00:00";

    /**
     * The value the picker opens at; it starts at the default so getPersistedString has a fallback
     * when nothing is stored yet.
     */
    private String time = DEFAULT_TIME;
    private TimePicker picker;

    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
    }

    /**
     * The date moved by that many days (negative: back), time of day kept.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Hour (index 0) or minute (index 1) of an "HH:mm" string. Any failure, including a missing
     * part or a null value, yields 0, so "7" gives hour 7 and minute 0, and "ab:cd" gives 00:00.
     */
    private static int parsePart(String value, int index) {
        try {
            return Integer.parseInt(value.split(":")[index].trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected View onCreateDialogView() {
        // Kept in a field so that onBindDialogView and onDialogClosed work on the same picker as
        // the dialog shows.
        picker = new TimePicker(getContext());
        picker.setIs24HourView(true);
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker.setCurrentHour(parsePart(time, 0));
        picker.setCurrentMinute(parsePart(time, 1));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // Commits a value still being typed into the picker's fields.
            picker.clearFocus();
            // Zero-padded, e.g. hour 7 and minute 5 give "07:05". Locale.ROOT keeps ASCII digits
            // on any device locale, so parsePart can read the string back.
            String value = String.format(Locale.ROOT, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
            // A registered change listener can refuse the value, and then nothing is stored.
            if (callChangeListener(value)) {
                setTime(value);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The raw android:defaultValue string, or null when the attribute is absent;
        // onSetInitialValue handles the null.
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            // Falls back to the current field, which is the "00:00" default at this point.
            setTime(getPersistedString(time));
        } else {
            // The default is stored through setTime as well, so it is persisted and shown in the
            // summary.
            setTime(defaultValue != null ? defaultValue.toString() : DEFAULT_TIME);
        }
    }

    private void setTime(String value) {
        time = value;
        persistString(value);
        setSummary(value);
    }
}
