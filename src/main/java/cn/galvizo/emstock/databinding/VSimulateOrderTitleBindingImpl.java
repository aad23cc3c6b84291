/*
 * Themes a four-column heading row from the ThemeColors in ThemeUtil.themeHolder. The inner row
 * gets a b2Color background, the four texts get t3Color, and the divider gets l2Color. The
 * constructor maps seven tagged views and calls invalidateAll to schedule the first
 * executeBindings. That pass registers the holder as observed field 0, so a whole-value theme
 * change re-enters through onFieldChange, sets dirty bit 0 and triggers another pass. All access
 * to the dirty bits happens under the instance lock.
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
import cn.galvizo.emstock.BR;

public class VSimulateOrderTitleBindingImpl extends VSimulateOrderTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    @NonNull
    private final TextView fourthText;
    @NonNull
    private final View dividerView;
    // bit 0: theme changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public VSimulateOrderTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 counts the tagged views in this order: root, inner row, four texts and the
        // divider, at indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VSimulateOrderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed-field slot is reserved, matching the index 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        firstText = (TextView) bindings[2];
        firstText.setTag(null);
        secondText = (TextView) bindings[3];
        secondText.setTag(null);
        thirdText = (TextView) bindings[4];
        thirdText.setTag(null);
        fourthText = (TextView) bindings[5];
        fourthText.setTag(null);
        dividerView = (View) bindings[6];
        dividerView.setTag(null);
        setRootTag(root);
        // It runs after all the view fields are assigned, because the scheduled pass writes to
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: bit 1 by itself already forces every view to be redone.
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
        // Any id is accepted and nothing is stored, since the row reads only the static theme
        // holder.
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
            // Only the whole-value id BR._all, as sent by ObservableField.set, sets bit 0. Any
            // other id returns false and schedules nothing.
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
        int themeHolderT3Color = 0;
        int themeHolderB2Color = 0;
        int themeHolderL2Color = 0;
        ObservableField<ThemeColors> themeHolder = null;
        ThemeColors themeHolderGet = null;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change during the pass is kept as a
            // new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            themeHolder = ThemeUtil.themeHolder;
            // Re-registering on each pass tracks the holder ThemeUtil currently exposes. When that
            // is null, slot 0 has no observer.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            // A null holder or value leaves every colour at 0, which paints the row, the texts and
            // the divider fully transparent.
            if (themeHolderGet != null) {
                // read themeHolder.get().b2Color
                themeHolderB2Color = themeHolderGet.b2Color;
                // read themeHolder.get().t3Color
                themeHolderT3Color = themeHolderGet.t3Color;
                // read themeHolder.get().l2Color
                themeHolderL2Color = themeHolderGet.l2Color;
            }
        }
        // Either bit passes the 0x3 mask, so both kinds of dirtiness rewrite all six views.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeHolderB2Color));
            this.firstText.setTextColor(themeHolderT3Color);
            this.secondText.setTextColor(themeHolderT3Color);
            this.thirdText.setTextColor(themeHolderT3Color);
            this.fourthText.setTextColor(themeHolderT3Color);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(themeHolderL2Color));
        }
    }
}
