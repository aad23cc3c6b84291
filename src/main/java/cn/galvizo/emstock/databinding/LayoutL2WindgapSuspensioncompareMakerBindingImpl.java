/*
 * Applies the app-wide theme to a bubble-shaped marker: the bubble's border and fill, three
 * colored bar backgrounds, and the text colors of four plain text views and five labels. The only
 * observed input is ThemeUtil.themeHolder, registered as local field 0. A theme change sets dirty
 * bit 0x1 through onThemeChanged, and invalidateAll sets bit 0x2. executeBindings then takes and
 * clears the bits under the lock and reapplies every color whenever either bit is set.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;

public class LayoutL2WindgapSuspensioncompareMakerBindingImpl extends LayoutL2WindgapSuspensioncompareMakerBinding  {

    /**
     * Neither included layouts nor id-only views are declared, so mapBindings finds every view
     * through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are styled only by the theme, and their slot numbers do not match their name
     * suffixes: mboundView1 comes from slot 10, while mboundView3 comes from slot 2.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;

    public LayoutL2WindgapSuspensioncompareMakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array (indices 0 to 12) from the tagged views under root,
        // and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutL2WindgapSuspensioncompareMakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and that field is the theme holder watched
        // as field 0.
        super(bindingComponent, root, 1
            , (BubbleLinearLayout) bindings[0]
            , (DigitalTextView) bindings[9]
            , (DigitalTextView) bindings[12]
            , (DigitalTextView) bindings[6]
            , (DigitalTextView) bindings[1]
            , (DigitalTextView) bindings[3]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate that view.
        this.mBubbleLayout.setTag(null);
        this.mboundView1 = (View) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[11];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[8];
        this.mboundView7.setTag(null);
        this.mLabelView1.setTag(null);
        this.mLabelView2.setTag(null);
        this.mLabelView3.setTag(null);
        this.mLabelView4.setTag(null);
        this.mLabelView5.setTag(null);
        // setRootTag stores this binding on the root view, where DataBindingUtil.getBinding can
        // later find it.
        setRootTag(root);
        // Forces the first pass to apply every theme color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces every bit with 0x2 rather than adding to them, and the
                // 0x3 mask in executeBindings still treats 0x2 as "reapply everything".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value set before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme holder, is handled, and any other id returns false, so no
        // rebind follows from it.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding that the change matters, and ViewDataBinding then
     * requests a rebind.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any change of the field
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock that the change handlers use means a
        // theme change arriving mid-pass sets a fresh bit for the next pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every color starts at 0, so a null holder or a holder with no value leaves all colors at
        // 0.
        int themeDataB1Alpha80Color = 0;
        ObservableField<ThemeColors> ThemeHolder = null;
        ThemeColors themeDataColors = null;
        int themeDataT1Color = 0;
        int themeDataC3Color = 0;
        int themeDataC2Color = 0;
        int themeDataC4Color = 0;
        int themeDataC1Color = 0;

        // With mask 0x3, either dirty 0x1 (theme changed) or dirty 0x2 (invalidateAll) leads to a
        // full re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                ThemeHolder = ThemeUtil.themeHolder;
            // Registering again on each pass keeps the listener attached to whatever object
            // ThemeUtil.themeHolder refers to at that moment.
            updateRegistration(0, ThemeHolder);

                themeDataColors = (ThemeHolder != null) ? ThemeHolder.get() : null;

                if (themeDataColors != null) {
                    themeDataB1Alpha80Color = themeDataColors.b1Alpha80Color;
                    themeDataT1Color = themeDataColors.t1Color;
                    themeDataC3Color = themeDataColors.c3Color;
                    themeDataC2Color = themeDataColors.c2Color;
                    themeDataC4Color = themeDataColors.c4Color;
                    themeDataC1Color = themeDataColors.c1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colors are passed in the order c1, then b1Alpha80.
            BindingAdapters.bindBubbleBorderAndFill(this.mBubbleLayout, themeDataC1Color, themeDataB1Alpha80Color);
            // The three bar views get ColorDrawable backgrounds: c4 for mboundView1, c2 for
            // mboundView4 and c3 for mboundView6.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeDataC4Color));
            this.mboundView2.setTextColor(themeDataT1Color);
            this.mboundView3.setTextColor(themeDataT1Color);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeDataC2Color));
            this.mboundView5.setTextColor(themeDataT1Color);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeDataC3Color));
            this.mboundView7.setTextColor(themeDataT1Color);
            // The five labels mix three theme colors: c3 for labels 1 and 2, c1 for labels 3 and
            // 5, and t1 for label 4.
            this.mLabelView1.setTextColor(themeDataC3Color);
            this.mLabelView2.setTextColor(themeDataC3Color);
            this.mLabelView3.setTextColor(themeDataC1Color);
            this.mLabelView4.setTextColor(themeDataT1Color);
            this.mLabelView5.setTextColor(themeDataC1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
