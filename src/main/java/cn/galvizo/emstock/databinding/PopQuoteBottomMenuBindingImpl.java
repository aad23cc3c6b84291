/*
 * Binds a popup layout with a title, an overlay and four LinearLayout containers, each holding
 * five included menu-cell bindings, to a list of up to twenty menu items, one shared click
 * listener and the app-wide theme colors. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later reads those bits and recomputes only the affected groups
 * (theme colors, cell items with container visibility, listeners), then runs every child cell
 * binding. The static ThemeUtil.themeHolder field is observed as local field 0, so a theme change
 * dirties bit 0x1 without any setter call.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteBottomMenuPop;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.List;

/**
 * The twenty child bindings are created by mapBindings from sIncludes and are handled one by one:
 * every lifecycle, invalidation, pending check and execution call below repeats the same call for
 * each of them.
 */
public class PopQuoteBottomMenuBindingImpl extends PopQuoteBottomMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots: index 0 is the root, 1 to 4 the containers, 5 the overlay view, 6
        // the title view and 7 to 26 the included cells, matching the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Container 1 includes five copies of the cell layout at binding slots 7 to 11. The next
        // three calls do the same for containers 2, 3 and 4 with slots 12-16, 17-21 and 22-26, so
        // adding a cell means growing the count of 27 and shifting every later slot number.
        sIncludes.setIncludes(1, 
            new String[] {"item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop"},
            new int[] {7,8,9,10,11},
            new int[] {R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop});
        sIncludes.setIncludes(2, 
            new String[] {"item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop"},
            new int[] {12,13,14,15,16},
            new int[] {R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop});
        sIncludes.setIncludes(3, 
            new String[] {"item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop"},
            new int[] {17,18,19,20,21},
            new int[] {R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop});
        sIncludes.setIncludes(4, 
            new String[] {"item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop", "item_quote_bottom_menu_pop"},
            new int[] {22,23,24,25,26},
            new int[] {R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop,
                R.layout.item_quote_bottom_menu_pop});
        // Null means mapBindings collects only tagged views and includes, with no extra views
        // looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each of the four containers mboundView1 to mboundView4 wraps one group of five cells; only
     * the third and fourth have their visibility driven by the item list.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * mboundView51 to mboundView55 are the cells of container 1 and show items 0 to 4; the 2x, 3x
     * and 4x groups below show items 5-9, 10-14 and 15-19.
     */
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView51;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView52;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView53;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView54;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView55;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView21;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView22;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView23;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView24;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView25;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView31;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView32;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView33;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView34;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView35;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView41;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView42;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView43;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView44;
    @Nullable
    private final ItemQuoteBottomMenuPopBinding mboundView45;
    // dirty flags: 0x1 theme, 0x2 selected menu listener, 0x4 items, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into the 27-slot array described by sIncludes, inflating the included
     * cell layouts, before the private constructor casts each slot.
     */
    public PopQuoteBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PopQuoteBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed theme holder, id 0 in onFieldChange; slots
        // 5 and 6 become the base class's overlayView and titleView.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (TextView) bindings[6]
            );
        // The tags were needed only by mapBindings to find the views; clearing them frees each
        // view's tag for other use, and the same is done for every bound view below.
        this.overlayView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView51 = (ItemQuoteBottomMenuPopBinding) bindings[7];
        // setContainedBinding links the child to this binding so that a rebind the child requests
        // is routed through this one; each of the twenty cells is registered the same way.
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (ItemQuoteBottomMenuPopBinding) bindings[8];
        setContainedBinding(this.mboundView52);
        this.mboundView53 = (ItemQuoteBottomMenuPopBinding) bindings[9];
        setContainedBinding(this.mboundView53);
        this.mboundView54 = (ItemQuoteBottomMenuPopBinding) bindings[10];
        setContainedBinding(this.mboundView54);
        this.mboundView55 = (ItemQuoteBottomMenuPopBinding) bindings[11];
        setContainedBinding(this.mboundView55);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ItemQuoteBottomMenuPopBinding) bindings[12];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ItemQuoteBottomMenuPopBinding) bindings[13];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ItemQuoteBottomMenuPopBinding) bindings[14];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (ItemQuoteBottomMenuPopBinding) bindings[15];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (ItemQuoteBottomMenuPopBinding) bindings[16];
        setContainedBinding(this.mboundView25);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (ItemQuoteBottomMenuPopBinding) bindings[17];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (ItemQuoteBottomMenuPopBinding) bindings[18];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (ItemQuoteBottomMenuPopBinding) bindings[19];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (ItemQuoteBottomMenuPopBinding) bindings[20];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (ItemQuoteBottomMenuPopBinding) bindings[21];
        setContainedBinding(this.mboundView35);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ItemQuoteBottomMenuPopBinding) bindings[22];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (ItemQuoteBottomMenuPopBinding) bindings[23];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (ItemQuoteBottomMenuPopBinding) bindings[24];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (ItemQuoteBottomMenuPopBinding) bindings[25];
        setContainedBinding(this.mboundView44);
        this.mboundView45 = (ItemQuoteBottomMenuPopBinding) bindings[26];
        setContainedBinding(this.mboundView45);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings fills every group, even
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting the flags with 0x8 instead of OR-ing is enough, because the full bit matches
        // every mask tested in executeBindings (0x9, 0xc and 0xa).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each cell is invalidated as well, since its own bindings would otherwise keep their
        // earlier state.
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        mboundView53.invalidateAll();
        mboundView54.invalidateAll();
        mboundView55.invalidateAll();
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
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any one of the twenty cells still has a bind
     * pending, and false only when none does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    /**
     * Accepts only ids 176 (listener) and 160 (item list), the same ids the setters pass to
     * notifyPropertyChanged; any other id leaves state untouched and returns false. A value that
     * is not a listener or not a List throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (176 == variableId) {
            setSelectedMenu((QuoteBottomMenuPop.ItemClickListener) variable);
        }
        else if (160 == variableId) {
            setItems((List<QuoteBottomMenuPop.MenuItem2>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit so the pass scheduled by requestRebind sees the
     * new listener; bit 0x2 alone makes executeBindings redo only the setListener block, besides
     * running the children.
     */
    @Override
    public void setSelectedMenu(@Nullable QuoteBottomMenuPop.ItemClickListener SelectedMenu) {
        this.mSelectedMenu = SelectedMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes executeBindings re-read all twenty cells and both container visibility flags;
     * a null list gives every cell a null item and passes false for both flags.
     */
    @Override
    public void setItems(@Nullable List<QuoteBottomMenuPop.MenuItem2> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all twenty cells so they use the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView53.setLifecycleOwner(lifecycleOwner);
        mboundView54.setLifecycleOwner(lifecycleOwner);
        mboundView55.setLifecycleOwner(lifecycleOwner);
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
    }

    /**
     * Local field 0 is the only observed field, registered in executeBindings through
     * updateRegistration; a change reported for any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks the theme dirty;
     * the return value tells the base class whether to schedule a rebind.
     */
    private boolean onChangeThemeHolderTheme(ObservableField<ThemeColors> ThemeHolderTheme, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals left at their defaults (0, null, false) are harmless when a group is not dirty,
        // because each read block and its write block below test the same mask, so those defaults
        // are never written to views.
        QuoteBottomMenuPop.ItemClickListener selectedMenu = mSelectedMenu;
        int colorsSelectorListItem = 0;
        QuoteBottomMenuPop.MenuItem2 item = null;
        QuoteBottomMenuPop.MenuItem2 item1 = null;
        QuoteBottomMenuPop.MenuItem2 item2 = null;
        QuoteBottomMenuPop.MenuItem2 item3 = null;
        QuoteBottomMenuPop.MenuItem2 item4 = null;
        QuoteBottomMenuPop.MenuItem2 item5 = null;
        QuoteBottomMenuPop.MenuItem2 item6 = null;
        QuoteBottomMenuPop.MenuItem2 item7 = null;
        QuoteBottomMenuPop.MenuItem2 item8 = null;
        QuoteBottomMenuPop.MenuItem2 item9 = null;
        QuoteBottomMenuPop.MenuItem2 item10 = null;
        QuoteBottomMenuPop.MenuItem2 item11 = null;
        QuoteBottomMenuPop.MenuItem2 item12 = null;
        QuoteBottomMenuPop.MenuItem2 item13 = null;
        QuoteBottomMenuPop.MenuItem2 item14 = null;
        QuoteBottomMenuPop.MenuItem2 item15 = null;
        QuoteBottomMenuPop.MenuItem2 item16 = null;
        QuoteBottomMenuPop.MenuItem2 item17 = null;
        QuoteBottomMenuPop.MenuItem2 item18 = null;
        QuoteBottomMenuPop.MenuItem2 item19 = null;
        int colorsB1Color = 0;
        int colorsL2Color = 0;
        int colorsC5Color = 0;
        boolean onlyShow = false;
        boolean onlyShow2 = false;
        List<QuoteBottomMenuPop.MenuItem2> items = mItems;
        ThemeColors colors = null;

        // Mask 0x9 selects a theme change (0x1) or a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // Registration is refreshed on every theme pass, so if ThemeUtil.themeHolder is
                // replaced by a new ObservableField the observer moves to the new object.
                ObservableField<ThemeColors> themeHolderTheme = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme
                    colors = themeHolderTheme.get();
                }


                // With no theme, all four colors stay 0, so the root and overlay get transparent
                // color drawables, the title gets text color 0 and setBackgroundResource(0) leaves
                // it without a background.
                if (colors != null) {
                    // read themeHolder.theme.l2Color
                    colorsL2Color = colors.l2Color;
                    // read themeHolder.theme.b1Color
                    colorsB1Color = colors.b1Color;
                    // read themeHolder.theme.selectorListItem
                    colorsSelectorListItem = colors.selectorListItem;
                    // read themeHolder.theme.c5Color
                    colorsC5Color = colors.c5Color;
                }
        }
        // Mask 0xc selects an item change (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // getFromList returns null for an index past the end, so a short list leaves the
                // trailing cells null; for example a 12-item list fills items 0 to 11 and leaves
                // 12 to 19 null.
                if (items != null) {
                    // read items[11]
                    item11 = getFromList(items, 11);
                    // read items[15]
                    item15 = getFromList(items, 15);
                    // read items[1]
                    item1 = getFromList(items, 1);
                    // read items[19]
                    item19 = getFromList(items, 19);
                    // read items[5]
                    item5 = getFromList(items, 5);
                    // read items[9]
                    item9 = getFromList(items, 9);
                    // read items[12]
                    item12 = getFromList(items, 12);
                    // read items[2]
                    item2 = getFromList(items, 2);
                    // read items[16]
                    item16 = getFromList(items, 16);
                    // read items[6]
                    item6 = getFromList(items, 6);
                    // read items[13]
                    item13 = getFromList(items, 13);
                    // read items[17]
                    item17 = getFromList(items, 17);
                    // read items[3]
                    item3 = getFromList(items, 3);
                    // read items[7]
                    item7 = getFromList(items, 7);
                    // read items[10]
                    item10 = getFromList(items, 10);
                    // read items[14]
                    item14 = getFromList(items, 14);
                    // read items[0]
                    item = getFromList(items, 0);
                    // read items[18]
                    item18 = getFromList(items, 18);
                    // read items[4]
                    item4 = getFromList(items, 4);
                    // read items[8]
                    item8 = getFromList(items, 8);
                }


                // Container 4 counts as populated once its first slot, index 15, is present: with
                // 12 items onlyShow2 is false, with 16 items it is true.
                if (item15 != null) {
                    // read items[15] != null
                    onlyShow2 = true;
                }
                else {
                    // read items[15] == null
                    onlyShow2 = false;
                }
                // Container 3 depends on index 10 in the same way: 12 items make onlyShow true,
                // while 10 items (indices 0 to 9) leave it false.
                if (item10 != null) {
                    // read items[10] != null
                    onlyShow = true;
                }
                else {
                    // read items[10] == null
                    onlyShow = false;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The overlay takes b1Color, the root l2Color and the title c5Color as text color;
            // selectorListItem is passed to setBackgroundResource, so it is used as a resource id,
            // not a color.
            ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(colorsB1Color));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorsL2Color));
            this.titleView.setTextColor(colorsC5Color);
            this.titleView.setBackgroundResource(colorsSelectorListItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // No call here changes the visibility of containers 1 and 2, even when all of their
            // items are null.
            this.mboundView51.setItem(item);
            this.mboundView52.setItem(item1);
            this.mboundView53.setItem(item2);
            this.mboundView54.setItem(item3);
            this.mboundView55.setItem(item4);
            this.mboundView21.setItem(item5);
            this.mboundView22.setItem(item6);
            this.mboundView23.setItem(item7);
            this.mboundView24.setItem(item8);
            this.mboundView25.setItem(item9);
            // Container 3's visibility follows onlyShow only, and its cells 11 to 14 are not
            // consulted, so a list of exactly 11 items passes true with just one filled cell in
            // that container.
            VisibilityUtils.bindGoneUnless(this.mboundView3, onlyShow);
            this.mboundView31.setItem(item10);
            this.mboundView32.setItem(item11);
            this.mboundView33.setItem(item12);
            this.mboundView34.setItem(item13);
            this.mboundView35.setItem(item14);
            // Container 4 is decided by index 15 the same way; a 16-item list passes true with one
            // filled cell there.
            VisibilityUtils.bindGoneUnless(this.mboundView4, onlyShow2);
            this.mboundView41.setItem(item15);
            this.mboundView42.setItem(item16);
            this.mboundView43.setItem(item17);
            this.mboundView44.setItem(item18);
            this.mboundView45.setItem(item19);
        }
        // Mask 0xa selects a listener change (0x2) or a full rebind (0x8); every cell receives the
        // same listener instance.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView51.setListener(selectedMenu);
            this.mboundView52.setListener(selectedMenu);
            this.mboundView53.setListener(selectedMenu);
            this.mboundView54.setListener(selectedMenu);
            this.mboundView55.setListener(selectedMenu);
            this.mboundView21.setListener(selectedMenu);
            this.mboundView22.setListener(selectedMenu);
            this.mboundView23.setListener(selectedMenu);
            this.mboundView24.setListener(selectedMenu);
            this.mboundView25.setListener(selectedMenu);
            this.mboundView31.setListener(selectedMenu);
            this.mboundView32.setListener(selectedMenu);
            this.mboundView33.setListener(selectedMenu);
            this.mboundView34.setListener(selectedMenu);
            this.mboundView35.setListener(selectedMenu);
            this.mboundView41.setListener(selectedMenu);
            this.mboundView42.setListener(selectedMenu);
            this.mboundView43.setListener(selectedMenu);
            this.mboundView44.setListener(selectedMenu);
            this.mboundView45.setListener(selectedMenu);
        }
        // Children run every time and synchronously, after this binding has pushed their items and
        // listeners, so each cell binds its new values in this same pass instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView53);
        executeBindingsOn(mboundView54);
        executeBindingsOn(mboundView55);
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
    }
}
