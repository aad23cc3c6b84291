/*
 * Binds one tab of a quote-chart tab bar: a title, an extra image, three icons and left and right
 * indicator lines are driven from a TabBarState, the tab's index and title, and the app-wide
 * ThemeUtil.themeHolder colors. Setters and observable-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * recomputes just the values whose inputs changed, and pushes them to the views. Low bits mark
 * inputs; higher bits are added inside executeBindings to record branch outcomes that later stages
 * test. Clicks on the root row go through ClickListener to onItemClick, which hands the view and
 * index to the tab style listener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.extendedtabbar.IndicatorLineView;
import cn.galvizo.acg.widget.extendedtabbar.TabBarState;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeItemQuoteChartTabBindingImpl extends IncludeItemQuoteChartTabBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_container is mapped by id; it lands in slot 8 of the bindings array, after the
        // views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 8);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2000. Bits
     * 0x1 to 0x100 match observable slots 0 to 8. 0x200 is the title, 0x400 the index, 0x800 the
     * style, 0x1000 the item and 0x2000 a full refresh. Higher bits are only set during
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout llRoot;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView tvExtra;
    @NonNull
    private final IndicatorLineView vLeftIndicator;
    @NonNull
    private final IndicatorLineView vRightIndicator;
    /**
     * Created once in the constructor with source id 1 and attached to the root row on a full
     * refresh; it calls back into onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback140;

    public IncludeItemQuoteChartTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the layout's 9 views into an array indexed the way the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeItemQuoteChartTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable slots, matching cases 0 to 8 of
        // onFieldChange. Slots 2, 3, 5 and 8 become the first, second and third icons and the
        // LinearLayout container.
        super(bindingComponent, root, 9
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.llRoot = (android.widget.RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.tvExtra = (android.widget.ImageView) bindings[4];
        this.tvExtra.setTag(null);
        this.vLeftIndicator = (cn.galvizo.acg.widget.extendedtabbar.IndicatorLineView) bindings[6];
        this.vLeftIndicator.setTag(null);
        this.vRightIndicator = (cn.galvizo.acg.widget.extendedtabbar.IndicatorLineView) bindings[7];
        this.vRightIndicator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback140 = new ClickListener(this, 1);
        // Only marks a full refresh; the views are filled on the first executeBindings, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask built from the input bits includes
                // 0x2000, so a full refresh recomputes all values.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are out of date, including a bit set after a pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the numeric variable ids, the same ones each setter passes to
        // notifyPropertyChanged, to the typed setters. An unknown id returns false, so the caller
        // knows the value was not applied.
        boolean variableSet = true;
        if (261 == variableId) {
            setTabTitle((java.lang.String) variable);
        }
        else if (202 == variableId) {
            setTabIndex((java.lang.Integer) variable);
        }
        else if (76 == variableId) {
            setTabStyle((cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener) variable);
        }
        else if (284 == variableId) {
            setTabItem((cn.galvizo.acg.widget.extendedtabbar.TabBarState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabTitle(@Nullable java.lang.String TabTitle) {
        // Each setter stores the value, flags its own bit, notifies observers of this binding and
        // schedules a rebind; the views change only when executeBindings runs.
        this.tabTitle = TabTitle;
        synchronized(this) {
            // 0x200 is tested only together with the full-refresh bit, for the title text.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(int TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            // 0x400 is part of nearly every per-tab mask, because the index selects which entry of
            // the TabBarState each value comes from.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setTabStyle(@Nullable cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener tabStyle) {
        this.tabStyle = tabStyle;
        synchronized(this) {
            // No mask in executeBindings contains 0x800; onItemClick reads tabStyle directly when
            // the click happens.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setTabItem(@Nullable cn.galvizo.acg.widget.extendedtabbar.TabBarState TabItem) {
        this.tabItem = TabItem;
        synchronized(this) {
            // 0x1000 is in every mask that reads tabItem. Replacing the item therefore refreshes
            // all tab-derived views and moves the observable registrations to the new item's
            // fields.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 extra map, 1
        // enabled state, 2 landState, 3 selected index, 4 theme, 5 pressed tab, 6 max indicator
        // width, 7 same-as-text flag, 8 tab data. Returning true marks the change as relevant,
        // which leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTabItemTabExtraMap((androidx.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTabItemTabVisibilities((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTabItemTabPaddingIndexCheckId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTabItemSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 5 :
                return onChangeTabItemPressedTab((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeTabItemMaxIndicatorWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeTabItemIndicatorWithSameAsText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeTabItemTabData((androidx.databinding.ObservableField<cn.galvizo.acg.widget.extendedtabbar.TabData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabItemTabExtraMap(androidx.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Integer> TabItemTabExtraMap, int fieldId) {
        // Only whole-object notifications (BR._all) count as changes; any other field id sets no
        // bit and returns false. The other eight handlers follow the same pattern, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemTabVisibilities(androidx.databinding.ObservableBoolean TabItemTabVisibilities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemTabPaddingIndexCheckId(androidx.databinding.ObservableInt TabItemTabPaddingIndexCheckId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemSelectedIndex(androidx.databinding.ObservableInt TabItemSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Slot 4 is the shared static ThemeUtil.themeHolder, so a theme switch anywhere in the app
        // sets 0x10 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemPressedTab(androidx.databinding.ObservableInt TabItemPressedTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemMaxIndicatorWidth(androidx.databinding.ObservableInt TabItemMaxIndicatorWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemIndicatorWithSameAsText(androidx.databinding.ObservableBoolean TabItemIndicatorWithSameAsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemTabData(androidx.databinding.ObservableField<cn.galvizo.acg.widget.extendedtabbar.TabData> TabItemTabData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the bits and clearing them under the lock means a change arriving while the views
        // are updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep this pass consistent if a setter runs meanwhile.
        String tabTitle = this.tabTitle;
        int tabIndex = this.tabIndex;
        TabBarState tabItem = this.tabItem;
        int secondIconRes;
        int firstIconRes;
        int selectedColor;
        ThemeColors themeColors;
        // 0x2010 is a full refresh or a theme change. With no holder or no colors, all three
        // values fall back to 0.
        if ((dirtyFlags & 0x2010L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(4, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                secondIconRes = themeColors.imgQuoteKlineMoreIcon;
                firstIconRes = themeColors.imgQuoteZhishuUp;
                selectedColor = themeColors.c1Color;
            } else {
                secondIconRes = 0;
                selectedColor = 0;
                firstIconRes = 0;
            }
        } else {
            themeColors = null;
            secondIconRes = 0;
            selectedColor = 0;
            firstIconRes = 0;
        }
        boolean isIconTab;
        boolean indicatorSameAsText;
        boolean indicatorNotSameAsText;
        int pressedRotation;
        int selectedIndexValue;
        int enabledVisibility;
        int tabVisibility;
        int extraImageRes;
        ObservableInt selectedIndex;
        boolean isSelected;
        boolean hasExtra;
        int maxIndicatorWidthValue;
        // 0x35ff is a full refresh, an item or index change, or any observable slot change. A
        // title or style change alone skips this block and leaves every per-tab value at its
        // default.
        if ((dirtyFlags & 0x35ffL) != 0L) {
            // 0x3401 is a refresh, an item or index change, or an extra-map change. Example:
            // getExtraOrZero returning 0 gives hasExtra false, so tvExtra is hidden.
            if ((dirtyFlags & 0x3401L) != 0L) {
                ObservableArrayMap<Integer, Integer> tabExtraMap;
                if (tabItem != null) {
                    tabExtraMap = tabItem.tabExtraMap;
                } else {
                    tabExtraMap = null;
                }
                // Registering slot 0, even with null, replaces any listener left on a previous
                // item's map.
                updateRegistration(0, tabExtraMap);
                if (tabItem != null) {
                    extraImageRes = tabItem.getExtraOrZero(tabExtraMap, tabIndex);
                } else {
                    extraImageRes = 0;
                }
                if (extraImageRes != 0) {
                    hasExtra = true;
                } else {
                    hasExtra = false;
                }
            } else {
                extraImageRes = 0;
                hasExtra = false;
            }
            long enabledDirty = dirtyFlags & 0x3402L;
            if (enabledDirty != 0L) {
                ObservableBoolean tabEnabledState;
                if (tabItem != null) {
                    // The enabled state is looked up per index. A missing item or state counts as
                    // disabled, which makes thirdIcon INVISIBLE rather than GONE, so it keeps its
                    // space.
                    tabEnabledState = tabItem.getTabEnabledState(tabIndex);
                } else {
                    tabEnabledState = null;
                }
                updateRegistration(1, tabEnabledState);
                boolean tabEnabled;
                if (tabEnabledState != null) {
                    tabEnabled = tabEnabledState.get();
                } else {
                    tabEnabled = false;
                }
                if (enabledDirty != 0L) {
                    dirtyFlags |= tabEnabled ? 131072L : 65536L;
                }
                if (!tabEnabled) {
                    enabledVisibility = View.INVISIBLE;
                } else {
                    enabledVisibility = View.VISIBLE;
                }
            } else {
                enabledVisibility = 0;
            }
            long iconTabDirty = dirtyFlags & 0x3404L;
            if (iconTabDirty != 0L) {
                // isTabEnabled decides whether the icon pair may show. True adds 0x8000 and
                // 0x800000000, so the landState block below runs. False adds the 0x4000 pair
                // instead, and both icons end up GONE.
                if (tabItem != null) {
                    isIconTab = tabItem.isTabEnabled(tabIndex);
                } else {
                    isIconTab = false;
                }
                if (iconTabDirty != 0L) {
                    if (isIconTab) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000000L;
                    }
                }
            } else {
                isIconTab = false;
            }
            long selectedDirty = dirtyFlags & 0x3418L;
            // 0x3418 is a refresh, an item or index change, a selected-index change or a theme
            // change. Example: selectedIndex 2 on tab 2 gives isSelected true and adds 0x20000000,
            // which later picks c1Color for the title; otherwise 0x10000000 picks t1Color. A
            // missing item or observable reads as index 0, so tab 0 counts as selected.
            if (selectedDirty != 0L) {
                if (tabItem != null) {
                    selectedIndex = tabItem.selectedIndex;
                } else {
                    selectedIndex = null;
                }
                updateRegistration(3, selectedIndex);
                if (selectedIndex != null) {
                    selectedIndexValue = selectedIndex.get();
                } else {
                    selectedIndexValue = 0;
                }
                if (selectedIndexValue == tabIndex) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                if (selectedDirty != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                selectedIndexValue = 0;
                selectedIndex = null;
                isSelected = false;
            }
            long pressedDirty = dirtyFlags & 0x3420L;
            // A pressedTab equal to tabIndex rotates secondIcon by 180 degrees. Example:
            // pressedTab 3 gives 180 on tab 3 and 0 on tab 4.
            if (pressedDirty != 0L) {
                ObservableInt pressedTab;
                if (tabItem != null) {
                    pressedTab = tabItem.pressedTab;
                } else {
                    pressedTab = null;
                }
                updateRegistration(5, pressedTab);
                int pressedMatch;
                if ((pressedTab != null ? pressedTab.get() : 0) == tabIndex) {
                    pressedMatch = 1;
                } else {
                    pressedMatch = 0;
                }
                if (pressedDirty != 0L) {
                    dirtyFlags |= pressedMatch != 0 ? 8589934592L : 4294967296L;
                }
                if (pressedMatch != 0) {
                    pressedRotation = 180;
                } else {
                    pressedRotation = 0;
                }
            } else {
                pressedRotation = 0;
            }
            // 0x3040 is a refresh, an item change or a width change; the index is not involved
            // because the width is one field of the item. A missing source gives 0.
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableInt maxIndicatorWidth;
                if (tabItem != null) {
                    maxIndicatorWidth = tabItem.maxIndicatorWidth;
                } else {
                    maxIndicatorWidth = null;
                }
                updateRegistration(6, maxIndicatorWidth);
                if (maxIndicatorWidth != null) {
                    maxIndicatorWidthValue = maxIndicatorWidth.get();
                } else {
                    maxIndicatorWidthValue = 0;
                }
            } else {
                maxIndicatorWidthValue = 0;
            }
            long sameAsTextDirty = dirtyFlags & 0x3588L;
            // Both the flag and its negation are kept so the indicator stage can pair each with
            // isSelected: same-as-text drives the right line, the negation the left. The bits
            // 0x2000000 and 0x2000000000 set here trigger the selected-index re-read below.
            if (sameAsTextDirty != 0L) {
                ObservableBoolean indicatorWithSameAsText;
                if (tabItem != null) {
                    indicatorWithSameAsText = tabItem.indicatorWithSameAsText;
                } else {
                    indicatorWithSameAsText = null;
                }
                updateRegistration(7, indicatorWithSameAsText);
                if (indicatorWithSameAsText != null) {
                    indicatorSameAsText = indicatorWithSameAsText.get();
                } else {
                    indicatorSameAsText = false;
                }
                if (sameAsTextDirty != 0L) {
                    dirtyFlags |= indicatorSameAsText ? 33554432L : 16777216L;
                }
                indicatorNotSameAsText = !indicatorSameAsText;
                if ((dirtyFlags & 0x3588L) != 0L) {
                    dirtyFlags |= indicatorNotSameAsText ? 137438953472L : 68719476736L;
                }
            } else {
                indicatorSameAsText = false;
                indicatorNotSameAsText = false;
            }
            // The whole row's visibility comes from getTabVisibility for this index. Without an
            // item it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x3400L) != 0L && tabItem != null) {
                tabVisibility = tabItem.getTabVisibility(tabIndex);
            } else {
                tabVisibility = 0;
            }
        } else {
            indicatorSameAsText = false;
            pressedRotation = 0;
            maxIndicatorWidthValue = 0;
            indicatorNotSameAsText = false;
            extraImageRes = 0;
            enabledVisibility = 0;
            hasExtra = false;
            tabVisibility = 0;
            selectedIndexValue = 0;
            isIconTab = false;
            isSelected = false;
            selectedIndex = null;
        }
        int showSecondIcon;
        int showFirstIcon;
        // Runs only when the icon-tab step set 0x8000 or 0x800000000, that is when isIconTab is
        // true in this pass. landState 0 shows the first icon, 1 the second, and any other value
        // neither. Example: landState 1 gives showFirstIcon 0 and showSecondIcon 1.
        if ((dirtyFlags & 0x800008000L) != 0L) {
            ObservableInt tabPaddingIndexCheckId;
            if (tabItem != null) {
                tabPaddingIndexCheckId = tabItem.landState;
            } else {
                tabPaddingIndexCheckId = null;
            }
            updateRegistration(2, tabPaddingIndexCheckId);
            int paddingIndex;
            if (tabPaddingIndexCheckId != null) {
                paddingIndex = tabPaddingIndexCheckId.get();
            } else {
                paddingIndex = 0;
            }
            if ((dirtyFlags & 0x8000L) != 0L && paddingIndex == 0) {
                showFirstIcon = 1;
            } else {
                showFirstIcon = 0;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                showSecondIcon = paddingIndex == 1 ? 1 : 0;
            } else {
                showSecondIcon = 0;
            }
        } else {
            showSecondIcon = 0;
            showFirstIcon = 0;
        }
        // Re-reads the selected index whenever the same-as-text step produced one of its two bits,
        // so isSelected is current before it is paired with that flag. With no item, the earlier
        // read is compared.
        if ((dirtyFlags & 0x2002000000L) != 0L) {
            if (tabItem != null) {
                selectedIndex = tabItem.selectedIndex;
            }
            updateRegistration(3, selectedIndex);
            if ((selectedIndex != null ? selectedIndex.get() : selectedIndexValue) == tabIndex) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            if ((dirtyFlags & 0x3418L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        long iconDirty = dirtyFlags & 0x3404L;
        int firstIconVisibility;
        int secondIconVisibility;
        // An icon needs both isIconTab and the matching landState, otherwise it is GONE and frees
        // its space, unlike thirdIcon.
        if (iconDirty != 0L) {
            if (!isIconTab) {
                showFirstIcon = 0;
            }
            if (!isIconTab) {
                showSecondIcon = 0;
            }
            if (iconDirty != 0L) {
                dirtyFlags |= showFirstIcon != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3404L) != 0L) {
                dirtyFlags |= showSecondIcon != 0 ? 134217728L : 67108864L;
            }
            firstIconVisibility = showFirstIcon != 0 ? View.VISIBLE : View.GONE;
            secondIconVisibility = showSecondIcon != 0 ? View.VISIBLE : View.GONE;
        } else {
            firstIconVisibility = 0;
            secondIconVisibility = 0;
        }
        long indicatorDirty = dirtyFlags & 0x3588L;
        boolean selectedWithSameAsText;
        boolean selectedWithoutSameAsText;
        // Splits isSelected by the same-as-text flag, so at most one of the two results is true,
        // and only for the selected tab.
        if (indicatorDirty != 0L) {
            if (indicatorSameAsText) {
                selectedWithSameAsText = isSelected;
            } else {
                selectedWithSameAsText = false;
            }
            if (indicatorNotSameAsText) {
                selectedWithoutSameAsText = isSelected;
            } else {
                selectedWithoutSameAsText = false;
            }
            if (indicatorDirty != 0L) {
                dirtyFlags |= selectedWithSameAsText ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x3588L) != 0L) {
                dirtyFlags |= selectedWithoutSameAsText ? 2147483648L : 1073741824L;
            }
        } else {
            selectedWithSameAsText = false;
            selectedWithoutSameAsText = false;
        }
        int unselectedColor;
        // Only the color for the branch just taken is read: t1Color when unselected (0x10000000),
        // c1Color when selected (0x20000000). An unselected color not read stays 0.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(4, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if ((dirtyFlags & 0x10000000L) != 0L && themeColors != null) {
                unselectedColor = themeColors.t1Color;
            } else {
                unselectedColor = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0L && themeColors != null) {
                selectedColor = themeColors.c1Color;
            }
        } else {
            unselectedColor = 0;
        }
        boolean showIndicator;
        // Runs only for the selected tab, in either indicator mode. The line is suppressed when
        // isSingleItem reports true for the current tab data. With no item, showIndicator becomes
        // true.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            ObservableField<TabData> tabDataField;
            if (tabItem != null) {
                tabDataField = tabItem.tabData;
            } else {
                tabDataField = null;
            }
            updateRegistration(8, tabDataField);
            TabData tabData = tabDataField != null ? tabDataField.get() : null;
            showIndicator = !(tabItem != null ? tabItem.isSingleItem(tabData) : false);
        } else {
            showIndicator = false;
        }
        // Example: on the selected tab the title gets selectedColor (c1Color); on any other tab it
        // gets unselectedColor (t1Color). When 0x3418 is clear, the color is not applied at all.
        int titleColor = (dirtyFlags & 0x3418L) != 0L ? isSelected ? selectedColor : unselectedColor : 0;
        long indicatorVisibilityDirty = dirtyFlags & 0x3588L;
        int leftIndicatorVisibility;
        int rightIndicatorVisibility;
        // The left line needs selected, not same-as-text and not a single item; the right line
        // needs selected, same-as-text and not a single item. Example: selected, same-as-text true
        // and isSingleItem false gives the right line VISIBLE and the left INVISIBLE. INVISIBLE
        // keeps the row's layout unchanged.
        if (indicatorVisibilityDirty != 0L) {
            boolean showLeftIndicator;
            if (selectedWithoutSameAsText) {
                showLeftIndicator = showIndicator;
            } else {
                showLeftIndicator = false;
            }
            if (!selectedWithSameAsText) {
                showIndicator = false;
            }
            if (indicatorVisibilityDirty != 0L) {
                dirtyFlags |= showLeftIndicator ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3588L) != 0L) {
                dirtyFlags |= showIndicator ? 2097152L : 1048576L;
            }
            leftIndicatorVisibility = showLeftIndicator ? View.VISIBLE : View.INVISIBLE;
            rightIndicatorVisibility = showIndicator ? View.VISIBLE : View.INVISIBLE;
        } else {
            leftIndicatorVisibility = 0;
            rightIndicatorVisibility = 0;
        }
        // Icon resources and line colors depend only on the theme, so they are set just on a theme
        // change or a full refresh; both lines use c1Color.
        if ((0x2010L & dirtyFlags) != 0L) {
            VisibilityUtils.setImageRes(firstIcon, firstIconRes);
            VisibilityUtils.setImageRes(secondIcon, secondIconRes);
            ViewBindingAdapter.setBackground(vLeftIndicator, Converters.convertColorToDrawable(selectedColor));
            ViewBindingAdapter.setBackground(vRightIndicator, Converters.convertColorToDrawable(selectedColor));
        }
        if ((dirtyFlags & 0x3404L) != 0L) {
            firstIcon.setVisibility(firstIconVisibility);
            secondIcon.setVisibility(secondIconVisibility);
        }
        // setRotation exists from API 11, hence the build check.
        if ((dirtyFlags & 0x3420L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            secondIcon.setRotation(pressedRotation);
        }
        if ((dirtyFlags & 0x3402L) != 0L) {
            thirdIcon.setVisibility(enabledVisibility);
        }
        // The listener is attached on a full refresh. Later clicks read the current fields in
        // onItemClick, so the listener needs no rebinding.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.llRoot.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            this.llRoot.setVisibility(tabVisibility);
        }
        if ((0x2200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, tabTitle);
        }
        if ((dirtyFlags & 0x3418L) != 0L) {
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x3401L) != 0L) {
            // tvExtra is shown only when the map held a non-zero resource for this index.
            VisibilityUtils.setShown(tvExtra, hasExtra);
            VisibilityUtils.setImageRes(tvExtra, extraImageRes);
        }
        if ((0x3408L & dirtyFlags) != 0L) {
            // The selected state on tvExtra follows isSelected; 0x3408 leaves out the theme bit
            // because no color is involved.
            VisibilityUtils.setSelectedState(tvExtra, isSelected);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            vLeftIndicator.setMaxWidth(maxIndicatorWidthValue);
            vRightIndicator.setMaxWidth(maxIndicatorWidthValue);
        }
        if ((dirtyFlags & 0x3588L) != 0L) {
            vLeftIndicator.setVisibility(leftIndicatorVisibility);
            vRightIndicator.setVisibility(rightIndicatorVisibility);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tabStyle != null
        boolean tabStyleNotNull = false;
        // tabStyle
        cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener tabStyle = this.tabStyle;
        // tabIndex
        int tabIndex = this.tabIndex;

        // Reads tabStyle and tabIndex when the click happens, so values set since the last pass
        // are already used. With no listener the click is ignored; sourceId is not checked.
        tabStyleNotNull = (tabStyle) != (null);
        if (tabStyleNotNull) {


            tabStyle.onTabClick(callbackArg_0, tabIndex);
        }
    }
}
