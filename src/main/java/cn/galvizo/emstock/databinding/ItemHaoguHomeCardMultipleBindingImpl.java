/*
 * Binds one home-screen card to a card group, a config object, a click listener and the shared
 * theme colors, where the card holds four included sub-card bindings. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits. It
 * then pushes theme colors onto the local text views and card background, and hands list items,
 * listener and config to the four sub-bindings before running their own bindings. The theme holder
 * is observed through updateRegistration, so theme changes come back through onFieldChange as one
 * more dirty bit.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemHaoguHomeCardMultipleBindingImpl extends ItemHaoguHomeCardMultipleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots match indices 0 to 12 read in the constructor. The two setIncludes
        // calls place two copies of the same included layout inside the views at index 4 and 5,
        // filling slots 8 and 9, then 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"include_item_haogu_multiple_card", "include_item_haogu_multiple_card"},
            new int[] {8, 9},
            new int[] {R.layout.include_item_haogu_multiple_card, R.layout.include_item_haogu_multiple_card});
        sIncludes.setIncludes(5, 
            new String[] {"include_item_haogu_multiple_card", "include_item_haogu_multiple_card"},
            new int[] {10, 11},
            new int[] {R.layout.include_item_haogu_multiple_card, R.layout.include_item_haogu_multiple_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id linear_multiple has no binding expressions but is still collected into
        // slot 12 so it can be handed to the base class.
        sViewsWithIds.put(R.id.linear_multiple, 12);
    }
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView changeText;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding multipleCard1;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding multipleCard2;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding multipleCard3;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding multipleCard4;
    @NonNull
    private final android.widget.TextView footerText;
    @NonNull
    private final android.widget.TextView tagText;

    public ItemHaoguHomeCardMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array using sIncludes and
        // sViewsWithIds, so the private constructor only has to cast entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHaoguHomeCardMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration id 0 used
        // for the theme holder.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clearing each view's tag drops the marker that mapBindings used to find it.
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.changeText = (android.widget.TextView) bindings[3];
        this.changeText.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.multipleCard1 = (cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding) bindings[8];
        // setContainedBinding links the included binding to this one as its parent.
        setContainedBinding(this.multipleCard1);
        this.multipleCard2 = (cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding) bindings[9];
        setContainedBinding(this.multipleCard2);
        this.bodyLayout = (android.widget.LinearLayout) bindings[5];
        this.bodyLayout.setTag(null);
        this.multipleCard3 = (cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding) bindings[10];
        setContainedBinding(this.multipleCard3);
        this.multipleCard4 = (cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBinding) bindings[11];
        setContainedBinding(this.multipleCard4);
        this.footerText = (android.widget.TextView) bindings[6];
        this.footerText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[7];
        this.tagText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the
        // all-ones initial flags with the invalidate-all bit, so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask tested in executeBindings (0x11, 0x12, 0x14 and
                // 0x18), so every block runs on the next pass. The children are invalidated too
                // because they keep their own flags.
                mDirtyFlags = 0x10L;
        }
        multipleCard1.invalidateAll();
        multipleCard2.invalidateAll();
        multipleCard3.invalidateAll();
        multipleCard4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or any of the four included bindings has dirty bits,
        // and the checks stop at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (multipleCard1.hasPendingBindings()) {
            return true;
        }
        if (multipleCard2.hasPendingBindings()) {
            return true;
        }
        if (multipleCard3.hasPendingBindings()) {
            return true;
        }
        if (multipleCard4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable does not belong
        // to this layout. For a known id the value is cast to that variable's type.
        if (11 == variableId) {
            setCardGroup((cn.galvizo.acg.act.haogu.HaoguInfo.HaoguListInfo) variable);
        }
        else if (77 == variableId) {
            setHaogu((cn.galvizo.acg.data.config.HaoguConfig.Haogu) variable);
        }
        else if (176 == variableId) {
            setCardListener((cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardGroup(@Nullable cn.galvizo.acg.act.haogu.HaoguInfo.HaoguListInfo CardGroup) {
        // Each setter writes its field before raising its own bit under the lock, so the next
        // executeBindings reads the new value. The bit chooses which block re-runs.
        this.mMultipleItem = CardGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setHaogu(@Nullable cn.galvizo.acg.data.config.HaoguConfig.Haogu Haogu) {
        this.mHaoguConfig = Haogu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setCardListener(@Nullable cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener CardListener) {
        this.mCardListener = CardListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered in executeBindings. Any other id
                // returns false, which requests no rebind.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty, and returning true tells the
        // base class to schedule a rebind.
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
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.haogu.HaoguInfo.HaoguListInfo cardGroup = mMultipleItem;
        java.util.List<cn.galvizo.acg.act.haogu.HaoguInfo.StrategySummary> itemsGroup1CardGroup = null;
        cn.galvizo.acg.act.haogu.HaoguInfo.StrategySummary cardGroupItem0 = null;
        cn.galvizo.acg.act.haogu.HaoguInfo.StrategySummary cardGroupItem1 = null;
        cn.galvizo.acg.act.haogu.HaoguInfo.StrategySummary cardGroupItem2 = null;
        cn.galvizo.acg.act.haogu.HaoguInfo.StrategySummary cardGroupItem3 = null;
        boolean cardGroupIsNull = false;
        boolean isEmptyTagiCardGroupInt0CardGroup = false;
        int haoguB1Color = 0;
        cn.galvizo.acg.data.config.HaoguConfig.Haogu haogu = mHaoguConfig;
        int haoguT3Color = 0;
        int isEmptyTagiCardGroupInt0CardGroupInt8TagInt0 = 0;
        int haoguT1Color = 0;
        cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter.CardListener cardListener = this.mCardListener;

        // This block runs on a theme change or a full invalidation. updateRegistration(0, ...)
        // points the observer at the current static holder each time.
        if ((dirtyFlags & 0x11L) != 0) {
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                // If the holder or its value is null the three colors stay 0, which is fully
                // transparent in ARGB, so the card background and texts turn transparent instead
                // of throwing.
                if (themeHolderGet != null) {
                    haoguT1Color = themeHolderGet.t1Color;
                    haoguB1Color = themeHolderGet.b1Color;
                    haoguT3Color = themeHolderGet.t3Color;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (cardGroup != null) {
                    // read cardGroup.items
                    itemsGroup1CardGroup = cardGroup.items;
                }
                // Worked case: a null group sets 0x40, skips the Util.isEmpty call and is forced
                // to count as empty below. The tag is then VISIBLE and all four sub-cards get null
                // items.
                cardGroupIsNull = cardGroup == null;
                if((dirtyFlags & 0x12L) != 0) {
                    if(cardGroupIsNull){
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // getFromList returns null for an index past the end. A list of two items
                // therefore fills the first two sub-cards and passes null to the third and fourth.
                if (itemsGroup1CardGroup != null) {
                    // read items[1]
                    cardGroupItem1 = getFromList(itemsGroup1CardGroup, 1);
                    // read items[3]
                    cardGroupItem3 = getFromList(itemsGroup1CardGroup, 3);
                    // read items[0]
                    cardGroupItem0 = getFromList(itemsGroup1CardGroup, 0);
                    // read items[2]
                    cardGroupItem2 = getFromList(itemsGroup1CardGroup, 2);
                }
        }
        // 0x20 is set above only for a non-null group, so Util.isEmpty is called only when there
        // is a group to read.
        if ((dirtyFlags & 0x20L) != 0) {
                // read Util.isEmpty(cardGroup.items)
                isEmptyTagiCardGroupInt0CardGroup = cn.galvizo.acg.util.Util.isEmpty(itemsGroup1CardGroup);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (cardGroupIsNull) {
                    isEmptyTagiCardGroupInt0CardGroup = true;
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(isEmptyTagiCardGroupInt0CardGroup){
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // the tag is shown only when there are no items
                isEmptyTagiCardGroupInt0CardGroupInt8TagInt0 = isEmptyTagiCardGroupInt0CardGroup ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The background and five text colors update together from one theme snapshot. The
            // title uses t1 and the other texts use t3.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, androidx.databinding.adapters.Converters.convertColorToDrawable(haoguB1Color));
            this.titleText.setTextColor(haoguT1Color);
            this.priceText.setTextColor(haoguT3Color);
            this.changeText.setTextColor(haoguT3Color);
            this.footerText.setTextColor(haoguT3Color);
            this.tagText.setTextColor(haoguT3Color);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Item i goes to sub-card i+1, so list order decides card order.
            this.multipleCard1.setCardItem(cardGroupItem0);
            this.multipleCard2.setCardItem(cardGroupItem1);
            this.multipleCard3.setCardItem(cardGroupItem2);
            this.multipleCard4.setCardItem(cardGroupItem3);
            this.tagText.setVisibility(isEmptyTagiCardGroupInt0CardGroupInt8TagInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A listener change reaches all four sub-cards in the same pass.
            this.multipleCard1.setListener(cardListener);
            this.multipleCard2.setListener(cardListener);
            this.multipleCard3.setListener(cardListener);
            this.multipleCard4.setListener(cardListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.multipleCard1.setHaogu(haogu);
            this.multipleCard2.setHaogu(haogu);
            this.multipleCard3.setHaogu(haogu);
            this.multipleCard4.setHaogu(haogu);
        }
        // The child bindings run last, so the items, listener and config just set on them are
        // applied in this same pass.
        executeBindingsOn(multipleCard1);
        executeBindingsOn(multipleCard2);
        executeBindingsOn(multipleCard3);
        executeBindingsOn(multipleCard4);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the four included bindings the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.multipleCard1.setLifecycleOwner(lifecycleOwner);
        this.multipleCard2.setLifecycleOwner(lifecycleOwner);
        this.multipleCard3.setLifecycleOwner(lifecycleOwner);
        this.multipleCard4.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): cardGroup
        flag 2 (0x4L): haogu
        flag 3 (0x8L): cardListener
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): cardGroup != null
        flag 6 (0x40L): cardGroup == null
        flag 7 (0x80L): cardGroup.items not empty
        flag 8 (0x100L): cardGroup.items empty
    flag mapping end*/
}
