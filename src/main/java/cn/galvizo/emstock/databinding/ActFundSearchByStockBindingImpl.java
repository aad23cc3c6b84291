/*
 * Binds the fund-search-by-stock views to theme colors and to three view-model values: the loading
 * flag, the yield label and the item list. Changes from the five observed slots, from setViewModel
 * and from invalidateAll set bits in mDirtyFlags under lock and request a rebind. executeBindings
 * then takes and clears those bits, reads only what they cover, and pushes the results to the
 * views. The included add-item binding is held as a child; invalidation, pending checks, lifecycle
 * owner and binding execution are all forwarded to it.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockViewModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import cn.galvizo.emstock.R;

public class ActFundSearchByStockBindingImpl extends ActFundSearchByStockBinding {

    /**
     * The include sits inside the view at slot 7 (the filter flexbox), and its binding is placed
     * at slot 16 of the 18-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(7
            , new String[] {"item_fund_search_by_stock_add"}
            , new int[] {16}
            , new int[] {R.layout.item_fund_search_by_stock_add});
        // Only the recycler view is located by id alone, at slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView60;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bits: 0x1 loading, 0x2 theme, 0x4 yield label, 0x8 the included binding, 0x10 items, 0x20
     * view model, 0x40 full invalidation. Bits 0x80 (non-empty list) and 0x100 (empty list) are
     * set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    {
        // Runs after the superclass constructor has assigned addItemBinding and before the private
        // constructor's body, so the child reference is already in place when it is registered.
        setContainedBinding(this.addItemBinding);
    }
    public ActFundSearchByStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots, including slot 16 with the included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActFundSearchByStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching onFieldChange: loading, theme, yield label, the included
        // binding and items. The array indexes passed after that must match sIncludes,
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 5
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (ItemFundSearchByStockAddBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.filterFlexbox.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[14];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.FrameLayout) bindings[6];
        this.mboundView60.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.loadingBar.setTag(null);
        this.titleBar.setTag(null);
        this.hintText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40, which every mask in executeBindings contains, and
                // also invalidates the included binding so both redraw fully.
                mDirtyFlags = 0x40L;
        }
        addItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while its included child still has work.
        if (addItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        addItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the only id accepted; any other id returns false, and a value of another type
        // fails at the cast.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 loading, 1 ThemeUtil.theme, 2 yield label, 3
        // the included binding, 4 items. Each handler reacts only to BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelYieldLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddItem((ItemFundSearchByStockAddBinding) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.fund.FundListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItem(ItemFundSearchByStockAddBinding AddItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYieldLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelYieldLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.fund.FundListItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSearchByStockViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        String viewModelYieldLabelGet = null;
        int theme_imgBgFundSearchByStock = 0;
        int theme_b1Color = 0;
        int theme_b2Color = 0;
        int theme_t3Color = 0;
        int theme_t5Color = 0;
        int theme_c1Color = 0;
        int theme_firstFrameColor = 0;
        boolean viewModelLoadingGetInverse = false;
        boolean viewModelItemsEmptyViewModelLoadingGetInverse = false;
        ObservableBoolean viewModelLoading = null;
        ObservableArrayList<FundListItem> viewModelItems = null;
        boolean viewModelItemsNotEmpty = false;
        boolean viewModelItemsEmpty = false;
        ThemeColors theme = null;
        ObservableField<String> viewModelYieldLabel = null;
        ObservableField<ThemeColors> theme_ = null;

        // 0x42 means a theme change or a full invalidation; a missing holder or theme leaves every
        // color at 0.
        if ((dirtyFlags & 0x42L) != 0) {
                // read ThemeUtil.theme
                theme_ = ThemeUtil.theme;
                updateRegistration(1, theme_);

            if (theme_ != null) {
                theme = theme_.get();
            }

            if (theme != null) {
                theme_imgBgFundSearchByStock = theme.imgBgFundSearchByStock;
                theme_b1Color = theme.b1Color;
                theme_b2Color = theme.b2Color;
                theme_t3Color = theme.t3Color;
                theme_t5Color = theme.t5Color;
                theme_c1Color = theme.c1Color;
                theme_firstFrameColor = theme.firstFrameColor;
            }
        }

        // 0x75 covers loading, label, items, view model and full invalidation. Each inner block
        // reads one observable and registers it again in its slot.
        if ((dirtyFlags & 0x75L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering slot 0 routes later loading changes to onChangeViewModelLoading.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yieldLabel
                    viewModelYieldLabel = viewModel.getYieldLabel();
                }
                updateRegistration(2, viewModelYieldLabel);

                if (viewModelYieldLabel != null) {
                    viewModelYieldLabelGet = viewModelYieldLabel.get();
                }
            }
            // Items are rechecked on loading changes too (0x71 includes 0x1), because the content
            // layout depends on both values.
            if ((dirtyFlags & 0x71L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(4, viewModelItems);

                // 0x70 leaves out the loading bit, because the results container depends only on
                // the items.
                if ((dirtyFlags & 0x70L) != 0) {
                    viewModelItemsNotEmpty = Util.isNotEmpty(viewModelItems);
                }
                viewModelItemsEmpty = Util.isEmpty(viewModelItems);
                // An empty list sets 0x100, which brings in the loading flag below; a non-empty
                // list leaves the combined flag false.
                if(viewModelItemsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Loading is read again because the 0x61 block may have been skipped when only the items
        // changed.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            // read !viewModel.loading.get()
            viewModelLoadingGetInverse = !viewModelLoadingGet;
        }

        // the content layout shows only when the list is empty and nothing is loading
        long itemsDirtyFlags = dirtyFlags & 0x71L;
        // Example: an empty list with loading false gives true and shows the content layout; an
        // empty list while loading, or any non-empty list, gives false and hides it.
        if (itemsDirtyFlags != 0 && viewModelItemsEmpty) {
            viewModelItemsEmptyViewModelLoadingGetInverse = viewModelLoadingGetInverse;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // Paints the filter box with a drawable built from b2Color and a dimension read from
            // the box's own resources; every other style argument is passed as zero or null.
            Drawables.bindBackground(this.filterFlexbox, 0, theme_b2Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.filterFlexbox.getResources().getDimension(2131166543), 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // These views depend only on the theme; hintText takes c1Color here and its text
            // further down.
            this.mboundView1.setTextColor(theme_t3Color);
            this.mboundView2.setTextColor(theme_t3Color);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(theme_firstFrameColor));
            VisibilityUtils.bindImageResource(this.mboundView4, theme_imgBgFundSearchByStock);
            this.mboundView5.setTextColor(theme_t5Color);
            this.mboundView6.setTextColor(theme_t5Color);
            ViewBindingAdapter.setBackground(this.mboundView60, Converters.convertColorToDrawable(theme_b1Color));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(theme_b2Color));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(theme_b2Color));
            this.titleBar.setTitle_txt_color(theme_t5Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(theme_firstFrameColor));
            this.hintText.setTextColor(theme_c1Color);
            this.resultText.setTextColor(theme_t3Color);
        }
        if (itemsDirtyFlags != 0) {
            VisibilityUtils.bindVisible(this.contentLayout, viewModelItemsEmptyViewModelLoadingGetInverse);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The results container shows whenever the list has items, whatever the loading state.
            VisibilityUtils.bindVisible(this.mboundView9, viewModelItemsNotEmpty);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The progress bar simply follows the loading flag.
            VisibilityUtils.bindVisible(this.loadingBar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The hint shows the view model's yield label whenever the label, the model or the
            // whole binding changes.
            TextViewBindingAdapter.setText(this.hintText, viewModelYieldLabelGet);
        }
        // The included binding's own pending work runs last, after this binding's views are set.
        executeBindingsOn(addItemBinding);
    }
}
