/*
 * Applies theme resources and colours to the minute chart layout. Construction maps twelve slots,
 * passes seven views to the base class, keeps five private views, and schedules a first pass
 * through invalidateAll. When either dirty bit is set, executeBindings registers
 * ThemeUtil.themeHolder as local field 0 and reads six values from its ThemeColors. It applies
 * them as background resources, colour drawables and text colours. Later theme changes come back
 * through onFieldChange, which sets bit 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.kfocusfs.KFocusFsChartView;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutKfocusMinuteChartBindingImpl extends LayoutKfocusMinuteChartBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout shadowLayout;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Three views are reached by resource ID, in slots 9 to 11. Slots 0 to 8 are located by
        // binding tags.
        sparseIntArray.put(R.id.iv_chart_image, 9);
        sparseIntArray.put(R.id.tv_value, 10);
        sparseIntArray.put(R.id.chartView, 11);
    }

    public LayoutKfocusMinuteChartBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 slots, indexes 0 to 11.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    private boolean onChangeThemeHolder(ObservableField<ThemeColors> observableField, int fieldId) {
        // Every property ID except BR._all is ignored and leaves dirtyFlags unchanged.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        // Bit 0 comes from a theme change and bit 1 from invalidateAll. Either one recolours
        // everything, since there is no other dirty group.
        long themeDirty = flags & 3;
        // All six start at 0, so a null holder or null theme leaves them 0 when they are applied
        // below.
        int selectorListItem = 0;
        int imgShadowKFocus = 0;
        int m2 = 0;
        int t2 = 0;
        int c6 = 0;
        int t3 = 0;
        if (themeDirty != 0) {
            ObservableField observableField = ThemeUtil.themeHolder;
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                themeColors = (ThemeColors)observableField.get();
            }
            if (themeColors != null) {
                selectorListItem = themeColors.selectorListItem;
                imgShadowKFocus = themeColors.imgShadowKFocus;
                m2 = themeColors.m2Color;
                t2 = themeColors.t2Color;
                c6 = themeColors.c6Color;
                t3 = themeColors.t3Color;
            }
        }
        if (themeDirty != 0) {
            // setBackgroundResource with 0, the value used when there is no theme, removes the
            // view's background.
            this.leftPanel.setBackgroundResource(selectorListItem);
            this.rightPanel.setBackgroundResource(selectorListItem);
            // imgShadowKFocus is used as a drawable resource ID. c6Color and m2Color below are
            // instead wrapped in ColorDrawables.
            this.shadowLayout.setBackgroundResource(imgShadowKFocus);
            ViewBindingAdapter.setBackground(this.topLayout, Converters.convertColorToDrawable(c6));
            ViewBindingAdapter.setBackground(this.middleLayout, Converters.convertColorToDrawable(m2));
            this.firstLabel.setTextColor(t2);
            this.secondLabel.setTextColor(t2);
            // Only priceText takes t3Color; valueText, in slot 10, gets no theme colour here.
            this.priceText.setTextColor(t3);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces the whole theme block to run, since mask 3 covers it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme holder, is tracked.
        if (localFieldId == 0) return this.onChangeThemeHolder((ObservableField)object, fieldId);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private LayoutKfocusMinuteChartBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot 0, the root, becomes chartContainer. The panels come from slots 7 and 5 and the
        // price text from slot 3.
        super(dataBindingComponent, view, 1, (KFocusFsChartView)objectArray[11], (LinearLayout)objectArray[0], (ImageView)objectArray[9], (LinearLayout)objectArray[7], (LinearLayout)objectArray[5], (TextView)objectArray[3], (AutoShrinkDigitalTextView)objectArray[10]);
        // Overwritten by the invalidateAll call at the end, which leaves only bit 1.
        this.dirtyFlags = -1L;
        this.chartContainer.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // The private views fill the remaining tagged slots 1, 2, 4, 6 and 8.
        this.shadowLayout = (FrameLayout)objectArray[1];
        this.shadowLayout.setTag(null);
        this.topLayout = (LinearLayout)objectArray[2];
        this.topLayout.setTag(null);
        this.middleLayout = (LinearLayout)objectArray[4];
        this.middleLayout.setTag(null);
        this.firstLabel = (TextView)objectArray[6];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView)objectArray[8];
        this.secondLabel.setTag(null);
        this.priceText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
