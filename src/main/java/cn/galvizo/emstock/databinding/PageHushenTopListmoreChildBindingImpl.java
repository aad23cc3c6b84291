/*
 * Colours a list section's header, labels, load-more text and two sort-arrow images from the
 * shared theme holder, and shows or hides those arrows according to the model's selectedTab
 * integer. Setters and change callbacks only OR bits into mDirtyFlags and schedule a rebind.
 * executeBindings snapshots and clears the bits, then runs the theme block on mask 0x9 and the
 * sort block on mask 0xe. Listener slot 0 follows the theme holder and slot 1 the model's
 * selectedTab.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.ashare.ListMoreViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageHushenTopListmoreChildBindingImpl extends PageHushenTopListmoreChildBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids with no bound expressions are given slots 7 and 8, which the constructor casts
        // to the icon and the load-more layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297152, 7);
        sViewsWithIds.put(2131297873, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;

    public PageHushenTopListmoreChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are: 0 the outer LinearLayout, 1 the header row, 2 and 3 the two texts, 4
        // and 5 the arrow images, 6 the list view, and 7 and 8 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageHushenTopListmoreChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: the theme holder and selectedTab.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.listView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed for a full pass because both masks in executeBindings, 0x9
                // and 0xe, include it.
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
        // Accepts only id 287, the same id the top-list binding uses for its model; other ids
        // return false.
        if (287 == variableId) {
            setChildModel((cn.galvizo.acg.act.market.business.ashare.ListMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildModel(@Nullable cn.galvizo.acg.act.market.business.ashare.ListMoreViewModel ChildModel) {
        this.childModel = ChildModel;
        synchronized(this) {
            // 0x4 passes the 0xe mask but not 0x9, so a new model re-reads selectedTab and arrow
            // visibility without reapplying theme colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onSortStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSortStateChanged(androidx.databinding.ObservableInt SortState, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListMoreViewModel childModel = this.childModel;
        Drawable sortArrowUpDrawable = null;
        Drawable sortArrowDownDrawable = null;
        int themeHolderGetHeaderBackgroundColor = 0;
        int themeHolderGetPrimaryTextColor = 0;
        int themeHolderGetLoadMoreLabelColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Static shared holder, so any theme switch marks 0x1 in this binding.
            updateRegistration(0, themeHolder);

            ThemeColors themeHolderGet = null;
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            int themeHolderGetSortArrowUpIcon = 0;
            int themeHolderGetSortArrowDownIcon = 0;
            if (themeHolderGet != null) {
                themeHolderGetSortArrowUpIcon = themeHolderGet.sortArrowUpIcon;
                themeHolderGetHeaderBackgroundColor = themeHolderGet.headerBackgroundColor;
                themeHolderGetSortArrowDownIcon = themeHolderGet.sortArrowDownIcon;
                themeHolderGetPrimaryTextColor = themeHolderGet.primaryTextColor;
                themeHolderGetLoadMoreLabelColor = themeHolderGet.loadMoreLabelColor;
            }
            // Both drawables are looked up on every theme pass, including when no theme is set and
            // the icon ids were left at 0.
            sortArrowUpDrawable = ThemeUtil.getDrawble(themeHolderGetSortArrowUpIcon);
            sortArrowDownDrawable = ThemeUtil.getDrawble(themeHolderGetSortArrowDownIcon);
        }
        int sortStateGet = 0;
        boolean sortStateIsOne = false;
        boolean sortStateIsTwo = false;
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt childModelSortState = null;
            if (childModel != null) {
                childModelSortState = childModel.selectedTab;
            }
            // Registering even a null field drops the listener from a previous model's
            // selectedTab.
            updateRegistration(1, childModelSortState);
            if (childModelSortState != null) {
                sortStateGet = childModelSortState.get();
            }
            sortStateIsOne = sortStateGet == 1;
            sortStateIsTwo = sortStateGet == 2;

            // These high bits are set only in the local copy, never written back to mDirtyFlags,
            // and record which branch of each comparison was taken.
            if((dirtyFlags & 0xeL) != 0) {
                if(sortStateIsOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(sortStateIsTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x500 combines the "not 1" and "not 2" markers. A value cannot be both 1 and 2, so at
        // least one marker is set whenever the sort block ran. The test therefore reduces to
        // sortStateGet == 3 in that case and to false otherwise.
        boolean sortStateIsThree = (dirtyFlags & 0x500L) != 0 && sortStateGet == 3;

        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        // Example: selectedTab 0 or a null model gives sortStateGet 0, all three tests false and
        // both arrows VISIBLE; selectedTab 3 sets 0x100 and 0x400, makes sortStateIsThree true and
        // hides both arrows.
        if ((dirtyFlags & 0xeL) != 0) {
            // sortState 1 hides mboundView5, 2 hides mboundView4, 3 hides both
            boolean hideView5 = sortStateIsOne ? true : sortStateIsThree;
            boolean hideView4 = sortStateIsTwo ? true : sortStateIsThree;
            if ((dirtyFlags & 0xeL) != 0) {
                if (hideView5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (hideView4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // INVISIBLE rather than GONE keeps the hidden arrow's space, so the header row does
            // not reflow.
            mboundView4Visibility = hideView4 ? View.INVISIBLE : View.VISIBLE;
            mboundView5Visibility = hideView5 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applied on theme change or full rebind; with no theme set, every colour passed here
            // is 0.
            this.listView.setLoadMoreLabelColor(themeHolderGetLoadMoreLabelColor);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeHolderGetHeaderBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView4, sortArrowUpDrawable);
            ViewBindingAdapter.setBackground(this.mboundView5, sortArrowDownDrawable);
            this.titleText.setTextColor(themeHolderGetPrimaryTextColor);
            this.countText.setTextColor(themeHolderGetPrimaryTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }
    // bits: 0x1 theme, 0x2 sortState, 0x4 childModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
