/*
 * Themes a date-range query bar from the ThemeColors in ThemeUtil.themeHolder. The root gets a
 * b3Color background and a plain view gets l2Color. Two date fields share a border shape with t1
 * text and t3 hints, and the third field gets a rounded filled shape with t5Color text. The
 * constructor maps five tagged views, passes three of them to the base class, and calls
 * invalidateAll to schedule the first executeBindings. That pass registers the holder as observed
 * field 0, so a whole-value theme change returns through onThemeChanged, sets dirty bit 0 and
 * schedules another pass under the same instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class VSimulateQueryCalendarBindingImpl extends VSimulateQueryCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // bit 0: theme changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public VSimulateQueryCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 counts the tagged views, indexed 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VSimulateQueryCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters: the base class expects endTimeView, startTimeView and titleView,
        // which are tagged views 3, 4 and 1 here. Swapping them would style the wrong fields.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Index 2 is a plain View, not a TextView, and it only ever receives the l2Color
        // background.
        mboundView1 = (android.view.View) bindings[2];
        mboundView1.setTag(null);
        this.endTimeView.setTag(null);
        this.startTimeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // It is called after all view fields are assigned, since the scheduled pass writes to each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than ORed, because bit 1 alone makes executeBindings redo
            // every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It accepts any id and stores nothing, since the bar reads only the static theme holder.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id that a whole-value change such as ObservableField.set reports,
            // marks the theme dirty. Other ids return false.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int themeHolderB3Color = 0;
        int themeHolderShapeBgC1Radius = 0;
        int themeHolderT3Color = 0;
        int themeHolderShapeBorderSimulateCalendar = 0;
        int themeHolderL2Color = 0;
        int themeHolderT1Color = 0;
        int themeHolderT5Color = 0;
        ObservableField<ThemeColors> themeHolder = null;
        ThemeColors themeHolderGet = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            themeHolder = ThemeUtil.themeHolder;
            // Registering on each pass follows the holder ThemeUtil currently exposes. A null
            // holder leaves slot 0 with no observer.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            // Two of the seven values are drawable resource ids, not colours. With a null holder
            // or value everything stays 0: setBackgroundResource(0) then removes the field
            // backgrounds and all the colours become transparent.
            if (themeHolderGet != null) {
                    // read themeHolder.get().shapeBorderSimulateCalendar
                    themeHolderShapeBorderSimulateCalendar = themeHolderGet.shapeBorderSimulateCalendar;
                    // read themeHolder.get().shapeBgC1Radius
                    themeHolderShapeBgC1Radius = themeHolderGet.shapeBgC1Radius;
                    // read themeHolder.get().t1Color
                    themeHolderT1Color = themeHolderGet.t1Color;
                    // read themeHolder.get().b3Color
                    themeHolderB3Color = themeHolderGet.b3Color;
                    // read themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                    // read themeHolder.get().l2Color
                    themeHolderL2Color = themeHolderGet.l2Color;
                    // read themeHolder.get().t5Color
                    themeHolderT5Color = themeHolderGet.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeHolderB3Color));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeHolderL2Color));
            // titleView and endTimeView share the border shape, t1 text and t3 hint colour, while
            // startTimeView alone gets the filled shape and t5 text.
            this.endTimeView.setBackgroundResource(themeHolderShapeBorderSimulateCalendar);
            this.endTimeView.setTextColor(themeHolderT1Color);
            this.endTimeView.setHintTextColor(themeHolderT3Color);
            this.startTimeView.setBackgroundResource(themeHolderShapeBgC1Radius);
            this.startTimeView.setTextColor(themeHolderT5Color);
            this.titleView.setBackgroundResource(themeHolderShapeBorderSimulateCalendar);
            this.titleView.setTextColor(themeHolderT1Color);
            this.titleView.setHintTextColor(themeHolderT3Color);
        }
    }
}
