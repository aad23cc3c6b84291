/*
 * Colours the strategy list page's header from the current app theme. Theme changes only set bit 1
 * in mDirtyFlags. executeBindings then reads the theme holder, paints the header background with
 * b2Color and gives the header title and the three column texts t3Color. The refresh layout and
 * recycler view are only looked up by id and receive no bound values here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class PageStrategyCcjlBindingImpl extends PageStrategyCcjlBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 6 and 7, which the constructor reads as the refresh layout and
     * the recycler view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the theme changed and bit 2 means a full rebind; read and written under this
     * object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView headerText;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone forces a full pass because executeBindings tests mask 3, which covers
            // both bits.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0, the theme holder registered in executeBindings, is the only observable.
        if (i != 0) {
            return false;
        }
        return onThemeChange((ObservableField) obj, i2);
    }

    private boolean onThemeChange(ObservableField<ThemeColors> observableField, int i) {
        // Only notifications with field id 0 mark the theme dirty; other ids return false and
        // request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298104, 6);
        sparseIntArray.put(R.id.recycler_view, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // This binding holds no variables; any id returns true and the value is not stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int i;
        int i2;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during the update
            // schedule another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long j2 = j & 3;
        if (j2 != 0) {
            // Registering on each pass keeps slot 0 attached to the theme holder; without a theme
            // both colours fall back to 0 and are still applied.
            ObservableField<ThemeColors> observableField = ThemeUtil.themeHolder;
            updateRegistration(0, observableField);
            ThemeColors themeColors = observableField != null ? observableField.get() : null;
            if (themeColors != null) {
                i = themeColors.b2Color;
            } else {
                i = 0;
            }
            if (themeColors != null) {
                i2 = themeColors.t3Color;
            } else {
                i2 = 0;
            }
        } else {
            i = 0;
            i2 = 0;
        }
        if (j2 != 0) {
            // The header text and all three column texts get the same colour.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(i));
            this.headerText.setTextColor(i2);
            this.leftText.setTextColor(i2);
            this.middleText.setTextColor(i2);
            this.rightText.setTextColor(i2);
        }
    }

    public PageStrategyCcjlBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills eight slots: root 0, header layout 1, header text 2, column texts 3 to
        // 5, refresh layout 6, recycler view 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PageStrategyCcjlBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the number of observable slots, matching the single theme registration.
        super(dataBindingComponent, view, 1, (PullToRefreshLayout) objArr[6], (PullableRecyclerView) objArr[7], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5]);
        // All bits are set until invalidateAll below replaces them with bit 2 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        this.headerLayout = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.headerText = textView;
        textView.setTag(null);
        this.leftText.setTag(null);
        this.middleText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
