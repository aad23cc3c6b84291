/*
 * Applies the theme from the shared ThemeUtil.handicapHolder to the handicap screen's root
 * background, title text and tab buttons. The constructor maps ten view slots, hands the
 * base-class views to super and calls invalidateAll. After that, the only source of change is the
 * theme holder, registered as local field 0; its notifications set a dirty bit that leads to
 * executeBindings. Both blocks in each pass test the same mask, so every pass recomputes and
 * reapplies every themed value.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public class ActivityHandicapBindingImpl extends ActivityHandicapBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * The field starts with all bits set, and invalidateAll in the constructor replaces that value
     * with 2.
     */
    private long dirtyFlags = -1L;
    /**
     * The icon, tab group and page switcher are found by these ids rather than by tags, at slots
     * 7, 8 and 9 of the ten-slot array, so the constructor clears no tag on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.tabGroup, 8);
        sViewsWithIds.put(R.id.pageSwitcher, 9);
    }

    public ActivityHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Slot 0 is the LinearLayout passed as tabContainer and slot 1 is the RelativeLayout
       // rootLayout. The buttons sit out of name order (tabButton1 in slot 4, tabButton2 in 6,
       // tabButton3 in 3, tabButton4 in 5), so the casts must follow the slots. One local field is
       // reserved, for the theme holder.
       super(bindingComponent, root, 1, (ImageView) bindings[7], (LinearLayout) bindings[0], (RadioButton) bindings[4], (RadioButton) bindings[6], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioGroup) bindings[8], (PageSwitcher) bindings[9]);
        this.tabContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.tabButton1.setTag(null);
        this.tabButton2.setTag(null);
        this.tabButton3.setTag(null);
        this.tabButton4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets 0x2, and 0x2 & 0x3 is nonzero, so the next pass applies everything. Any
            // pending theme bit is dropped, which loses nothing because the pass reads the current
            // theme anyway.
            dirtyFlags = (2);
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        Boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
           default:
               return false;

        }
    }

    /**
     * Only whole-value notifications mark bit 0x1. Other field ids return false and schedule
     * nothing.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> THEMEHolder, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags|0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock so a theme change arriving mid-pass gets
        // a pass of its own.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int THEMETextColorTBColor = 0;
        int THEMETextColorRadioTabBgColor = 0;
        int THEMETextColorSelectorRadioTabTextColor = 0;
        ThemeColors THEMEHolder = null;
        Drawable rootLayoutTHEMEGetDrawableThemeDrawableThemeHolder = null;
        int THEMETextColorRadioTabSelectedBgRes = 0;
        int THEMETextColorShapeRoundTopC1 = 0;
        ColorStateList tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor = null;
        // With a null theme every int below stays 0. That 0 is passed to
        // ThemeUtil.getColorStateList, ThemeUtil.getDrawble and setBackgroundResource, and Android
        // treats 0 in setBackgroundResource as removing the background.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> handicapHolder = ThemeUtil.handicapHolder;
            // This registers the static holder as local field 0, the id onFieldChange maps to
            // onThemeChanged. ActivityGzqhHandicapBindingImpl registers the same holder.
            updateRegistration(0, handicapHolder);
            if (handicapHolder != null) {
                THEMEHolder = handicapHolder.get();
            }

            if (THEMEHolder != null) {
                THEMETextColorRadioTabBgColor = THEMEHolder.selectorHandicapRadioBgColor;
                THEMETextColorSelectorRadioTabTextColor = THEMEHolder.selectorHandicapRadioTextColor;
                THEMETextColorRadioTabSelectedBgRes = THEMEHolder.selectorHandicapLonghu;
                THEMETextColorShapeRoundTopC1 = THEMEHolder.shapeRoundTopC1;
                THEMETextColorTBColor = THEMEHolder.t5Color;
            }
            // One ColorStateList is built per pass and shared by all four tab buttons.
            tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor = ThemeUtil.getColorStateList(THEMETextColorSelectorRadioTabTextColor);
            rootLayoutTHEMEGetDrawableThemeDrawableThemeHolder = ThemeUtil.getDrawble(THEMETextColorShapeRoundTopC1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutTHEMEGetDrawableThemeDrawableThemeHolder);
            this.titleText.setTextColor(THEMETextColorTBColor);
            // tabButton1 and tabButton3 take selectorHandicapRadioBgColor as a background
            // resource, while tabButton2 takes selectorHandicapLonghu.
            tabButton1.setBackgroundResource(THEMETextColorRadioTabBgColor);
            this.tabButton1.setTextColor(tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor);
            tabButton2.setBackgroundResource(THEMETextColorRadioTabSelectedBgRes);
            this.tabButton2.setTextColor(tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor);
            tabButton3.setBackgroundResource( THEMETextColorRadioTabBgColor);
            this.tabButton3.setTextColor(tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor);
            this.tabButton4.setTextColor(tabButton6SetTextColorThemeUtilGetColorStateListTHEMETextColorSelectorRadioTabTextColor);
        }
    }
}
