/*
 * Binds a list layout in two groups. Theme colours from ThemeUtil.theme go to the tab indicator
 * and the title bar, and the content frame is shown or hidden by whether the view model's
 * advertisements list is non-empty. Two observables are watched, the theme in slot 0 and the
 * advertisements list in slot 1, and each marks its own dirty bit through onFieldChange.
 * setViewModel marks another bit and invalidateAll marks a full-rebind bit. executeBindings reads
 * and clears the bits under the lock and rebinds only the groups they touch.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.FundPackListViewModel;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActFundPackListBindingImpl extends ActFundPackListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one view by raw id to slot 4, which the constructor fetches as the banner, and
        // firstRadio to slot 5, which it fetches as the page switcher.
        sViewsWithIds.put(2131296352, 4);
        sViewsWithIds.put(R.id.firstRadio, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    /**
     * Dirty bits: 0x1 is a theme change, 0x2 an advertisements list change, 0x4 a new view model
     * and 0x8 a full rebind. The initial -1 is narrowed to 8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActFundPackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a six-slot array: root 0, title bar 1, content frame 2, tab indicator 3, banner
        // 4 and page switcher 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActFundPackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the theme and 1 for the advertisements list.
        super(bindingComponent, root, 2
                , (BannerEx) bindings[4]
                , (TabPageIndicator) bindings[3]
                , (PageSwitcher) bindings[5]
                , (TitleBar) bindings[1]
        );
        this.tabIndicator.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            // Slot 1 holds whichever list getAdvertisements returned on the last qualifying pass.
            case 1:
                return onChangeAdvertisements((ObservableArrayList<AdvertisementsInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 303 is routed to setViewModel; any other id returns false.
        if (303 == variableId) {
            setViewModel((FundPackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundPackListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // ORs in bit 0x4 so that pending theme or list bits survive.
            // notifyPropertyChanged(303) then tells listeners on this binding that the variable
            // changed, and a rebind is requested after that.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8 outright, because the full-rebind bit already selects both groups in
            // executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdvertisements(ObservableArrayList<AdvertisementsInfo> advertisements, int fieldId) {
        // As with the theme, only BR._all marks bit 0x2; any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes during this
        // pass set bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<AdvertisementsInfo> vMAdvertisements = null;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableTabIndicatorGetBgTabIndicator = 0;
        ObservableField<ThemeColors> vMTheme = ThemeUtil.theme;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableTitleBarGetBgTitleBar = 0;
        int vMThemeGetTxtTitleBar = 0;
        // The view model is read into a local once, so this pass works with a single model
        // throughout.
        FundPackListViewModel vM = viewModel;
        int vMThemeGetLineTitleBar = 0;
        boolean simpleUtilIsNotEmptyVMAdvertisements = false;
        ThemeColors vMThemeGet = null;

        // 0x9 is the theme bit or the full-rebind bit. For example, after setViewModel only 0x4 is
        // set; 0x4 & 0x9 is 0, so the theme colours are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

            updateRegistration(0, vMTheme);

            // read ThemeUtil.theme
            if (vMTheme != null) {
                // read ThemeUtil.theme.get()
                vMThemeGet = vMTheme.get();
            }


            // read ThemeUtil.theme.get() != null
            if (vMThemeGet != null) {
                // read ThemeUtil.theme.get().bgTabIndicator
                androidxDatabindingAdaptersConvertersConvertColorToDrawableTabIndicatorGetBgTabIndicator = vMThemeGet.b1Color;
                // read ThemeUtil.theme.get().bgTitleBar
                androidxDatabindingAdaptersConvertersConvertColorToDrawableTitleBarGetBgTitleBar = vMThemeGet.titleBarColor;
                // read ThemeUtil.theme.get().txtTitleBar
                vMThemeGetTxtTitleBar = vMThemeGet.t5Color;
                // read ThemeUtil.theme.get().lineTitleBar
                vMThemeGetLineTitleBar = vMThemeGet.l2Color;
            }
        }
        // 0xe is the list bit, the view-model bit or the full-rebind bit. A theme change alone
        // gives 0x1 & 0xe = 0 and skips this group.
        if ((dirtyFlags & 0xeL) != 0) {


            // read viewModel != null
            if (vM != null) {
                // read viewModel.getAdvertisements()
                vMAdvertisements = vM.getAdvertisements();
            }
            // Registers even a null list, so moving to a model without advertisements drops the
            // listener on the previous list.
            updateRegistration(1, vMAdvertisements);


            // read Util.isNotEmpty(viewModel.getAdvertisements())
            simpleUtilIsNotEmptyVMAdvertisements = Util.isNotEmpty(vMAdvertisements);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableTabIndicatorGetBgTabIndicator));
            this.titleBar.setTitle_txt_color(vMThemeGetTxtTitleBar);
            this.titleBar.setTitle_bottom_color(vMThemeGetLineTitleBar);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableTitleBarGetBgTitleBar));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shows or hides the content frame, which the constructor mapped from slot 2,
            // according to the non-empty check.
            BindingAdapters.setVisible(this.contentFrame, simpleUtilIsNotEmptyVMAdvertisements);
        }
    }
}
