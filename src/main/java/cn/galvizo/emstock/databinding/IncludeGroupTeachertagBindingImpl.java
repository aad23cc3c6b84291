/*
 * Binds a text string to a tag TextView and styles it from the shared ThemeUtil.themeHolder with a
 * background resource and a text color. setText and theme notifications set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears those bits, registers the
 * theme holder in slot 0 again on theme or full passes, and updates only the parts whose inputs
 * changed.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeGroupTeachertagBindingImpl extends IncludeGroupTeachertagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root FrameLayout is captured only to clear its tag; no value is bound to it.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // bit 0: theme, bit 1: text, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public IncludeGroupTeachertagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeGroupTeachertagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder; the tag's TextView comes from
        // bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies in both the 0x5 theme mask and the 0x6 text mask, so every binding is
                // redone.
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
            // 170 is the only accepted variable id and matches the id setText reports through
            // notifyPropertyChanged; other ids return false.
            if (170 == variableId) {
                setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 1 refreshes only the text on the next pass; the background and color stay as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange, int fieldId) {
        // Only BR._all notifications mark the theme dirty; returning true lets the base class
        // schedule a rebind.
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
        // mText is read outside the lock, but setText sets its bit after storing the value, so a
        // new string missed here is picked up by the following pass.
        java.lang.String text = mText;
        int ThemeThemeColorsShapeBorder1pxL8BgTransparentRadius = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetValue = null;
        int ThemeThemeColorsT5Color = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                // Registering each pass keeps the listener on whichever field
                // ThemeUtil.themeHolder holds now.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGetValue = themeHolder.get();
                }

                // With no theme value both stay 0, and the block below still applies them:
                // resource 0 removes the background and color 0 makes the text transparent.
                if (themeHolderGetValue != null) {
                    // read ThemeUtil.themeHolder.get().shapeBorder1pxL8BgTransparentRadius
                    ThemeThemeColorsShapeBorder1pxL8BgTransparentRadius = themeHolderGetValue.shapeBorder1pxL8BgTransparentRadius;
                    // read ThemeUtil.themeHolder.get().t5Color
                    ThemeThemeColorsT5Color = themeHolderGetValue.t5Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.textView.setBackgroundResource(ThemeThemeColorsShapeBorder1pxL8BgTransparentRadius);
            this.textView.setTextColor(ThemeThemeColorsT5Color);
        }
        // 0x6 means the text bit or a full rebind; passes that only change the theme leave the
        // text untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
