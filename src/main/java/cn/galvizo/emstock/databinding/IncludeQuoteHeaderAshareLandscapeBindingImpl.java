/*
 * Binds a landscape quote header layout to a GoodsComponent view model and the global theme: it
 * formats goods fields into text views, colours them and toggles which row groups are visible.
 * setViewModel and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads only the sources whose bits are set, and
 * writes only the views that depend on them. Four observables are watched through numbered slots:
 * the theme field, and the view model's selectedPosition, enabled and goods. An included price
 * layout binding gets the goods and is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeQuoteHeaderAshareLandscapeBindingImpl extends IncludeQuoteHeaderAshareLandscapeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares 28 binding slots. Slot 0, the root, holds one included layout whose binding
        // lands in slot 27, which is why the constructor casts bindings[27] to the price binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {27},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // Null means no extra views are collected by id alone; every bound view comes from the
        // indexed slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding priceZdBinding;
    /**
     * Each mboundViewN holds the view at index N of the array filled by mapBindings. Index 21 has
     * no field here because it is passed to the parent as titleView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView13;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView19;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView25;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView26;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public IncludeQuoteHeaderAshareLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 28-entry array indexed by each view's
        // binding position, using sIncludes to place the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderAshareLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        // bindings[21] becomes the parent's titleView.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[21]
            );
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        // Clearing the tag removes the binding marker used during mapping, so each view's tag is
        // free afterwards.
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (cn.galvizo.acg.widget.DigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (cn.galvizo.acg.widget.DigitalTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (cn.galvizo.acg.widget.DigitalTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (cn.galvizo.acg.widget.DigitalTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.priceZdBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[27];
        setContainedBinding(this.priceZdBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 lies inside every mask tested in executeBindings,
                // so this one bit makes the next pass recompute and rewrite everything.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        priceZdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included price binding also counts as pending for this binding.
        if (priceZdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setPageHandler((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageHandler(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener PageHandler) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mHandler.
        this.mHandler = PageHandler;
    }
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask except 0x41. A new view model therefore redoes all
            // view-model reads and re-registers its observables, while the theme-only label and
            // value colours are left alone.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that property 284 changed, before the rebind is queued.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        priceZdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 theme, 1
        // selectedPosition, 2 enabled, 3 goods. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-object change (BR._all) marks the source dirty. Notifications for any other
        // field id return false and trigger nothing; the three handlers below follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPosition(androidx.databinding.ObservableInt ViewModelSelectedPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Changes that arrive while views are being
        // written then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses the same instance even
        // if setViewModel runs meanwhile.
        GoodsComponent viewModel = mViewModel;
        ThemeColors themeThemeGet = null;
        // These defaults are what views receive when a source is null: colours 0, enabled false,
        // texts null.
        int themeLabelColor = 0;
        int themeValueColor = 0;
        int viewModelSelectedPositionGet = 0;
        boolean viewModelEnabledGet = false;
        boolean notViewModelEnabledGet = false;
        Goods viewModelGoodsGet = null;
        String formatPrice4 = null;
        String formatPrice3 = null;
        String formatAmount53 = null;
        String formatAmount8 = null;
        String formatSyl15 = null;
        String formatAmount54 = null;
        String formatPrice5 = null;
        String formatZdf90 = null;
        String formatVolume7 = null;
        int lastCloseColor5 = 0;
        int lastCloseColor4 = 0;
        int lastCloseColor3 = 0;
        String crossKlineTime = null;

        // 0x69 covers the theme bit plus the goods, view model and full rebind bits. The
        // last-close colours below need the theme whenever goods change too.
        if ((dirtyFlags & 0x69L) != 0) {

                // read ThemeUtil.theme.get()
                ObservableField<ThemeColors> themeUtilTheme = ThemeUtil.theme;
                // Registering slot 0 on each pass keeps the listener on the current
                // ThemeUtil.theme object.
                updateRegistration(0, themeUtilTheme);
                if (themeUtilTheme != null) {
                    themeThemeGet = themeUtilTheme.get();
                }
                // Label and value colours change only with the theme or a full rebind (0x41), so
                // goods or view-model changes skip them.
                if ((dirtyFlags & 0x41L) != 0 && themeThemeGet != null) {
                    themeLabelColor = themeThemeGet.labelColor;
                    themeValueColor = themeThemeGet.valueColor;
                }
        }
        // 0x6f is the union of every view-related bit. It includes the theme bit 0x1, so a
        // theme-only change still enters here to reach the goods block.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x6aL) != 0) {

                    // read viewModel.selectedPosition.get()
                    ObservableInt viewModelSelectedPosition = null;
                    // With a null view model the observable stays null, updateRegistration(1,
                    // null) clears slot 1, and the position stays 0.
                    if (viewModel != null) {
                        viewModelSelectedPosition = viewModel.selectedPosition;
                    }
                    updateRegistration(1, viewModelSelectedPosition);
                    if (viewModelSelectedPosition != null) {
                        viewModelSelectedPositionGet = viewModelSelectedPosition.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.enabled.get()
                    ObservableBoolean viewModelEnabled = null;
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                    // When enabled is false or the view model is null, this is true, and it is
                    // what mboundView12, 20 and 9 receive below.
                    notViewModelEnabledGet = !viewModelEnabledGet;
            }
            // 0x6b adds selectedPosition (0x2) and theme (0x1) to the goods bits, because the
            // cross-line time and the last-close colours both need goods.
            if ((dirtyFlags & 0x6bL) != 0) {

                    // read viewModel.goods.get()
                    ObservableField<Goods> viewModelGoods = null;
                    if (viewModel != null) {
                        viewModelGoods = viewModel.goods;
                    }
                    updateRegistration(3, viewModelGoods);
                    if (viewModelGoods != null) {
                        viewModelGoodsGet = viewModelGoods.get();
                    }
                    // Text formatting depends only on goods and the view model, so a theme-only or
                    // position-only change skips it.
                    if ((dirtyFlags & 0x68L) != 0) {
                        formatPrice4 = DataUtils.formatPrice(viewModelGoodsGet, 4);
                        formatPrice3 = DataUtils.formatPrice(viewModelGoodsGet, 3);
                        formatAmount53 = DataUtils.formatAmount(viewModelGoodsGet, 53);
                        formatAmount8 = DataUtils.formatAmount(viewModelGoodsGet, 8);
                        formatSyl15 = DataUtils.formatSYL(viewModelGoodsGet, 15);
                        formatAmount54 = DataUtils.formatAmount(viewModelGoodsGet, 54);
                        formatPrice5 = DataUtils.formatPrice(viewModelGoodsGet, 5);
                        formatZdf90 = DataUtils.formatZDF(viewModelGoodsGet, 90);
                        formatVolume7 = DataUtils.formatVolume(viewModelGoodsGet, 7);
                    }
                    // Needs both the theme and the goods. A theme-only change (dirtyFlags 0x1)
                    // still lands here because the goods block above ran.
                    if ((dirtyFlags & 0x69L) != 0) {
                        // price fields coloured by comparison with the last close
                        lastCloseColor5 = ColorUtils.getColorByLastClose(themeThemeGet, viewModelGoodsGet, 5);
                        lastCloseColor4 = ColorUtils.getColorByLastClose(themeThemeGet, viewModelGoodsGet, 4);
                        lastCloseColor3 = ColorUtils.getColorByLastClose(themeThemeGet, viewModelGoodsGet, 3);
                    }
                    if ((dirtyFlags & 0x6aL) != 0) {
                        // Example: if only selectedPosition changes, dirtyFlags is 0x2. The 0x6a
                        // and 0x6b blocks run, goods are read, this time is formatted, and only
                        // mboundView25's text is written below.
                        crossKlineTime = QuoteUtil.formatCrossKlineTime(viewModelGoodsGet, viewModelSelectedPositionGet, true);
                    }
            }
        }
        // Writes the formatted goods text and passes goods to the included price binding.
        // mboundView3, 7 and 8 get their colours separately under 0x69.
        if ((dirtyFlags & 0x68L) != 0) {

                priceZdBinding.setGoods(viewModelGoodsGet);
                TextViewBindingAdapter.setText(this.mboundView13, formatAmount54);
                TextViewBindingAdapter.setText(this.mboundView14, formatAmount53);
                TextViewBindingAdapter.setText(this.mboundView16, formatAmount8);
                TextViewBindingAdapter.setText(this.mboundView19, formatVolume7);
                TextViewBindingAdapter.setText(this.mboundView23, formatSyl15);
                TextViewBindingAdapter.setText(this.mboundView3, formatPrice3);
                TextViewBindingAdapter.setText(this.mboundView4, formatZdf90);
                TextViewBindingAdapter.setText(this.mboundView7, formatPrice4);
                TextViewBindingAdapter.setText(this.mboundView8, formatPrice5);
        }
        // Theme colours for labels and values. mboundView3, 7 and 8 are left out here because
        // their colours come from the last-close comparison.
        if ((dirtyFlags & 0x41L) != 0) {

                this.mboundView1.setTextColor(themeLabelColor);
                this.mboundView10.setTextColor(themeLabelColor);
                this.mboundView11.setTextColor(themeLabelColor);
                this.mboundView13.setTextColor(themeValueColor);
                this.mboundView14.setTextColor(themeValueColor);
                this.mboundView15.setTextColor(themeLabelColor);
                this.mboundView16.setTextColor(themeValueColor);
                this.mboundView18.setTextColor(themeLabelColor);
                this.mboundView19.setTextColor(themeValueColor);
                this.mboundView2.setTextColor(themeLabelColor);
                this.mboundView22.setTextColor(themeLabelColor);
                this.mboundView23.setTextColor(themeValueColor);
                this.mboundView25.setTextColor(themeLabelColor);
                this.mboundView26.setTextColor(themeLabelColor);
                this.mboundView4.setTextColor(themeValueColor);
                this.mboundView5.setTextColor(themeLabelColor);
                this.mboundView6.setTextColor(themeLabelColor);
                this.titleView.setTextColor(themeLabelColor);
        }
        // The two groups always take opposite values: 12, 20 and 9 follow the negated flag, while
        // 17 and 24 follow the flag itself.
        if ((dirtyFlags & 0x64L) != 0) {

                BindingAdapters.goneUnless(this.mboundView12, notViewModelEnabledGet);
                BindingAdapters.goneUnless(this.mboundView17, viewModelEnabledGet);
                BindingAdapters.goneUnless(this.mboundView20, notViewModelEnabledGet);
                BindingAdapters.goneUnless(this.mboundView24, viewModelEnabledGet);
                BindingAdapters.goneUnless(this.mboundView9, notViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView25, crossKlineTime);
        }
        if ((dirtyFlags & 0x69L) != 0) {

                this.mboundView3.setTextColor(lastCloseColor3);
                this.mboundView7.setTextColor(lastCloseColor4);
                this.mboundView8.setTextColor(lastCloseColor5);
        }
        // Runs the included binding's pending updates, including the goods just set, in the same
        // pass.
        executeBindingsOn(priceZdBinding);
    }
    // dirty flag bits: 0x1 theme, 0x2 viewModel.selectedPosition, 0x4 viewModel.enabled,
    // 0x8 viewModel.goods, 0x20 viewModel, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
