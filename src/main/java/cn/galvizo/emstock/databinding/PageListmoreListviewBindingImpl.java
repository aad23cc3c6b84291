/*
 * Applies the shared ThemeUtil.theme colors and the ListMoreViewModel's displayMode to a list page
 * with a title bar, a themed header and two arrow images. Observable changes and setViewModel
 * record bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * and updates only the affected views. Bit 0x1 marks a theme change, 0x2 a displayMode change, 0x4
 * a new view model and 0x8 a full invalidation. Bits from 0x10 upward exist only in the local copy
 * and record comparison branches.
 */
package cn.galvizo.emstock.databinding;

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

public class PageListmoreListviewBindingImpl extends PageListmoreListviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two id-mapped views fill slots 8 and 9 of the 10-slot bindings array and carry no
        // expressions, so their tags are left alone.
        sViewsWithIds.put(R.id.page_listmore_container, 8);
        sViewsWithIds.put(R.id.page_list_more_msg_layout, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageListmoreListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageListmoreListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme field and 1 for displayMode, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags each bound view so mapBindings can find it; clearing those tags leaves
        // only the root tagged, through setRootTag.
        this.listView.setTag(null);
        this.titleContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // The 0x8 bit from invalidateAll is in both masks executeBindings tests, so construction
        // queues a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 284 is the id setViewModel also notifies. Any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.listmore.ListMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.listmore.ListMoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 re-reads displayMode from the new view model; theme colors come from ThemeUtil
            // and are not re-applied for it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with ThemeUtil.theme in executeBindings, so this case
                // handles theme changes; slot 1 is displayMode.
                return onChangeViewModelDisplayModelAdapter((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayModelState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayModelAdapter(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelDisplayModelAdapter, int fieldId) {
        // Only BR._all, a whole-value change, sets the dirty bit; other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayModelState(androidx.databinding.ObservableInt ViewModelDisplayModelState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change during this pass sets new bits for
            // the next one rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.listmore.ListMoreViewModel viewModel = this.viewModel;
        int themeB2Color = 0;
        int themeT4Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeT5Color = 0;
        int themeTitleBgColor = 0;
        Drawable themeImgListmoreHeaderArrowRightThemeUtilGetDrawble = null;
        Drawable themeImgListmoreHeaderArrowLeftThemeUtilGetDrawble = null;
        int viewModelViewStateGet = 0;
        boolean viewModelViewStateStateOneInt1 = false;
        boolean viewModelViewStateStateTwoInt2 = false;
        boolean viewModelViewStateStateThreeInt3 = false;
        int viewModelViewStateTwoOrThreeInvisibleVisible = 0;
        int viewModelViewStateOneOrThreeInvisibleVisible = 0;

        // 0x9 is a theme change or a full invalidation; setting a new view model alone does not
        // repaint colors.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors themeGet = null;
            if (theme != null) {
                themeGet = theme.get();
            }
            int themeImgListmoreHeaderArrowRight = 0;
            int themeImgListmoreHeaderArrowLeft = 0;
            // Without a theme value every color stays 0, which convertColorToDrawable turns into
            // transparent backgrounds.
            if (themeGet != null) {
                themeImgListmoreHeaderArrowRight = themeGet.imgListmoreHeaderArrowRight;
                themeB2Color = themeGet.b2Color;
                themeImgListmoreHeaderArrowLeft = themeGet.imgListmoreHeaderArrowLeft;
                themeT4Color = themeGet.t4Color;
                themeT3Color = themeGet.t3Color;
                themeL2Color = themeGet.l2Color;
                themeT5Color = themeGet.t5Color;
                themeTitleBgColor = themeGet.titleBgColor;
            }
            themeImgListmoreHeaderArrowRightThemeUtilGetDrawble = ThemeUtil.getDrawble(themeImgListmoreHeaderArrowRight);
            themeImgListmoreHeaderArrowLeftThemeUtilGetDrawble = ThemeUtil.getDrawble(themeImgListmoreHeaderArrowLeft);
        }
        // 0xe covers a displayMode change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt viewModelViewState = null;
            // With a null view model or field, displayMode reads as 0, which matches none of 1, 2
            // or 3, so both arrow images stay visible.
            if (viewModel != null) {
                // read viewModel.displayMode
                viewModelViewState = viewModel.displayMode;
            }
            updateRegistration(1, viewModelViewState);
            if (viewModelViewState != null) {
                viewModelViewStateGet = viewModelViewState.get();
            }
            viewModelViewStateStateOneInt1 = (viewModelViewStateGet) == (1);
            viewModelViewStateStateTwoInt2 = (viewModelViewStateGet) == (2);
            if((dirtyFlags & 0xeL) != 0) {
                // 0x200/0x100 record whether displayMode is 1 and 0x80/0x40 whether it is 2; mask
                // 0x140 below tests the two not-equal bits.
                dirtyFlags |= viewModelViewStateStateOneInt1 ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelViewStateStateTwoInt2 ? 0x80L : 0x40L;
            }
        }
        // viewState == 3 is only read where it was not 1 or not 2
        if ((dirtyFlags & 0x140L) != 0) {
            // A value cannot be both 1 and 2, so at least one of 0x100 or 0x40 is set whenever the
            // displayMode block ran, and this comparison always runs then. Example: displayMode 3
            // sets both bits and gives true.
            viewModelViewStateStateThreeInt3 = (viewModelViewStateGet) == (3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: displayMode 2 hides mboundView5 only, 1 hides mboundView6 only, 3 hides
            // both and 0 shows both.
            boolean viewModelViewStateTwoOrThree = viewModelViewStateStateTwoInt2 ? true : viewModelViewStateStateThreeInt3;
            boolean viewModelViewStateOneOrThree = viewModelViewStateStateOneInt1 ? true : viewModelViewStateStateThreeInt3;
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelViewStateTwoOrThree ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelViewStateOneOrThree ? 0x20L : 0x10L;
            }
            viewModelViewStateTwoOrThreeInvisibleVisible = viewModelViewStateTwoOrThree ? View.INVISIBLE : View.VISIBLE;
            viewModelViewStateOneOrThreeInvisibleVisible = viewModelViewStateOneOrThree ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // mboundView5 takes the right-arrow drawable and mboundView6 the left-arrow one, while
            // both title texts use t4Color.
            this.listView.setLoadMoreLabelColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.titleContainer, Converters.convertColorToDrawable(themeB2Color));
            ViewBindingAdapter.setBackground(this.mboundView5, themeImgListmoreHeaderArrowRightThemeUtilGetDrawble);
            ViewBindingAdapter.setBackground(this.mboundView6, themeImgListmoreHeaderArrowLeftThemeUtilGetDrawble);
            this.titleBar.setTitle_txt_color(themeT5Color);
            this.titleBar.setTitle_bottom_color(themeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBgColor));
            this.firstTextView.setTextColor(themeT4Color);
            this.secondTextView.setTextColor(themeT4Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView5.setVisibility(viewModelViewStateTwoOrThreeInvisibleVisible);
            this.mboundView6.setVisibility(viewModelViewStateOneOrThreeInvisibleVisible);
        }
    }
}
