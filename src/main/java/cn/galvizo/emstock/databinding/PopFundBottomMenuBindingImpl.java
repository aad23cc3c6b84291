/*
 * Binds a popup menu layout of up to twenty included item views, arranged as four rows of five,
 * together with a title text and an anchor view. Three inputs drive it: the shared theme in
 * ThemeUtil.theme, observed as local field 0, supplies colors and the title background; menuItems
 * supplies one item per slot by list index; menuType is handed to every item as its listener. Each
 * setter or theme change ORs a bit into mDirtyFlags and requests a rebind, and executeBindings
 * later takes and clears those bits and updates only the views that depend on them. The twenty
 * child bindings are invalidated, checked, given the lifecycle owner and rebound along with this
 * one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class PopFundBottomMenuBindingImpl extends PopFundBottomMenuBinding {

    /**
     * Maps each of the four row containers, at binding slots 1 to 4, to the five item layouts it
     * includes; mapBindings stores the resulting item bindings in slots 7 to 26.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings fills slots only from tagged views and includes, with no views looked
     * up by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 0x1 theme changed, 0x2 menuType set, 0x4 menuItems set, 0x8 full
     * invalidate. Starting at -1 sets every bit; the constructor's invalidateAll then replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Outer layout from slot 0; it takes the theme's bgColor as its background.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * First row container, slot 1, holding mboundView21 to mboundView25 for list items 0 to 4;
     * unlike the other rows its visibility is never changed here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Item bindings are final and filled from the include slots, so each row always has five
     * children even when the list is shorter; unused ones receive a null item.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView21;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView22;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView23;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView24;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView25;
    /**
     * Second row, slot 2: items 5 to 9, shown only when item 5 exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView31;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView32;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView33;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView34;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView35;
    /**
     * Third row, slot 3: items 10 to 14, shown only when item 10 exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView41;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView42;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView43;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView44;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView45;
    /**
     * Fourth row, slot 4: items 15 to 19, shown only when item 15 exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView51;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView52;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView53;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView54;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding mboundView55;
    static {
        // 27 slots: 0 the outer layout, 1 to 4 the rows, 5 the anchor view, 6 the title, 7 to 26
        // the twenty included items.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The first argument is the slot of the container view; the int array gives the slots that
        // receive its inflated item bindings, here 7 to 11 for row one.
        sIncludes.setIncludes(1, 
            new String[] {"item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop});
        sIncludes.setIncludes(2, 
            new String[] {"item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop"},
            new int[] {12, 13, 14, 15, 16},
            new int[] {cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop});
        sIncludes.setIncludes(3, 
            new String[] {"item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop"},
            new int[] {17, 18, 19, 20, 21},
            new int[] {cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop});
        sIncludes.setIncludes(4, 
            new String[] {"item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop", "item_fund_bottom_menu_pop"},
            new int[] {22, 23, 24, 25, 26},
            new int[] {cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop, cn.galvizo.emstock.R.layout.item_fund_bottom_menu_pop});
        sViewsWithIds = null;
    }

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 27-slot array that the
     * private constructor unpacks by index.
     */
    public PopFundBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PopFundBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the observed theme; slots 5 and 6
        // become the superclass's anchorView and titleText.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.anchorView.setTag(null);
        // Slot 0 is cast to LinearLayout; a layout whose outermost view is another type would fail
        // here with ClassCastException.
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        // Slots 7 to 11 hold the bindings mapBindings built for the five includes of row one,
        // matching the setIncludes call for container 1.
        this.mboundView21 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[7];
        // Registers the item binding as a child of this one; every child is later rebound through
        // executeBindingsOn.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[8];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[9];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[10];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[11];
        setContainedBinding(this.mboundView25);
        // Row two's includes occupy slots 12 to 16, row three's 17 to 21 and row four's 22 to 26.
        this.mboundView3 = (android.widget.LinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView31 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[12];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[13];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[14];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[15];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[16];
        setContainedBinding(this.mboundView35);
        this.mboundView4 = (android.widget.LinearLayout) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView41 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[17];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[18];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[19];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[20];
        setContainedBinding(this.mboundView44);
        this.mboundView45 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[21];
        setContainedBinding(this.mboundView45);
        this.mboundView5 = (android.widget.LinearLayout) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView51 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[22];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[23];
        setContainedBinding(this.mboundView52);
        this.mboundView53 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[24];
        setContainedBinding(this.mboundView53);
        this.mboundView54 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[25];
        setContainedBinding(this.mboundView54);
        this.mboundView55 = (cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBinding) bindings[26];
        setContainedBinding(this.mboundView55);
        // titleText and anchorView are the superclass fields filled from slots 6 and 5 by the
        // super call.
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; it must follow all field
        // assignments, because invalidateAll calls into every item binding and would hit a null
        // field otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than ORing is enough: 0x8 falls inside each of the masks
                // 0x9, 0xc and 0xa, so the next pass reapplies the theme, the items and the
                // listener.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so their own views are fully rebound when
        // executeBindingsOn reaches them.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        mboundView45.invalidateAll();
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        mboundView53.invalidateAll();
        mboundView54.invalidateAll();
        mboundView55.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each child in order, returning at the first with work;
        // false only when this binding and all twenty children are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        if (mboundView45.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        if (mboundView53.hasPendingBindings()) {
            return true;
        }
        if (mboundView54.hasPendingBindings()) {
            return true;
        }
        if (mboundView55.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner as this binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
        mboundView45.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView53.setLifecycleOwner(lifecycleOwner);
        mboundView54.setLifecycleOwner(lifecycleOwner);
        mboundView55.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 183 and 167 are the property ids that setMenuType and setMenuItems announce through
        // notifyPropertyChanged; any other id leaves state untouched and returns false. A value of
        // the wrong type fails in the cast with ClassCastException.
        if (183 == variableId) {
            setMenuType((cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.OnItemClickListener) variable);
        }
        else if (167 == variableId) {
            setMenuItems((java.util.List<cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuType(@Nullable cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.OnItemClickListener MenuType) {
        // Stores the listener and sets bit 0x2; only the listener block in executeBindings reacts,
        // since 0x2 matches mask 0xa alone.
        this.menuType = MenuType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        // The rebind is requested, not run, so setters called in a row fold into one pass with
        // their bits ORed: 0x2 | 0x4 = 0x6 runs the item and listener blocks but not the theme
        // block.
        super.requestRebind();
    }
    @Override
    public void setMenuItems(@Nullable java.util.List<cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem> MenuItems) {
        // Bit 0x4 matches only mask 0xc, so a new list re-reads the items and row visibility
        // without touching theme or listeners. The list is stored by reference and not observed,
        // so changes made to it afterwards appear only after the next rebind.
        this.menuItems = MenuItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme registered in executeBindings; changes reported for any other
        // id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFund((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFund(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Fund, int fieldId) {
        // Only a whole-value change (BR._all) marks the theme dirty with 0x1; returning true makes
        // the caller request a rebind, while any other field id returns false.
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
        // Bits are taken and cleared under the same lock the setters use, so a setter that runs
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one listener and one list even if a setter replaces
        // them meanwhile.
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.OnItemClickListener menuType = this.menuType;
        java.util.List<cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem> menuItems = this.menuItems;
        // Theme values default to 0 and items to null, which is what the views receive when the
        // theme or the list is absent.
        int androidxDatabindingViewDataBindingSafeUnboxFundColorColorId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFundAnchorColorColorId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFundTitleBgResId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFundBgColorColorId = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Fund = null;
        cn.galvizo.acg.helper.theme.ThemeColors FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet = null;
        boolean menuItemsMenuItem5Flag = false;
        boolean menuItemsMenuItem10Flag = false;
        boolean menuItemsMenuItem15Flag = false;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem2 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem10 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem19 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem16 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem14 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem18 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem7 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem15 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem5 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem9 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem12 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem3 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem11 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem4 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem1 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem13 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem8 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem0 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem17 = null;
        cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop.MenuItem menuItemsMenuItem6 = null;

        // 0x9 covers a theme change (0x1) or a full invalidate (0x8); flags 0x4 from setMenuItems
        // give 0x4 & 0x9 = 0, so the theme is neither re-read nor re-registered.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read Fund
                    Fund = ThemeUtil.theme;
                    // Registers the current object in ThemeUtil.theme as local field 0 so its
                    // changes reach onFieldChange.
                    updateRegistration(0, Fund);

                    if (Fund != null) {
                        // get() is read once per pass, so all four values come from one snapshot
                        // of the theme.
                        FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet = Fund.get();
                    }

                // With no theme value all four ints stay 0: both backgrounds become a color-0
                // drawable, the title text color is 0, and setBackgroundResource(0) removes the
                // title background.
                if (FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet != null) {
                    // read Fund.color
                    androidxDatabindingViewDataBindingSafeUnboxFundColorColorId = FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet.t1Color;
                    // read Fund.anchorColor
                    androidxDatabindingViewDataBindingSafeUnboxFundAnchorColorColorId = FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet.accentColor;
                    // read Fund.titleBgRes
                    androidxDatabindingViewDataBindingSafeUnboxFundTitleBgResId = FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet.shapeRoundTopB2;
                    // read Fund.bgColor
                    androidxDatabindingViewDataBindingSafeUnboxFundBgColorColorId = FundAndroidxDatabindingViewDataBindingSafeUnboxFundGet.bgColor;
                }
        }
        // 0xc covers new items (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // getFromList returns null for an index past the end of the list, so a list of 12
                // items leaves items 12 to 19 null; a null list leaves all twenty null.
                if (menuItems != null) {
                    // read menuItems[11]
                    menuItemsMenuItem11 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 11);
                    // read menuItems[15]
                    menuItemsMenuItem15 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 15);
                    // read menuItems[1]
                    menuItemsMenuItem1 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 1);
                    // read menuItems[19]
                    menuItemsMenuItem19 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 19);
                    // read menuItems[5]
                    menuItemsMenuItem5 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 5);
                    // read menuItems[9]
                    menuItemsMenuItem9 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 9);
                    // read menuItems[12]
                    menuItemsMenuItem12 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 12);
                    // read menuItems[2]
                    menuItemsMenuItem2 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 2);
                    // read menuItems[16]
                    menuItemsMenuItem16 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 16);
                    // read menuItems[6]
                    menuItemsMenuItem6 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 6);
                    // read menuItems[13]
                    menuItemsMenuItem13 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 13);
                    // read menuItems[17]
                    menuItemsMenuItem17 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 17);
                    // read menuItems[3]
                    menuItemsMenuItem3 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 3);
                    // read menuItems[7]
                    menuItemsMenuItem7 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 7);
                    // read menuItems[10]
                    menuItemsMenuItem10 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 10);
                    // read menuItems[14]
                    menuItemsMenuItem14 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 14);
                    // read menuItems[0]
                    menuItemsMenuItem0 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 0);
                    // read menuItems[18]
                    menuItemsMenuItem18 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 18);
                    // read menuItems[4]
                    menuItemsMenuItem4 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 4);
                    // read menuItems[8]
                    menuItemsMenuItem8 = androidx.databinding.ViewDataBinding.getFromList(menuItems, 8);
                }

                // a row of five items is shown only when its first item exists
                // read menuItems[15] != null
                menuItemsMenuItem15Flag = (menuItemsMenuItem15) != (null);
                // read menuItems[5] != null
                menuItemsMenuItem5Flag = (menuItemsMenuItem5) != (null);
                // read menuItems[10] != null
                menuItemsMenuItem10Flag = (menuItemsMenuItem10) != (null);
        }

        // Views are written only after every value is computed, using the same 0x9 mask as the
        // read above, so a theme pass updates all four theme-driven properties together.
        if ((dirtyFlags & 0x9L) != 0) {
            // The anchor view takes accentColor, the outer layout bgColor, and the title t1Color
            // as text color with shapeRoundTopB2 as its background resource.
            ViewBindingAdapter.setBackground(this.anchorView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxFundAnchorColorColorId));
            ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxFundBgColorColorId));
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxFundColorColorId);
            this.titleText.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxFundTitleBgResId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each slot binding gets the item at its list index, row by row: 0 to 4, 5 to 9, 10 to
            // 14, 15 to 19; a null item is passed on as is.
            this.mboundView21.setMenuItem(menuItemsMenuItem0);
            this.mboundView22.setMenuItem(menuItemsMenuItem1);
            this.mboundView23.setMenuItem(menuItemsMenuItem2);
            this.mboundView24.setMenuItem(menuItemsMenuItem3);
            this.mboundView25.setMenuItem(menuItemsMenuItem4);
            // With 12 items, items 5 and 10 exist and item 15 is null, so rows two and three are
            // shown and row four is hidden. Only a row's first item is tested, so a null at index
            // 6 with an item at 7 still shows the row.
            BindingAdapters.setVisible(this.mboundView3, menuItemsMenuItem5Flag);
            this.mboundView31.setMenuItem(menuItemsMenuItem5);
            this.mboundView32.setMenuItem(menuItemsMenuItem6);
            this.mboundView33.setMenuItem(menuItemsMenuItem7);
            this.mboundView34.setMenuItem(menuItemsMenuItem8);
            this.mboundView35.setMenuItem(menuItemsMenuItem9);
            BindingAdapters.setVisible(this.mboundView4, menuItemsMenuItem10Flag);
            this.mboundView41.setMenuItem(menuItemsMenuItem10);
            this.mboundView42.setMenuItem(menuItemsMenuItem11);
            this.mboundView43.setMenuItem(menuItemsMenuItem12);
            this.mboundView44.setMenuItem(menuItemsMenuItem13);
            this.mboundView45.setMenuItem(menuItemsMenuItem14);
            BindingAdapters.setVisible(this.mboundView5, menuItemsMenuItem15Flag);
            this.mboundView51.setMenuItem(menuItemsMenuItem15);
            this.mboundView52.setMenuItem(menuItemsMenuItem16);
            this.mboundView53.setMenuItem(menuItemsMenuItem17);
            this.mboundView54.setMenuItem(menuItemsMenuItem18);
            this.mboundView55.setMenuItem(menuItemsMenuItem19);
        }
        // 0xa covers a new listener (0x2) or a full invalidate; the same listener object goes to
        // all twenty items, including those holding a null item.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView21.setListener(menuType);
            this.mboundView22.setListener(menuType);
            this.mboundView23.setListener(menuType);
            this.mboundView24.setListener(menuType);
            this.mboundView25.setListener(menuType);
            this.mboundView31.setListener(menuType);
            this.mboundView32.setListener(menuType);
            this.mboundView33.setListener(menuType);
            this.mboundView34.setListener(menuType);
            this.mboundView35.setListener(menuType);
            this.mboundView41.setListener(menuType);
            this.mboundView42.setListener(menuType);
            this.mboundView43.setListener(menuType);
            this.mboundView44.setListener(menuType);
            this.mboundView45.setListener(menuType);
            this.mboundView51.setListener(menuType);
            this.mboundView52.setListener(menuType);
            this.mboundView53.setListener(menuType);
            this.mboundView54.setListener(menuType);
            this.mboundView55.setListener(menuType);
        }
        // Runs each child's pending bindings now, after its item and listener were set above, so
        // the children's views are current when this pass returns.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
        executeBindingsOn(mboundView45);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView53);
        executeBindingsOn(mboundView54);
        executeBindingsOn(mboundView55);
    }
}
