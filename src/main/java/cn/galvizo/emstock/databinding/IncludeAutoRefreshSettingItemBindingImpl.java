/*
 * Binds one selectable row of an auto-refresh interval list. The row takes its background and text
 * colour from the shared theme holder. A check image shows when this row's index equals the view
 * model's stored choice, and a label shows the interval. mEnabled picks which stored choice is
 * compared: wifiInterval when true, mobileInterval when false. A tap on the root goes through a
 * ClickListener to onItemClick, which passes the view, the flag and the index to the view model.
 * Dirty bits: 0x1 theme, 0x2 wifiInterval, 0x4 mobileInterval, 0x8 enabled, 0x10 index, 0x20 view
 * model, 0x40 full invalidation.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeAutoRefreshSettingItemBindingImpl extends IncludeAutoRefreshSettingItemBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no views located by id; all three views come from tags, in
        // slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created once in the constructor, and attached to the root only on a full invalidation (bit
     * 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public IncludeAutoRefreshSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeAutoRefreshSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable slots: 0 for the theme holder, 1 for wifiInterval and 2 for
        // mobileInterval, as registered in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, so the first binding pass can
        // attach it to the root.
        mCallback0 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone falls inside every mask tested in executeBindings (0x41, 0x7e, 0x70
                // and 0x40), so all views refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 153, 101 and 284 set the flag, the index and the view model. The first two casts
        // unbox, so passing null for either throws a NullPointerException.
        if (153 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (101 == variableId) {
            setSelectedIndex((int) variable);
        }
        else if (284 == variableId) {
            setSettingItem((cn.galvizo.acg.act.my.setting.AutoRefreshViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        // Bit 0x10 lies in both the 0x7e and 0x70 masks, so the check image and the label are both
        // recomputed.
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // Bit 0x8 lies only in 0x7e: the label does not depend on the flag, but the check image
        // does, because the flag picks which stored choice is compared.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setSettingItem(@Nullable cn.galvizo.acg.act.my.setting.AutoRefreshViewModel SettingItem) {
        // Bit 0x20 lies in both masks because the view model supplies the interval array as well
        // as both stored choices.
        this.mSettingItem = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the view model's wifiInterval; a whole-value change sets 0x2, which reaches
     * only the 0x7e check-image mask.
     */
    private boolean onChangeSelectedIndex(androidx.databinding.ObservableInt enabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds mobileInterval; its whole-value change sets 0x4, again only within 0x7e.
     */
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableInt enabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = mSelectedIndex;
        boolean enabled = mEnabled;
        int colorsT1Color = 0;
        cn.galvizo.acg.act.my.setting.AutoRefreshViewModel settingItem = mSettingItem;
        android.graphics.drawable.Drawable colorsSelectorListItemBgB2Drawble = null;
        cn.galvizo.acg.helper.theme.ThemeColors colorsValue = null;
        int colorsSelectorListItemBgB2 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsThemeHolder = null;
        int[] settingItemIntervals = null;
        int interval = 0;
        boolean isDefaultInterval = false;
        androidx.databinding.ObservableInt settingItemEnabledIndex = null;
        androidx.databinding.ObservableInt settingItemDisabledIndex = null;
        boolean enabledIndexSelected = false;
        boolean disabledIndexSelected = false;
        boolean selected = false;
        int checkVisibility = 0;
        java.lang.String minuteText = null;
        java.lang.String intervalText = null;

        // A missing theme leaves the text colour at 0 and passes 0 to ThemeUtil.getDrawble for the
        // background.
        if ((dirtyFlags & 0x41L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeColorsThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, ThemeColorsThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    colorsValue = ThemeColorsThemeHolder != null ? ThemeColorsThemeHolder.get() : null;
                if (colorsValue != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    colorsT1Color = colorsValue.t1Color;
                    // read ThemeUtil.themeHolder.get().selectorListItemBgB2
                    colorsSelectorListItemBgB2 = colorsValue.selectorListItemBgB2;
                }

                // read ThemeUtil.getDrawble(ThemeUtil.themeHolder.get().selectorListItemBgB2)
                colorsSelectorListItemBgB2Drawble = cn.galvizo.acg.util.ThemeUtil.getDrawble(colorsSelectorListItemBgB2);
        }
        // Bits 0x400 and 0x200 live only in the local copy and record which stored choice the flag
        // selects, so that only that ObservableInt is read and registered below.
        if ((dirtyFlags & 0x7eL) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // Reads refreshIntervals at selectedIndex through getFromArray, which gives 0 for an index
        // outside the array; with no view model the interval is also 0. For example, intervals {0,
        // 1, 5} with index 2 give 5 and bit 0x800, while index 0 gives 0 and bit 0x1000.
        if ((dirtyFlags & 0x70L) != 0) {

                // read settingItem.intervals[selectedIndex]
                settingItemIntervals = settingItem != null ? settingItem.refreshIntervals : null;
                interval = settingItemIntervals != null ? getFromArray(settingItemIntervals, selectedIndex) : 0;
                // an interval of 0 shows the default label instead of a minute count
                isDefaultInterval = interval == 0;
                if (isDefaultInterval) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // Only the stored choice picked above is compared. With no view model or a null
        // ObservableInt, the comparison is against 0, so the row with index 0 then shows as
        // selected.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                // read selectedIndex == settingItem.enabledIndex.get()
                settingItemEnabledIndex = settingItem != null ? settingItem.wifiInterval : null;
                updateRegistration(1, settingItemEnabledIndex);
                enabledIndexSelected = selectedIndex == (settingItemEnabledIndex != null ? settingItemEnabledIndex.get() : 0);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read selectedIndex == settingItem.disabledIndex.get()
                settingItemDisabledIndex = settingItem != null ? settingItem.mobileInterval : null;
                updateRegistration(2, settingItemDisabledIndex);
                disabledIndexSelected = selectedIndex == (settingItemDisabledIndex != null ? settingItemDisabledIndex.get() : 0);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // Appends the my_refresh_unit string to the number; for example, interval 5 gives
                // "5" followed by that text.
                minuteText = interval + this.mboundView2.getResources().getString(R.string.my_refresh_unit);
        }
        // selected takes the comparison made for the current flag. INVISIBLE rather than GONE
        // keeps the check image's space in the row, so the rows stay aligned.
        if ((dirtyFlags & 0x7eL) != 0) {
                selected = enabled ? enabledIndexSelected : disabledIndexSelected;
                if (selected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                checkVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // minuteText is only built for a nonzero interval, so it is null exactly when this
                // branch chooses my_refresh_none instead.
                intervalText = isDefaultInterval ? this.mboundView2.getResources().getString(R.string.my_refresh_none) : minuteText;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, colorsSelectorListItemBgB2Drawble);
            this.mboundView2.setTextColor(colorsT1Color);
        }
        // The listener is attached only on a full invalidation, since mCallback0 is final and
        // never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            this.mboundView1.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, intervalText);
        }
    }
    /**
     * Runs when the root row is tapped. It reads the current flag, index and view model into
     * locals and does nothing when no view model is set; otherwise it passes the tapped view with
     * the flag and index to onIntervalSelected.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        boolean enabled = mEnabled;
        int selectedIndex = mSelectedIndex;
        boolean settingItemJavaLangObjectNull = false;
        cn.galvizo.acg.act.my.setting.AutoRefreshViewModel settingItem = mSettingItem;

        settingItemJavaLangObjectNull = (settingItem) != (null);
        if (settingItemJavaLangObjectNull) {
            settingItem.onIntervalSelected(callbackArg_1, enabled, selectedIndex);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
