/*
 * Binds a sector stock list page to the app theme and a SectorStockViewModel. Theme changes (local
 * slot 0), changes of the model's sortTab (slot 1) and setViewModel each set bits in mDirtyFlags.
 * executeBindings copies and clears the bits, repaints the list label, content background, arrow
 * icons and title from ThemeColors, and sets both arrow icons' visibility from the sort tab. Both
 * observables are registered inside executeBindings, so they are watched only after the first
 * pass.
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

import cn.galvizo.acg.act.market.business.sector.stock.SectorStockViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public class PageSectorStockBindingImpl extends PageSectorStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts IDS_INCLUDED = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final ImageView iconFirst;
    @NonNull
    private final ImageView iconSecond;

    static {
        // Slot 6 is the only id-mapped view and is passed to the base class as headerLayout; the
        // other six slots come from layout tags.
        VIEW_IDS.put(2131297873, 6);
    }

    // 0x1: theme, 0x2: view model sort tab, 0x4: view model, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public PageSectorStockBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Maps seven slots; slot 0 is passed on as bottomLayout and slots 1 to 6 hold the
        // remaining views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                IDS_INCLUDED, VIEW_IDS));
    }

    private PageSectorStockBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Reserves two local observable slots: 0 for the theme and 1 for sortTab.
        super(bindingComponent, root, 2
                , (FixedHeaderListview) bindings[5]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // headerLayout is missing from these resets because it was found by id, not by tag.
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.iconFirst = (ImageView) bindings[3];
        this.iconFirst.setTag(null);
        this.iconSecond = (ImageView) bindings[4];
        this.iconSecond.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone meets both the 0x9 theme mask and the 0xe sort-tab mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the view-model variable id is accepted; any other id returns false.
        if (284 == variableId) {
            setViewModel((SectorStockViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SectorStockViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies only in the 0xe mask, so swapping models updates icon visibility but leaves
            // theme colors untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeViewModelSortTab((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Only BR._all marks the theme dirty; sortTab below follows the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSortTab(ObservableInt ViewModelSortTab, int fieldId) {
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes during binding set bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectorStockViewModel viewModel = this.viewModel;
        ObservableInt viewModelSortTab = null;
        // Defaults to 0, which is View.VISIBLE, and changes only for sort tab 2.
        int iconFirstVisibility = 0;
        int themeB2Color;
        int themeT4Color;
        int themeT3Color;
        Drawable themeImgListmoreHeaderArrowLeft;
        Drawable themeImgListmoreHeaderArrowRight;

        // 0x9 means theme or invalidate-all; otherwise the theme locals are placeholders that are
        // never applied.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeTheme = ThemeUtil.theme;
            // Registering on each pass keeps slot 0 on the current ThemeUtil.theme object.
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
                themeB2Color = themeColors.b2Color;
                arrowRightRes = themeColors.imgListmoreHeaderArrowRight;
                themeT4Color = themeColors.t4Color;
                themeT3Color = themeColors.t3Color;
            } else {
                // Without a theme, colors become 0 and both arrow drawables are fetched for
                // resource 0.
                themeT3Color = 0;
                arrowLeftRes = 0;
                themeB2Color = 0;
                arrowRightRes = 0;
                themeT4Color = 0;
            }
            themeImgListmoreHeaderArrowLeft = ThemeUtil.getDrawble(arrowLeftRes);
            themeImgListmoreHeaderArrowRight = ThemeUtil.getDrawble(arrowRightRes);
        } else {
            themeImgListmoreHeaderArrowLeft = null;
            themeImgListmoreHeaderArrowRight = null;
            themeT3Color = 0;
            themeB2Color = 0;
            themeT4Color = 0;
        }

        // 0xe means sortTab (0x2), view model (0x4) or invalidate-all (0x8).
        long sortTabDirtyFlags = dirtyFlags & 0xeL;
        int iconSecondVisibility;
        if (sortTabDirtyFlags != 0) {
            if (viewModel != null) {
                viewModelSortTab = viewModel.sortTab;
            }
            // Runs even for a null model, so slot 1 tracks whichever sortTab object is current; a
            // missing one reads as 0.
            updateRegistration(1, viewModelSortTab);
            int sortTab;
            if (viewModelSortTab != null) {
                sortTab = viewModelSortTab.get();
            } else {
                sortTab = 0;
            }
            boolean isSortTab1 = sortTab == 1;
            boolean isSortTab2 = sortTab == 2;
            if (sortTabDirtyFlags != 0) {
                dirtyFlags |= isSortTab1 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= isSortTab2 ? 0x80L : 0x40L;
            }
            // Worked cases: sort tab 1 hides the second icon, tab 2 hides the first, and any other
            // value, 0 included, shows both. INVISIBLE keeps the icon's layout space.
            iconSecondVisibility = isSortTab1 ? View.INVISIBLE : View.VISIBLE;
            if (isSortTab2) {
                iconFirstVisibility = View.INVISIBLE;
            }
        } else {
            iconSecondVisibility = 0;
        }

        // Theme properties are written only when a theme bit was set, so a sort-tab change never
        // resets colors.
        if ((dirtyFlags & 0x9L) != 0) {
            this.listView.setLoadMoreLabelColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(themeB2Color));
            ViewBindingAdapter.setBackground(this.iconFirst, themeImgListmoreHeaderArrowLeft);
            ViewBindingAdapter.setBackground(this.iconSecond, themeImgListmoreHeaderArrowRight);
            this.titleText.setTextColor(themeT4Color);
        }
        // Visibility is applied whenever the sort-tab block ran, including the pass right after
        // invalidateAll.
        if ((dirtyFlags & 0xeL) != 0) {
            this.iconFirst.setVisibility(iconFirstVisibility);
            this.iconSecond.setVisibility(iconSecondVisibility);
        }
    }
}
