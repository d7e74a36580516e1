// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configuration.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Wheels for year, month, day, hour, minute and second (those the type shows), limited to the
 * range date; the day wheel follows the chosen month. Hidden wheels keep the start date's value.
 */
public class TimePickerView extends BasePickerView {
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        mDate = options.date != null ? options.date : Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        int[] min = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mEnd.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            String label = options.labels[i];
            NumberPicker wheel = addWheel(label, options.type[i]);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            if (!options.isCenterLabel && label != null) {
                wheel.setFormatter(value -> value + label);
            }
            int value = mDate.get(fields[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(Math.max(min[i], Math.min(max[i], value)));
            mWheels[i] = wheel;
        }
        mWheels[0].setOnValueChangedListener((p, oldVal, newVal) -> limitMonthAndDay());
        mWheels[1].setOnValueChangedListener((p, oldVal, newVal) -> limitMonthAndDay());
        limitMonthAndDay();
    }

    /** Keeps month and day inside the range and the day inside the chosen month. */
    private void limitMonthAndDay() {
        int y = mWheels[0].getValue();
        int startYear = mStart.get(Calendar.YEAR);
        int endYear = mEnd.get(Calendar.YEAR);
        int startMonth = mStart.get(Calendar.MONTH) + 1;
        int endMonth = mEnd.get(Calendar.MONTH) + 1;
        setRange(mWheels[1], y == startYear ? startMonth : 1, y == endYear ? endMonth : 12);
        int m = mWheels[1].getValue();
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int endDay = y == endYear && m == endMonth ? Math.min(days, mEnd.get(Calendar.DAY_OF_MONTH)) : days;
        setRange(mWheels[2], y == startYear && m == startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1, endDay);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
    }

    @Override
    protected void onSubmit() {
        Calendar c = (Calendar) mDate.clone();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        if (mPickerOptions.timeSelectListener != null) {
            // The View passed to the listener is always null in this stub; the library passes the
            // view that was clicked.
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
