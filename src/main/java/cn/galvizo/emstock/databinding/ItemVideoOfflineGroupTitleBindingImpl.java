/*
 * Binds a group title row: the title string fills a text view, the hidden flag drives the top
 * divider's visibility, and colours from ThemeUtil.themeHolder paint the background, divider,
 * footer and title text. Setters and the theme callback set bits in mDirtyFlags (0x1 theme, 0x2
 * title, 0x4 hidden, 0x8 full rebind) and request a rebind. executeBindings takes and clears those
 * bits and updates only the matching views. The theme holder is the only observable, registered
 * under local field 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemVideoOfflineGroupTitleBindingImpl extends ItemVideoOfflineGroupTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View footerView;

    private long mDirtyFlags = -1L;

    public ItemVideoOfflineGroupTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are gathered, and the private constructor casts indexes 0 to 3 as container,
        // divider, title and footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoOfflineGroupTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the theme holder is the only observed value.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.footerView = (android.view.View) bindings[3];
        this.footerView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which every mask in executeBindings contains, so the first pass
        // applies colours, title and divider state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (272 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (118 == variableId) {
            // The value is unboxed from Object, so passing null for this id throws
            // NullPointerException.
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 reaches only the title text through mask 0xa, so a new title leaves colours
            // and divider untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            // Bit 0x4 reaches only the divider block through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // ObservableField.set notifies with BR._all, which marks 0x1 so the next pass re-reads all
        // three colours.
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
        // Both variables are read once into locals; a setter that runs during the pass has already
        // set its bit, so another pass picks up the new value.
        java.lang.String title = mTitle;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
        int b6Color = 0;
        boolean notHidden = false;
        boolean hidden = mHidden;
        int t1Color = 0;
        int l2Color = 0;

        // Example: setHidden(true) sets 0x4; 0x4 & 0xc is nonzero, so notHidden becomes false and
        // that is what bindGoneUnless receives for the divider.
        if ((dirtyFlags & 0xcL) != 0) {


                // read !hidden
                notHidden = !hidden;
        }
        // A missing holder or a null value leaves b6Color, t1Color and l2Color at 0, and those
        // zeros are still applied below.
        if ((dirtyFlags & 0x9L) != 0) {


                // read ThemeUtil.themeHolder
                ThemeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeThemeHolder);


                if (ThemeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolderGet = ThemeThemeHolder.get();
                }


                if ((dirtyFlags & 0x9L) != 0) {
                        if(themeThemeHolderGet != null) {
                            // read themeThemeHolderGet.b6Color
                            b6Color = themeThemeHolderGet.b6Color;
                            // read themeThemeHolderGet.t1Color
                            t1Color = themeThemeHolderGet.t1Color;
                            // read themeThemeHolderGet.l2Color
                            l2Color = themeThemeHolderGet.l2Color;
                        }
                }
        }

        // The container takes b6Color, while both the divider and the footer take l2Color as
        // colour drawables.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(b6Color));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(l2Color));
            this.titleView.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.dividerView, notHidden);
        }
        // Mask 0xa means a title change or a full rebind; a null title goes to setText as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
