/*
 * Binds the voice-key layout, made of a root, an icon and a label, to the app-wide theme held in
 * ThemeUtil.themeHolder. A listener on the holder in observer slot 0 marks the theme bit and
 * requests a rebind. executeBindings takes and clears the flags under a lock, then sets the root
 * background, the icon and the label color. The English keyboard binding holds a binding of this
 * type as its nested voice layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class IncludeKeyboardVoiceBindingImpl extends IncludeKeyboardVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView labelView;

    public IncludeKeyboardVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three entries: the root at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeKeyboardVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for the theme holder. No views are passed up because the
        // base class exposes none.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so the theme is applied at
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the theme bit and returns true to trigger a rebind; other field ids
     * return false.
     */
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock means a bit set during this
            // pass is applied on the next one.
            mDirtyFlags = 0;
        }
        int themeColorsSelectorKeyboardBgFunckey = 0;
        int themeColorsKeyTxtColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeColorsImgSearchVoice = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Mask 0x3 is the theme bit plus the invalidate-all bit. If the holder or its value is
        // null, the zero defaults leave no background, no icon and transparent text.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ThemeUtil.themeHolder
            themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // observe the theme holder so a theme change triggers a rebind
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeColors = themeHolder.get();
            }


            if (themeColors != null) {
                // read themeColors.imgSearchVoice
                themeColorsImgSearchVoice = themeColors.imgSearchVoice;
                // read themeColors.keyTxtColor
                themeColorsKeyTxtColor = themeColors.keyTxtColor;
                // read themeColors.selectorKeyboardBgFunckey
                themeColorsSelectorKeyboardBgFunckey = themeColors.selectorKeyboardBgFunckey;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root uses the function-key selector as its background, and the icon shows
            // imgSearchVoice as its background.
            this.rootLayout.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.iconView.setBackgroundResource(themeColorsImgSearchVoice);
            this.labelView.setTextColor(themeColorsKeyTxtColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
