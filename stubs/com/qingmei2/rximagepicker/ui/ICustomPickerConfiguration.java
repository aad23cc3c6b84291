// Stand-in for RxImagePicker (com.qingmei2.rximagepicker): ICustomPickerConfiguration, the options of a picking screen.
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {
    /** How many images may be picked at most. */
    int getMaxSelectable();
}
