/*
 * Binds the search screen's views to a SearchViewModel and to the shared theme holder, recolouring
 * views on a theme change and showing or hiding sections as the model's observables change. Each
 * setter or observed change ORs a bit into mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose mask
 * they match. Bits 0x1 to 0x20 follow the six observed fields in onFieldChange order, 0x40 marks a
 * new view model and 0x80 a full invalidation. The two included keyboard bindings are invalidated,
 * checked and executed together with this one, and hint text clicks come back through onItemClick
 * to the view model.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements ClickListener.ViewClickCallback {

    /**
     * Filled in the static block; describes the keyboard layouts included under view slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * header_layout has an id but no binding tag, so it is looked up by id and stored at slot 14
     * of the binding array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout rootLayout4;
    @NonNull
    private final android.view.View dividerFirst;
    @NonNull
    private final android.view.View dividerSecond;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.view.View dividerThird;
    /**
     * Built once in the constructor and attached to hintText only when bit 0x80 is set, so the
     * same listener instance serves every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Pending work bits: 0x1 theme, 0x2 digit keyboard, 0x4 hot goods list, 0x8 English keyboard,
     * 0x10 history flag, 0x20 list visibility, 0x40 view model, 0x80 everything; the initial value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                15);
        // Slot 11 is the keyboard container, and its two includes are bound into slots 12 and 13
        // with their layout resources, which together with slot 14 gives the 15-slot array.
        sIncludes.setIncludes(11, new String[]{"include_keyboard_digit", "include_keyboard_english"}, new int[]{12, 13}, new int[]{cn.galvizo.emstock.R.layout.include_keyboard_digit, cn.galvizo.emstock.R.layout.include_keyboard_english});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.header_layout, 14);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent rootBindable, @NonNull android.view.View root) {
        // Collects the tagged views into a 15-slot array and hands it to the private constructor,
        // which casts each slot to its view type.
        this(rootBindable, root, mapBindings(rootBindable, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent rootBindable, android.view.View root, java.lang.Object[] bindings) {
        // The 6 is the number of observed local fields, matching cases 0 to 5 in onFieldChange.
        super(rootBindable, root, 6
                , (cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) bindings[12]
                , (cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) bindings[13]
                , (cn.galvizo.acg.widget.GridViewEx) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // Makes this binding the container of each keyboard binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.keyboardDigit);
        setContainedBinding(this.keyboardEnglish);
        this.gridView.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout4 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.dividerFirst = (android.view.View) bindings[3];
        this.dividerFirst.setTag(null);
        this.dividerSecond = (android.view.View) bindings[5];
        this.dividerSecond.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.dividerThird = (android.view.View) bindings[9];
        this.dividerThird.setTag(null);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.hintText.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        // The 1 is the source id handed back to onItemClick; hintText's click goes through this
        // callback.
        mCallback4 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        keyboardDigit.invalidateAll();
        keyboardEnglish.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboardDigit.hasPendingBindings()) {
            return true;
        }
        if (keyboardEnglish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keyboardDigit.setLifecycleOwner(lifecycleOwner);
        keyboardEnglish.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeDigitKeyboard((cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding) object, fieldId);
            case 2:
                return onChangeGoodsList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 3:
                return onChangeEnglishKeyboard((cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) object, fieldId);
            case 4:
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Marks 0x1 only for whole-object notifications (BR._all); a change reported under a single
     * property id returns false and causes no rebind.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDigitKeyboard(cn.galvizo.emstock.databinding.IncludeKeyboardDigitBinding DigitKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 matches mask 0xc4, which passes the hot goods list to the grid again.
     */
    private boolean onChangeGoodsList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> GoodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnglishKeyboard(cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding EnglishKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 matches mask 0xd0, which recomputes the history section's visibility.
     */
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 matches mask 0xe0, which reapplies the list visibility to four views.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change arriving while views are updated sets fresh bits
        // for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelCount = 0;
        boolean ViewModelVisibleFlagGet = false;
        int ViewModelVisibleFlagInt0View0Visibl = 0;
        int ThemePageBackground = 0;
        int ThemeContentBackground = 0;
        int ThemePanelBackground = 0;
        int ThemeTextColor = 0;
        int ThemeDividerColor = 0;
        int ThemeSecondaryDividerColor = 0;
        int ThemeTitleTextColor = 0;
        int ThemeHighlightTextColor = 0;
        int ThemeTitleBarBackground = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> GoodsListMHotGoods = null;
        cn.galvizo.acg.act.search.SearchViewModel.HotSearchAdapter ViewModelMHotAdapter = null;
        androidx.databinding.ObservableInt ViewModelCount1 = null;
        cn.galvizo.acg.act.search.SearchViewModel ViewModel = viewModel;
        androidx.databinding.ObservableBoolean ViewModelVisibleFlag = null;

        // Runs for bit 0x1 or 0x80; colours come from the shared ThemeUtil.themeHolder, not from
        // the view model.
        if ((dirtyFlags & 0x81L) != 0) {
            // read Theme
            ThemeGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering again on each pass keeps later theme swaps setting bit 0x1.
            updateRegistration(0, ThemeGet);

            if (ThemeGet != null) {
                Theme = ThemeGet.get();
            }
            // With no theme every colour stays 0, so backgrounds become transparent colour
            // drawables and text becomes fully transparent.
            if (Theme != null) {
                ThemeSecondaryDividerColor = Theme.secondaryDividerColor;
                ThemePageBackground = Theme.pageBackground;
                ThemeContentBackground = Theme.contentBackground;
                ThemePanelBackground = Theme.panelBackgroundColor; // a colour here (panelBackground holds the dialog drawable DialogTrainTrade sets as a resource)
                ThemeTextColor = Theme.textColor;
                ThemeDividerColor = Theme.dividerColor;
                ThemeTitleTextColor = Theme.titleTextColor;
                ThemeHighlightTextColor = Theme.highlightTextColor;
                ThemeTitleBarBackground = Theme.titleBarBackground;
            }
        }
        // The adapter has no observable of its own, so it is read again only for a new model or a
        // full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (ViewModel != null) {
                // read ViewModel.mHotAdapter
                ViewModelMHotAdapter = ViewModel.hotAdapter;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            if (ViewModel != null) {
                // read ViewModel.mHotGoods
                GoodsListMHotGoods = ViewModel.hotGoods;
            }
            // Registration runs even when the model is null; a null value detaches the listener
            // from the previous list.
            updateRegistration(2, GoodsListMHotGoods);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            if (ViewModel != null) {
                // read ViewModel.mHistoryVisible
                ViewModelVisibleFlag = ViewModel.historyVisible;
            }
            updateRegistration(4, ViewModelVisibleFlag);


            if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModelVisibleFlag != null) {
                    // read ViewModel.mHistoryVisible.get()
                    ViewModelVisibleFlagGet = ViewModelVisibleFlag.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (ViewModelVisibleFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read ViewModel.mHistoryVisible.get() ? View.VISIBLE : View.GONE
                ViewModelVisibleFlagInt0View0Visibl = (ViewModelVisibleFlagGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // listVisibility's int goes straight to setVisibility below, so it must hold View.VISIBLE,
        // INVISIBLE or GONE; with no model it stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xe0L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.count
                ViewModelCount1 = ViewModel.listVisibility;
            }
            updateRegistration(5, ViewModelCount1);


            if (ViewModelCount1 != null) {
                // read ViewModel.count.get()
                ViewModelCount = ViewModelCount1.get();
            }
        }
        // Colours are applied even when the theme was null, so the views are reset to the zero
        // colours.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gridView, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemePanelBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeContentBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout4, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemePageBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerFirst, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerSecond, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeSecondaryDividerColor));
            this.titleText.setTextColor(ThemeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerThird, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeContentBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeTitleBarBackground));
            this.titleBar.setTitle_bottom_color(ThemeDividerColor);
            this.titleBar.setTitle_txt_color(ThemeTitleTextColor);
            this.hintText.setTextColor(ThemeHighlightTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchText, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemePanelBackground));
            this.searchText.setTextColor(ThemeTextColor);
        }
        // One visibility value drives the grid, the first two dividers and the search text
        // together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.gridView.setVisibility(ViewModelCount);
            this.dividerFirst.setVisibility(ViewModelCount);
            this.dividerSecond.setVisibility(ViewModelCount);
            this.searchText.setVisibility(ViewModelCount);
        }
        // On a new model both this mask and 0xc4 match, so the adapter is set before the goods
        // list is handed to the grid.
        if ((dirtyFlags & 0xc0L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGridAdapter(this.gridView, ViewModelMHotAdapter);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGridData(this.gridView, GoodsListMHotGoods);
        }
        // rootLayout shows only while historyVisible is true; a missing model or flag gives GONE.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.rootLayout.setVisibility(ViewModelVisibleFlagInt0View0Visibl);
        }
        // The listener reads this.viewModel at click time, so a later model change needs no
        // reattach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.hintText.setOnClickListener(mCallback4);
        }
        // The keyboards bind last, in the same pass as this layout's views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(keyboardDigit);
        androidx.databinding.ViewDataBinding.executeBindingsOn(keyboardEnglish);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        cn.galvizo.acg.act.search.SearchViewModel viewModel = this.viewModel;


        // A click before any model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClearHistoryClick(callbackArg_1);
        }
    }
}
