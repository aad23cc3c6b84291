// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): CustomListener, sets up a picker built from the caller's own layout.
package com.bigkoo.pickerview.listener;

import com.bigkoo.pickerview.view.BasePickerView;

public interface CustomListener {
    /**
     * The library passes the inflated layout View here, not the picker.
     */
    void customLayout(BasePickerView picker);
}
