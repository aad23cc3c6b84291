package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckedTextView;
import android.widget.TextView;
import cn.galvizo.acg.act.my.setting.AutoRefreshViewModel;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Binds layout/activity_autorefresh_setting: the Wi-Fi and the mobile refresh intervals, one checkable row per entry
 * of the view model's refreshIntervals (views 4 to 8 and 9 to 13); a tap selects that interval.
 */
public class ActivityAutorefreshSettingBindingImpl extends ActivityAutorefreshSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final CheckedTextView[] wifiRows = new CheckedTextView[5];
    @NonNull
    private final CheckedTextView[] mobileRows = new CheckedTextView[5];

    public ActivityAutorefreshSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAutorefreshSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.titleBar.setTag(null);
        for (int i = 0; i < 5; i++) {
            wifiRows[i] = (CheckedTextView) bindings[4 + i];
            wifiRows[i].setTag(null);
            mobileRows[i] = (CheckedTextView) bindings[9 + i];
            mobileRows[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return false;
    }

    public void setAutoRefreshSetting(@Nullable AutoRefreshViewModel vm) {
        this.autoRefreshSetting = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is wifiInterval, 1 is mobileInterval.
        if (fieldId == BR._all && localFieldId < 2) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AutoRefreshViewModel vm = autoRefreshSetting;
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableInt wifi = vm != null ? vm.wifiInterval : null;
            updateRegistration(0, wifi);
            for (int i = 0; i < 5; i++) {
                wifiRows[i].setChecked(wifi != null && wifi.get() == i);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ObservableInt mobile = vm != null ? vm.mobileInterval : null;
            updateRegistration(1, mobile);
            for (int i = 0; i < 5; i++) {
                mobileRows[i].setChecked(mobile != null && mobile.get() == i);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < 5; i++) {
                final int position = i;
                wifiRows[i].setOnClickListener(vm == null ? null : v -> vm.onIntervalSelected(v, true, position));
                mobileRows[i].setOnClickListener(vm == null ? null : v -> vm.onIntervalSelected(v, false, position));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
