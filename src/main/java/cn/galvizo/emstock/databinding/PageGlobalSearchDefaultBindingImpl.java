/*
 * Keeps the default global-search page in step with a GlobalSearchSuggestModel and the app-wide
 * theme. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later copies and clears those bits, reads only the model and
 * theme values whose bits are set, and re-registers for their changes. It then writes backgrounds,
 * text colours, visibilities, and the grid's adapter and data. Bits 0x1–0x10 mark the five
 * observed values, 0x20 a new model and 0x40 a full invalidation; bits 0x80–0x400 live only in the
 * local copy and route the keyword-emptiness result.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.globalsearch.GlobalSearchSuggestModel;
import cn.galvizo.acg.act.globalsearch.HotSearchAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.GridViewEx;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class PageGlobalSearchDefaultBindingImpl extends PageGlobalSearchDefaultBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id map, mapBindings locates every one of the 14 views
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The mboundView fields have no public counterpart in the base class; executeBindings uses
     * them only for colours and visibility.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView7;
    /**
     * Attached to clearButton on a full bind; it is built with this binding as its callback and
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Guarded by synchronized(this). The initial -1 is replaced by the constructor's invalidateAll
     * with 0x40, and every view-writing block's mask in executeBindings includes that bit.
     */
    private long mDirtyFlags = -1L;

    public PageGlobalSearchDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 14 slots, which the private constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PageGlobalSearchDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0–4 in onFieldChange.
        // Slots used: 4 grid, 12 history list, 9 history container, 6 frame, 1 search container,
        // 13 result list, 8 clear button, 2 empty hint.
        super(bindingComponent, root, 5
                , (GridViewEx) bindings[4]
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
        );
        // The binding tags were needed only by mapBindings, so each captured view's tag is reset
        // to null.
        this.gridView.setTag(null);
        this.historyList.setTag(null);
        this.historyContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.searchContainer.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.resultList.setTag(null);
        this.clearButton.setTag(null);
        this.emptyHint.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        // Schedules the first full bind; no colours or data reach the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: 0x40 alone passes every view-writing mask and makes the
            // bind re-read the model and the theme.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry for callers that only know variable ids; any id other than the view
        // model's returns false, telling the caller the variable is not in this layout.
        boolean variableSet = true;
        // binding variable id of the view model
        if (284 == variableId) {
            // A value of another type fails this cast with ClassCastException; null is accepted
            // and clears the model.
            setViewModel((GlobalSearchSuggestModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GlobalSearchSuggestModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onKeywordsChanged((ObservableList<String>) object, fieldId);
            case 2:
                return onResultsChanged((ObservableArrayList<Goods>) object, fieldId);
            case 3:
                return onGoodsChanged((ObservableList<Goods>) object, fieldId);
            case 4:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObservable, int fieldId) {
        // Each handler reacts only to BR._all, the id sent for whole-value changes, and ORs its
        // slot's bit: 0x1 here, then 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onKeywordsChanged(ObservableList<String> keywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultsChanged(ObservableArrayList<Goods> results, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsChanged(ObservableList<Goods> results, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // the bind sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below keep their defaults when a source is null, so a missing model or theme
        // gives colour 0, visibility 0 and false for every list test.
        GlobalSearchSuggestModel viewModel = mViewModel;
        ObservableField<ThemeColors> ThemeThemeHolder = null;
        ThemeColors themeColors = null;
        int ThemeColorsBackgroundColor = 0;
        int ThemeColorsListBackgroundColor = 0;
        int ThemeColorsHeaderBackgroundColor = 0;
        int ThemeColorsTextColor = 0;
        int ThemeColorsDividerColor = 0;
        int ThemeColorsLinkTextColor = 0;
        ObservableList<String> viewModelKeywords = null;
        boolean viewModelKeywordsIsNotEmpty = false;
        boolean viewModelKeywordsIsEmpty = false;
        HotSearchAdapter viewModelHotSearchAdapter = null;
        ObservableArrayList<Goods> viewModelHotSearchGoods = null;
        ObservableList<Goods> viewModelResultGoods = null;
        boolean viewModelResultGoodsIsNotEmpty = false;
        boolean viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty = false;
        boolean viewModelKeywordsIsNotEmptyViewModelResultGoodsIsNotEmpty = false;
        ObservableInt viewModelHotSearchVisibility = null;
        int viewModelHotSearchVisibilityGet = 0;

        // 0x41 means the theme changed or a full bind is due. Slot 0 is re-registered on each
        // pass, so it tracks whichever holder ThemeUtil.themeHolder now refers to.
        if ((dirtyFlags & 0x41L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeThemeHolder);

            if (ThemeThemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = ThemeThemeHolder.get();
            }

            // With no ThemeColors all six colours stay 0, so convertColorToDrawable gives a
            // transparent ColorDrawable and setTextColor gives transparent text.
            if (themeColors != null) {
                ThemeColorsBackgroundColor = themeColors.backgroundColor;
                ThemeColorsListBackgroundColor = themeColors.listBackgroundColor;
                ThemeColorsHeaderBackgroundColor = themeColors.headerBackgroundColor;
                ThemeColorsTextColor = themeColors.textColor;
                ThemeColorsDividerColor = themeColors.dividerColor;
                ThemeColorsLinkTextColor = themeColors.linkTextColor;
            }
        }

        // 0x7e covers every model-dependent bit (0x2 to 0x40), so a theme-only change (0x1) skips
        // all model reads.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x6a covers keywords (0x2), default goods (0x8), a new model and a full bind, which
            // are all the inputs of the combined container flags.
            if ((dirtyFlags & 0x6aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keywords
                    viewModelKeywords = viewModel.historyKeywords;
                }
                updateRegistration(1, viewModelKeywords);

                // read Util.isNotEmpty(viewModel.keywords)
                viewModelKeywordsIsNotEmpty = Util.isNotEmpty(viewModelKeywords);
                // read Util.isEmpty(viewModel.keywords)
                viewModelKeywordsIsEmpty = Util.isEmpty(viewModelKeywords);
                // 0x80 marks that the keywords are not non-empty, so the frame flag needs
                // isNotEmpty on the goods. 0x400 marks empty keywords, so the history flag needs
                // isEmpty on the goods.
                if (viewModelKeywordsIsNotEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                if (viewModelKeywordsIsEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The adapter is read only for a new model or a full bind; it is not an observable, so
            // no slot is registered for it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.hotSearchAdapter
                viewModelHotSearchAdapter = viewModel.hotSearchAdapter;
            }
            // Slot 2 is pointed at the model's current hot-search list, so later changes to that
            // list raise 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotSearchGoods
                    viewModelHotSearchGoods = viewModel.hotSearchGoods;
                }
                updateRegistration(2, viewModelHotSearchGoods);
            }
            // defaultGoods is read here for the result list's own visibility; 0x68 also contains
            // 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultGoods
                    viewModelResultGoods = viewModel.defaultGoods;
                }
                updateRegistration(3, viewModelResultGoods);

                // read Util.isNotEmpty(viewModel.resultGoods)
                viewModelResultGoodsIsNotEmpty = Util.isNotEmpty(viewModelResultGoods);
            }
            // The int in emptyVisibility is passed unchanged to setVisibility below; with no model
            // or field it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotSearchVisibility
                    viewModelHotSearchVisibility = viewModel.emptyVisibility;
                }
                updateRegistration(4, viewModelHotSearchVisibility);

                if (viewModelHotSearchVisibility != null) {
                    // read viewModel.hotSearchVisibility.get()
                    viewModelHotSearchVisibilityGet = viewModelHotSearchVisibility.get();
                }
            }
        }

        // Second read of defaultGoods for a keywords-only change (0x2), where the 0x68 block above
        // did not run. Registering slot 3 again keeps the goods list tracked.
        if ((dirtyFlags & 0x480L) != 0) {

            if (viewModel != null) {
                // read viewModel.resultGoods
                viewModelResultGoods = viewModel.defaultGoods;
            }
            updateRegistration(3, viewModelResultGoods);

            if ((dirtyFlags & 0x400L) != 0) {
                // read Util.isEmpty(viewModel.resultGoods)
                viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty = Util.isEmpty(viewModelResultGoods);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read Util.isNotEmpty(viewModel.resultGoods)
                viewModelResultGoodsIsNotEmpty = Util.isNotEmpty(viewModelResultGoods);
            }
        }

        // Frame flag = keywords not empty OR goods not empty; history flag = keywords empty AND
        // goods empty. Example: isNotEmpty(keywords) false and isEmpty(keywords) true set 0x80 and
        // 0x400. If the goods then give isEmpty false and isNotEmpty true, historyContainer gets
        // false while frameContainer and mboundView11 get true.
        if ((dirtyFlags & 0x6aL) != 0) {
            // read Util.isNotEmpty(viewModel.keywords) ? true : Util.isNotEmpty(viewModel.resultGoods)
            viewModelKeywordsIsNotEmptyViewModelResultGoodsIsNotEmpty = viewModelKeywordsIsNotEmpty ? true : viewModelResultGoodsIsNotEmpty;
            // read Util.isEmpty(viewModel.keywords) ? Util.isEmpty(viewModel.resultGoods) : false
            viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty = viewModelKeywordsIsEmpty ? viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty : false;
        } else {
            viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty = false;
        }
        // batch finished

        if ((dirtyFlags & 0x41L) != 0) {
            // Header colour for the grid and empty hint; list colour for both lists and the frame;
            // divider colour for view 3; link colour for the clear button's text; base background
            // and text colours everywhere else. Each pass creates a new ColorDrawable per view.
            ViewBindingAdapter.setBackground(this.gridView, Converters.convertColorToDrawable(ThemeColorsHeaderBackgroundColor));
            ViewBindingAdapter.setBackground(this.historyList, Converters.convertColorToDrawable(ThemeColorsListBackgroundColor));
            ViewBindingAdapter.setBackground(this.historyContainer, Converters.convertColorToDrawable(ThemeColorsBackgroundColor));
            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(ThemeColorsListBackgroundColor));
            ViewBindingAdapter.setBackground(this.searchContainer, Converters.convertColorToDrawable(ThemeColorsBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeColorsBackgroundColor));
            this.mboundView10.setTextColor(ThemeColorsTextColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(ThemeColorsDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(ThemeColorsBackgroundColor));
            this.mboundView7.setTextColor(ThemeColorsTextColor);
            ViewBindingAdapter.setBackground(this.resultList, Converters.convertColorToDrawable(ThemeColorsListBackgroundColor));
            this.clearButton.setTextColor(ThemeColorsLinkTextColor);
            ViewBindingAdapter.setBackground(this.emptyHint, Converters.convertColorToDrawable(ThemeColorsHeaderBackgroundColor));
            this.emptyHint.setTextColor(ThemeColorsTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // One model int drives the grid, views 3 and 5, and the empty hint, so these four
            // views show or hide together.
            this.gridView.setVisibility(viewModelHotSearchVisibilityGet);
            this.mboundView3.setVisibility(viewModelHotSearchVisibilityGet);
            this.mboundView5.setVisibility(viewModelHotSearchVisibilityGet);
            this.emptyHint.setVisibility(viewModelHotSearchVisibilityGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // This block and the next both run on any 0x20 or 0x40 bind, adapter first. A change
            // to the hot-search list alone (0x4) resends only the data.
            BindingAdapters.bindGridAdapter(this.gridView, viewModelHotSearchAdapter);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindGridData(this.gridView, viewModelHotSearchGoods);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The history list depends on keywords alone; the containers below also depend on the
            // goods, hence mask 0x6a.
            BindingAdapters.goneUnless(this.historyList, viewModelKeywordsIsNotEmpty);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            BindingAdapters.goneUnless(this.historyContainer, viewModelKeywordsIsEmptyViewModelResultGoodsIsEmpty);
            BindingAdapters.goneUnless(this.frameContainer, viewModelKeywordsIsNotEmptyViewModelResultGoodsIsNotEmpty);
            BindingAdapters.goneUnless(this.mboundView11, viewModelKeywordsIsNotEmptyViewModelResultGoodsIsNotEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.goneUnless(this.resultList, viewModelResultGoodsIsNotEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full bind. The click path reads mViewModel at click time, so a
            // new model needs no new listener.
            this.clearButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1, with id 1, is the only listener built here.
        // The model is read once into a local. A click with no model set does nothing; otherwise
        // clearHistory receives the clicked view.
        GlobalSearchSuggestModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clearHistory(callbackArg_0);
        }
    }

}
