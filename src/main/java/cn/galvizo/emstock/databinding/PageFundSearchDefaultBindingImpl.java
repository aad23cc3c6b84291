/*
 * Binds a fund search default page to a hot-search view model and to the app theme. The
 * constructor looks up the views once, and executeBindings later pushes theme colors, visibility,
 * the grid adapter and the grid data onto them. Each observable source (theme holder, hot funds,
 * hot items, visibility) is registered under its own local field id. A change to one of them sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under
 * the lock, then recomputes only the values whose masks match, so unrelated views are left alone.
 * Title clicks come back through onItemClick to the view model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Implements the click callback itself, so the one listener built in the constructor reports back
 * to this binding without a separate handler object.
 */
public class PageFundSearchDefaultBindingImpl extends PageFundSearchDefaultBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    /**
     * There are no included layouts and no id-based lookups, so mapBindings finds every bound view
     * through its layout tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are bound only for theme and visibility. They are kept private because the base
     * class has no field for them, and they are filled from binding slots 2, 4, 6 and 8.
     */
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final android.view.View middleDivider;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.view.View bottomDivider;
    /**
     * Created once in the constructor with source id 1. It is attached to titleText only during a
     * full rebind and is never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mClearClickListener;

    /**
     * mapBindings walks the inflated root and collects the 10 tagged views into an array whose
     * index is the slot each view was tagged with; the private constructor then casts those
     * entries.
     */
    public PageFundSearchDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageFundSearchDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching ids 0 to 3 in onFieldChange. Each
        // cast must agree with the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.widget.GridViewEx) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Each tag is cleared once its view has been found. The root instead gets this binding as
        // its tag through setRootTag, so the binding can be recovered from the root view.
        this.gridView.setTag(null);
        this.topLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.topDivider = (android.view.View) bindings[2];
        this.topDivider.setTag(null);
        this.middleDivider = (android.view.View) bindings[4];
        this.middleDivider.setTag(null);
        this.labelText = (android.widget.TextView) bindings[6];
        this.labelText.setTag(null);
        this.bottomDivider = (android.view.View) bindings[8];
        this.bottomDivider.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first bind, carrying bit 0x20,
        // is what attaches it to titleText.
        mClearClickListener = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Schedules the first executeBindings, so theme colors are applied even before any view
        // model is set. View-model values use their null defaults until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidate replaces any pending bits
                // with 0x20 alone. Every mask tested in executeBindings includes 0x20, so all
                // blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings. The lock keeps
        // this read consistent with writers on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted, and the value must be a FundHotSearchViewModel or the
        // cast throws. Any other id changes nothing and returns false so the caller knows it was
        // not used here.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundHotSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundHotSearchViewModel ViewModel) {
        // Bit 0x10 re-reads the adapter, hot funds, hot items and visibility, but skips the theme
        // block (mask 0x21). notifyPropertyChanged tells observers of this binding about the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable to the handler for its local field id:
        // 0 theme holder, 1 hot funds, 2 hot items, 3 visibility. Returning true tells the base
        // class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onItemsChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple>) object, fieldId);
            case 2 :
                return onListChange((androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.search.FundSearchItem>) object, fieldId);
            case 3 :
                return onCountChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the source dirty; any other field id returns
     * false and causes no rebind. The three handlers below follow the same rule, each with its own
     * bit.
     */
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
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
    private boolean onItemsChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple> Items, int fieldId) {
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
    private boolean onListChange(androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.search.FundSearchItem> List, int fieldId) {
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
    private boolean onCountChange(androidx.databinding.ObservableInt Count, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.search.FundHotSearchViewModel viewModel = mViewModel;
        // Locals start at null, 0 or false, so a block that is skipped or a null source still
        // yields a defined value. For example, a null theme leaves every color at 0, which is
        // fully transparent.
        androidx.databinding.ObservableInt viewModelVisibility = null;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple> viewModelHotFunds = null;
        int colorsL3 = 0;
        androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.search.FundSearchItem> viewModelHotItems = null;
        int colorsB2 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        cn.galvizo.acg.act.fund.search.FundHotSearchAdapter viewModelHotAdapter = null;
        int viewModelVisibilityGet = 0;
        int colorsB1 = 0;
        int colorsB3 = 0;
        int colorsT3 = 0;
        int colorsC5 = 0;
        int colorsL2 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        int hotItemsSize = 0;
        boolean hasHotItems = false;

        // Mask 0x21 means a theme change or a full invalidate. ThemeUtil.themeHolder is re-read
        // and re-registered each time, so if the static holder has been replaced, the listener
        // moves to the new object.
        if ((dirtyFlags & 0x21L) != 0) {
                // read ThemeUtil.themeHolder
                ThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);

                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colors = ThemeHolder.get();
                }

                // Only the seven colors applied below are copied out. If the holder or its value
                // is null, they all stay 0.
                if (colors != null) {
                    colorsL3 = colors.l3Color;
                    colorsB2 = colors.b2Color;
                    colorsB1 = colors.b1;
                    colorsB3 = colors.b3Color;
                    colorsT3 = colors.t3Color;
                    colorsL2 = colors.l2;
                    colorsC5 = colors.c5Color;
                }
        }
        // Mask 0x3e covers every view-model related bit, 0x2 through 0x20. The nested checks
        // narrow this further: for example, a hot-items change (0x4) skips the adapter, hot-funds
        // and visibility reads.
        if ((dirtyFlags & 0x3eL) != 0) {

                    // The adapter is not observed, so it is read only when the view model itself
                    // changes (0x10) or on a full invalidate.
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hotAdapter
                            viewModelHotAdapter = viewModel.hotAdapter;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hotFunds
                            viewModelHotFunds = viewModel.hotFunds;
                        }
                        // When the view model is null this registers null, which drops the
                        // listener on any previously watched list, so an old list stops triggering
                        // rebinds.
                        updateRegistration(1, viewModelHotFunds);
                    }
                    if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hotItems
                            viewModelHotItems = viewModel.hotItems;
                        }
                        // Registering the hot-items list is what lets item additions and removals
                        // raise bit 0x4 and bring this block back.
                        updateRegistration(2, viewModelHotItems);


                        // A null list and an empty list both give size 0, so hasHotItems is false.
                        // With 3 items it is true.
                        if (viewModelHotItems != null) {
                            // read viewModel.hotItems.size()
                            hotItemsSize = viewModelHotItems.size();
                        }


                        // read viewModel.hotItems.size() > 0
                        hasHotItems = (hotItemsSize) > (0);
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.visibility;
                        }
                        // Same registration rule as the lists: a null view model or null holder
                        // removes the old listener.
                        updateRegistration(3, viewModelVisibility);

                        // If the view model or its visibility holder is null, the value stays 0,
                        // which is View.VISIBLE.
                        if (viewModelVisibility != null) {
                            // read viewModel.visibility.get()
                            viewModelVisibilityGet = viewModelVisibility.get();
                        }
                    }
            }

        // Theme colors are applied only when mask 0x21 matched. l2 colors both the top and bottom
        // dividers, and t3 is used for both the label text and the more-text text.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gridView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB1));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emptyLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.middleDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsL3));
            this.labelText.setTextColor(colorsT3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB1));
            this.titleText.setTextColor(colorsC5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.moreText, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB3));
            this.moreText.setTextColor(colorsT3);
        }
        // Four views share one visibility value from the view model. topLayout is not among them,
        // because it follows hasHotItems instead.
        if ((dirtyFlags & 0x38L) != 0) {
            this.gridView.setVisibility(viewModelVisibilityGet);
            this.topDivider.setVisibility(viewModelVisibilityGet);
            this.middleDivider.setVisibility(viewModelVisibilityGet);
            this.moreText.setVisibility(viewModelVisibilityGet);
        }
        // When the view model changes or on a full invalidate, both this block and the next run,
        // so the adapter is handed over before the data.
        if ((dirtyFlags & 0x30L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGridAdapter(this.gridView, viewModelHotAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGridData(this.gridView, viewModelHotFunds);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // For example, if hotItems starts empty, false is passed here. After one item is
            // added, the list change sets 0x4, and the next pass recomputes hasHotItems and passes
            // true.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.topLayout, hasHotItems);
        }
        // This runs only on a full invalidate, so the listener is attached once per invalidateAll
        // and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mClearClickListener);
        }
    }
    /**
     * mViewModel is read once into a local, so a concurrent setViewModel cannot swap it between
     * the null check and the call. A click with no view model is dropped, and since sourceId is
     * ignored, every click routed here clears search results.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.galvizo.acg.act.fund.search.FundHotSearchViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearSearchResults(callbackArg_0);
        }
    }
    // dirty flags: 0x1 theme, 0x2 hotFunds, 0x4 hotItems, 0x8 visibility, 0x10 viewModel, 0x20 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
