/*
 * Shows a single text message whose wording and colour follow two observables: the empty flag and
 * the shared theme holder. setEmpty registers a listener on the passed ObservableBoolean in slot
 * 1, sets bit 0x2 and requests a rebind; the theme holder is registered in slot 0 during
 * executeBindings. Each pass picks R.string.msg_loading when empty is true and
 * R.string.no_option_news otherwise, and colours the text with t3Color. Changes to either
 * observable reach onFieldChange, which routes by slot and sets the matching dirty bit.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class OptionNewsEmptyViewBindingImpl extends OptionNewsEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public OptionNewsEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the message TextView; neither is a public
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OptionNewsEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme holder, 1 for empty.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Bit 0x4 falls in both masks 0x5 and 0x6, so the first pass sets both the text and its
        // colour.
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
        // Id 136 matches the id setEmpty notifies; a value of another type fails the cast with
        // ClassCastException.
        if (136 == variableId) {
            setEmpty((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable androidx.databinding.ObservableBoolean Empty) {
        // Registering before storing moves the listener from any earlier ObservableBoolean to this
        // one; passing null drops the registration, and the text falls back to the not-empty
        // message.
        updateRegistration(1, Empty);
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            // These slot numbers must match the ids used in updateRegistration: 0 for the theme, 1
            // for empty.
            case 1 :
                return onEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so a flip sets bit 0x2 and the message is
     * rebuilt.
     */
    private boolean onEmptyChanged(androidx.databinding.ObservableBoolean Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        // empty is read once into a local; the theme holder is read again from ThemeUtil on each
        // pass.
        ObservableBoolean Empty = this.empty;
        ThemeColors themeHolderGet = null;
        int themeHolderGetT3Color = 0;
        boolean EmptyGet = false;
        java.lang.String emptyTextString = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;

                    updateRegistration(0, ThemeUtilthemeHolder);


                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderGet = ThemeUtilthemeHolder.get();
                    }


                    if (themeHolderGet != null) {
                        // read themeHolder.get().t3Color
                        themeHolderGetT3Color = themeHolderGet.t3Color;
                    }
        }
        // Mask 0x6 (empty or full invalidate) gates the text; a null empty leaves EmptyGet false.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (Empty != null) {
                        // read Empty.get()
                        EmptyGet = Empty.get();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(EmptyGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // Example: empty.get() true gives the msg_loading string, while false or a
                    // null empty gives no_option_news; the string is looked up through the text
                    // view's resources on each pass.
                    emptyTextString = this.mboundView1.getResources().getString(EmptyGet ? R.string.msg_loading : R.string.no_option_news);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, emptyTextString);
        }
        // The colour is applied under its own mask 0x5, so an empty change alone does not repaint
        // it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(themeHolderGetT3Color);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): empty
        flag 2 (0x4L): null
        flag 3 (0x8L): !Empty.get()
        flag 4 (0x10L): Empty.get()
    flag mapping end*/
}
