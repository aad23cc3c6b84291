/*
 * Binds a page made of a top and a bottom LinearLayout, eight plain background views, five
 * included grid bindings and two included section bindings. It colours the backgrounds from the
 * shared theme field and gives every included binding a title from string resources. The
 * constructor fills 19 view slots from the inflated root, links each included binding as contained
 * and then calls invalidateAll, which sets the rebind-all bit 0x40 and invalidates every child.
 * Notifications on observed slots set bits in mDirtyFlags under the lock. executeBindings then
 * takes and clears those bits, repaints backgrounds when the theme or rebind-all bit is set, sets
 * titles only on a rebind-all pass, and finally runs each included binding's own pending work.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageMoreshareBindingImpl extends PageMoreshareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 matches the slot count passed to mapBindings; setIncludes(1, ...) says the seven
        // included layouts sit inside the view at slot 1 (layoutBottom) and land in slots 10 to 16
        // in the listed order, so slots 12 and 14 hold section bindings and the rest hold grid
        // bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_ashare_more_grid", "include_ashare_more_grid", "include_section_normal", "include_ashare_more_grid", "include_section_normal", "include_ashare_more_grid", "include_ashare_more_grid"},
            new int[] {10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.include_ashare_more_grid, R.layout.include_ashare_more_grid, R.layout.include_section_normal, R.layout.include_ashare_more_grid, R.layout.include_section_normal, R.layout.include_ashare_more_grid, R.layout.include_ashare_more_grid});
        // Views that have only an id and no binding expression get fixed slots here; slots 17 and
        // 18 are handed to the superclass as the two GridViewEx views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bottom_left, 17);
        sViewsWithIds.put(R.id.img_bottom_center, 18);
    }
    // views
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout layoutBottom;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeSectionNormalBinding sectionNormalFirst;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeSectionNormalBinding sectionNormalSecond;
    @NonNull
    private final android.view.View viewBg1;
    @NonNull
    private final android.view.View viewBg2;
    @NonNull
    private final android.view.View viewBg3;
    @NonNull
    private final android.view.View viewBg4;
    @NonNull
    private final android.view.View viewBg5;
    @NonNull
    private final android.view.View viewBg6;
    @NonNull
    private final android.view.View viewBg7;
    @NonNull
    private final android.view.View viewBg8;

    public PageMoreshareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 19 entries holding tagged views,
        // included bindings and id-only views at the slot numbers fixed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageMoreshareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange.
        // The grid bindings from slots 10, 11, 13, 15 and 16 go to the superclass in that order,
        // while the section bindings at slots 12 and 14 are kept in this class's own fields.
        super(bindingComponent, root, 6
            , (cn.galvizo.acg.widget.GridViewEx) bindings[17]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[18]
            , (cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) bindings[10]
            , (cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) bindings[11]
            , (cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) bindings[13]
            , (cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) bindings[15]
            , (cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) bindings[16]
            );
        // Each included binding is marked as contained in this one so that its updates are tied to
        // this binding's passes.
        setContainedBinding(this.includeGrid1);
        setContainedBinding(this.includeGrid2);
        setContainedBinding(this.includeGrid3);
        setContainedBinding(this.includeGrid4);
        setContainedBinding(this.includeGrid5);
        this.layoutTop = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // it does not stay on the view after mapping.
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.sectionNormalFirst = (cn.galvizo.emstock.databinding.IncludeSectionNormalBinding) bindings[12];
        setContainedBinding(this.sectionNormalFirst);
        this.sectionNormalSecond = (cn.galvizo.emstock.databinding.IncludeSectionNormalBinding) bindings[14];
        setContainedBinding(this.sectionNormalSecond);
        this.viewBg1 = (android.view.View) bindings[2];
        this.viewBg1.setTag(null);
        this.viewBg2 = (android.view.View) bindings[3];
        this.viewBg2.setTag(null);
        this.viewBg3 = (android.view.View) bindings[4];
        this.viewBg3.setTag(null);
        this.viewBg4 = (android.view.View) bindings[5];
        this.viewBg4.setTag(null);
        this.viewBg5 = (android.view.View) bindings[6];
        this.viewBg5.setTag(null);
        this.viewBg6 = (android.view.View) bindings[7];
        this.viewBg6.setTag(null);
        this.viewBg7 = (android.view.View) bindings[8];
        this.viewBg7.setTag(null);
        this.viewBg8 = (android.view.View) bindings[9];
        this.viewBg8.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Called last, after every final field is assigned, because it dereferences all seven
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with 0x40; that bit alone satisfies both the 0x41
        // theme mask and the 0x40 title mask in executeBindings, so the next pass redoes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Every included binding is invalidated as well, so its next executeBindingsOn call also
        // does a full pass.
        includeGrid3.invalidateAll();
        includeGrid1.invalidateAll();
        sectionNormalFirst.invalidateAll();
        includeGrid2.invalidateAll();
        sectionNormalSecond.invalidateAll();
        includeGrid4.invalidateAll();
        includeGrid5.invalidateAll();
        // The rebind is only scheduled here; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or any included binding has
            // pending bindings, checking the children in a fixed order and stopping at the first
            // one that does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGrid3.hasPendingBindings()) {
            return true;
        }
        if (includeGrid1.hasPendingBindings()) {
            return true;
        }
        if (sectionNormalFirst.hasPendingBindings()) {
            return true;
        }
        if (includeGrid2.hasPendingBindings()) {
            return true;
        }
        if (sectionNormalSecond.hasPendingBindings()) {
            return true;
        }
        if (includeGrid4.hasPendingBindings()) {
            return true;
        }
        if (includeGrid5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Every variable id is accepted and true is returned, but nothing is stored or marked dirty.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed down to all seven included bindings, so none of them
        // is left with a different owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeGrid3.setLifecycleOwner(lifecycleOwner);
        includeGrid1.setLifecycleOwner(lifecycleOwner);
        sectionNormalFirst.setLifecycleOwner(lifecycleOwner);
        includeGrid2.setLifecycleOwner(lifecycleOwner);
        sectionNormalSecond.setLifecycleOwner(lifecycleOwner);
        includeGrid4.setLifecycleOwner(lifecycleOwner);
        includeGrid5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the theme field and 1 to 5 are the five grid
        // bindings; any other slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGrid1Changed((cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) object, fieldId);
            case 2 :
                return onGrid2Changed((cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) object, fieldId);
            case 3 :
                return onGrid3Changed((cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) object, fieldId);
            case 4 :
                return onGrid4Changed((cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) object, fieldId);
            case 5 :
                return onGrid5Changed((cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit; a notification for any other
        // property id leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrid1Changed(cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding Grid1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x2, 0x4, 0x8, 0x10 and 0x20 record changes of grids 1 to 5.
                    // executeBindings has no mask that tests these bits alone; it runs the
                    // children every pass anyway.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrid2Changed(cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding Grid2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrid3Changed(cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding Grid3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrid4Changed(cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding Grid4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrid5Changed(cn.galvizo.emstock.databinding.IncludeAshareMoreGridBinding Grid5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the flags under the lock means a notification that arrives
        // during this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Colours default to 0 when the theme field or its value is null;
        // convertColorToDrawable(0) then yields a fully transparent ColorDrawable.
        int themeColor1 = 0;
        int themeColor2 = 0;
        java.lang.String grid3Title = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        java.lang.String grid1Title = null;
        java.lang.String sectionNormalFirstTitle = null;
        java.lang.String grid2Title = null;
        java.lang.String sectionNormalSecondTitle = null;
        java.lang.String grid4Title = null;
        java.lang.String grid5Title = null;

        // The mask 0x41 combines the theme bit 0x1 with rebind-all 0x40. For example, after only a
        // theme notification the snapshot is 0x1: 0x1 & 0x41 is nonzero, so colours are re-read,
        // but 0x1 & 0x40 is 0, so titles are skipped.
        if ((dirtyFlags & 0x41L) != 0) {

                ObservableField<ThemeColors> themeObservable = ThemeUtil.theme;
                // Re-registering slot 0 with the current ThemeUtil.theme object keeps the
                // subscription on whichever field is assigned there now, so later changes to it
                // reach onThemeChanged.
                updateRegistration(0, themeObservable);
                if (themeObservable != null) {
                    theme = themeObservable.get();
                }

                if (theme != null) {
                    // The divider colour is applied to viewBg1 through viewBg7, and the content
                    // background colour only to viewBg8.
                    themeColor2 = theme.dividerColor;
                    themeColor1 = theme.contentBgColor;
                }
        }
        // Titles come from fixed string resources, so they are read only on a rebind-all pass,
        // after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                grid1Title = getRoot().getResources().getString(R.string.market_more_globalindex);
                grid2Title = getRoot().getResources().getString(R.string.market_more_ashare);
                sectionNormalFirstTitle = getRoot().getResources().getString(R.string.market_more_fund);
                grid3Title = getRoot().getResources().getString(R.string.market_more_bond);
                sectionNormalSecondTitle = getRoot().getResources().getString(R.string.market_more_golbal);
                grid4Title = getRoot().getResources().getString(R.string.market_more_index);
                grid5Title = getRoot().getResources().getString(R.string.market_more_usashare);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            ViewBindingAdapter.setBackground(this.viewBg1, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg2, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg3, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg4, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg5, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg6, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg7, Converters.convertColorToDrawable(themeColor2));
            ViewBindingAdapter.setBackground(this.viewBg8, Converters.convertColorToDrawable(themeColor1));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.includeGrid1.setTitle(grid1Title);
            this.includeGrid2.setTitle(grid2Title);
            this.includeGrid3.setTitle(grid3Title);
            this.includeGrid4.setTitle(grid4Title);
            this.includeGrid5.setTitle(grid5Title);
            this.sectionNormalFirst.setTitle(sectionNormalFirstTitle);
            this.sectionNormalSecond.setTitle(sectionNormalSecondTitle);
        }
        // The included bindings run their own pending work after this binding's updates on every
        // pass, whatever bits were set.
        executeBindingsOn(includeGrid3);
        executeBindingsOn(includeGrid1);
        executeBindingsOn(sectionNormalFirst);
        executeBindingsOn(includeGrid2);
        executeBindingsOn(sectionNormalSecond);
        executeBindingsOn(includeGrid4);
        executeBindingsOn(includeGrid5);
    }
    // dirty flag: 0x1 theme, 0x2-0x20 included grids, 0x40 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
