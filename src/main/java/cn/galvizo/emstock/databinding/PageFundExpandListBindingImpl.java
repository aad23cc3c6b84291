/*
 * Binds a fund list page layout to a FundListViewModel and to the app-wide theme held in the
 * static ThemeUtil.themeHolder. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, reads listType, searchKeyword,
 * courseSelected and sortField, and pushes visibility, hint, text and theme colors into the views.
 * Observables are registered inside executeBindings under local field ids 0 to 3, so their changes
 * come back through onFieldChange as flag bits. The keyword EditText is two-way: typed text flows
 * back into searchKeyword through an inverse listener that is attached on a full bind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.list.expand.FundListViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageFundExpandListBindingImpl extends PageFundExpandListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id; text_reset lands at
        // slot 12 of the 13-entry array that mapBindings fills, and is handed to the superclass
        // from that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_reset, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Plain View from slot 8; the only thing bound to it is a background painted with the theme's
     * l2Color.
     */
    @NonNull
    private final View mboundView8;
    // listeners
    private InverseBindingListener keywordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.get()
            //         is viewModel.searchKeyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keywordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.galvizo.acg.act.fund.list.expand.FundListViewModel viewModel = mViewModel;
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            // viewModel.searchKeyword.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchKeyword
                viewModelSearchKeyword = viewModel.searchKeyword;

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    viewModelSearchKeyword.set(callbackArg_0);
                }
            }
        }
    };

    public PageFundExpandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-entry array, placing tagged views by their tag
        // index and the views listed in sViewsWithIds by their id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageFundExpandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding may register, matching ids 0 to 3 in
        // onFieldChange; the casts follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (cn.galvizo.acg.widget.SideLettersBar) bindings[10]
            );
        // Clears the binding tags left on the views by inflation; setRootTag then tags the root
        // with this binding so the binding can be found from the view.
        this.Key.setTag(null);
        this.keywordEdit.setTag(null);
        this.ivKeywordClear.setTag(null);
        this.keywordLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tvIndicator.setTag(null);
        this.textSortHint.setTag(null);
        this.textSortProfit.setTag(null);
        this.textSortRisk.setTag(null);
        this.tvSlide.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this also replaces the all-ones initial value of
        // mDirtyFlags with just 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group in executeBindings tests 0x20, so one pass refreshes all views and
                // also attaches the keyword text watcher, which only this flag triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false so the caller can tell the variable does not belong to this layout.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.list.expand.FundListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.list.expand.FundListViewModel ViewModel) {
        // The model's observables are not registered here; executeBindings registers them when it
        // runs with flag 0x10, and registering a new object in a slot replaces the listener on the
        // previous model's object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 the theme
        // holder, 1 searchKeyword, 2 courseSelected, 3 sortField. Returning true asks the
        // framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onKeywordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag; any other property id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeywordChanged(androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword, int fieldId) {
        // Flag 0x2 is tested by the keyword text and clear-icon group (0x32) and the sort and
        // slide-label group (0x3a).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean viewModelExpanded, int fieldId) {
        // Flag 0x4 comes from the object registered from viewModel.courseSelected and drives the
        // Key visibility group (0x34).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> viewModelHint, int fieldId) {
        // Flag 0x8 comes from local field 3, registered from viewModel.sortField; groups under
        // mask 0x3a recompute the slide label.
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
        // Take and clear the pending flags under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FundListViewModel viewModel = mViewModel;
        // viewModel.listType == 5
        boolean isFundManager;
        // !viewModel.expanded.get()
        boolean notExpanded;
        // FundListViewModel.FILTER_KEYS[0].equals(viewModel.sortField.get())
        boolean sortFieldIsDefault;
        // Util.isNotEmpty(viewModel.searchKeyword.get())
        boolean keywordNotEmpty;
        // viewModel.listType
        int viewModelListType;
        // hint of the keyword input
        String keywordHint;
        // viewModel.listType == 6
        boolean isFund;
        // viewModel.searchKeyword
        ObservableField<String> viewModelSearchKeyword;
        // viewModel.searchKeyword.get()
        String viewModelSearchKeywordGet;

        // 0x3e covers every model-related flag (0x2 keyword, 0x4 courseSelected, 0x8 sortField,
        // 0x10 model, 0x20 full); a theme-only pass skips this block and keeps the defaults in the
        // else branch.
        if ((dirtyFlags & 0x3eL) != 0) {
            // listType is read only when the model itself changed or on a full bind; a null model
            // counts as listType 0, which is neither 5 nor 6.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listType
                    viewModelListType = viewModel.listType;
                }
                else {
                    viewModelListType = 0;
                }
                // read listType == 6
                isFund = viewModelListType == 6;
                // read listType == 5
                isFundManager = viewModelListType == 5;
                // Records listType == 6 as flag 0x80 (true) or 0x40 (false) on the local copy;
                // later code reads 0x40 to decide whether isFundManager must be computed again.
                if((dirtyFlags & 0x2030L) != 0) {
                    if(isFund) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(isFundManager) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read isFundManager ? "请输入基金经理/简拼" : "请输入基金公司/简拼"
                keywordHint = isFundManager ? "请输入基金经理/简拼" : "请输入基金公司/简拼";
            }
            else {
                viewModelListType = 0;
                isFund = false;
                isFundManager = false;
                keywordHint = null;
            }
            // A null model or null field passes null to updateRegistration, which drops the slot 1
            // listener, and leaves the keyword text null.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                else {
                    viewModelSearchKeyword = null;
                }
                updateRegistration(1, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
                else {
                    viewModelSearchKeywordGet = null;
                }
                // read Util.isNotEmpty(viewModel.searchKeyword.get())
                keywordNotEmpty = Util.isNotEmpty(viewModelSearchKeywordGet);
            }
            else {
                viewModelSearchKeyword = null;
                viewModelSearchKeywordGet = null;
                keywordNotEmpty = false;
            }
            // notExpanded is stored as flag 0x2000 (true) or 0x1000 (false); only the 0x2000 case
            // needs listType, which the second stage reads again.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelExpanded;
                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.courseSelected;
                }
                else {
                    viewModelExpanded = null;
                }
                updateRegistration(2, viewModelExpanded);
                // read !viewModel.expanded.get()
                notExpanded = !(viewModelExpanded != null ? viewModelExpanded.get() : false);
                if((dirtyFlags & 0x34L) != 0) {
                    if(notExpanded) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                notExpanded = false;
            }
            // 0x3a covers a keyword, sortField, model or full change, since the slide label
            // depends on both the sort field and the keyword.
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableField<String> viewModelSortField;
                if (viewModel != null) {
                    // read viewModel.sortField
                    viewModelSortField = viewModel.sortField;
                }
                else {
                    viewModelSortField = null;
                }
                updateRegistration(3, viewModelSortField);
                String viewModelSortFieldGet = viewModelSortField != null ? viewModelSortField.get() : null;
                // read FundListViewModel.FILTER_KEYS[0].equals(viewModel.sortField.get())
                sortFieldIsDefault = ViewDataBinding.getFromArray(FundListViewModel.FILTER_KEYS, 0).equals(viewModelSortFieldGet);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(sortFieldIsDefault) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            else {
                sortFieldIsDefault = false;
            }
        }
        else {
            // Defaults for a theme-only pass; every view group below tests a mask this pass lacks
            // except the theme group, so none of these values reach a view.
            viewModelListType = 0;
            isFund = false;
            notExpanded = false;
            sortFieldIsDefault = false;
            viewModelSearchKeyword = null;
            viewModelSearchKeywordGet = null;
            keywordHint = null;
            isFundManager = false;
            keywordNotEmpty = false;
        }

        // theme.b2Color
        int themeB2Color = 0;
        // theme.t5Color
        int themeT5Color = 0;
        // theme.b5Color
        int themeB5Color = 0;
        // theme.l2Color
        int themeL2Color = 0;
        // theme.imgFundListFilterClear
        int themeImgFundListFilterClear = 0;
        // theme.c5Color
        int themeC5Color = 0;
        // theme.t1Color
        int themeT1Color = 0;
        // theme.l4Color
        int themeL4Color = 0;
        // theme.t3Color
        int themeT3Color = 0;
        // theme.defaultColor
        int themeDefaultColor = 0;
        // 0x21 means theme or full change. The holder is registered in slot 0 so a theme switch
        // marks 0x1; when the holder or its value is null, every color and image id stays 0.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeUtilThemeHolder);
            // read theme
            ThemeColors theme;
            if (themeUtilThemeHolder != null) {
                theme = themeUtilThemeHolder.get();
            }
            else {
                theme = null;
            }
            if (theme != null) {
                // read theme.l4Color
                themeL4Color = theme.l4Color;
                // read theme.defaultColor
                themeDefaultColor = theme.defaultColor;
                // read theme.b5Color
                themeB5Color = theme.b5Color;
                // read theme.l2Color
                themeL2Color = theme.l2Color;
                // read theme.imgFundListFilterClear
                themeImgFundListFilterClear = theme.imgFundListFilterClear;
                // read theme.t1Color
                themeT1Color = theme.t1Color;
                // read theme.b2Color
                themeB2Color = theme.b2Color;
                // read theme.t3Color
                themeT3Color = theme.t3Color;
                // read theme.t5Color
                themeT5Color = theme.t5Color;
                // read theme.c5Color
                themeC5Color = theme.c5Color;
            }
        }

        // Util.isEmpty(viewModel.searchKeyword.get()), only while the default sort field is selected
        boolean keywordEmpty;
        // Second stage for conditions decided above: 0x2000 (notExpanded) needs isFund for the Key
        // view, and 0x800 (default sort key) needs the keyword emptiness for tvSlide.
        if ((dirtyFlags & 0x2800L) != 0) {
            // Also runs when only courseSelected changed (0x4), where the first stage left
            // listType at 0; with a null model that 0 is kept.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listType
                    viewModelListType = viewModel.listType;
                }
                // read listType == 6
                isFund = viewModelListType == 6;
                if((dirtyFlags & 0x2030L) != 0) {
                    if(isFund) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Re-registering slot 1 here keeps the keyword observed in passes where only sortField
            // changed and the 0x32 branch did not run.
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                updateRegistration(1, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
                // read Util.isEmpty(viewModel.searchKeyword.get())
                keywordEmpty = Util.isEmpty(viewModelSearchKeywordGet);
            }
            else {
                keywordEmpty = false;
            }
        }
        else {
            keywordEmpty = false;
        }
        // tvSlide shows only when the sort field equals FILTER_KEYS[0] and Util.isEmpty reports
        // the keyword empty; every other case forces false. Example: default sort with an empty
        // keyword shows it, and typing a character hides it on the next pass.
        if ((dirtyFlags & 0x3aL) == 0 || !sortFieldIsDefault) {
            keywordEmpty = false;
        }
        // 0x40 means listType is not 6, the only case where isFundManager decides the keyword
        // layout; this recomputes it for passes that read listType only in the second stage.
        if ((dirtyFlags & 0x40L) != 0) {
            // read listType == 5
            isFundManager = viewModelListType == 5;
            if((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= isFundManager ? 0x200L : 0x100L;
            }
        }
        // isFund || isFundManager
        boolean keywordLayoutVisible = true;
        // Equals isFund || isFundManager when listType was read this pass (0x2030), and false
        // otherwise. Example: listType 6 or 5 gives true, any other value gives false.
        if ((dirtyFlags & 0x2030L) != 0) {
            if (!isFund) {
                keywordLayoutVisible = isFundManager;
            }
        }
        else {
            keywordLayoutVisible = false;
        }
        // !expanded && (isFund || isFundManager)
        boolean keyVisible = (dirtyFlags & 0x34L) != 0 ? (notExpanded ? keywordLayoutVisible : false) : false;

        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindVisibility(this.Key, keyVisible);
        }
        // Theme group: repaints every themed view from the values read from the theme holder
        // above.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.Key, Converters.convertColorToDrawable(themeB2Color));
            this.keywordEdit.setTextColor(themeT1Color);
            this.keywordEdit.setHintTextColor(themeT3Color);
            BindingAdapters.bindImageResource(this.ivKeywordClear, themeImgFundListFilterClear);
            // Only the second argument (themeB2Color) and the dimension read from resources vary
            // between binds; every other argument is a fixed zero or null.
            Drawables.setViewBackground(this.keywordLayout, 0, themeB2Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.keywordLayout.getResources().getDimension(2131166821), 0.0F, 0.0F,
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
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeL2Color));
            this.recyclerView.setPopupBgColor(themeC5Color);
            this.recyclerView.setPopupTextColor(themeT5Color);
            this.recyclerView.setThumbColor(themeL4Color);
            this.recyclerView.setThumbInactiveColor(themeL2Color);
            this.recyclerView.setTrackColor(themeDefaultColor);
            this.tvIndicator.setTextColor(themeT5Color);
            // Same call shape as the keywordLayout background, but with themeB5Color and a
            // different dimension resource.
            Drawables.setViewBackground(this.tvIndicator, 0, themeB5Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.tvIndicator.getResources().getDimension(2131167154), 0.0F, 0.0F,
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
            this.textSortHint.setTextColor(themeT3Color);
            this.textSortProfit.setTextColor(themeT3Color);
            this.textSortRisk.setTextColor(themeT3Color);
            this.tvSlide.setTextColor(themeT3Color);
        }
        // keywordLayout visibility is written only under 0x30, where the first stage read listType
        // and set 0x80 or 0x40.
        if ((dirtyFlags & 0x30L) != 0) {
            this.keywordEdit.setHint(keywordHint);
            BindingAdapters.bindVisibility(this.keywordLayout, keywordLayoutVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Pushes the model's keyword into the EditText; typed text comes back through
            // keywordEditandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelSearchKeywordGet);
            BindingAdapters.bindInvisibleUnless(this.ivKeywordClear, keywordNotEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the full-invalidation flag attaches the watcher, so it is set once per
            // invalidateAll rather than on each keyword change; it forwards edits to the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            BindingAdapters.bindVisibility(this.tvSlide, keywordEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewModel.searchKeyword
        flag 2 (0x4L): viewModel.expanded
        flag 3 (0x8L): viewModel.sortField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.listType == 6 is false
        flag 7 (0x80L): viewModel.listType == 6 is true
        flag 8 (0x100L): viewModel.listType == 5 is false
        flag 9 (0x200L): viewModel.listType == 5 is true
        flag 10 (0x400L): sortField equals FundListViewModel.FILTER_KEYS[0] is false
        flag 11 (0x800L): sortField equals FundListViewModel.FILTER_KEYS[0] is true
        flag 12 (0x1000L): !expanded is false
        flag 13 (0x2000L): !expanded is true
    flag mapping end*/
}
