/*
 * Binds a group header row to an OptionGroup, writing the group name to nameView and colors from
 * the shared ThemeUtil.themeHolder to the two strips, the badge and the name text. setGroup and
 * the theme observer only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, then recomputes and writes only the values whose bits are set. Bit 0x1 is the
 * theme, 0x2 the group and 0x4 a full invalidate.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

@SuppressWarnings("unchecked")
public class ItemOptionalGroupEditBindingImpl extends ItemOptionalGroupEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iconRight and iconLeft are located by id and stored at indexes 5 and 6, which the
        // constructor passes to the superclass; indexes 0 to 4 hold the views written in
        // executeBindings.
        sViewsWithIds.put(R.id.iconRight, 5);
        sViewsWithIds.put(R.id.iconLeft, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View stripView;
    @NonNull
    private final android.widget.LinearLayout badgeLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.view.View bottomStripView;

    public ItemOptionalGroupEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOptionalGroupEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, slot 0, which executeBindings uses for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stripView = (android.view.View) bindings[1];
        this.stripView.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.bottomStripView = (android.view.View) bindings[4];
        this.bottomStripView.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the views are assigned and replaces the all-ones starting value
        // of mDirtyFlags with 0x4 alone. Both masks tested in executeBindings contain 0x4, so the
        // first pass writes every view.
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
        // 185 is the only variable id accepted, and here it sets the group; any other id returns
        // false and changes nothing.
        if (185 == variableId) {
            setGroup((cn.galvizo.acg.act.market.option.OptionGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable cn.galvizo.acg.act.market.option.OptionGroup Group) {
        // Bit 0x2 reruns only the name branch (mask 0x6); theme colors are not recomputed for a
        // new group.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all) sets the theme bit; other field ids return false.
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
        // Copying and clearing under the setters' lock means a change that arrives during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderValue = null;
        int ThemeColorsL2Color = 0;
        int ColorUtilsFormatColorThemeColorsL2Color = 0;
        int ThemeColorsB1Color = 0;
        int ThemeColorsT1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        java.lang.String groupGroupName = null;
        cn.galvizo.acg.act.market.option.OptionGroup group = mGroup;

        // 0x6 means a new group or a full invalidate. A null group leaves groupGroupName null, and
        // that null is still passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {



                if (group != null) {
                    // read group.groupName
                    groupGroupName = group.groupName;
                }
        }
        // 0x5 means a theme change or a full invalidate. Example: a theme change sets only 0x1, so
        // this block and the color writes run, the 0x6 test fails, and nameView's text is left as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 0 on each pass keeps the listener on whatever object
                // ThemeUtil.themeHolder holds at that time.
                updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    ThemeHolderValue = ThemeHolder.get();
                }


            // With no ThemeColors value, l2Color, b1Color and t1Color stay 0, and those zeros are
            // still written.
            if (ThemeHolderValue != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color
                ThemeColorsL2Color = ThemeHolderValue.l2Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b1Color
                ThemeColorsB1Color = ThemeHolderValue.b1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t1Color
                ThemeColorsT1Color = ThemeHolderValue.t1Color;
            }


                // read cn.galvizo.acg.util.ColorUtils.formatColor(50, cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color)
                ColorUtilsFormatColorThemeColorsL2Color = cn.galvizo.acg.util.ColorUtils.formatColor(50, ThemeColorsL2Color);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both strips get the same formatColor(50, l2Color) value, the badge gets b1Color and
            // the name text gets t1Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stripView, androidx.databinding.adapters.Converters.convertColorToDrawable(ColorUtilsFormatColorThemeColorsL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsB1Color));
            this.nameView.setTextColor(ThemeColorsT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomStripView, androidx.databinding.adapters.Converters.convertColorToDrawable(ColorUtilsFormatColorThemeColorsL2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, groupGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cn.galvizo.acg.util.ThemeUtil.themeHolder
        flag 1 (0x2L): group
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
