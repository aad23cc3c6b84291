/*
 * Binds a header layout to six inputs and the shared ThemeUtil.theme. The inputs are four
 * ObservableLong totals, an ObservableArrayList of Goods and a GoodsClickListener. Each setter or
 * observed change sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, then updates only the views whose inputs changed. The first three Goods
 * in the list and the listener go to three included item bindings, whose own pending work runs at
 * the end of each pass. Theme colours drive backgrounds, dividers and text colours, and with two
 * of the totals they decide two value colours.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class HeaderHgtBindingImpl extends HeaderHgtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sIncludes;
    static {
        // There are 24 binding slots: 0–20 are views in this layout, and 21–23 hold the three
        // included item bindings.
        includes = new ViewDataBinding.IncludedLayouts(24);
        // The three include_index_item layouts sit inside the view at slot 1 (llSecond) and fill
        // slots 21, 22 and 23 in that order. The constructor reads those slots as mboundView1,
        // mboundView2 and mboundView3.
        includes.setIncludes(1,
            new String[] {"include_index_item", "include_index_item", "include_index_item"},
            new int[] {21, 22, 23},
            new int[] {R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
        // This is passed as the views-with-ids table; null means no view is looked up by id alone,
        // so every slot comes from a binding tag or an include.
        sIncludes = null;
    }
    /**
     * Bits: 0x1 theme, 0x2 totalVolume, 0x4 downVolume, 0x8 goodsList, 0x10 upVolume, 0x20
     * totalAmount, 0x40 viewModel, 0x80 full rebind. All bits are set until the constructor's
     * invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llHeader;
    @NonNull
    private final LinearLayout llSecond;
    @NonNull
    private final TextView mboundView10;
    /**
     * First of three included item bindings; it receives goodsList item 0 and the click listener.
     */
    @Nullable
    private final IncludeIndexItemBinding mboundView1;
    @NonNull
    private final DigitalTextView mboundView11;
    @Nullable
    private final IncludeIndexItemBinding mboundView2;
    @NonNull
    private final DigitalTextView mboundView12;
    @Nullable
    private final IncludeIndexItemBinding mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final DigitalTextView mboundView18;
    @NonNull
    private final DigitalTextView mboundView19;
    @NonNull
    private final View mboundView2_1;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final View mboundView3_1;
    @NonNull
    private final View mboundView4_1;
    @NonNull
    private final View mboundView5_1;
    @NonNull
    private final LinearLayout mboundView6_1;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root view once and fills the 24-slot array that the private
     * constructor reads.
     */
    public HeaderHgtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, sIncludes));
    }
    private HeaderHgtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0–5, used by updateRegistration and
        // onFieldChange. Slots 7 and 14 become the superclass's leftLayout and rightLayout.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            );
        // Tags placed on bound views for lookup are cleared once each view is held in a field.
        // setContainedBinding below ties each included binding to this parent.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.llHeader = (LinearLayout) bindings[0];
        this.llHeader.setTag(null);
        this.llSecond = (LinearLayout) bindings[1];
        this.llSecond.setTag(null);
        this.mboundView1 = (IncludeIndexItemBinding) bindings[21];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (DigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (IncludeIndexItemBinding) bindings[22];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (IncludeIndexItemBinding) bindings[23];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (View) bindings[13];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[15];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[16];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[17];
        this.mboundView7.setTag(null);
        this.mboundView18 = (DigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (DigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2_1 = (View) bindings[2];
        this.mboundView2_1.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3_1 = (View) bindings[3];
        this.mboundView3_1.setTag(null);
        this.mboundView4_1 = (View) bindings[4];
        this.mboundView4_1.setTag(null);
        this.mboundView5_1 = (View) bindings[5];
        this.mboundView5_1.setTag(null);
        this.mboundView6_1 = (LinearLayout) bindings[6];
        this.mboundView6_1.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit 0x80 rather than OR-ing it in. Every mask in
     * executeBindings includes 0x80, so all views are refreshed. The invalidation is also
     * forwarded to the three included bindings before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any included binding does, returning
     * at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR variable id: 69 totalVolume, 81 downVolume, 73 goodsList, 56 viewModel, 80
     * upVolume, 70 totalAmount. Any other id returns false and changes nothing. A value of the
     * wrong type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setTotalVolume((ObservableLong) variable);
        }
        else if (81 == variableId) {
            setDownVolume((ObservableLong) variable);
        }
        else if (73 == variableId) {
            setGoodsList((ObservableArrayList) variable);
        }
        else if (56 == variableId) {
            setViewModel((GoodsClickListener) variable);
        }
        else if (80 == variableId) {
            setUpVolume((ObservableLong) variable);
        }
        else if (70 == variableId) {
            setTotalAmount((ObservableLong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each observable setter follows the same order. updateRegistration moves the listener from
     * the old object to the new one under its local field id (here 1). The field is then stored,
     * its dirty bit set under the lock, dependants notified and a rebind requested. Passing null
     * drops the registration, and executeBindings then reads the value as 0.
     */
    @Override
    public void setTotalVolume(@Nullable ObservableLong TotalVolume) {
        updateRegistration(1, TotalVolume);
        this.mTotalVolume = TotalVolume;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDownVolume(@Nullable ObservableLong DownVolume) {
        updateRegistration(2, DownVolume);
        this.mDownVolume = DownVolume;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setGoodsList(@Nullable ObservableArrayList GoodsList) {
        updateRegistration(3, GoodsList);
        this.mGoodsList = GoodsList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * The listener is not registered as an observable, so only calling this setter marks bit 0x40;
     * changes inside the listener object cause no rebind.
     */
    @Override
    public void setViewModel(@Nullable GoodsClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setUpVolume(@Nullable ObservableLong UpVolume) {
        updateRegistration(4, UpVolume);
        this.mUpVolume = UpVolume;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setTotalAmount(@Nullable ObservableLong TotalAmount) {
        updateRegistration(5, TotalAmount);
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each included binding so they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId notifies. Ids match the
     * updateRegistration calls: 0 theme, 1 totalVolume, 2 downVolume, 3 goodsList, 4 upVolume, 5
     * totalAmount. Returning true means a dirty bit was set and a rebind is needed; unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSecondLong((ObservableLong) object, fieldId);
            case 2 :
                return onChangeMainLong((ObservableLong) object, fieldId);
            case 3 :
                return onChangeGoodsList((ObservableArrayList) object, fieldId);
            case 4 :
                return onChangeFourthLong((ObservableLong) object, fieldId);
            case 5 :
                return onChangeFifthLong((ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to a whole-object change (BR._all), setting the same bit
     * the matching setter uses. Any other fieldId returns false and marks nothing.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondLong(ObservableLong SecondLong, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainLong(ObservableLong MainLong, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodsList(ObservableArrayList GoodsList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthLong(ObservableLong FourthLong, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFifthLong(ObservableLong FifthLong, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits are read and reset in one locked step, so a change arriving while views are
     * updated sets fresh bits for the next pass instead of being lost. Inputs are copied to locals
     * so the whole pass works on one consistent set of references.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableLong totalVolume = this.mTotalVolume;
        ObservableLong downVolume = this.mDownVolume;
        ObservableArrayList goodsList = this.mGoodsList;
        GoodsClickListener viewModel = this.mViewModel;
        ObservableLong upVolume = this.mUpVolume;
        ObservableLong totalAmount = this.mTotalAmount;
        // These defaults are what views receive when an input or the theme value is null: colours
        // 0, strings null, goods null.
        ThemeColors themeGetValue = null;
        int t1Color = 0;
        int backgroundColor = 0;
        int secondBackgroundColor = 0;
        int t3Color = 0;
        int dividerColor = 0;
        int selectorListItem = 0;
        int t2Color = 0;
        String totalVolumeString = null;
        String downVolumeString = null;
        int downVolumeColor = 0;
        Goods mainGoods = null;
        Goods secondGoods = null;
        Goods thirdGoods = null;
        String upVolumeString = null;
        String totalAmountString = null;
        int totalAmountColor = 0;

        // 0xa5 covers theme (0x1), downVolume (0x4), totalAmount (0x20) and full rebind (0x80),
        // because the theme value feeds the palette and both value colours. Registering
        // ThemeUtil.theme as local field 0 here is what routes later theme changes to
        // onChangeTheme.
        if ((dirtyFlags & 0xa5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);

            if (theme != null) {
                // read theme.get()
                themeGetValue = theme.get();
            }

            // Palette colours are read only when theme or full rebind is dirty; a null theme value
            // leaves them all 0.
            if ((dirtyFlags & 0x81L) != 0 && themeGetValue != null) {
                t1Color = themeGetValue.t1Color;
                backgroundColor = themeGetValue.b1Color;
                secondBackgroundColor = themeGetValue.b2Color;
                t3Color = themeGetValue.t3Color;
                dividerColor = themeGetValue.dividerColor;
                selectorListItem = themeGetValue.selectorListItem;
                t2Color = themeGetValue.t2Color;
            }
        }

        // formatAmount receives 0 when totalVolume is null.
        if ((dirtyFlags & 0x82L) != 0) {
            totalVolumeString = DataUtils.formatAmount(totalVolume != null ? totalVolume.get() : 0L);
        }

        // Runs for downVolume, theme or full rebind, because the colour depends on both the theme
        // and the value. The text is built only for 0x84. Example: a theme-only change (0x1)
        // recomputes downVolumeColor but leaves downVolumeString null. That null is never shown,
        // because the setText below uses the same 0x84 mask.
        if ((dirtyFlags & 0x85L) != 0) {
            long downVolumeGet = 0L;
            if (downVolume != null) {
                downVolumeGet = downVolume.get();
            }
            if ((dirtyFlags & 0x84L) != 0) {
                downVolumeString = DataUtils.formatAmount(downVolumeGet);
            }
            downVolumeColor = ColorUtils.getColorByPoM(themeGetValue, downVolumeGet);
        }

        // getFromList returns null for a null list or an out-of-range index. Example: a two-item
        // list gives thirdGoods null, which then reaches the third included binding.
        if ((dirtyFlags & 0x88L) != 0) {
            if (goodsList != null) {
                // read goodsList.get(1)
                secondGoods = (Goods) ViewDataBinding.getFromList(goodsList, 1);
                // read goodsList.get(0)
                mainGoods = (Goods) ViewDataBinding.getFromList(goodsList, 0);
                // read goodsList.get(2)
                thirdGoods = (Goods) ViewDataBinding.getFromList(goodsList, 2);
            }
        }

        // formatAmount receives 0 when upVolume is null.
        if ((dirtyFlags & 0x90L) != 0) {
            upVolumeString = DataUtils.formatAmount(upVolume != null ? upVolume.get() : 0L);
        }

        // Same pattern as downVolume: a value or theme change refreshes the colour, while only a
        // value change or full rebind refreshes the text.
        if ((dirtyFlags & 0xa1L) != 0) {
            long totalAmountGet = 0L;
            if (totalAmount != null) {
                totalAmountGet = totalAmount.get();
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                totalAmountString = DataUtils.formatAmount(totalAmountGet);
            }
            totalAmountColor = ColorUtils.getColorByPoM(themeGetValue, totalAmountGet);
        }

        // Applies theme colours to backgrounds, dividers and text. selectorListItem is used as a
        // drawable resource id on both side layouts; with no theme value it is 0, which clears
        // their background.
        if ((dirtyFlags & 0x81L) != 0) {
            this.leftLayout.setBackgroundResource(selectorListItem);
            this.rightLayout.setBackgroundResource(selectorListItem);
            ViewBindingAdapter.setBackground(this.llHeader, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.llSecond, Converters.convertColorToDrawable(secondBackgroundColor));
            this.mboundView10.setTextColor(t3Color);
            this.mboundView12.setTextColor(t2Color);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor));
            this.mboundView5.setTextColor(t1Color);
            this.mboundView6.setTextColor(t3Color);
            this.mboundView7.setTextColor(t3Color);
            this.mboundView19.setTextColor(t2Color);
            ViewBindingAdapter.setBackground(this.mboundView2_1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView3_1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView4_1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView5_1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView6_1, Converters.convertColorToDrawable(secondBackgroundColor));
            this.mboundView8.setTextColor(t1Color);
            this.mboundView9.setTextColor(t3Color);
        }
        // 0xc0 is viewModel or full rebind; all three items share the same listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView1.setClickHandler(viewModel);
            this.mboundView2.setClickHandler(viewModel);
            this.mboundView3.setClickHandler(viewModel);
        }
        // List positions 0, 1 and 2 go to mboundView1, mboundView2 and mboundView3.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView1.setGoods(mainGoods);
            this.mboundView2.setGoods(secondGoods);
            this.mboundView3.setGoods(thirdGoods);
        }
        // Text and colour of each value view sit under separate masks, so a theme change recolours
        // without resetting the text.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, downVolumeString);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.mboundView11.setTextColor(downVolumeColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, upVolumeString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, totalAmountString);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView18.setTextColor(totalAmountColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, totalVolumeString);
        }
        // Runs the included bindings' pending work now, so the goods and listener set above take
        // effect in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
