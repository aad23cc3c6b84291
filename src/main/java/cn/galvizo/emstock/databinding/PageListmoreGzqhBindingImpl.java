/*
 * Binds a list page's views to a GoodsListMoreViewModel and to the shared theme in
 * ThemeUtil.theme, applying colors, drawables and visibility. Observable changes and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits and updates only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark viewState,
 * loadState and theme changes, 0x8 a new view model and 0x10 a full invalidation. Higher bits are
 * set only on the local copy inside executeBindings, to record which comparison branch was taken.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageListmoreGzqhBindingImpl extends PageListmoreGzqhBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag land in slots 14 to 16 of the
        // bindings array. They carry no expressions, so the constructor never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_list_more_gzqh_radio_group, 14);
        sViewsWithIds.put(R.id.page_list_more_gzqh_title_img, 15);
        sViewsWithIds.put(R.id.page_list_more_gzqh_msg_layout, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageListmoreGzqhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 17 slots, indices 0 to 16, which
        // the private constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageListmoreGzqhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers: 0 for viewState, 1 for
        // loadState and 2 for the theme, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate it, so only the
        // root keeps a binding tag, through setRootTag.
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabThird.setTag(null);
        this.arrowView.setTag(null);
        this.sortView.setTag(null);
        this.filterView.setTag(null);
        this.listView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Queues the first pass: the 0x10 bit from invalidateAll is in every mask executeBindings
        // tests, so all views get their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough to force a full pass, because every update block
                // in executeBindings tests a mask that includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a new view model or an observable change not yet applied reports
            // pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the variable id this binding answers to, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is reported as not set by returning false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.listmore.GoodsListMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListMoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads viewState and loadState from the new view model but leaves theme
            // colors alone, since the theme comes from ThemeUtil and not from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // marks a rebind as needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoadState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTheme((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.databinding.ObservableInt ViewModelViewState, int fieldId) {
        // Only a whole-value change (BR._all) marks the view state dirty; notifications for any
        // other field id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(androidx.databinding.ObservableInt ViewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // This slot watches the static ThemeUtil.theme field, so a theme switch made anywhere
        // re-colors this page through bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.listmore.GoodsListMoreViewModel viewModel = this.viewModel;
        // Locals start at 0, false or null. When a block's inputs are not dirty, its locals stay
        // unused, because the same masks skip the matching view updates.
        int themeT3Color = 0;
        int themeT4Color = 0;
        int themeT5Color = 0;
        int themeB2Color = 0;
        int themeC1Color = 0;
        int themeL2Color = 0;
        int themeTitleBgColor = 0;
        Drawable themeImgListmoreHeaderArrowLeftThemeGetDrawble = null;
        Drawable themeImgListmoreHeaderArrowRightThemeGetDrawble = null;
        ColorStateList themeSelectorColorGzqhTitleTextThemeGetColorStateList = null;
        int viewModelViewStateGet = 0;
        boolean viewModelViewStateStateOneInt1 = false;
        boolean viewModelViewStateStateTwoInt2 = false;
        boolean viewModelViewStateStateThreeInt3 = false;
        int viewModelLoadStateZeroVisibleInvisible = 0;
        int viewModelLoadStateOneVisibleInvisible = 0;
        int viewModelLoadStateTwoVisibleInvisible = 0;
        int viewModelViewStateOneOrThreeInvisibleVisible = 0;
        int viewModelViewStateTwoOrThreeInvisibleVisible = 0;

        // 0x14 is a theme change or a full invalidation; a new view model alone does not enter
        // this block.
        if ((dirtyFlags & 0x14L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Registering slot 2 on each such pass keeps the listener attached to whatever object
            // ThemeUtil.theme currently holds, so later theme updates come back through
            // onChangeTheme.
            updateRegistration(2, theme);
            ThemeColors themeGet = null;
            if (theme != null) {
                themeGet = theme.get();
            }
            int themeImgListmoreHeaderArrowLeft = 0;
            int themeImgListmoreHeaderArrowRight = 0;
            int themeSelectorColorGzqhTitleText = 0;
            // With no theme value all colors stay 0, which convertColorToDrawable turns into a
            // transparent ColorDrawable.
            if (themeGet != null) {
                themeImgListmoreHeaderArrowLeft = themeGet.imgListmoreHeaderArrowLeft;
                themeT4Color = themeGet.t4Color;
                themeL2Color = themeGet.l2Color;
                themeSelectorColorGzqhTitleText = themeGet.selectorColorGzqhTitleText;
                themeImgListmoreHeaderArrowRight = themeGet.imgListmoreHeaderArrowRight;
                themeB2Color = themeGet.b2Color;
                themeT3Color = themeGet.t3Color;
                themeT5Color = themeGet.t5Color;
                themeC1Color = themeGet.c1Color;
                themeTitleBgColor = themeGet.titleBgColor;
            }
            themeImgListmoreHeaderArrowLeftThemeGetDrawble = ThemeUtil.getDrawble(themeImgListmoreHeaderArrowLeft);
            themeSelectorColorGzqhTitleTextThemeGetColorStateList = ThemeUtil.getColorStateList(themeSelectorColorGzqhTitleText);
            themeImgListmoreHeaderArrowRightThemeGetDrawble = ThemeUtil.getDrawble(themeImgListmoreHeaderArrowRight);
        }
        // 0x1b covers viewState, loadState, a new view model and a full invalidation; the two
        // inner masks split it per observable.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelViewState = null;
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.viewState;
                }
                updateRegistration(0, viewModelViewState);
                // A null view model or null field leaves viewState at 0, which matches none of 1,
                // 2 or 3, so both header arrow images end up visible.
                if (viewModelViewState != null) {
                    viewModelViewStateGet = viewModelViewState.get();
                }
                viewModelViewStateStateOneInt1 = (viewModelViewStateGet) == (1);
                viewModelViewStateStateTwoInt2 = (viewModelViewStateGet) == (2);
                if((dirtyFlags & 0x19L) != 0) {
                    // Bits 0x40/0x20 record whether viewState was 1, and 0x4000/0x2000 whether it
                    // was 2. They live only in the local copy and decide below whether the
                    // comparison with 3 runs.
                    dirtyFlags |= viewModelViewStateStateOneInt1 ? 0x40L : 0x20L;
                }
                if((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelViewStateStateTwoInt2 ? 0x4000L : 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt viewModelLoadState = null;
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.loadState;
                }
                updateRegistration(1, viewModelLoadState);
                int viewModelLoadStateGet = 0;
                if (viewModelLoadState != null) {
                    viewModelLoadStateGet = viewModelLoadState.get();
                }
                // Each of loadState 0, 1 and 2 shows exactly one of arrowView, sortView and
                // filterView; any other value, for example 3, hides all three. INVISIBLE keeps
                // their layout space, so the header does not shift.
                boolean viewModelLoadStateTwo = (viewModelLoadStateGet) == (2);
                boolean viewModelLoadStateOne = (viewModelLoadStateGet) == (1);
                boolean viewModelLoadStateZero = (viewModelLoadStateGet) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelLoadStateTwo ? 0x40000L : 0x20000L;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelLoadStateOne ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelLoadStateZero ? 0x10000L : 0x8000L;
                }
                viewModelLoadStateZeroVisibleInvisible = viewModelLoadStateZero ? View.VISIBLE : View.INVISIBLE;
                viewModelLoadStateOneVisibleInvisible = viewModelLoadStateOne ? View.VISIBLE : View.INVISIBLE;
                viewModelLoadStateTwoVisibleInvisible = viewModelLoadStateTwo ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // viewState == 3 is only read where it was not 1 or not 2
        if ((dirtyFlags & 0x2020L) != 0) {
            // A value cannot be both 1 and 2, so at least one of 0x20 or 0x2000 is set whenever
            // the view state block ran, and this check always runs then. Example: viewState 3 sets
            // both bits and yields true here.
            viewModelViewStateStateThreeInt3 = (viewModelViewStateGet) == (3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // These two results pick which arrow image to hide. Example: viewState 1 hides
            // mboundView12 only, 2 hides mboundView11 only, 3 hides both and 0 shows both.
            boolean viewModelViewStateOneOrThree = viewModelViewStateStateOneInt1 ? true : viewModelViewStateStateThreeInt3;
            boolean viewModelViewStateTwoOrThree = viewModelViewStateStateTwoInt2 ? true : viewModelViewStateStateThreeInt3;
            if((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= viewModelViewStateOneOrThree ? 0x1000L : 0x800L;
            }
            if((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= viewModelViewStateTwoOrThree ? 0x100L : 0x80L;
            }
            viewModelViewStateOneOrThreeInvisibleVisible = viewModelViewStateOneOrThree ? View.INVISIBLE : View.VISIBLE;
            viewModelViewStateTwoOrThreeInvisibleVisible = viewModelViewStateTwoOrThree ? View.INVISIBLE : View.VISIBLE;
        }
        // All three tabs share one ColorStateList, so each tab's text color follows its own state,
        // such as checked or not.
        if ((dirtyFlags & 0x14L) != 0) {
            this.tabFirst.setTextColor(themeSelectorColorGzqhTitleTextThemeGetColorStateList);
            this.tabSecond.setTextColor(themeSelectorColorGzqhTitleTextThemeGetColorStateList);
            this.tabThird.setTextColor(themeSelectorColorGzqhTitleTextThemeGetColorStateList);
            ViewBindingAdapter.setBackground(this.arrowView, Converters.convertColorToDrawable(themeC1Color));
            ViewBindingAdapter.setBackground(this.sortView, Converters.convertColorToDrawable(themeC1Color));
            ViewBindingAdapter.setBackground(this.filterView, Converters.convertColorToDrawable(themeC1Color));
            this.listView.setLoadMoreLabelColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeB2Color));
            // mboundView11 gets the right-arrow drawable and mboundView12 the left-arrow one;
            // their visibility is set from viewState further down.
            ViewBindingAdapter.setBackground(this.mboundView11, themeImgListmoreHeaderArrowRightThemeGetDrawble);
            ViewBindingAdapter.setBackground(this.mboundView12, themeImgListmoreHeaderArrowLeftThemeGetDrawble);
            this.titleBar.setTitle_txt_color(themeT5Color);
            this.titleBar.setTitle_bottom_color(themeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBgColor));
            this.titleText.setTextColor(themeT4Color);
            this.emptyText.setTextColor(themeT4Color);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.arrowView.setVisibility(viewModelLoadStateZeroVisibleInvisible);
            this.sortView.setVisibility(viewModelLoadStateOneVisibleInvisible);
            this.filterView.setVisibility(viewModelLoadStateTwoVisibleInvisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView11.setVisibility(viewModelViewStateTwoOrThreeInvisibleVisible);
            this.mboundView12.setVisibility(viewModelViewStateOneOrThreeInvisibleVisible);
        }
    }
}
