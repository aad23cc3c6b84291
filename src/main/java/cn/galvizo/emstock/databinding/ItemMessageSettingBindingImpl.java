/*
 * Binds one push-setting row: the option's name and enable flag go to the label and onOffButton,
 * the shared theme supplies background and colours, and opened is passed to bindGoneUnless for
 * mboundView1. setItem, setOpened and the theme listener each set a bit in mDirtyFlags and request
 * a rebind, and executeBindings takes the bits and refreshes only the matching view groups. The
 * constructor hands bindings[3] to the base class as onOffButton before untagging the other views.
 * invalidateAll must come last so that the first bind sees every field.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemMessageSettingBindingImpl extends ItemMessageSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public ItemMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 5 covers indices 0 to 4. Index 3 is the switch held by the base class rather
        // than a private field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // onOffButton is only reachable after super returns, so its tag is cleared here alongside
        // the others.
        this.onOffButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies each mask tested in executeBindings (0x9, 0xa, 0xc), which
                // forces a full refresh.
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
        // Ids match those the setters pass to notifyPropertyChanged. Id 118 unboxes a Boolean, so
        // a null value throws NullPointerException. An unknown id returns false.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.push.PushOptions) variable);
        }
        else if (118 == variableId) {
            setOpened((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.push.PushOptions Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setOpened(boolean Opened) {
        this.mOpened = Opened;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only the whole-object notification counts; other field ids return false and leave the
        // flags untouched.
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
            // Snapshot and clear under the lock so that bits set by setters during binding survive
            // to the next pass.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.push.PushOptions item = mItem;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;
        boolean opened = mOpened;
        int theme_t1Color = 0;
        int theme_selectorListItemBgB2 = 0;
        int theme_l2Color = 0;
        java.lang.String itemName = null;
        boolean itemEnable = false;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGetValue = null;

        // 0x9 is the theme bit or full refresh. When ThemeUtil.theme or its value is null, all
        // three colours stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read themeHolder.theme
                themeHolderTheme = cn.galvizo.acg.util.ThemeUtil.theme;

                // Registering as local field 0 on each pass routes later theme changes to
                // onFieldChange.
                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme.get()
                    themeHolderThemeGetValue = themeHolderTheme.get();
                }

                if (themeHolderThemeGetValue != null) {
                    // read themeHolder.theme.get().t1Color
                    theme_t1Color = themeHolderThemeGetValue.t1Color;
                    // read themeHolder.theme.get().selectorListItemBgB2
                    theme_selectorListItemBgB2 = themeHolderThemeGetValue.selectorListItemBgB2;
                    // read themeHolder.theme.get().l2Color
                    theme_l2Color = themeHolderThemeGetValue.l2Color;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null item leaves enable false and name null, so onOffButton.setOpened receives
                // false and the label gets null text.
                if (item != null) {
                    // read item.enable
                    itemEnable = item.enable;
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(theme_selectorListItemBgB2);
            // mboundView1 takes its background from the theme here and its visibility from opened
            // below. The two are independent, so a theme change does not alter visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
            this.mboundView2.setTextColor(theme_t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_l2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the opened bit or a full refresh reaches this call. For example,
            // setOpened(false) passes false to bindGoneUnless without re-reading the item or the
            // theme.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView1, opened);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            this.onOffButton.setOpened(itemEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.theme
        flag 1 (0x2L): item
        flag 2 (0x4L): opened
        flag 3 (0x8L): null
    flag mapping end*/
}
