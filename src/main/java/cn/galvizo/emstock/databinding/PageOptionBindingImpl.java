package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/page_option: the root and 27 views found by their binding tags, and the 4 included recommended items.
 */
public class PageOptionBindingImpl extends PageOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 slots: the root at 0 and 31 tagged views at 1 to 31. The four includes sit under the
        // root (index 0) and land in slots 23 to 26, which the constructor casts to recommendItem1
        // to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0,
            new String[] {"include_option_hot_stock_item", "include_option_hot_stock_item", "include_option_hot_stock_item", "include_option_hot_stock_item"},
            new int[] {23, 24, 25, 26},
            new int[] {cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item, cn.galvizo.emstock.R.layout.include_option_hot_stock_item});
        // No view is found by id alone; every mapped view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PageOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 selectableItems, 1 hasAd, 2 adInfo. These are the same ids that
        // updateRegistration and onFieldChange use. The bindings indices must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.galvizo.acg.act.market.option.hold.OptionHoldBottomBoard) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (IncludeOptionHotStockItemBinding) bindings[23]
            , (IncludeOptionHotStockItemBinding) bindings[24]
            , (IncludeOptionHotStockItemBinding) bindings[25]
            , (IncludeOptionHotStockItemBinding) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings needs the binding tags only to find the views. Clearing them frees each
        // view's tag, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.addHotView.setTag(null);
        this.analysisView.setTag(null);
        this.editListView.setTag(null);
        this.firstHeaderView.setTag(null);
        this.fundSearchView.setTag(null);
        this.fundTabView.setTag(null);
        this.groupSwitchView.setTag(null);
        this.headerContainer.setTag(null);
        this.headerLayout.setTag(null);
        this.holdBottomBoard.setTag(null);
        this.holdFadeView.setTag(null);
        this.holdTabView.setTag(null);
        this.importIconView.setTag(null);
        this.importLoginView.setTag(null);
        this.importView.setTag(null);
        this.indexTabView.setTag(null);
        this.landRankView.setTag(null);
        this.listView.setTag(null);
        this.loginTipView.setTag(null);
        this.multiStockView.setTag(null);
        this.onlineServiceView.setTag(null);
        this.optionNewsView.setTag(null);
        this.searchAddView.setTag(null);
        this.searchIconView.setTag(null);
        this.searchView.setTag(null);
        this.selectGoodsView.setTag(null);
        this.topAdView.setTag(null);
        setRootTag(root);
        // Makes the first pass run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone runs all three blocks in executeBindings, because it lies in the 0x3,
                // 0x6 and 0x2 masks.
                mDirtyFlags = 0x2L;
        }
        // The included cards keep their own dirty flags, so they are invalidated as well.
        recommendItem1.invalidateAll();
        recommendItem2.invalidateAll();
        recommendItem3.invalidateAll();
        recommendItem4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while any included card is.
        return recommendItem1.hasPendingBindings() || recommendItem2.hasPendingBindings()
            || recommendItem3.hasPendingBindings() || recommendItem4.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable can be set by id; callers use setModel.
        return false;
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized(this) {
            // A new model reruns every block, which also moves the listeners onto the new list and
            // ad fields.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: model.selectableItems (the hot recommendations arrive after the page is bound)
        if (localFieldId == 0) {
            synchronized(this) {
                // 0x1 reruns only the recommendation block: it lies in 0x3 but not in 0x6.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // fields 1 and 2: model.hasAd and model.adInfo (refreshStatus sets them when the ads arrive)
        if (localFieldId == 1 || localFieldId == 2) {
            synchronized(this) {
                // 0x4 reruns only the ad block (0x6).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // No other field id is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // @{model.selectableItems[i]} and position i on each of the four recommended items
        if ((dirtyFlags & 0x3L) != 0) {
            // items is null when the model is not an OptionViewModel.
            androidx.databinding.ObservableList<cn.galvizo.acg.act.market.option.selection.OptionItemState> items =
                    mModel instanceof cn.galvizo.acg.act.market.option.OptionViewModel
                            ? ((cn.galvizo.acg.act.market.option.OptionViewModel) mModel).selectableItems : null;
            // Moves the list listener to the current list; a null list leaves none registered.
            updateRegistration(0, items);
            // getFromList gives null for a null list or an index past its end. With two items,
            // recommendItem3 and 4 get null.
            recommendItem1.setHotStock(getFromList(items, 0));
            recommendItem2.setHotStock(getFromList(items, 1));
            recommendItem3.setHotStock(getFromList(items, 2));
            recommendItem4.setHotStock(getFromList(items, 3));
            // 一键添加 adds the recommended stocks: it shows while there are some
            addHotView.setVisibility(items != null && !items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // the top ad bar: @{model.hasAd} shows it, imgURIExt="@{model.adInfo.imageUrl}" its picture
        if ((dirtyFlags & 0x6L) != 0 && mModel instanceof cn.galvizo.acg.act.market.option.OptionViewModel) {
            // This block runs only for an OptionViewModel.
            cn.galvizo.acg.act.market.option.OptionViewModel model = (cn.galvizo.acg.act.market.option.OptionViewModel) mModel;
            updateRegistration(1, model.hasAd);
            updateRegistration(2, model.adInfo);
            topAdView.setVisibility(model.hasAd.get() ? View.VISIBLE : View.GONE);
            if (model.hasAd.get()) {
                // adInfo must hold a value whenever hasAd is true, since its get() result is read
                // without a check. topAdView must be an ImageView for this cast.
                cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt((android.widget.ImageView) topAdView, model.adInfo.get().imageUrl);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Positions are constants, so only a new model or invalidateAll (0x2) sets them.
            recommendItem1.setPosition(0);
            recommendItem2.setPosition(1);
            recommendItem3.setPosition(2);
            recommendItem4.setPosition(3);
        }
        // Runs the cards' own pending bindings in this same pass.
        executeBindingsOn(recommendItem1);
        executeBindingsOn(recommendItem2);
        executeBindingsOn(recommendItem3);
        executeBindingsOn(recommendItem4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
