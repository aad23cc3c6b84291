/*
 * Binds the landscape quote page to a LandscapeGoodsViewModel, a GoodsNavListener and the app-wide
 * theme held in ThemeUtil.currentTheme. Setters and observable callbacks set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes a snapshot of those bits,
 * reads only the values whose bits are set and pushes them into the cached views. A pass also
 * rebinds the included tabs layout, which receives the same view model. The constructor ends with
 * invalidateAll, so the first pass refreshes every bound view.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteLandCmLayout;
import cn.galvizo.acg.act.quote.component.QuoteLandHeaderInfoLayout;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;
import cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public class PageQuoteLandscapeBindingImpl extends PageQuoteLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 18 binding slots that mapBindings fills. The container at slot 10 holds the
        // include_quote_tabs_landscape layout, and that layout's child binding is stored in slot
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(10, 
            new String[] {"include_quote_tabs_landscape"},
            new int[] {12},
            new int[] {R.layout.include_quote_tabs_landscape});
        // Maps view ids to binding slots 13 to 17, which are views with no bound expressions that
        // are reached only through base-class fields; for example R.id.btn_close lands in slot 15
        // and the private constructor casts that slot to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299410, 13);
        sViewsWithIds.put(2131297509, 14);
        sViewsWithIds.put(R.id.btn_close, 15);
        sViewsWithIds.put(2131297445, 16);
        sViewsWithIds.put(2131296589, 17);
    }
    /**
     * Created lazily on the first pass that has a non-null pageState and reused afterwards; later
     * passes only swap the listener they forward to.
     */
    private PrevGoodsClickListener mPrevGoodsClickListener;
    private NextGoodsClickListener mNextGoodsClickListener;
    private TitleClickListener mTitleClickListener;
    // dirty flags: 0 theme, 1 tabs, 2 title, 3 favoriteVisible, 4 periodSelected,
    // 5 subtitle, 6 periodExpanded, 7 pageState, 8 viewModel, 9 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView10;
    @NonNull
    private final AutoShrinkTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;

    /**
     * Lets mapBindings walk the inflated tree into an 18-slot array, then hands that array to the
     * private constructor.
     */
    public PageQuoteLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to BR._all, the id ObservableField and ObservableBoolean use for a value change;
     * returning true tells the framework to schedule a rebind, and bit 0 makes the next pass
     * re-read the theme colors.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 when the included tabs binding reports a whole-object change.
     */
    private boolean onChangeTabs(IncludeQuoteTabsLandscapeBinding Tabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodExpanded(ObservableBoolean ViewModelPeriodExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteVisible(ObservableBoolean ViewModelFavoriteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodSelected(ObservableBoolean ViewModelPeriodSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the listener, then marks bit 7 so the next pass rebuilds the three click listeners;
     * 76 is the id that setVariable routes here.
     */
    @Override
    public void setPageState(@Nullable QuoteLandscapePage.GoodsNavListener PageState) {
        this.pageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Marks bit 8, which every view-model mask in executeBindings includes, so a new view model
     * refreshes the title, code, favorite icon, period state and tabs together; 284 is the id that
     * setVariable routes here.
     */
    @Override
    public void setViewModel(@Nullable LandscapeGoodsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteLandscapePage.GoodsNavListener pageState = this.pageState;
        LandscapeGoodsViewModel viewModel = this.viewModel;
        int themeTitleTextColor = 0;
        int themeBackgroundColor = 0;
        int themeSubtitleTextColor = 0;
        int themeDividerColor = 0;
        int themeLabelTextColor = 0;
        int themeHeaderBackgroundColor = 0;

        // 0x201 is theme (bit 0) or invalidate-all (bit 9). If the shared holder or its value is
        // null, all six colors stay 0.
        if ((dirtyFlags & 0x201L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            // Registering slot 0 on the shared theme holder is what makes a later theme switch
            // call onChangeTheme and repaint this page.
            updateRegistration(0, themeHolder);
            ThemeColors Theme = null;
            if (themeHolder != null) {
                Theme = themeHolder.get();
            }
            if (Theme != null) {
                themeTitleTextColor = Theme.titleTextColor;
                themeBackgroundColor = Theme.backgroundColor;
                themeSubtitleTextColor = Theme.subtitleTextColor;
                themeDividerColor = Theme.dividerColor;
                themeLabelTextColor = Theme.labelTextColor;
                themeHeaderBackgroundColor = Theme.headerBackgroundColor;
            }
        }

        PrevGoodsClickListener prevGoodsClickListener = null;
        NextGoodsClickListener nextGoodsClickListener = null;
        TitleClickListener titleClickListener = null;
        // 0x280 is pageState (bit 7) or invalidate-all (bit 9). With a null pageState all three
        // listeners stay null, so the views are left with no click handler.
        if ((dirtyFlags & 0x280L) != 0 && pageState != null) {
            if (mPrevGoodsClickListener == null) {
                mPrevGoodsClickListener = new PrevGoodsClickListener();
            }
            prevGoodsClickListener = mPrevGoodsClickListener.setValue(pageState);
            if (mNextGoodsClickListener == null) {
                mNextGoodsClickListener = new NextGoodsClickListener();
            }
            nextGoodsClickListener = mNextGoodsClickListener.setValue(pageState);
            if (mTitleClickListener == null) {
                mTitleClickListener = new TitleClickListener();
            }
            titleClickListener = mTitleClickListener.setValue(pageState);
        }

        String viewModelTitle = null;
        String viewModelSubtitle = null;
        Drawable favoriteDrawable = null;
        boolean viewModelPeriodSelectedGet = false;
        int navVisibility = 0;

        // 0x37c gathers bits 2 to 6 plus the view-model and invalidate bits; a pass triggered only
        // by the theme or pageState skips all view-model reads.
        if ((dirtyFlags & 0x37cL) != 0) {

            // For example, a title change sets 0x4, and 0x4 & 0x304 is non-zero, so goodsName is
            // re-read. Registering slot 2 again moves the listener to the new view model's field
            // when the view model is replaced, and clears it when the view model is null.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.goodsName;
                }
                updateRegistration(2, title);
                if (title != null) {
                    viewModelTitle = title.get();
                }
            }

            // The favorite flag picks one of two drawable resources, resolved through
            // AppCompatResources with the icon view's context; a null view model counts as false.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean favoriteVisible = null;
                if (viewModel != null) {
                    favoriteVisible = viewModel.isOptional;
                }
                updateRegistration(3, favoriteVisible);
                boolean viewModelFavoriteVisibleGet = false;
                if (favoriteVisible != null) {
                    viewModelFavoriteVisibleGet = favoriteVisible.get();
                }
                dirtyFlags |= viewModelFavoriteVisibleGet ? 0x2000L : 0x1000L;
                Context context = mboundView7.getContext();
                favoriteDrawable = AppCompatResources.getDrawable(context, viewModelFavoriteVisibleGet ? 2131231825 : 2131231824);
            }

            // Slot 4 watches isShowPeriod, and its value decides only whether the chart frame is
            // shown.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean periodSelected = null;
                if (viewModel != null) {
                    periodSelected = viewModel.isShowPeriod; // the chip panel opens with 筹码 (onChouMaClick), where chips are supported
                }
                updateRegistration(4, periodSelected);
                if (periodSelected != null) {
                    viewModelPeriodSelectedGet = periodSelected.get();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.goodsCode;
                }
                updateRegistration(5, subtitle);
                if (subtitle != null) {
                    viewModelSubtitle = subtitle.get();
                }
            }

            // Slot 6 watches the same isShowPeriod field as slot 4. INVISIBLE rather than GONE
            // keeps the two arrow views' space in the layout, so the row does not shift when they
            // hide.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean periodExpanded = null;
                if (viewModel != null) {
                    periodExpanded = viewModel.isShowPeriod;
                }
                updateRegistration(6, periodExpanded);
                boolean viewModelPeriodExpandedGet = false;
                if (periodExpanded != null) {
                    viewModelPeriodExpandedGet = periodExpanded.get();
                }
                dirtyFlags |= viewModelPeriodExpandedGet ? 0x800L : 0x400L;
                navVisibility = viewModelPeriodExpandedGet ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // The flag is handed to BindingAdapters.bindGoneUnless along with the chart frame.
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.bindGoneUnless(this.frameChart, viewModelPeriodSelectedGet);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // With no theme, each color is 0, which converts to a transparent drawable and fully
            // transparent text.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeHeaderBackgroundColor));
            this.mboundView2.setTextColor(themeTitleTextColor);
            this.mboundView3.setTextColor(themeSubtitleTextColor);
            this.mboundView8.setTextColor(themeLabelTextColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeDividerColor));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
        }
        // Passing a null listener here removes any listener set by an earlier pass with a non-null
        // pageState.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView4.setOnClickListener(prevGoodsClickListener);
            this.mboundView5.setOnClickListener(nextGoodsClickListener);
            this.mboundView6.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView4.setVisibility(navVisibility);
            this.mboundView5.setVisibility(navVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, favoriteDrawable);
        }
        // The tabs binding receives the view model whenever the model or the whole binding is
        // invalidated; it is not re-sent on a single field change.
        if ((dirtyFlags & 0x300L) != 0) {
            this.includeTabs.setState(viewModel);
        }
        // Runs every pass so the included tabs flush their own pending changes in step with this
        // page.
        executeBindingsOn(includeTabs);
    }

    /**
     * Pending work here or in the included tabs counts, because executeBindings flushes both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 9 is part of every mask tested in executeBindings, so the next pass rewrites all bound
     * views; the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        includeTabs.invalidateAll();
        requestRebind();
    }

    /**
     * The slot numbers match the updateRegistration calls: 0 theme, 2 title, 3 favorite, 4 and 6
     * the period flag, 5 code; 1 is the included tabs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeTabs((IncludeQuoteTabsLandscapeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFavoriteVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPeriodSelected((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPeriodExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Forwarded so the included tabs observe the same lifecycle as this page.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTabs.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than the two it handles, which lets the caller know the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setPageState((QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setViewModel((LandscapeGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 7 passed to super is the number of observable slots, 0 to 6. Slots 11 to 17 of the
     * binding array become the base-class fields in the order the base constructor declares.
     */
    private PageQuoteLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[11]
            , (QuoteLandCmLayout) bindings[16]
            , (QuoteLandHeaderInfoLayout) bindings[14]
            , (IncludeQuoteTabsLandscapeBinding) bindings[12]
            , (FrameLayout) bindings[13]
            );
        // Clearing the tags that mapBindings used to locate bound views leaves them free for other
        // use.
        this.frameChart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (AutoShrinkTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the included binding as a child of this one so it is tied to this binding.
        setContainedBinding(this.includeTabs);
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the inflated
        // layout set.
        invalidateAll();
    }

    /**
     * Forwards a click to the page's onTitleClick. setValue returns null for a null target, so
     * onClick is reached only after a non-null target has been stored.
     */
    public static class TitleClickListener implements View.OnClickListener{
        private QuoteLandscapePage.GoodsNavListener value;
        public TitleClickListener setValue(QuoteLandscapePage.GoodsNavListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTitleClick(arg0); 
        }
    }
    /**
     * Forwards a click to onNextGoods on the stored target, and like TitleClickListener hands back
     * null for a null target.
     */
    public static class NextGoodsClickListener implements View.OnClickListener{
        private QuoteLandscapePage.GoodsNavListener value;
        public NextGoodsClickListener setValue(QuoteLandscapePage.GoodsNavListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNextGoods(arg0); 
        }
    }
    /**
     * Forwards a click to onPrevGoods on the stored target, and like the other holders hands back
     * null for a null target.
     */
    public static class PrevGoodsClickListener implements View.OnClickListener{
        private QuoteLandscapePage.GoodsNavListener value;
        public PrevGoodsClickListener setValue(QuoteLandscapePage.GoodsNavListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPrevGoods(arg0); 
        }
    }
}
