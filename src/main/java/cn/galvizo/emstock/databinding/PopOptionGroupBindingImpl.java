/*
 * Binds a popup layout to the app-wide ThemeUtil.theme field and four variables: a title, a
 * subtitle, an icon, two counter views and seven included option-group items. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. A set() on the theme field sets
 * bit 0x1 through onFieldChange. executeBindings takes and clears the bits under a lock, works out
 * colours and per-slot groups only for the bits that are set, and writes them to the views. It
 * then runs the seven included bindings in the same pass, and invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into those includes.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public class PopOptionGroupBindingImpl extends PopOptionGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots in all; the root, slot 0, includes the item_option_group_pop
        // layout seven times, filling slots 8 through 14 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_option_group_pop", "item_option_group_pop", "item_option_group_pop", "item_option_group_pop", "item_option_group_pop", "item_option_group_pop", "item_option_group_pop"},
            new int[] {8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.item_option_group_pop, R.layout.item_option_group_pop, R.layout.item_option_group_pop, R.layout.item_option_group_pop, R.layout.item_option_group_pop, R.layout.item_option_group_pop, R.layout.item_option_group_pop});
        // No views are mapped by id here, so every slot has to come from the tagged views and the
        // seven includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The seven included item bindings: mboundView8 through mboundView14 receive the groups at
     * list index 0 through 6 in executeBindings, so slot number minus 8 is the list index.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView10;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView11;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView12;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView13;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView14;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView8;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding mboundView9;
    @NonNull
    private final View split1;
    @NonNull
    private final View split2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): selected
        flag 3 (0x8L): optionGroups
        flag 4 (0x10L): title
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): !selected
        flag 7 (0x80L): selected
    flag mapping end*/

    public PopOptionGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the 15-slot array that the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopOptionGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved: id 0, which executeBindings registers for
        // ThemeUtil.theme.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (DigitalTextView) bindings[2]
            , (DigitalTextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[8];
        // setContainedBinding makes this binding the container of the include, so rebind requests
        // from the item are handled through this binding.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (cn.galvizo.emstock.databinding.ItemOptionGroupPopBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.split1 = (View) bindings[4];
        this.split1.setTag(null);
        this.split2 = (View) bindings[6];
        this.split2.setTag(null);
        this.secondCounter.setTag(null);
        this.firstCounter.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ends by marking everything dirty, so the first executeBindings applies theme, texts and
        // groups together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the invalidate-all bit and replaces the initial all-ones value.
                // Every mask tested in executeBindings except 0xc0 includes it, and 0xc0 is
                // reached through the bits that the 0x25 block adds, so each block runs.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so their own bindings are rewritten even when the
        // group passed to them is unchanged.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or any of the seven includes still has
            // work, checked in slot order and stopping at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id here is the same one the matching setter passes to notifyPropertyChanged; an
            // id not in this chain returns false and stores nothing.
            if (254 == variableId) {
                setSubtitle((String) variable);
            }
            else if (21 == variableId) {
                setSelected((boolean) variable);
            }
            else if (160 == variableId) {
                setOptionGroups((java.util.List<cn.galvizo.acg.act.market.option.OptionGroupPop.SelectableGroup>) variable);
            }
            else if (272 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Store, mark bit 0x2, notify listeners, then schedule a rebind; several setters called
        // before the rebind runs fold into one executeBindings pass, since each only ORs its bit
        // in.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x4 feeds both the 0x24 mask that enables firstCounter and the 0x25 mask that picks
        // its text colour.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOptionGroups(@Nullable java.util.List<OptionGroupPop.SelectableGroup> OptionGroups) {
        // Bit 0x8 only feeds the 0x28 mask, so a new list re-reads all seven slots and hints but
        // leaves colours alone.
        this.optionGroups = OptionGroups;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the theme field registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // ObservableField.set reports its change this way, while other field ids are ignored.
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
            // Take the bits and clear them under the lock, so a setter that runs while views are
            // being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = this.subtitle;
        boolean selected = this.selected;
        List<OptionGroupPop.SelectableGroup> optionGroups = this.optionGroups;
        String titleText = this.title;
        int backgroundColor;
        int dividerColor;
        int selectorListItem;
        int iconRes;
        ThemeColors themeColors;
        int textColor;

        // Theme changed or invalidate-all: read ThemeUtil.theme and re-register it as local field
        // 0 so a later set() on it comes back through onChangeTheme. With no theme object or no
        // value, every colour and resource falls to 0.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                backgroundColor = themeColors.backgroundColor;
                textColor = themeColors.textColor;
                dividerColor = themeColors.dividerColor;
                selectorListItem = themeColors.selectorListItem;
                iconRes = themeColors.iconRes;
            } else {
                selectorListItem = 0;
                iconRes = 0;
                backgroundColor = 0;
                dividerColor = 0;
                textColor = 0;
            }
        } else {
            selectorListItem = 0;
            iconRes = 0;
            themeColors = null;
            backgroundColor = 0;
            dividerColor = 0;
            textColor = 0;
        }

        // choose which colour the second option button reads
        if ((dirtyFlags & 0x25L) != 0) {
            // The derived bit goes only into the local copy: selected true adds 0x80, false adds
            // 0x40, so the 0xc0 block knows which theme colour to fetch even when only selected
            // changed.
            if (selected) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // 0x28 means the group list changed or everything is invalid.
        long groupFlags = dirtyFlags & 0x28L;
        OptionGroupPop.SelectableGroup group0 = null;
        OptionGroupPop.SelectableGroup group1 = null;
        OptionGroupPop.SelectableGroup group2 = null;
        OptionGroupPop.SelectableGroup group3 = null;
        OptionGroupPop.SelectableGroup group4 = null;
        OptionGroupPop.SelectableGroup group5 = null;
        OptionGroupPop.SelectableGroup group6 = null;
        String hint0 = null;
        String hint1 = null;
        String hint2 = null;
        String hint3 = null;
        String hint4 = null;
        String hint5 = null;
        String hint6 = null;
        if (groupFlags != 0) {
            // getFromList yields null for an index past the end, so a list of three groups fills
            // slots 0 to 2 and leaves group3 to group6 and their hints null; a null list leaves
            // all seven null.
            if (optionGroups != null) {
                group0 = getFromList(optionGroups, 0);
                group1 = getFromList(optionGroups, 1);
                group2 = getFromList(optionGroups, 2);
                group3 = getFromList(optionGroups, 3);
                group4 = getFromList(optionGroups, 4);
                group5 = getFromList(optionGroups, 5);
                group6 = getFromList(optionGroups, 6);
            }
            if (group0 != null) {
                hint0 = group0.getHint();
            }
            if (group1 != null) {
                hint1 = group1.getHint();
            }
            if (group2 != null) {
                hint2 = group2.getHint();
            }
            if (group3 != null) {
                hint3 = group3.getHint();
            }
            if (group4 != null) {
                hint4 = group4.getHint();
            }
            if (group5 != null) {
                hint5 = group5.getHint();
            }
            if (group6 != null) {
                hint6 = group6.getHint();
            }
        }

        // 0x30 means the title changed or everything is invalid.
        long titleFlags = dirtyFlags & 0x30L;
        int opTextColor;
        if ((dirtyFlags & 0xc0L) != 0) {
            // The theme is read again here because when only selected changed, the 0x21 block was
            // skipped and themeColors is still null.
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            // For the unselected case textColor is taken from the theme even when the 0x21 block
            // left it at 0.
            if ((dirtyFlags & 0x40L) != 0 && themeColors != null) {
                textColor = themeColors.textColor;
            }
            if ((dirtyFlags & 0x80L) != 0 && themeColors != null) {
                opTextColor = themeColors.accentColor;
            } else {
                opTextColor = 0;
            }
        } else {
            opTextColor = 0;
        }
        // Worked case: selected true with a theme sets 0x80, so opTextColor is accentColor;
        // selected false sets 0x40 and opTextColor becomes textColor. Without any of 0x1, 0x4 or
        // 0x20 the colour is 0 and is not written.
        long opColorFlags = dirtyFlags & 0x25L;
        if (opColorFlags != 0) {
            if (!selected) {
                opTextColor = textColor;
            }
        } else {
            opTextColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // Theme-driven writes: the icon image and its selector, the root background, both
            // dividers, and the text colours of secondCounter, subtitleView and titleView.
            // firstCounter only gets its selector here; its text colour comes from opTextColor.
            BindingAdapters.setImageRes(this.iconView, iconRes);
            this.iconView.setBackgroundResource(selectorListItem);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.split1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.split2, Converters.convertColorToDrawable(dividerColor));
            this.secondCounter.setTextColor(textColor);
            this.secondCounter.setBackgroundResource(selectorListItem);
            this.firstCounter.setBackgroundResource(selectorListItem);
            this.subtitleView.setTextColor(textColor);
            this.titleView.setTextColor(textColor);
        }
        if (groupFlags != 0) {
            // Each include gets its group and that group's hint as its title; a null group passes
            // null for both.
            this.mboundView8.setGroupItem(group0);
            this.mboundView8.setTitle(hint0);
            this.mboundView9.setGroupItem(group1);
            this.mboundView9.setTitle(hint1);
            this.mboundView10.setGroupItem(group2);
            this.mboundView10.setTitle(hint2);
            this.mboundView11.setGroupItem(group3);
            this.mboundView11.setTitle(hint3);
            this.mboundView12.setGroupItem(group4);
            this.mboundView12.setTitle(hint4);
            this.mboundView13.setGroupItem(group5);
            this.mboundView13.setTitle(hint5);
            this.mboundView14.setGroupItem(group6);
            this.mboundView14.setTitle(hint6);
        }
        if (opColorFlags != 0) {
            this.firstCounter.setTextColor(opTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // firstCounter is enabled only while selected is true.
            this.firstCounter.setEnabled(selected);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The includes run after their variables were set above, so they draw the new groups
        // within this same pass.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }

}
