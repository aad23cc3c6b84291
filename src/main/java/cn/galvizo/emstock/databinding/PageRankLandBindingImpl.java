/*
 * Binds a landscape ranking page to three observed inputs: the app-wide theme in
 * ThemeUtil.currentTheme, a goods list and an update-time long. The setters and the onChange
 * handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and updates only the views whose inputs changed. The update-time value picks which of three
 * header icons is bound visible and what hint text valueText shows. A non-null, empty goods list
 * drives layoutTitle, and the theme supplies the colours and icon backgrounds.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.land.MarketLandViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.ArrayList;

public class PageRankLandBindingImpl extends PageRankLandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. These four views have ids but
     * no bound expressions, so the constructor never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_split, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.empty_frame, 12);
        sViewsWithIds.put(R.id.loading_bar, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView valueText;

    public PageRankLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the view tree. Each index must match a cast in
        // the private constructor: slot 0 is the root, and slots 10 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PageRankLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 is the theme, 1 is goodsList and 2 is
        // updateTime. These are the ids passed to updateRegistration and later received in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[12]
                , (cn.galvizo.acg.widget.PullableFixedHeaderListView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[13]
                , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[11]
                , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // initialize fields
        this.ivHeader.setTag(null);
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.listView.setTag(null);
        this.layoutTitle.setTag(null);
        this.layoutRelative.setTag(null);
        // rootLayout and valueText are not passed to the superclass, so this class keeps its own
        // references to them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.textShrink.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Flag 0x8 is part of every mask tested in executeBindings (0x9, 0xa, 0xc), so the first
        // pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, which is enough because 0x8 alone already makes every
            // block run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set means a rebind is still owed, and no child bindings are included that
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 180 and 28 are the BR ids for goodsList and updateTime. An unknown id returns false, so
        // the caller can tell that this layout has no such variable.
        if (180 == variableId) {
            setGoodsList((androidx.databinding.ObservableArrayList) variable);
        } else if (28 == variableId) {
            setUpdateTime((androidx.databinding.ObservableLong) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsList(@Nullable ObservableArrayList goodsList) {
        // This moves the change listener in slot 1 onto the new list, so later changes to the list
        // reach onChangeList.
        updateRegistration(1, goodsList);
        this.mGoodsList = goodsList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells anything observing this binding that goodsList changed. The
        // rebind request then schedules executeBindings.
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setUpdateTime(@Nullable androidx.databinding.ObservableLong updateTime) {
        updateRegistration(2, updateTime);
        this.mUpdateTime = updateTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered in that slot. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2:
                return onChangeObservableLong((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notification sets the theme bit. Any other fieldId returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableArrayList List, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableLong(androidx.databinding.ObservableLong ObservableLong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList goodsList = this.mGoodsList;
        androidx.databinding.ObservableLong updateTime = this.mUpdateTime;
        boolean updateTimeMinusTwo = false;
        int pageBackgroundColor = 0;
        int hintTextColor = 0;
        int headerTextColor = 0;
        int loadMoreLabelColor = 0;
        Drawable stateIconBackground = null;
        Drawable stateIconAltBackground = null;

        // 0x9 means the theme (0x1) changed or everything was invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // read theme
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            // The static currentTheme field is registered again on every theme pass, so if that
            // field is replaced, the new object is the one observed.
            updateRegistration(0, theme);
            ThemeColors tval = null;
            if (theme != null) {
                tval = theme.get();
            }
            int stateIconRes = 0;
            int stateIconAltRes = 0;
            // With no theme value, all colours stay 0 and resource id 0 is passed to getDrawble
            // for both backgrounds.
            if (tval != null) {
                pageBackgroundColor = tval.pageBackgroundColor;
                hintTextColor = tval.hintTextColor;
                headerTextColor = tval.headerTextColor;
                loadMoreLabelColor = tval.loadMoreLabelColor;
                stateIconRes = tval.stateIconBackground;
                stateIconAltRes = tval.stateIconAltBackground;
            }
            stateIconBackground = ThemeUtil.getDrawble(stateIconRes);
            stateIconAltBackground = ThemeUtil.getDrawble(stateIconAltRes);
        }
        boolean goodsListNotNull = false;
        // 0xa means goodsList (0x2) changed or everything was invalidated. The null check sets
        // 0x20 or 0x10 on the local copy only, and 0x20 decides whether the list size is read
        // below.
        if ((dirtyFlags & 0xaL) != 0) {
            goodsListNotNull = goodsList != null;
            if (goodsListNotNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        String updateTimeEmptyHint = null;
        boolean updateTimeMinusOne = false;
        boolean updateTimeNonNegative = false;
        // 0xc means updateTime (0x4) changed or everything was invalidated. A null updateTime
        // reads as 0L, so it counts as non-negative.
        if ((dirtyFlags & 0xcL) != 0) {
            long updateTimeValue = 0L;
            if (updateTime != null) {
                updateTimeValue = updateTime.get();
            }
            updateTimeEmptyHint = MarketLandViewModel.getEmptyHint(updateTimeValue);
            // Only one flag is true for a value of -2, -1 or zero and up. For example, -1 sets
            // only updateTimeMinusOne, 5 sets only updateTimeNonNegative, and -7 leaves all three
            // false.
            updateTimeMinusTwo = updateTimeValue == -2L;
            updateTimeMinusOne = updateTimeValue == -1L;
            updateTimeNonNegative = updateTimeValue >= 0L;
        }
        // the size is only read once the list is known to be non-null
        boolean goodsListEmpty = false;
        if ((dirtyFlags & 0x20L) != 0) {
            goodsListEmpty = (goodsList != null ? goodsList.size() : 0) == 0;
        }
        // True only when the list bits are dirty and the list is non-null with size 0. An empty
        // list gives true, while null or a list of 3 gives false.
        boolean goodsListNotNullAndEmpty = ((dirtyFlags & 0xaL) != 0) ? (goodsListNotNull ? goodsListEmpty : false) : false;
        if ((dirtyFlags & 0xcL) != 0) {
            // ivHeader is tied to the -1 case, ivBack to -2 and ivIcon to any non-negative time.
            // valueText gets the hint that getEmptyHint derives from the same value.
            BindingAdapters.bindGoneUnless(this.ivHeader, updateTimeMinusOne);
            BindingAdapters.bindGoneUnless(this.ivBack, updateTimeMinusTwo);
            BindingAdapters.bindGoneUnless(this.ivIcon, updateTimeNonNegative);
            TextViewBindingAdapter.setText(this.valueText, updateTimeEmptyHint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // ivHeader and ivIcon share the theme's state-icon background, and ivBack uses the
            // alternate one.
            ViewBindingAdapter.setBackground(this.ivHeader, stateIconBackground);
            ViewBindingAdapter.setBackground(this.ivBack, stateIconAltBackground);
            ViewBindingAdapter.setBackground(this.ivIcon, stateIconBackground);
            this.listView.setLoadMoreLabelColor(loadMoreLabelColor);
            // The page background colour is wrapped as a drawable because setBackground takes a
            // Drawable, not a colour int.
            ViewBindingAdapter.setBackground(this.layoutRelative, Converters.convertColorToDrawable(pageBackgroundColor));
            this.valueText.setTextColor(hintTextColor);
            this.textShrink.setTextColor(headerTextColor);
            this.textTitle.setTextColor(headerTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The flag is false whenever the list is null or has items.
            BindingAdapters.bindInvisibleUnless(this.layoutTitle, goodsListNotNullAndEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): goodsList
        flag 2 (0x4L): updateTime
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): goodsList == null
        flag 5 (0x20L): goodsList != null
    flag mapping end*/
}
