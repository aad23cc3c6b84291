// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): TimePickerView, picks a date and time on wheels (year, month, day, hour, minute, second as the type asks),
// within an optional range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL(true, true, true, true, true, true),
        YEAR_MONTH_DAY(true, true, true, false, false, false),
        HOURS_MINS(false, false, false, true, true, false),
        MONTH_DAY_HOUR_MIN(false, true, true, true, true, false),
        YEAR_MONTH(true, true, false, false, false, false),
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true, false);

        final boolean[] shown;

        Type(boolean... shown) {
            this.shown = shown;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final WheelView[] fieldWheels = new WheelView[6];
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        int count = 0;
        for (boolean shown : builder.type.shown) {
            count += shown ? 1 : 0;
        }
        initViews(builder, count);
        int wheel = 0;
        for (int f = 0; f < 6; f++) {
            if (builder.type.shown[f] && wheel < wheels.size()) {
                fieldWheels[f] = wheels.get(wheel++);
                if (builder.labels != null && f < builder.labels.length && !centerLabel) {
                    fieldWheels[f].setLabel(builder.labels[f]);
                }
            }
        }
        for (int i = wheel; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
        for (int f = 0; f < 6; f++) {
            if (fieldWheels[f] != null) {
                final int field = f;
                fieldWheels[f].setOnItemSelectedListener(index -> onWheelChanged(field, index));
            }
        }
        // Without a range this stub offers 100 years either side of the selection, where the
        // library defaults to 1900 to 2100.
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        selected.setTimeInMillis(start.getTimeInMillis());
        refreshWheels();
    }

    private int min(int f) {
        if (builder.startDate != null && sameUpTo(builder.startDate, f)) {
            return builder.startDate.get(FIELDS[f]);
        }
        return f == 0 ? selected.get(Calendar.YEAR) - 100 : f == 2 ? 1 : 0;
    }

    private int max(int f) {
        if (builder.endDate != null && sameUpTo(builder.endDate, f)) {
            return builder.endDate.get(FIELDS[f]);
        }
        switch (f) {
            case 0:
                return selected.get(Calendar.YEAR) + 100;
            case 1:
                return 11;
            case 2:
                return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Whether the selection equals the bound in every field above {@code f}. */
    private boolean sameUpTo(Calendar bound, int f) {
        for (int i = 0; i < f; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void refreshWheels() {
        for (int f = 0; f < 6; f++) {
            int lo = min(f);
            int hi = Math.max(lo, max(f));
            int value = Math.max(lo, Math.min(hi, selected.get(FIELDS[f])));
            selected.set(FIELDS[f], value);
            if (fieldWheels[f] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(String.valueOf(f == 1 ? v + 1 : v));
            }
            fieldWheels[f].setItems(items);
            fieldWheels[f].setCurrentItem(value - lo);
        }
    }

    private void onWheelChanged(int field, int index) {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[field], min(field) + index);
        refreshWheels();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
            refreshWheels();
        }
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    @Override
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(selected.getTime(), clickView);
        }
        dismiss();
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
