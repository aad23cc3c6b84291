/*
 * Binds a layout that holds a titled section include, a circle indicator, a pager, three tab
 * labels and nine hot-sector items to a SectorViewModel, a GoodsClickListener and a page-index
 * callback. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Tab colors follow sector.tabIndex and the static
 * ThemeUtil.themeHolder, and both are registered as observed fields so later changes trigger
 * another pass. Tab clicks go through onItemClick, which hands the tab position to the page-index
 * callback without touching the colors itself.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.market.business.sector.SectorViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.listener.ClickListener;

public class HeaderSectorBindingImpl extends HeaderSectorBinding implements ClickListener.ViewClickCallback {

    /**
     * Maps each including parent view to the slots and layouts it includes: slot 21 holds the
     * include_section_more include under view 0, and slots 22–30 hold nine item_hot_sector
     * includes, three each under views 8, 12 and 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and matches the 32 passed to mapBindings. Slots 0–20 are
        // views whose tags the constructor clears, 21–30 are includes and 31 is the one view found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"include_section_more"},
            new int[] {21},
            new int[] {R.layout.include_section_more});
        sIncludes.setIncludes(8, 
            new String[] {"item_hot_sector", "item_hot_sector", "item_hot_sector"},
            new int[] {22, 23, 24},
            new int[] {R.layout.item_hot_sector, R.layout.item_hot_sector, R.layout.item_hot_sector});
        sIncludes.setIncludes(12, 
            new String[] {"item_hot_sector", "item_hot_sector", "item_hot_sector"},
            new int[] {25, 26, 27},
            new int[] {R.layout.item_hot_sector, R.layout.item_hot_sector, R.layout.item_hot_sector});
        sIncludes.setIncludes(17, 
            new String[] {"item_hot_sector", "item_hot_sector", "item_hot_sector"},
            new int[] {28, 29, 30},
            new int[] {R.layout.item_hot_sector, R.layout.item_hot_sector, R.layout.item_hot_sector});
        // the view pager
        sViewsWithIds = new SparseIntArray();
        // The view with this id is stored at slot 31, which the constructor casts to ViewPager2.
        sViewsWithIds.put(2131299458, 31);
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in observed local fields 0–3 (section include, tab
     * index, theme, update time). Bits 0x10, 0x20 and 0x40 mark new sector, moreInfo and pageIndex
     * values, and 0x80 asks for a full bind. The starting value -1 is replaced by 0x80 in the
     * constructor's invalidateAll. Bits from 0x100 up are never stored here; they exist only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView11;
    /**
     * Holds slot 25, the first of three items included under view 12 (which is mboundView13), and
     * is given item index 3. Field names do not follow slot numbers here.
     */
    @Nullable
    private final ItemHotSectorBinding mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @Nullable
    private final ItemHotSectorBinding mboundView131;
    @Nullable
    private final ItemHotSectorBinding mboundView132;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    /**
     * mboundView181 to mboundView183 hold slots 28–30 under view 17 (mboundView18) and get item
     * indexes 6, 7 and 8.
     */
    @Nullable
    private final ItemHotSectorBinding mboundView181;
    @Nullable
    private final ItemHotSectorBinding mboundView182;
    @Nullable
    private final ItemHotSectorBinding mboundView183;
    @NonNull
    private final View mboundView19;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final View mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    /**
     * First of the three tab labels in slots 5–7. Its text color and background depend on whether
     * tab 0 is selected, and its clicks report position 0.
     */
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final LinearLayout mboundView27;
    /**
     * mboundView271 to mboundView273 hold slots 22–24 under view 8 (mboundView27) and get item
     * indexes 0, 1 and 2.
     */
    @Nullable
    private final ItemHotSectorBinding mboundView271;
    @Nullable
    private final ItemHotSectorBinding mboundView272;
    @Nullable
    private final ItemHotSectorBinding mboundView273;
    @NonNull
    private final View mboundView28;
    /**
     * Click listeners for the three tab labels. mCallback2, mCallback3 and mCallback4 are built
     * with ids 1, 2 and 3, matching the cases in onItemClick that report positions 0, 1 and 2.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public HeaderSectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 32-slot array from view tags, the
        // include table and the id table. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HeaderSectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0–3 in onFieldChange. Slot 21
        // becomes includeMore, slot 2 the indicator and slot 31 the pager.
        super(bindingComponent, root, 4
            , (IncludeSectionMoreBinding) bindings[21]
            , (CircleIndicator) bindings[2]
            , (ViewPager2) bindings[31]
            );
        // Links the include to this binding as its container. The nine hot-sector items are linked
        // the same way below.
        setContainedBinding(this.includeMore);
        // Clears the tag each mapped view carried from inflation; every plain view below gets the
        // same treatment.
        this.indicator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        // Slot and field numbers diverge: slot 25 goes to mboundView12 while view 12 goes to
        // mboundView13. When editing, go by the slot index, not the name.
        this.mboundView12 = (ItemHotSectorBinding) bindings[25];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (LinearLayout) bindings[12];
        this.mboundView13.setTag(null);
        this.mboundView131 = (ItemHotSectorBinding) bindings[26];
        setContainedBinding(this.mboundView131);
        this.mboundView132 = (ItemHotSectorBinding) bindings[27];
        setContainedBinding(this.mboundView132);
        this.mboundView14 = (View) bindings[13];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[14];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[15];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[16];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[17];
        this.mboundView18.setTag(null);
        this.mboundView181 = (ItemHotSectorBinding) bindings[28];
        setContainedBinding(this.mboundView181);
        this.mboundView182 = (ItemHotSectorBinding) bindings[29];
        setContainedBinding(this.mboundView182);
        this.mboundView183 = (ItemHotSectorBinding) bindings[30];
        setContainedBinding(this.mboundView183);
        this.mboundView19 = (View) bindings[18];
        this.mboundView19.setTag(null);
        this.mboundView20 = (View) bindings[19];
        this.mboundView20.setTag(null);
        this.mboundView21 = (View) bindings[20];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[3];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[4];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[5];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[6];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[7];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[8];
        this.mboundView27.setTag(null);
        this.mboundView271 = (ItemHotSectorBinding) bindings[22];
        setContainedBinding(this.mboundView271);
        this.mboundView272 = (ItemHotSectorBinding) bindings[23];
        setContainedBinding(this.mboundView272);
        this.mboundView273 = (ItemHotSectorBinding) bindings[24];
        setContainedBinding(this.mboundView273);
        this.mboundView28 = (View) bindings[9];
        this.mboundView28.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        // Leaves a full bind pending, so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing here, because 0x80 is in every mask
                // executeBindings tests against stored bits.
                mDirtyFlags = 0x80L;
        }
        // Each included binding is also fully invalidated, so it rebinds completely alongside this
        // one.
        includeMore.invalidateAll();
        mboundView271.invalidateAll();
        mboundView272.invalidateAll();
        mboundView273.invalidateAll();
        mboundView12.invalidateAll();
        mboundView131.invalidateAll();
        mboundView132.invalidateAll();
        mboundView181.invalidateAll();
        mboundView182.invalidateAll();
        mboundView183.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the setters use. The included bindings are
            // asked only when no own bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMore.hasPendingBindings()) {
            return true;
        }
        if (mboundView271.hasPendingBindings()) {
            return true;
        }
        if (mboundView272.hasPendingBindings()) {
            return true;
        }
        if (mboundView273.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView132.hasPendingBindings()) {
            return true;
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        if (mboundView182.hasPendingBindings()) {
            return true;
        }
        if (mboundView183.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A value of the wrong type fails the cast with
        // ClassCastException, but the Integer type argument of ValueCallback2 is not checked at
        // runtime.
        if (287 == variableId) {
            setSector((SectorViewModel) variable);
        }
        else if (56 == variableId) {
            setMoreInfo((GoodsClickListener) variable);
        }
        else if (258 == variableId) {
            setPageIndex((ValueCallback2<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSector(@Nullable SectorViewModel Sector) {
        // The value is stored before bit 0x10 is set under the lock, so a pass that sees the bit
        // also sees the new sector. 0x10 feeds the tab-index, title and item-info blocks.
        this.mSector = Sector;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    @Override
    public void setMoreInfo(@Nullable GoodsClickListener MoreInfo) {
        // Bit 0x20 feeds only the setSectorItem calls on the nine items.
        this.mMoreInfo = MoreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(@Nullable ValueCallback2<Integer> PageIndex) {
        // No block in executeBindings tests 0x40. onItemClick reads mPageIndex at click time, so a
        // new callback takes effect on the next click.
        this.mPageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the include and all nine items so they share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeMore.setLifecycleOwner(lifecycleOwner);
        mboundView271.setLifecycleOwner(lifecycleOwner);
        mboundView272.setLifecycleOwner(lifecycleOwner);
        mboundView273.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
        mboundView132.setLifecycleOwner(lifecycleOwner);
        mboundView181.setLifecycleOwner(lifecycleOwner);
        mboundView182.setLifecycleOwner(lifecycleOwner);
        mboundView183.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. executeBindings registers slot 1
        // for sector.tabIndex, 2 for ThemeUtil.themeHolder and 3 for sector.updateTime. Any other
        // id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionMore((IncludeSectionMoreBinding) object, fieldId);
            case 1 :
                return onChangeIndexField((ObservableInt) object, fieldId);
            case 2 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionMore(IncludeSectionMoreBinding SectionMore, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit. Returning true asks for a rebind;
        // returning false ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndexField(ObservableInt IndexField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in the 0x96 mask, so a tab-index change recomputes all three tabs'
                    // colors.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is in both 0x84 and 0x96, so a theme change redoes the backgrounds, the
                    // indicator and the tab colors.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 reaches only the 0x98 block, which rereads the update time for the
                    // section title.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0, false and null are what the views receive when the sector, an
        // observable or the theme is missing.
        int rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet = 0;
        boolean indexGet2 = false;
        boolean indexGet3 = false;
        int colorA4 = 0;
        int colorA5 = 0;
        String titleFieldGet = null;
        boolean indexGet1 = false;
        int colorA8 = 0;
        int colorA7 = 0;
        int highlightColor = 0;
        int textUnselectedColor = 0;
        int tabBackgroundColor = 0;
        int textSelectedColor = 0;
        int textColorTab0 = 0;
        int fillColorTab0 = 0;
        int strokeColorTab0 = 0;
        int textColorTab1 = 0;
        int fillColorTab1 = 0;
        int strokeColorTab1 = 0;
        int textColorTab2 = 0;
        int fillColorTab2 = 0;
        int strokeColorTab2 = 0;
        // Each value is read once, so the whole pass uses one sector and one listener even if a
        // setter runs meanwhile.
        SectorViewModel sector = mSector;
        GoodsClickListener moreInfo = mMoreInfo;
        ThemeColors themeFieldGet = null;
        ObservableInt indexField = null;
        ObservableField<String> titleField = null;
        int colorA3 = 0;
        ObservableField<ThemeColors> themeField = null;

        // 0x9e covers a full bind, a new sector, and changes in tab index, theme or update time.
        // The theme bit is included because tab colors depend on it.
        if ((dirtyFlags & 0x9eL) != 0) {


            if ((dirtyFlags & 0x96L) != 0) {

                    if (sector != null) {
                        // read sector.index
                        indexField = sector.tabIndex;
                    }
                    // Registering local field 1 replaces any earlier tab-index registration. With
                    // a null sector this passes null and stops observing.
                    updateRegistration(1, indexField);


                    // With no sector or no observable, the index stays 0, so tab 0 is shown as
                    // selected.
                    if (indexField != null) {
                        // read sector.index.get()
                        rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet = indexField.get();
                    }
                // mark the color choices that depend on the selected tab
                if((dirtyFlags & 0x96L) != 0) {
                    // Each tab adds one of two bit triples to the local copy only. Index 0 adds
                    // 0x20000, 0x80000 and 0x200000 (tab 0 selected); any other index adds
                    // 0x10000, 0x40000 and 0x100000. An index outside 0–2 leaves all three tabs
                    // unselected.
                    if((rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (0)) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x96L) != 0) {
                    // Tab 1 adds 0x200, 0x800 and 0x2000000 when selected, and 0x100, 0x400 and
                    // 0x1000000 otherwise.
                    if((rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (1)) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x96L) != 0) {
                    // Tab 2 adds 0x2000, 0x8000 and 0x800000 when selected, and 0x1000, 0x4000 and
                    // 0x400000 otherwise.
                    if((rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (2)) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (0)
                indexGet1 = (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (0);


                // read (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (2)
                indexGet3 = (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (2);


                // read (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (1)
                indexGet2 = (rjAndroidxDatabindingViewDataBindingSafeUnboxIndexFieldGet) == (1);
            }
            // 0x98 covers a full bind, a new sector or a change in sector.updateTime, whose value
            // becomes the section title.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (sector != null) {
                        // read sector.updateTime
                        titleField = sector.updateTime;
                    }
                    // Registers the update-time observable as local field 3; a null sector passes
                    // null and stops observing it.
                    updateRegistration(3, titleField);

                    if (titleField != null) {
                        // read sector.updateTime.get()
                        titleFieldGet = titleField.get();
                    }
            }
        }
        // 0x84 covers a full bind or a theme change. This block reads the background and indicator
        // colors.
        if ((dirtyFlags & 0x84L) != 0) {

                // read ThemeUtil.themeHolder
                themeField = ThemeUtil.themeHolder;
                // The holder is static, so one theme change reaches this binding through local
                // field 2.
                updateRegistration(2, themeField);
                if (themeField != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeFieldGet = themeField.get();
                }


                // If the holder holds no theme, all five colors stay 0.
                if (themeFieldGet != null) {
                    // read themeColors.IndColorSelect
                    colorA3 = themeFieldGet.IndColorSelect;
                    // read themeColors.B3
                    colorA4 = themeFieldGet.B3;
                    // read themeColors.B4
                    colorA5 = themeFieldGet.B4;
                    // read themeColors.IndColorUnselect
                    colorA7 = themeFieldGet.IndColorUnselect;
                    // read themeColors.B2
                    colorA8 = themeFieldGet.B2;
                }
        }
        // Only the bits derived above can match this mask, so the block runs only when 0x96
        // matched. Example: index 1 adds 0x10000, 0x40000 and 0x100000 for tab 0, 0x200, 0x800 and
        // 0x2000000 for tab 1, and 0x1000, 0x4000 and 0x400000 for tab 2. That reads Highlight,
        // TextUnselected, TabBackground and TextSelected.
        if ((dirtyFlags & 0x3ffff00L) != 0) {

                themeField = ThemeUtil.themeHolder;
                updateRegistration(2, themeField);
                if (themeField != null) {
                    themeFieldGet = themeField.get();
                }

                // The mask holds a selected and an unselected bit for every tab, because each tab
                // uses Highlight either way: as its fill when selected and as its stroke
                // otherwise.
                if ((dirtyFlags & 0x2a14400L) != 0 && themeFieldGet != null) {
                    highlightColor = themeFieldGet.Highlight;
                }
                // Only unselected-tab bits are in this mask, since only unselected tabs use this
                // text color.
                if ((dirtyFlags & 0x41100L) != 0 && themeFieldGet != null) {
                    textUnselectedColor = themeFieldGet.TextUnselected;
                }
                // Only unselected-tab bits are in this mask; selected tabs fill with Highlight
                // instead.
                if ((dirtyFlags & 0x1500000L) != 0 && themeFieldGet != null) {
                    tabBackgroundColor = themeFieldGet.TabBackground;
                }
                // Only selected-tab bits are in this mask; a selected tab uses this color for both
                // its text and its stroke.
                if ((dirtyFlags & 0xaaa00L) != 0 && themeFieldGet != null) {
                    textSelectedColor = themeFieldGet.TextSelected;
                }
        }
        if ((dirtyFlags & 0x96L) != 0) {
            // the selected tab gets the highlight fill, the others a plain fill with a highlight border
            textColorTab0 = indexGet1 ? textSelectedColor : textUnselectedColor;
            fillColorTab0 = indexGet1 ? highlightColor : tabBackgroundColor;
            strokeColorTab0 = indexGet1 ? textSelectedColor : highlightColor;
            textColorTab1 = indexGet2 ? textSelectedColor : textUnselectedColor;
            fillColorTab1 = indexGet2 ? highlightColor : tabBackgroundColor;
            strokeColorTab1 = indexGet2 ? textSelectedColor : highlightColor;
            textColorTab2 = indexGet3 ? textSelectedColor : textUnselectedColor;
            fillColorTab2 = indexGet3 ? highlightColor : tabBackgroundColor;
            strokeColorTab2 = indexGet3 ? textSelectedColor : highlightColor;

            // Example: index 2 gives tab 2 TextSelected text, Highlight fill and TextSelected
            // stroke. Tabs 0 and 1 get TextUnselected text, TabBackground fill and Highlight
            // stroke.
            this.mboundView24.setTextColor(textColorTab0);
            // Only the view, the fill color, the stroke color and a dimension read from resources
            // differ between the three tabs. All the other arguments are the same constants in
            // each call.
            Drawables.setViewBackground(this.mboundView24, 0, fillColorTab0, strokeColorTab0, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.mboundView24.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.mboundView25.setTextColor(textColorTab1);
            Drawables.setViewBackground(this.mboundView25, 0, fillColorTab1, strokeColorTab1, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.mboundView25.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.mboundView26.setTextColor(textColorTab2);
            Drawables.setViewBackground(this.mboundView26, 0, fillColorTab2, strokeColorTab2, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.mboundView26.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // B2 colors the root layout, B3 the other LinearLayouts and B4 the plain views.
        // IndColorSelect and IndColorUnselect go to the indicator.
        if ((dirtyFlags & 0x84L) != 0) {

            this.indicator.setCi_drawable(colorA3);
            this.indicator.setCi_drawable_unselected(colorA7);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorA8));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorA4));
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(colorA4));
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(colorA4));
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView22, Converters.convertColorToDrawable(colorA5));
            ViewBindingAdapter.setBackground(this.mboundView23, Converters.convertColorToDrawable(colorA4));
            ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(colorA4));
            ViewBindingAdapter.setBackground(this.mboundView28, Converters.convertColorToDrawable(colorA5));
        }
        // All nine items share the same moreInfo listener.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView12.setSectorItem(moreInfo);
            this.mboundView131.setSectorItem(moreInfo);
            this.mboundView132.setSectorItem(moreInfo);
            this.mboundView181.setSectorItem(moreInfo);
            this.mboundView182.setSectorItem(moreInfo);
            this.mboundView183.setSectorItem(moreInfo);
            this.mboundView271.setSectorItem(moreInfo);
            this.mboundView272.setSectorItem(moreInfo);
            this.mboundView273.setSectorItem(moreInfo);
        }
        // All nine items receive the same sector; they are told apart only by the indexes set on a
        // full bind.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView12.setSectorInfo(sector);
            this.mboundView131.setSectorInfo(sector);
            this.mboundView132.setSectorInfo(sector);
            this.mboundView181.setSectorInfo(sector);
            this.mboundView182.setSectorInfo(sector);
            this.mboundView183.setSectorInfo(sector);
            this.mboundView271.setSectorInfo(sector);
            this.mboundView272.setSectorInfo(sector);
            this.mboundView273.setSectorInfo(sector);
        }
        // These values never change, so they are set only on a full bind: the description text
        // from resources, fixed item indexes 0–8 and the tab click listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.includeMore.setDescriptionText(getRoot().getResources().getString(R.string.hot_sector));
            this.mboundView12.setIndex(3);
            this.mboundView131.setIndex(4);
            this.mboundView132.setIndex(5);
            this.mboundView181.setIndex(6);
            this.mboundView182.setIndex(7);
            this.mboundView183.setIndex(8);
            this.mboundView24.setOnClickListener(mCallback2);
            this.mboundView25.setOnClickListener(mCallback3);
            this.mboundView26.setOnClickListener(mCallback4);
            this.mboundView271.setIndex(0);
            this.mboundView272.setIndex(1);
            this.mboundView273.setIndex(2);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // This passes null when the sector or its updateTime is null.
            this.includeMore.setTitleText(titleFieldGet);
        }
        // Runs the include's and the items' pending bindings now, so their updates land in this
        // same pass.
        executeBindingsOn(includeMore);
        executeBindingsOn(mboundView271);
        executeBindingsOn(mboundView272);
        executeBindingsOn(mboundView273);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView132);
        executeBindingsOn(mboundView181);
        executeBindingsOn(mboundView182);
        executeBindingsOn(mboundView183);
    }

    // tab clicks report the tab position to the page index callback
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case copies mPageIndex to a local before the null check. A null callback or any
        // other sourceId makes the click do nothing. Tab colors are not changed here; they follow
        // sector.tabIndex.
        switch(sourceId) {
            case 1: {
                ValueCallback2<Integer> pageIndex = mPageIndex;
                if (pageIndex != null) {
                    pageIndex.onValueReceived(0);
                }
                break;
            }
            case 2: {
                ValueCallback2<Integer> pageIndex = mPageIndex;
                if (pageIndex != null) {
                    pageIndex.onValueReceived(1);
                }
                break;
            }
            case 3: {
                ValueCallback2<Integer> pageIndex = mPageIndex;
                if (pageIndex != null) {
                    pageIndex.onValueReceived(2);
                }
                break;
            }
        }
    }
}
