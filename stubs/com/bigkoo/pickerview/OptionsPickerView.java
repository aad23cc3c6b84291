// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): OptionsPickerView, picks one item on each of up to three linked wheels (the second and third lists depend on
// the choices before them).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are shown by String.valueOf in this stub; the library shows an IPickerViewData item by its
 * getPickerViewText() instead.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        initViews(builder, 3);
        if (wheels.size() > 0) {
            wheels.get(0).setOnItemSelectedListener(index -> {
                fill(1);
                fill(2);
            });
        }
        if (wheels.size() > 1) {
            wheels.get(1).setOnItemSelectedListener(index -> fill(2));
        }
    }

    private WheelView wheel(int i) {
        return i < wheels.size() ? wheels.get(i) : null;
    }

    private List<T> listFor(int level) {
        int o1 = wheel(0) == null ? 0 : wheel(0).getCurrentItem();
        int o2 = wheel(1) == null ? 0 : wheel(1).getCurrentItem();
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null;
        }
        if (options3Items != null && o1 < options3Items.size() && o2 < options3Items.get(o1).size()) {
            return options3Items.get(o1).get(o2);
        }
        return null;
    }

    private void fill(int level) {
        WheelView wheel = wheel(level);
        if (wheel == null) {
            return;
        }
        List<T> list = listFor(level);
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                items.add(String.valueOf(item));
            }
        }
        wheel.setItems(items);
        wheel.setVisibility(list == null ? View.GONE : View.VISIBLE);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        for (int level = 0; level < 3; level++) {
            fill(level);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (wheel(0) != null) {
            wheel(0).setCurrentItem(option1);
        }
        fill(1);
        if (wheel(1) != null) {
            wheel(1).setCurrentItem(option2);
        }
        fill(2);
        if (wheel(2) != null) {
            wheel(2).setCurrentItem(option3);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    @Override
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheel(0) == null ? 0 : wheel(0).getCurrentItem(),
                    wheel(1) == null ? 0 : wheel(1).getCurrentItem(),
                    wheel(2) == null ? 0 : wheel(2).getCurrentItem(), clickView);
        }
        dismiss();
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
