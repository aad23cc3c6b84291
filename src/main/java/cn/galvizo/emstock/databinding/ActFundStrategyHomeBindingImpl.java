/*
 * Binds the fund strategy home screen: a title bar, a row of four included tag views and a list,
 * coloured from ThemeUtil.currentTheme and marked from the view model's tags and selectedIndex.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, refreshes just the views whose bits are set,
 * then runs the four child bindings. Taps on the tag views come back through onItemClick, which
 * reads the view model's tags at that moment and passes the tapped tag's tagId to pageStatus.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ActFundStrategyHomeBindingImpl extends ActFundStrategyHomeBinding implements ClickListener.ViewClickCallback {

    /**
     * Describes the layouts included inside slot 2 (mboundView2): four copies of the tag item
     * layout, placed in slots 4 to 7 in the order mboundView20 to mboundView23.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to binding slots 8 and 9; those views go to the superclass and no
     * expression in this class binds them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The four tag item bindings. Entries 0 to 3 of viewModel.tags drive mboundView20 to
     * mboundView23 in turn, for text, selection and click.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding mboundView20;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding mboundView21;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding mboundView22;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding mboundView23;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Click listeners for the tag roots; each is built with an id from 1 to 4, and those ids are
     * the cases onItemClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    static {
        // Ten slots in total, the same count the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"item_fund_strategy_home_tag", "item_fund_strategy_home_tag", "item_fund_strategy_home_tag", "item_fund_strategy_home_tag"}, new int[] {4, 5, 6, 7}, new int[] {cn.galvizo.emstock.R.layout.item_fund_strategy_home_tag, cn.galvizo.emstock.R.layout.item_fund_strategy_home_tag, cn.galvizo.emstock.R.layout.item_fund_strategy_home_tag, cn.galvizo.emstock.R.layout.item_fund_strategy_home_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298194, 8);
        sViewsWithIds.put(2131297515, 9);
    }
    // state field
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 10-entry array indexed by slot, which
     * the private constructor then unpacks by index.
     */
    public ActFundStrategyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActFundStrategyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding may register: field 0 is the theme
        // and field 1 is selectedIndex, as routed in onFieldChange. Slots 9, 8, 3 and 1 become the
        // superclass's view fields.
        super(bindingComponent, root, 2
            , (com.jingchen.pulltorefresh.PullableCoordinatorLayout) bindings[9]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding) bindings[4];
        // Links each included binding to this one so it is treated as part of this binding's tree.
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new ClickListener(this, 3);
        // The ids follow slot order: 1 goes to mboundView20, 2 to mboundView21, 3 to mboundView22
        // and 4 to mboundView23, attached in executeBindings under bit 0x10.
        mCallback50 = new ClickListener(this, 1);
        mCallback53 = new ClickListener(this, 4);
        mCallback51 = new ClickListener(this, 2);
        // Has to come after the listeners are created, because the first executeBindings pass
        // attaches them to the tag roots.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: every mask tested in executeBindings (0x16, 0x14,
                // 0x11 and 0x10) includes it, so the next pass rewrites every view. Plain
                // assignment is enough, since 0x10 alone passes all of those masks.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views refresh fully on the same pass when
        // executeBindingsOn runs them at the end of executeBindings.
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any of this binding's bits is set or any of the four children
            // still has work, so one check covers the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (303 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel) variable);
        }
        else if (279 == variableId) {
            setPageStatus((cn.galvizo.acg.share.ItemListener<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel ViewModel) {
        // Bit 0x4 makes the next pass reload the tags, their names and the four selected flags;
        // the theme block is not rerun for it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    public void setPageStatus(@Nullable cn.galvizo.acg.share.ItemListener<java.lang.Integer> PageStatus) {
        this.pageStatus = PageStatus;
        synchronized(this) {
            // 0x8 marks page status. No guard in executeBindings tests 0x8, so this only queues a
            // rebind; clicks read pageStatus directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is
        // ThemeUtil.currentTheme and 1 is viewModel.selectedIndex. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeTHeaderFong((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeTHeaderFong(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelThemeTHeaderFong, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.databinding.ObservableInt ViewModelSelectedIndex, int fieldId) {
        // Same rule as the theme handler: a BR._all change on selectedIndex sets bit 0x2, which
        // reruns the selection block but not the tag name block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit meanings: 0x1 theme, 0x2 selectedIndex, 0x4 viewModel, 0x10 full refresh. Taking and
        // zeroing the flags under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagsGetD0B = null;
        int viewModelSelectedIndexGet = 0;
        java.lang.String viewModelTagsGetD1B = null;
        java.lang.String viewModelTagsGetD3B = null;
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel viewModel = this.viewModel;
        int viewModelThemeTHeaderFongGetTxtColor2 = 0;
        int bindingAdapterColorViewModelThemeTHeaderFongGetTxtColor5Int = 0;
        int viewModelThemeTHeaderFongGetTxtColor1 = 0;
        int viewModelTagsGetD1TagIdInt = 0;
        java.lang.String viewModelTagsGetD2B = null;
        boolean viewModelSelectedTagIdI = false;
        boolean viewModelSelectedTagI = false;
        boolean viewModelSelectedTagId3 = false;
        java.util.List<cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem> viewModelTags = null;
        int viewModelThemeTHeaderFongGetTxtColor3 = 0;
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD3 = null;
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD1 = null;
        int viewModelTagsGetD2TagIdInt = 0;
        boolean viewModelSelectedTagId0 = false;
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD2 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelThemeTHeaderFong = null;
        int viewModelTagsGetD0TagIdInt = 0;
        androidx.databinding.ObservableInt viewModelSelectedIndex = null;
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD0 = null;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelThemeTHeaderFongGet = null;
        int viewModelTagsGetD3TagIdInt = 0;

        // 0x16 is 0x10, 0x4 and 0x2 combined: a new view model or a new selectedIndex value
        // rereads the tags and recomputes the four selected flags. For example, if only
        // selectedIndex changes, the flags are 0x2, so this block runs but the 0x14 name block
        // below does not.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tags
                    viewModelTags = viewModel.getTags();
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                // Registers selectedIndex as field 1, so later changes to it reach
                // onChangeViewModelSelectedIndex. With no view model this passes null.
                updateRegistration(1, viewModelSelectedIndex);


                // An entry that comes back null keeps a null tag name and a tagId of 0.
                if (viewModelTags != null) {
                    // read viewModel.tags.get(0)
                    viewModelTagsGetD0 = getFromList(viewModelTags, 0);
                    // read viewModel.tags.get(1)
                    viewModelTagsGetD1 = getFromList(viewModelTags, 1);
                    // read viewModel.tags.get(2)
                    viewModelTagsGetD2 = getFromList(viewModelTags, 2);
                    // read viewModel.tags.get(3)
                    viewModelTagsGetD3 = getFromList(viewModelTags, 3);
                }
            // 0x14 is 0x10 and 0x4 combined: tag names are reread only for a new view model or a
            // full refresh, never on a selection change alone.
            if((dirtyFlags & 0x14L) != 0) {


                    if (viewModelTagsGetD0 != null) {
                        // read viewModel.tags.get(0).tagName
                        viewModelTagsGetD0B = viewModelTagsGetD0.getTagName();
                    }


                    if (viewModelTagsGetD1 != null) {
                        // read viewModel.tags.get(1).tagName
                        viewModelTagsGetD1B = viewModelTagsGetD1.getTagName();
                    }


                    if (viewModelTagsGetD2 != null) {
                        // read viewModel.tags.get(2).tagName
                        viewModelTagsGetD2B = viewModelTagsGetD2.getTagName();
                    }


                    if (viewModelTagsGetD3 != null) {
                        // read viewModel.tags.get(3).tagName
                        viewModelTagsGetD3B = viewModelTagsGetD3.getTagName();
                    }
            }

                if (viewModelTagsGetD0 != null) {
                    // read viewModel.tags.get(0).tagId
                    viewModelTagsGetD0TagIdInt = viewModelTagsGetD0.getTagId();
                }
                if (viewModelTagsGetD1 != null) {
                    // read viewModel.tags.get(1).tagId
                    viewModelTagsGetD1TagIdInt = viewModelTagsGetD1.getTagId();
                }
                if (viewModelTagsGetD2 != null) {
                    // read viewModel.tags.get(2).tagId
                    viewModelTagsGetD2TagIdInt = viewModelTagsGetD2.getTagId();
                }
                if (viewModelTagsGetD3 != null) {
                    // read viewModel.tags.get(3).tagId
                    viewModelTagsGetD3TagIdInt = viewModelTagsGetD3.getTagId();
                }

                // Without a view model or selectedIndex, the selected value stays 0. Each slot
                // counts as selected when its tagId equals that value. For example, tagIds 5, 8,
                // 9, 12 with selectedIndex 9 mark only mboundView22. A missing entry counts as
                // tagId 0, so with selectedIndex 0 it shows as selected too.
                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.get()
                    viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                }


                // read viewModel.tags.get(0).tagId == viewModel.selectedIndex.get()
                viewModelSelectedTagId0 = viewModelTagsGetD0TagIdInt == viewModelSelectedIndexGet;
                // read viewModel.tags.get(2).tagId == viewModel.selectedIndex.get()
                viewModelSelectedTagI = viewModelTagsGetD2TagIdInt == viewModelSelectedIndexGet;
                // read viewModel.tags.get(3).tagId == viewModel.selectedIndex.get()
                viewModelSelectedTagId3 = viewModelTagsGetD3TagIdInt == viewModelSelectedIndexGet;
                // read viewModel.tags.get(1).tagId == viewModel.selectedIndex.get()
                viewModelSelectedTagIdI = viewModelTagsGetD1TagIdInt == viewModelSelectedIndexGet;
        }

        // 0x11 is 0x10 and 0x1 combined. The theme comes from the static ThemeUtil.currentTheme,
        // not from the view model, so a new view model alone does not recolour anything.
        if ((dirtyFlags & 0x11L) != 0) {



                // read ThemeUtil.currentTheme
                viewModelThemeTHeaderFong = cn.galvizo.acg.util.ThemeUtil.currentTheme;
                // Registers the theme as field 0, so a new theme value sets bit 0x1 through
                // onChangeViewModelThemeTHeaderFong.
                updateRegistration(0, viewModelThemeTHeaderFong);
                if (viewModelThemeTHeaderFong != null) {
                    // read ThemeUtil.currentTheme.get()
                    viewModelThemeTHeaderFongGet = viewModelThemeTHeaderFong.get();
                }


                // With no theme value, every colour below stays 0.
                if (viewModelThemeTHeaderFongGet != null) {
                    // read ThemeUtil.currentTheme.get().backgroundColor
                    viewModelThemeTHeaderFongGetTxtColor2 = viewModelThemeTHeaderFongGet.backgroundColor;
                    // read ThemeUtil.currentTheme.get().titleBottomColor
                    bindingAdapterColorViewModelThemeTHeaderFongGetTxtColor5Int = viewModelThemeTHeaderFongGet.titleBottomColor;
                }


                if (viewModelThemeTHeaderFongGet != null) {
                    // read ThemeUtil.currentTheme.get().titleTextColor
                    viewModelThemeTHeaderFongGetTxtColor1 = viewModelThemeTHeaderFongGet.titleTextColor;
                }


                if (viewModelThemeTHeaderFongGet != null) {
                    // read ThemeUtil.currentTheme.get().titleBarBackgroundColor
                    viewModelThemeTHeaderFongGetTxtColor3 = viewModelThemeTHeaderFongGet.titleBarBackgroundColor;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Null names from missing entries are handed to the child bindings unchanged.
                this.mboundView20.setTagText(viewModelTagsGetD0B);
                this.mboundView21.setTagText(viewModelTagsGetD1B);
                this.mboundView22.setTagText(viewModelTagsGetD2B);
                this.mboundView23.setTagText(viewModelTagsGetD3B);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                this.mboundView20.setSelected(viewModelSelectedTagId0);
                this.mboundView21.setSelected(viewModelSelectedTagIdI);
                this.mboundView22.setSelected(viewModelSelectedTagI);
                this.mboundView23.setSelected(viewModelSelectedTagId3);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers; later
        // passes do not replace them.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView20.getRoot().setOnClickListener(mCallback50);
                this.mboundView21.getRoot().setOnClickListener(mCallback51);
                this.mboundView22.getRoot().setOnClickListener(mCallback52);
                this.mboundView23.getRoot().setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // backgroundColor paints both the tag row container and the list. The title bar
                // takes three separate theme colours: text, bottom and background.
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelThemeTHeaderFongGetTxtColor2));
                ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(viewModelThemeTHeaderFongGetTxtColor2));
                this.titleBar.setTitle_txt_color(viewModelThemeTHeaderFongGetTxtColor1);
                this.titleBar.setTitle_bottom_color(bindingAdapterColorViewModelThemeTHeaderFongGetTxtColor5Int);
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(viewModelThemeTHeaderFongGetTxtColor3));
        }
        // Runs any pending work in the four tag bindings after their text and selection were set
        // above, so they show the new values in this same pass.
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pageStatus != null
        boolean pageStatusJavaLangObjectNull = false;
        // pageStatus
        cn.galvizo.acg.share.ItemListener<java.lang.Integer> pageStatus = this.pageStatus;
        // viewModel
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel viewModel = this.viewModel;
        // viewModel.tags.get(3)
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD3 = null;
        // viewModel.tags.get(1)
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD1 = null;
        // viewModel.tags.get(2)
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD2 = null;
        // viewModel.tags.get(3).tagId
        int viewModelTagsGetD3TagIdInt = 0;
        // viewModel.tags.get(0)
        cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem viewModelTagsGetD0 = null;
        // viewModel.tags.get(0).tagId
        int viewModelTagsGetD0TagIdInt = 0;
        // viewModel.tags.get(1).tagId
        int viewModelTagsGetD1TagIdInt = 0;
        // viewModel.tags
        java.util.List<cn.galvizo.acg.act.fund.strategy.home.FundStrategyHomeViewModel.FundStrategyTagItem> viewModelTags = null;
        // viewModel.tags.get(2).tagId
        int viewModelTagsGetD2TagIdInt = 0;



        // Ids 1, 2, 3 and 4 map to tags entries 0, 1, 2 and 3, and the order of the cases does not
        // matter. The tags are read at tap time rather than taken from the last bind, so the list
        // the view model holds now is the one used.
        switch(sourceId) {
            case 3: {
                // pageStatus != null
                pageStatusJavaLangObjectNull = (pageStatus) != (null);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                // The tap does nothing unless pageStatus, the view model, its tags and the indexed
                // entry are all non-null. For example, tagIds 5, 8, 9, 12 and a tap on
                // mboundView22 call pageStatus.onItemClick(9).
                if (pageStatusJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {





                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();


                        if (viewModelTags != null) {
                            // read viewModel.tags.get(2)
                            viewModelTagsGetD2 = getFromList(viewModelTags, 2);


                            if (viewModelTagsGetD2 != null) {
                                // read viewModel.tags.get(2).tagId
                                viewModelTagsGetD2TagIdInt = viewModelTagsGetD2.getTagId();


                                // invoke pageStatus.onItemClick(viewModel.tags.get(2).tagId)
                                pageStatus.onItemClick(viewModelTagsGetD2TagIdInt);
                            }
                        }
                    }
                }
                break;
            }
            // A tap on mboundView20 (id 1) reports the tagId of entry 0.
            case 1: {
                // pageStatus != null
                pageStatusJavaLangObjectNull = (pageStatus) != (null);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                if (pageStatusJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {





                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();


                        if (viewModelTags != null) {
                            // read viewModel.tags.get(0)
                            viewModelTagsGetD0 = getFromList(viewModelTags, 0);


                            if (viewModelTagsGetD0 != null) {
                                // read viewModel.tags.get(0).tagId
                                viewModelTagsGetD0TagIdInt = viewModelTagsGetD0.getTagId();


                                // invoke pageStatus.onItemClick(viewModel.tags.get(0).tagId)
                                pageStatus.onItemClick(viewModelTagsGetD0TagIdInt);
                            }
                        }
                    }
                }
                break;
            }
            // A tap on mboundView23 (id 4) reports the tagId of entry 3.
            case 4: {
                // pageStatus != null
                pageStatusJavaLangObjectNull = (pageStatus) != (null);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                if (pageStatusJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {





                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();


                        if (viewModelTags != null) {
                            // read viewModel.tags.get(3)
                            viewModelTagsGetD3 = getFromList(viewModelTags, 3);


                            if (viewModelTagsGetD3 != null) {
                                // read viewModel.tags.get(3).tagId
                                viewModelTagsGetD3TagIdInt = viewModelTagsGetD3.getTagId();


                                // invoke pageStatus.onItemClick(viewModel.tags.get(3).tagId)
                                pageStatus.onItemClick(viewModelTagsGetD3TagIdInt);
                            }
                        }
                    }
                }
                break;
            }
            // A tap on mboundView21 (id 2) reports the tagId of entry 1.
            case 2: {
                // pageStatus != null
                pageStatusJavaLangObjectNull = (pageStatus) != (null);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);




                if (pageStatusJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {





                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();


                        if (viewModelTags != null) {
                            // read viewModel.tags.get(1)
                            viewModelTagsGetD1 = getFromList(viewModelTags, 1);


                            if (viewModelTagsGetD1 != null) {
                                // read viewModel.tags.get(1).tagId
                                viewModelTagsGetD1TagIdInt = viewModelTagsGetD1.getTagId();


                                // invoke pageStatus.onItemClick(viewModel.tags.get(1).tagId)
                                pageStatus.onItemClick(viewModelTagsGetD1TagIdInt);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the four tag bindings as well, so they follow the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }
}
