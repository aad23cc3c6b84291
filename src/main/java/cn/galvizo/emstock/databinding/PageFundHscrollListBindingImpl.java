/*
 * Binds the horizontal-scroll fund list layout to a FundOptionListModel and to the shared theme in
 * ThemeUtil.themeHolder. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits, repaints the themed views and sets the two header
 * arrows' visibility from the model's displayMode. The theme holder and displayMode are registered
 * in executeBindings as local fields 0 and 1, so their changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.list.hscroll.FundOptionListModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public class PageFundHscrollListBindingImpl extends PageFundHscrollListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_table_title has no binding expression and is found by id at slot 6 of the 7-entry
        // array.
        sViewsWithIds.put(R.id.ll_table_title, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public PageFundHscrollListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageFundHscrollListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme holder, 1 for displayMode.
        super(bindingComponent, root, 2
            , (FixedHeaderListview) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.listView.setTag(null);
        this.rlContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLoadMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is tested by both the theme group (0x9) and the display-mode group (0xe), so
                // one pass refreshes everything.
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
        // 287 is the id setListItem passes to notifyPropertyChanged; any other id returns false.
        if (287 == variableId) {
            setListItem((cn.galvizo.acg.act.fund.list.hscroll.FundOptionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable FundOptionListModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Flag 0x4 makes the next pass read displayMode from the new model and re-register it
            // in slot 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder and slot 1 is displayMode, as registered in executeBindings;
        // true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableInt listItemStateDisplayMode, int fieldId) {
        // Only a whole-value change of displayMode (BR._all) marks 0x2; other property ids are
        // ignored.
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
        // Take and clear the pending flags under the lock, so a change during the pass sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        FundOptionListModel state = mListItem;
        // theme.imgListmoreHeaderArrowLeft
        int themeImgListmoreHeaderArrowLeft = 0;
        // theme.b2Color
        int themeB2Color = 0;
        // theme.imgListmoreHeaderArrowRight
        int themeImgListmoreHeaderArrowRight = 0;
        // theme.t3Color
        int themeT3Color = 0;

        // 0x9 means theme or full change; a null holder or null value leaves all four values at 0.
        if ((dirtyFlags & 0x9L) != 0) {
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
                // read theme.imgListmoreHeaderArrowLeft
                themeImgListmoreHeaderArrowLeft = theme.imgListmoreHeaderArrowLeft;
                // read theme.b2Color
                themeB2Color = theme.b2Color;
                // read theme.imgListmoreHeaderArrowRight
                themeImgListmoreHeaderArrowRight = theme.imgListmoreHeaderArrowRight;
                // read theme.t3Color
                themeT3Color = theme.t3Color;
            }
        }

        // state.displayMode.get()
        int stateDisplayModeGet;
        // state.displayMode.get() == 1
        boolean stateDisplayMode;
        // state.displayMode.get() == 2
        boolean stateDisplayModeNoDisplayScroll;
        // 0xe covers a displayMode, listItem or full change. A null model or null displayMode
        // counts as mode 0, and updateRegistration with null drops the old slot 1 listener.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt stateDisplayMode3;
            if (state != null) {
                // read state.displayMode
                stateDisplayMode3 = state.getDisplayMode();
            }
            else {
                stateDisplayMode3 = null;
            }
            updateRegistration(1, stateDisplayMode3);
            if (stateDisplayMode3 != null) {
                // read state.displayMode.get()
                stateDisplayModeGet = stateDisplayMode3.get();
            }
            else {
                stateDisplayModeGet = 0;
            }
            stateDisplayMode = stateDisplayModeGet == 1;
            stateDisplayModeNoDisplayScroll = stateDisplayModeGet == 2;
            // Outcomes are stored as 0x200/0x100 for mode == 1 and 0x800/0x400 for mode == 2 on
            // the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= stateDisplayMode ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= stateDisplayModeNoDisplayScroll ? 0x800L : 0x400L;
            }
        }
        else {
            stateDisplayModeGet = 0;
            stateDisplayModeNoDisplayScroll = false;
            stateDisplayMode = false;
        }
        // state.displayMode.get() == 3, only read when one of the checks above failed
        boolean stateDisplayModeNoDisplayScroll_ALL = (dirtyFlags & 0x500L) != 0 && stateDisplayModeGet == 3;

        // visibility of the right arrow: INVISIBLE for display mode 1 or 3
        int rightArrowVisibility;
        // visibility of the left arrow: INVISIBLE for display mode 2 or 3
        int leftArrowVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // The right arrow hides for modes 1 and 3, the left for modes 2 and 3. Examples: mode
            // 0 shows both, 1 hides the right, 2 hides the left, 3 hides both.
            boolean rightArrowHidden = stateDisplayMode ? true : stateDisplayModeNoDisplayScroll_ALL;
            boolean leftArrowHidden = stateDisplayModeNoDisplayScroll ? true : stateDisplayModeNoDisplayScroll_ALL;
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= rightArrowHidden ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= leftArrowHidden ? 0x20L : 0x10L;
            }
            rightArrowVisibility = rightArrowHidden ? View.INVISIBLE : View.VISIBLE;
            leftArrowVisibility = leftArrowHidden ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            // These values are only applied under 0xe, which this branch excludes.
            rightArrowVisibility = 0;
            leftArrowVisibility = 0;
        }

        // Theme group: load-more label and text color from t3Color, content background from
        // b2Color, and the arrow images from the theme's image ids.
        if ((dirtyFlags & 0x9L) != 0) {
            this.listView.setLoadMoreLabelColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.rlContent, Converters.convertColorToDrawable(themeB2Color));
            this.mboundView3.setBackgroundResource(themeImgListmoreHeaderArrowLeft);
            this.mboundView4.setBackgroundResource(themeImgListmoreHeaderArrowRight);
            this.tvLoadMore.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView3 gets the left-arrow visibility and the ArrowLeft image, mboundView4 the
            // right-arrow ones.
            this.mboundView3.setVisibility(leftArrowVisibility);
            this.mboundView4.setVisibility(rightArrowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): state.displayMode
        flag 2 (0x4L): listItem
        flag 3 (0x8L): null
        flag 4 (0x10L): left arrow hidden is false
        flag 5 (0x20L): left arrow hidden is true
        flag 6 (0x40L): right arrow hidden is false
        flag 7 (0x80L): right arrow hidden is true
        flag 8 (0x100L): state.displayMode.get() == 1 is false
        flag 9 (0x200L): state.displayMode.get() == 1 is true
        flag 10 (0x400L): state.displayMode.get() == 2 is false
        flag 11 (0x800L): state.displayMode.get() == 2 is true
    flag mapping end*/
}
