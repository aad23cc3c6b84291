/*
 * Binds a sector list page layout to the app-wide theme and to a SectorMoreViewModel, repainting
 * the header, list label, arrow icons, titles and divider. Observable changes and setViewModel set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits,
 * reads the current theme and the model's tab index, and updates only the view groups whose bits
 * were set. The theme is watched through local observable slot 0 and the tab index through slot 1;
 * both are registered inside executeBindings, so their changes are seen only after the first pass.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHeaderInfoLayout;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public class PageSectorMoreBindingImpl extends PageSectorMoreBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconFirst;
    @NonNull
    private final ImageView iconSecond;

    static {
        sIncludes = null;
        // Puts view ids without binding expressions into slots 8, 9 and 10, which the private
        // constructor passes on as the RelativeLayout, ImageView and LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297875, 8);
        sViewsWithIds.put(2131298743, 9);
        sViewsWithIds.put(2131297873, 10);
    }

    // 0x1: theme, 0x2: view model tab index, 0x4: view model, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into an 11-slot array, and the private constructor
     * unpacks it.
     */
    public PageSectorMoreBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private PageSectorMoreBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Reserves two local observable slots: 0 for the theme field and 1 for the tab index,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (SectorMoreHeaderInfoLayout) bindings[1]
                , (FixedHeaderListview) bindings[7]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[2]
        );
        // Clears each tag that mapBindings used to find the view; setRootTag then ties the root
        // view back to this binding.
        this.headerLayout.setTag(null);
        this.listView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFirst = (ImageView) bindings[5];
        this.iconFirst.setTag(null);
        this.iconSecond = (ImageView) bindings[6];
        this.iconSecond.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies both theme and tab
        // state to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already meets both the theme mask 0x9 and
            // the view-model mask 0xe in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change is recorded but not yet applied, including the initial
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the same variable id that setViewModel notifies; any other id is left unhandled
        // and reported with false.
        if (284 == variableId) {
            setViewModel((SectorMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SectorMoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls only in the 0xe mask, so a new view model re-reads the tab index and
            // icon visibility without repainting theme colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings; returning true
        // asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeViewModelTabIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Marks the theme dirty only for a whole-object change (BR._all, which ObservableField
        // reports on set); other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTabIndex(ObservableInt ViewModelTabIndex, int fieldId) {
        // The tab index follows the same rule: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock, so a change that arrives mid-binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectorMoreViewModel viewModel = this.viewModel;
        int themeB1Color;
        int themeT4Color;
        int themeT3Color;
        int themeL2Color;
        Drawable themeImgListmoreHeaderArrowLeft;
        Drawable themeImgListmoreHeaderArrowRight;

        // 0x9 means theme (0x1) or invalidate-all (0x8); with neither set, the theme locals hold
        // placeholder values that are never applied.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeTheme = ThemeUtil.theme;
            // Registering again on each theme pass keeps slot 0 on the current ThemeUtil.theme
            // object, so its later changes reach onChangeThemeTheme.
            updateRegistration(0, themeTheme);
            ThemeColors themeColors;
            if (themeTheme != null) {
                themeColors = themeTheme.get();
            } else {
                themeColors = null;
            }
            int arrowLeftRes;
            int arrowRightRes;
            if (themeColors != null) {
                arrowLeftRes = themeColors.imgListmoreHeaderArrowLeft;
                themeB1Color = themeColors.b1Color;
                arrowRightRes = themeColors.imgListmoreHeaderArrowRight;
                themeT4Color = themeColors.t4Color;
                themeT3Color = themeColors.t3Color;
                themeL2Color = themeColors.l2Color;
            } else {
                // With no theme value, every color falls back to 0 and both arrow drawables are
                // looked up with resource 0.
                themeL2Color = 0;
                arrowLeftRes = 0;
                themeB1Color = 0;
                arrowRightRes = 0;
                themeT4Color = 0;
                themeT3Color = 0;
            }
            themeImgListmoreHeaderArrowLeft = ThemeUtil.getDrawble(arrowLeftRes);
            themeImgListmoreHeaderArrowRight = ThemeUtil.getDrawble(arrowRightRes);
        } else {
            themeL2Color = 0;
            themeImgListmoreHeaderArrowLeft = null;
            themeB1Color = 0;
            themeImgListmoreHeaderArrowRight = null;
            themeT4Color = 0;
            themeT3Color = 0;
        }

        int tabIndex;
        boolean isTabIndex1;
        boolean isTabIndex2;
        // 0xe means tab index (0x2), view model (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt viewModelTabIndex;
            if (viewModel != null) {
                viewModelTabIndex = viewModel.tabIndex;
            } else {
                viewModelTabIndex = null;
            }
            // Runs even when the model or its field is null, so slot 1 follows whichever tabIndex
            // object is current; a missing one reads as tab 0.
            updateRegistration(1, viewModelTabIndex);
            if (viewModelTabIndex != null) {
                tabIndex = viewModelTabIndex.get();
            } else {
                tabIndex = 0;
            }
            isTabIndex1 = tabIndex == 1;
            isTabIndex2 = tabIndex == 2;
            if ((dirtyFlags & 0xeL) != 0) {
                // These higher bits live only in the local copy and record which branch each test
                // took; 0x100 or 0x40 gates the tab-3 test below.
                dirtyFlags |= isTabIndex1 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= isTabIndex2 ? 0x80L : 0x40L;
            }
        } else {
            tabIndex = 0;
            isTabIndex2 = false;
            isTabIndex1 = false;
        }

        // 0x140 is always set when the tab block ran (tab 1 sets 0x40, any other value sets
        // 0x100), so this is true exactly for tab 3. When the block did not run, tabIndex is 0 and
        // the result is false.
        boolean isTabIndex3 = (dirtyFlags & 0x140L) != 0 && tabIndex == 3;

        int iconFirstVisibility;
        int iconSecondVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // Worked cases: tab 1 hides only the second icon, tab 2 hides only the first, tab 3
            // hides both, and 0 or any other value leaves both visible.
            boolean hideIconFirst = isTabIndex2 || isTabIndex3;
            boolean hideIconSecond = isTabIndex1 || isTabIndex3;
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= hideIconFirst ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= hideIconSecond ? 0x20L : 0x10L;
            }
            // INVISIBLE rather than GONE keeps each icon's space in the layout.
            iconSecondVisibility = hideIconSecond ? View.INVISIBLE : View.VISIBLE;
            iconFirstVisibility = hideIconFirst ? View.INVISIBLE : View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE, but these values are applied only when the 0xe block ran.
            iconSecondVisibility = 0;
            iconFirstVisibility = 0;
        }

        // Theme views are written only when a theme bit was set, so a tab change alone never
        // resets colors or backgrounds.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeB1Color));
            this.listView.setLoadMoreLabelColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.iconFirst, themeImgListmoreHeaderArrowLeft);
            ViewBindingAdapter.setBackground(this.iconSecond, themeImgListmoreHeaderArrowRight);
            this.firstTitle.setTextColor(themeT4Color);
            this.secondTitle.setTextColor(themeT4Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.iconFirst.setVisibility(iconFirstVisibility);
            this.iconSecond.setVisibility(iconSecondVisibility);
        }
    }
}
