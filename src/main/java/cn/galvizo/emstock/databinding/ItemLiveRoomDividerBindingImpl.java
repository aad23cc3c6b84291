package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_live_room_divider: the section name of the live-room list over its rooms (LiveRoomListAdapter
 * sets it as the row's item, as it does for room rows). Dirty bits: 0x1 theme, 0x2 value, 0x4 full invalidation.
 */
public class ItemLiveRoomDividerBindingImpl extends ItemLiveRoomDividerBinding {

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
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemLiveRoomDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setValue(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(@Nullable java.lang.Object value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object value = mValue;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        String valueText = null;
        int t1_c = 0;
        if ((dirtyFlags & 0x6L) != 0 && value != null) {
            valueText = String.valueOf(value);
        }
        if ((dirtyFlags & 0x5L) != 0 && themeGet != null) {
            t1_c = themeGet.t1Color;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, valueText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(t1_c);
        }
    }
}
