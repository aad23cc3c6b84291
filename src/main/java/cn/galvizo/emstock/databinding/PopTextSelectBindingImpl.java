/*
 * Themes a text-selection popup: the root frame takes a background resource and a label takes a
 * text color from the shared theme holder. The radio group and its three buttons are found by id
 * and handed to the base class without any binding. The constructor forces a first pass. After
 * that, only a theme change reported through onFieldChange marks the bindings dirty again.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopTextSelectBindingImpl extends PopTextSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.text_view, 2);
        // The radio ids map in reverse order: radio_3 goes to index 3 and radio_1 to index 5. The
        // constructor passes indexes 5, 4 and 3 as the first, second and third radio, so
        // firstRadio is radio_1.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.radio_3, 3);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.radio_2, 4);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.radio_1, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView labelView;

    public PopTextSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopTextSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is reserved for the observable theme holder.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass applies both theme values.
                mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder registered in executeBindings, and no other slot
                // exists.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            // Only a BR._all change marks the theme bit, and returning true lets the base class
            // schedule the rebind.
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
        // These zero defaults apply when no theme is available. Resource 0 removes the frame
        // background, and color 0 is transparent.
        int Theme_t3Color = 0;
        int Theme_imgTextSizeSelectPopBg = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
                    // Registering on every pass keeps observing the current holder, even after
                    // ThemeUtil.themeHolder is replaced.
                    updateRegistration(0, ThemeUtilThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilThemeHolderGet = (ThemeUtilThemeHolder != null) ? ThemeUtilThemeHolder.get() : null;


                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().t3Color
                        Theme_t3Color = ThemeUtilThemeHolderGet.t3Color;
                        // read ThemeUtil.themeHolder.get().imgTextSizeSelectPopBg
                        Theme_imgTextSizeSelectPopBg = ThemeUtilThemeHolderGet.imgTextSizeSelectPopBg;
                    }
        }
        // Both writes run for either bit, with no finer split, because both depend only on the
        // theme.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootFrame.setBackgroundResource(Theme_imgTextSizeSelectPopBg);
            this.labelView.setTextColor(Theme_t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
