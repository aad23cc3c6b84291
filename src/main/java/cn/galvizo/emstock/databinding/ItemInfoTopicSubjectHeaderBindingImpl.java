/*
 * Binds a topic subject header. A title string fills the text, and four theme colors from
 * ThemeUtil.themeHolder color the root background, three line views and the title text. setTitle
 * and theme changes mark bits in mDirtyFlags and schedule a rebind. executeBindings snapshots and
 * clears them, reapplying colors for the theme bit and text for the title bit, and both on full
 * invalidation. No value depends on both inputs, so no derived bits are needed.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemInfoTopicSubjectHeaderBindingImpl extends ItemInfoTopicSubjectHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.view.View lineView1;
    @NonNull
    private final android.view.View lineView2;
    @NonNull
    private final android.view.View lineView3;
    @NonNull
    private final android.widget.TextView titleView;

    public ItemInfoTopicSubjectHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots found by binding tags, since there is no id map: the root, three line views
        // and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInfoTopicSubjectHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the theme; no views are handed to the parent.
        super(bindingComponent, root, 1
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.lineView1 = (android.view.View) bindings[1];
        this.lineView1.setTag(null);
        this.lineView2 = (android.view.View) bindings[2];
        this.lineView2.setTag(null);
        this.lineView3 = (android.view.View) bindings[3];
        this.lineView3.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both group masks, 0x5 and 0x6, so it alone rebinds everything.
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
        // Id 272 matches the id setTitle notifies. Any other id leaves the binding unchanged and
        // returns false.
        if (272 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title is stored before bit 0x2 is marked, so the next pass reads the new value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme observable; other slots report no change.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // A theme set() arrives as BR._all and marks 0x1; other field ids are ignored.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass cause another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderB1Color = 0;
        int themeHolderB2Color = 0;
        int themeHolderL2Color = 0;
        java.lang.String title = mTitle;
        int themeHolderC1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                // Registering on each theme pass keeps slot 0 listening to the holder's current
                // object.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // Without a holder or theme value, all four colors stay 0 and are applied as 0.
                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().b1Color
                    themeHolderB1Color = themeHolderGet.b1Color;
                    // read ThemeUtil.themeHolder.get().b2Color
                    themeHolderB2Color = themeHolderGet.b2Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    themeHolderL2Color = themeHolderGet.l2Color;
                    // read ThemeUtil.themeHolder.get().c1Color
                    themeHolderC1Color = themeHolderGet.c1Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lineView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lineView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lineView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
            this.titleView.setTextColor(themeHolderC1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on the title bit or full invalidation; a theme change alone does not reset the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
