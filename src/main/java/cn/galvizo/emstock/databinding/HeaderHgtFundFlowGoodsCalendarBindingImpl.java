/*
 * Keeps a calendar header's date label in step with an observable day index and the shared theme.
 * setDayIndex and observed changes set bits in mDirtyFlags. executeBindings clears them and
 * updates the label's text when the index changed and its colour when the theme changed. The text
 * comes from HGTFundFlowViewModel.formatTitle and the colour from the theme's t3Color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class HeaderHgtFundFlowGoodsCalendarBindingImpl extends HeaderHgtFundFlowGoodsCalendarBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // clRoot and ivIcon carry no bound expressions and are found by id into slots 2 and 3.
        // Slot 0 (the root FrameLayout) and slot 1 (tvDate) come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bits: 0x1 dayIndex, 0x2 theme, 0x4 full rebind; all bits are set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public HeaderHgtFundFlowGoodsCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderHgtFundFlowGoodsCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 for dayIndex and 1 for ThemeUtil.theme.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x4, which both masks in executeBindings (0x5 and 0x6)
     * include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (226 == variableId) {
            setDayIndex((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves local field 0 onto the new object, so the previous ObservableInt is no longer
     * observed. Null stops observing, and the index is then read as 0.
     */
    @Override
    public void setDayIndex(@Nullable ObservableInt dayIndex) {
        updateRegistration(0, dayIndex);
        this.dayIndex = dayIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    /**
     * Field 0 is dayIndex and field 1 is the theme. Each handler sets its bit only for a
     * whole-object change (BR._all), otherwise returning false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDayIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDayIndex(ObservableInt DayIndex, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits are read and cleared under the lock so changes made during the pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateFormat = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeGetValue = null;
        androidx.databinding.ObservableInt dayIndex = this.dayIndex;
        int dayIndexGet = 0;
        int tabT3 = 0;

        // 0x5 is dayIndex or full rebind. Example: with dayIndex null, formatTitle(0) supplies the
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (dayIndex != null) {
                    // read dayIndex.get()
                    dayIndexGet = dayIndex.get();
                }

                // read HGTFundFlowViewModel.formatTitle(dayIndexGet)
                dateFormat = HGTFundFlowViewModel.formatTitle(dayIndexGet);
        }

        // 0x6 is theme or full rebind; registering the theme here is what makes its later changes
        // reach onChangeTheme. Without a theme value the colour stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                updateRegistration(1, theme);

                if (theme != null) {
                    // read theme.get()
                    themeGetValue = theme.get();
                }

                if (themeGetValue != null) {
                    tabT3 = themeGetValue.t3Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, dateFormat);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvDate.setTextColor(tabT3);
        }
    }

}
