/*
 * Binds the goods-list screen's views to a HaoguListPage view model and to the app-wide theme
 * colors. The constructor casts each slot of the mapped layout into a view field, clears the
 * views' lookup tags and calls invalidateAll for a first full pass. Observable sources report
 * through onFieldChange, which sets one bit per source in mDirtyFlags, while setViewModel and
 * invalidateAll set bits of their own. executeBindings takes and clears those bits under the lock,
 * reads only the sources whose masks match, then writes colors, visibility, text and grid data to
 * the views. Each later write to mDirtyFlags happens inside synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.GoodsGridAdapter;
import cn.galvizo.acg.act.haogu.HaoguListPage;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.text.SimpleDateFormat;

public class ActivityHaoguListBindingImpl extends ActivityHaoguListBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions are assigned fixed slots 23 to 27 in the
        // bindings array. The constructor then passes them to the base class by those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 23);
        sViewsWithIds.put(R.id.divider6, 24);
        sViewsWithIds.put(R.id.header_search, 25);
        sViewsWithIds.put(R.id.action_float_panel, 26);
        sViewsWithIds.put(R.id.qs_light_keboard, 27);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These views are held only by this class. Each is cast from a fixed bindings index in the
     * constructor. All of them receive theme colors in executeBindings, and headerText,
     * sectionLayout and footerText also receive text or visibility.
     */
    @NonNull
    private final android.widget.TextView headerText;
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.widget.LinearLayout sectionLayout;
    @NonNull
    private final android.view.View divider3;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.view.View divider4;
    @NonNull
    private final android.widget.TextView footerText;
    @NonNull
    private final android.view.View divider5;

    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 28-slot array, one entry per bound or
     * id-carrying view. The private constructor then casts each slot to its concrete view type.
     */
    public ActivityHaoguListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityHaoguListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register. It matches
        // localFieldId 0 to 8 in onFieldChange and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 9
                , (com.google.android.material.appbar.AppBarLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[6]
                , (cn.galvizo.acg.widget.GridViewEx) bindings[8]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
        );
        // Every view is now held in a field, so the tags that marked it for slot lookup are
        // cleared.
        this.loadingContainer.setTag(null);
        this.gridView.setTag(null);
        this.bottomPanel.setTag(null);
        this.actionPanel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[10];
        this.headerText.setTag(null);
        this.divider1 = (android.view.View) bindings[12];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[13];
        this.divider2.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[15];
        this.sectionLayout.setTag(null);
        this.divider3 = (android.view.View) bindings[16];
        this.divider3.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.divider4 = (android.view.View) bindings[21];
        this.divider4.setTag(null);
        this.footerText = (android.widget.TextView) bindings[22];
        this.footerText.setTag(null);
        this.divider5 = (android.view.View) bindings[7];
        this.divider5.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.volumeText.setTag(null);
        this.amountText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // initial -1 in mDirtyFlags with 0x400 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x400 is the full-refresh bit, and every mask tested in executeBindings includes it, so one
     * pass rewrites every view. Unlike the view-model bit 0x200, it also matches the theme mask
     * 0x404.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, even a lone 0x200 or 0x400. Bits are cleared only at
        // the start of executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((HaoguListPage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HaoguListPage ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 1 :
                return onChangeFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 3 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeThirdFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTimeField((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks dirty only for fieldId BR._all and returns false for any other fieldId,
     * leaving mDirtyFlags unchanged. OR-ing keeps the bits of earlier changes that have not been
     * bound yet.
     */
    private boolean onChangeGoodsList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> GoodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(androidx.databinding.ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(androidx.databinding.ObservableBoolean ThirdFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(androidx.databinding.ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeField(androidx.databinding.ObservableField<java.lang.String> CodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is also covered by the date-format mask 0x700, so a new timestamp both re-reads
     * the format and rewrites subtitleText.
     */
    private boolean onChangeTimeField(androidx.databinding.ObservableLong TimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any source is read. A change that
        // arrives mid-pass therefore sets a fresh bit in mDirtyFlags and is bound on a later pass
        // rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a whole pass binds from one instance. Each
        // local below starts at null or 0 and keeps that default when its source is missing, and
        // the default is still written to the view.
        HaoguListPage viewModel = this.viewModel;
        SimpleDateFormat dateFormat = null;
        int themeFieldGetT2Color = 0;
        int themeFieldGetB1Color = 0;
        int themeFieldGetT4Color = 0;
        int themeFieldGetL2Color = 0;
        int themeFieldGetT1Color = 0;
        int themeFieldGetB2Color = 0;
        int themeFieldGetT3Color = 0;
        int themeFieldGetT5Color = 0;
        int themeFieldGetC5Color = 0;
        int themeFieldGetBUnderline1Color = 0;
        int themeFieldGetTitleBarBg = 0;
        String viewModelTimestampDateString = null;
        String viewModelNameFieldGet = null;
        int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
        String viewModelTitleTextGet = null;
        ObservableArrayList<Goods> viewModelGoodsList = null;
        int viewModelHasGoodsListViewGONEViewVISIBLE = 0;
        String viewModelContentTextGet = null;
        int viewModelShowSortHeaderViewGONEViewVISIBLE = 0;
        int viewModelTypeReasonViewGONEViewVISIBLE = 0;
        GoodsGridAdapter viewModelSelector = null;

        // The format is fetched under the same mask as the formatting block further down. It can
        // only be null there if DateUtils.mFormatDayY_M_D itself is null.
        if ((dirtyFlags & 0x700L) != 0) {
            // read DateUtils.mFormatDayY_M_D
            dateFormat = DateUtils.mFormatDayY_M_D;
        }
        // Theme colors come from the static ThemeUtil.themeField, not from the view model, so only
        // a theme change (0x4) or invalidateAll (0x400) re-reads them. If the field or its value
        // is null, every color stays 0 and is still applied, giving fully transparent backgrounds
        // and text.
        if ((dirtyFlags & 0x404L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeField;
            // Re-registering slot 2 on each theme read keeps later theme changes arriving in
            // onFieldChange as localFieldId 2.
            updateRegistration(2, themeField);

            ThemeColors themeFieldGet = null;
            if (themeField != null) {
                // read ThemeUtil.themeField.get()
                themeFieldGet = themeField.get();
            }
            if (themeFieldGet != null) {
                themeFieldGetT2Color = themeFieldGet.T2Color;
                themeFieldGetB1Color = themeFieldGet.b1Color;
                themeFieldGetT4Color = themeFieldGet.T4Color;
                themeFieldGetL2Color = themeFieldGet.L2Color;
                themeFieldGetT1Color = themeFieldGet.T1Color;
                themeFieldGetB2Color = themeFieldGet.B2Color;
                themeFieldGetT3Color = themeFieldGet.T3Color;
                themeFieldGetT5Color = themeFieldGet.T5Color;
                themeFieldGetC5Color = themeFieldGet.C5Color;
                themeFieldGetBUnderline1Color = themeFieldGet.BUnderline1Color;
                themeFieldGetTitleBarBg = themeFieldGet.titleBarBg;
            }
        }

        // 0x7fb is every bit except the theme bit 0x4, so a change to the theme alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x7fbL) != 0) {

            // With no view model, viewModelGoodsList stays null and is still passed to
            // updateRegistration here and to bindGridData below.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsList
                        viewModelGoodsList = viewModel.goodsList;
                    }
                    updateRegistration(0, viewModelGoodsList);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableBoolean viewModelEmptyVisible = null;
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.emptyVisible;
                    }
                    updateRegistration(1, viewModelEmptyVisible);

                    boolean viewModelEmptyVisibleGet = false;
                    if (viewModelEmptyVisible != null) {
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelEmptyVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // If emptyVisible is true, footerText becomes VISIBLE. If it is false, or the
                    // field or view model is null, footerText becomes GONE.
                    viewModelEmptyVisibleViewGONEViewVISIBLE = viewModelEmptyVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableField<String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(3, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    ObservableBoolean viewModelShowSortHeader = null;
                    if (viewModel != null) {
                        // read viewModel.showSortHeader
                        viewModelShowSortHeader = viewModel.showSortHeader;
                    }
                    updateRegistration(4, viewModelShowSortHeader);

                    boolean viewModelShowSortHeaderGet = false;
                    if (viewModelShowSortHeader != null) {
                        viewModelShowSortHeaderGet = viewModelShowSortHeader.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelShowSortHeaderGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // If showSortHeader is true, loadingContainer is shown. If it is false or
                    // missing, loadingContainer is set to GONE.
                    viewModelShowSortHeaderViewGONEViewVISIBLE = viewModelShowSortHeaderGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableBoolean viewModelHasGoodsList = null;
                    if (viewModel != null) {
                        // read viewModel.hasGoodsList
                        viewModelHasGoodsList = viewModel.hasGoodsList;
                    }
                    updateRegistration(5, viewModelHasGoodsList);

                    boolean viewModelHasGoodsListGet = false;
                    if (viewModelHasGoodsList != null) {
                        viewModelHasGoodsListGet = viewModelHasGoodsList.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelHasGoodsListGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // gridView is shown only while hasGoodsList is true, and a null field or view
                    // model hides it.
                    viewModelHasGoodsListViewGONEViewVISIBLE = viewModelHasGoodsListGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    ObservableField<String> viewModelContentText = null;
                    if (viewModel != null) {
                        // read viewModel.contentText
                        viewModelContentText = viewModel.contentText;
                    }
                    updateRegistration(6, viewModelContentText);

                    if (viewModelContentText != null) {
                        // read viewModel.contentText.get()
                        viewModelContentTextGet = viewModelContentText.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    ObservableField<String> viewModelNameField = null;
                    if (viewModel != null) {
                        // read viewModel.nameField
                        viewModelNameField = viewModel.titleText;
                    }
                    updateRegistration(7, viewModelNameField);

                    if (viewModelNameField != null) {
                        // read viewModel.nameField.get()
                        viewModelNameFieldGet = viewModelNameField.get();
                    }
            }
            // isTypeReason() is a plain method, not an observable, so it is re-read only for a new
            // view model or invalidateAll (mask 0x600). A change inside the same view model
            // reaches sectionLayout only after one of those. The selector adapter is read under
            // the same mask.
            if ((dirtyFlags & 0x600L) != 0) {
                    boolean viewModelTypeReason = false;
                    if (viewModel != null) {
                        // read viewModel.selector
                        viewModelSelector = viewModel.selector;
                        // read viewModel.isTypeReason()
                        viewModelTypeReason = viewModel.isTypeReason();
                    }
                if((dirtyFlags & 0x600L) != 0) {
                    if(viewModelTypeReason) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // The mapping is inverted: a type-reason page hides sectionLayout, while any
                    // other page, or a null view model, shows it.
                    viewModelTypeReasonViewGONEViewVISIBLE = viewModelTypeReason ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    ObservableLong viewModelTimestamp = null;
                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.timestamp;
                    }
                    updateRegistration(8, viewModelTimestamp);

                    // read viewModel.timestamp.get()
                    long viewModelTimestampGet = viewModelTimestamp != null ? viewModelTimestamp.get() : 0L;

                    if (dateFormat != null) {
                        // format the timestamp with DateUtils.mFormatDayY_M_D
                        viewModelTimestampDateString = dateFormat.format(Long.valueOf(viewModelTimestampGet));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x404L) != 0) {
            // Background colors pass through convertColorToDrawable, so each color int becomes a
            // solid color drawable, while text colors are set directly. B1 fills the loading
            // container, grid, panels and titleText background, and L2 colors every divider and
            // the title bar's bottom line.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loadingContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gridView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomPanel, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionPanel, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB1Color));
            this.headerText.setTextColor(themeFieldGetT2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sectionLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetBUnderline1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetL2Color));
            this.footerText.setTextColor(themeFieldGetT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider5, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetTitleBarBg));
            this.titleBar.setTitle_bottom_color(themeFieldGetL2Color);
            this.titleBar.setTitle_txt_color(themeFieldGetT5Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFieldGetB1Color));
            this.titleText.setTextColor(themeFieldGetT1Color);
            this.subtitleText.setTextColor(themeFieldGetT3Color);
            this.countText.setTextColor(themeFieldGetC5Color);
            this.timeText.setTextColor(themeFieldGetT4Color);
            this.priceText.setTextColor(themeFieldGetT4Color);
            this.changeText.setTextColor(themeFieldGetT4Color);
            this.volumeText.setTextColor(themeFieldGetT4Color);
            this.amountText.setTextColor(themeFieldGetT1Color);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // loadingContainer follows showSortHeader, not any loading flag.
            this.loadingContainer.setVisibility(viewModelShowSortHeaderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.gridView.setVisibility(viewModelHasGoodsListViewGONEViewVISIBLE);
        }
        // A new view model or a full refresh runs both this block and the goods-list block below,
        // so the selector adapter is bound before the list data within the same pass.
        if ((dirtyFlags & 0x600L) != 0) {
            VisibilityUtils.bindGridAdapter(this.gridView, viewModelSelector);
            this.sectionLayout.setVisibility(viewModelTypeReasonViewGONEViewVISIBLE);
        }
        // This block runs on any goods-list notification (0x1) as well as for a new view model,
        // handing the current list, possibly null, to bindGridData.
        if ((dirtyFlags & 0x601L) != 0) {
            VisibilityUtils.bindGridData(this.gridView, viewModelGoodsList);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.footerText.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameFieldGet);
        }
        // subtitleText receives the formatted timestamp, or null only when the date format itself
        // was null.
        if ((0x700L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTimestampDateString);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelContentTextGet);
        }
    }
}
