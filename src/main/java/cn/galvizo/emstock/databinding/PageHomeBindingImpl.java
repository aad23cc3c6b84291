/*
 * Binds the home page layout by holding the views placed by mapBindings and pushing values into
 * them. The values come from a HomeMenuViewModel's observables and from the static
 * ThemeUtil.themeHolder, and they drive view visibility, backgrounds, colors and five included
 * menu-item bindings. Setters and observable callbacks only OR bits into mDirtyFlags under the
 * object lock and then ask for a rebind. executeBindings later takes and clears those bits in one
 * step, and it updates only the views whose bit mask matches. invalidateAll sets the catch-all
 * 0x100 bit and passes the invalidation down to the five included bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageHomeBindingImpl extends PageHomeBinding {

    /**
     * Slot 3, which the constructor takes as bottomLayout, contains five includes of the same item
     * layout. Their bindings fill slots 15 to 19 of the 25-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each key with a bindings slot from 20 to 24. mapBindings uses it to put the matching
     * views into those slots, and the private constructor then hands them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(3,
            new String[] {"include_home_menu_top_item", "include_home_menu_top_item", "include_home_menu_top_item", "include_home_menu_top_item", "include_home_menu_top_item"},
            new int[] {15, 16, 17, 18, 19},
            new int[] {R.layout.include_home_menu_top_item, R.layout.include_home_menu_top_item, R.layout.include_home_menu_top_item, R.layout.include_home_menu_top_item, R.layout.include_home_menu_top_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296369, 20);
        sViewsWithIds.put(2131296405, 21);
        sViewsWithIds.put(2131297355, 22);
        sViewsWithIds.put(2131297354, 23);
        sViewsWithIds.put(2131298050, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.view.View shadowView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final pl.droidsonroids.gif.GifImageView loadingGif;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    /**
     * The five included item bindings from slots 15 to 19. Every bind pass gives each one a menu
     * entry and the click handler, and also flushes its own pending bindings.
     */
    @Nullable
    private final IncludeHomeMenuTopItemBinding menuTopItem1;
    @Nullable
    private final IncludeHomeMenuTopItemBinding menuTopItem2;
    @Nullable
    private final IncludeHomeMenuTopItemBinding menuTopItem3;
    @Nullable
    private final IncludeHomeMenuTopItemBinding menuTopItem4;
    @Nullable
    private final IncludeHomeMenuTopItemBinding menuTopItem5;
    @NonNull
    private final android.widget.FrameLayout bannerContainer;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.FrameLayout pageContainer;

    /**
     * Runs mapBindings once over root to fill all 25 slots. It then passes the resulting array to
     * the private constructor, which takes its fields from it.
     */
    public PageHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PageHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5. executeBindings fills these slots
        // through updateRegistration, and onFieldChange dispatches on them.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (cn.galvizo.acg.widget.BannerEx) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[9]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[12]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[24]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Each bound view has its tag cleared as soon as its reference is taken from the array.
        this.logoImage.setTag(null);
        this.pageTabs.setTag(null);
        this.circleIndicator.setTag(null);
        this.bottomFrame.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shadowView = (android.view.View) bindings[10];
        this.shadowView.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[13];
        this.avatarView.setTag(null);
        this.loadingGif = (pl.droidsonroids.gif.GifImageView) bindings[14];
        this.loadingGif.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[2];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.menuTopItem1 = (IncludeHomeMenuTopItemBinding) bindings[15];
        // Marks the included binding as contained in this one. Slots 16 to 19 get the same
        // treatment just below.
        setContainedBinding(this.menuTopItem1);
        this.menuTopItem2 = (IncludeHomeMenuTopItemBinding) bindings[16];
        setContainedBinding(this.menuTopItem2);
        this.menuTopItem3 = (IncludeHomeMenuTopItemBinding) bindings[17];
        setContainedBinding(this.menuTopItem3);
        this.menuTopItem4 = (IncludeHomeMenuTopItemBinding) bindings[18];
        setContainedBinding(this.menuTopItem4);
        this.menuTopItem5 = (IncludeHomeMenuTopItemBinding) bindings[19];
        setContainedBinding(this.menuTopItem5);
        this.bannerContainer = (android.widget.FrameLayout) bindings[4];
        this.bannerContainer.setTag(null);
        this.dividerView = (android.view.View) bindings[7];
        this.dividerView.setTag(null);
        this.pageContainer = (android.widget.FrameLayout) bindings[8];
        this.pageContainer.setTag(null);
        this.titleBar.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind. It also replaces the all-ones starting value of
        // mDirtyFlags with just 0x100.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The 0x100 bit is part of every mask tested in executeBindings, so the
     * next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so each one has to be invalidated
        // separately.
        menuTopItem1.invalidateAll();
        menuTopItem2.invalidateAll();
        menuTopItem3.invalidateAll();
        menuTopItem4.invalidateAll();
        menuTopItem5.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if any of the five included
     * bindings still has pending bindings. It checks its own flags under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuTopItem1.hasPendingBindings()) {
            return true;
        }
        if (menuTopItem2.hasPendingBindings()) {
            return true;
        }
        if (menuTopItem3.hasPendingBindings()) {
            return true;
        }
        if (menuTopItem4.hasPendingBindings()) {
            return true;
        }
        if (menuTopItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a generic variable id to its typed setter. Only 287 and 184 are handled, and any
     * other id returns false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setHomeViewModel((cn.galvizo.acg.act.home.HomeMenuViewModel) variable);
        }
        else if (184 == variableId) {
            setClickHandler((cn.galvizo.acg.act.home.HomePage.MenuItemTapListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and marks bit 0x40, then notifies id 287 and requests a rebind.
     */
    @Override
    public void setHomeViewModel(@Nullable cn.galvizo.acg.act.home.HomeMenuViewModel ViewModel) {
        this.homeViewModel = ViewModel;
        synchronized(this) {
            // The 0x40 bit appears in masks 0x141, 0x142, 0x144, 0x150 and 0x165 but not in 0x108
            // or 0x180. A new model therefore causes every model value to be re-read and its
            // observables re-registered, while the theme and click wiring are left untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    /**
     * The 0x80 bit appears only in mask 0x180. Swapping the handler therefore just re-sets the
     * listener on the five menu items.
     */
    @Override
    public void setClickHandler(@Nullable cn.galvizo.acg.act.home.HomePage.MenuItemTapListener clickHandler) {
        this.homeClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all five included bindings as well, so that they observe under the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuTopItem1.setLifecycleOwner(lifecycleOwner);
        menuTopItem2.setLifecycleOwner(lifecycleOwner);
        menuTopItem3.setLifecycleOwner(lifecycleOwner);
        menuTopItem4.setLifecycleOwner(lifecycleOwner);
        menuTopItem5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot number is the one given to updateRegistration. Slot 0 holds isLoading, 1 menuItems,
     * 2 optionalState, 3 the theme holder, 4 hasUnreadMsg and 5 pageIndex, whatever the handler
     * names suggest. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onMenuListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo>) object, fieldId);
            case 2 :
                return onOptionalChanged((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.option.OptionalIM>) object, fieldId);
            case 3 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCurrentIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds isLoading. Only a whole-object change (BR._all) sets bit 0x1 and
     * returns true; any other field id is ignored.
     */
    private boolean onEnableChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the menuItems list. A change sets bit 0x2, which masks 0x142 and 0x177 pick
     * up, so the five menu items are refilled.
     */
    private boolean onMenuListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo> ObservableArrayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, optionalState. Bit 0x4 feeds both the 0x144 icon step and the 0x165
     * bottom-frame step, because the icon URL and the enable flag are both read from the same
     * value.
     */
    private boolean onOptionalChanged(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.option.OptionalIM> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 主题色
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ObservableField, int fieldId) {
        // Bit 0x8 is tested only in mask 0x108, so a theme switch reruns only the color and
        // background step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds hasUnreadMsg. Bit 0x10 is tested in mask 0x150, which drives loadingGif.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds pageIndex. Bit 0x20 is tested only in mask 0x165, so a page change affects only
     * the bottomFrame visibility.
     */
    private boolean onCurrentIndexChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 isLoading, 0x2 menuItems, 0x4 optionalState, 0x8 theme, 0x10 hasUnreadMsg, 0x20
     * pageIndex, 0x40 view model, 0x80 click handler and 0x100 everything. Bits 0x200 to 0x1000
     * are set only in the local copy, to steer the branches below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOptionalStateIconUrl = null;
        androidx.databinding.ObservableInt vmPageIndex = null;
        // Both setter fields are read once, so the whole pass uses one model and one handler.
        // Every other local starts at null, 0 or false, and those are the values the views receive
        // when the model or an observable is null.
        cn.galvizo.acg.act.home.HomeMenuViewModel vmHomeViewModel = homeViewModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int vmCurrentIndexGet = 0;
        boolean vmLoadingGet = false;
        boolean vmEnableGet = false;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo> vmMenuItems = null;
        androidx.databinding.ObservableBoolean vmHasUnreadMsg = null;
        androidx.databinding.ObservableBoolean vmLoading = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.option.OptionalIM> vmOptionalState = null;
        int vmThemeHolderDefaultColor = 0;
        int vmThemeHolderB1Color = 0;
        boolean vmEnableAndNotLoading = false;
        int vmThemeHolderIndicatorUnselectedRadiusKstory = 0;
        int vmThemeHolderB3Color = 0;
        cn.galvizo.acg.act.home.HomePage.MenuItemTapListener clickHandler = homeClickHandler;
        cn.galvizo.acg.data.protocol.webapi.option.OptionalIM javaLangObjectVmOptionalStateGet = null;
        int vmThemeHolderSectionColor = 0;
        int vmThemeHolderIndicatorSelectedRadiusKstory = 0;
        int vmThemeHolderB2Color = 0;
        int vmThemeHolderT5Color = 0;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo homeMenuItem3 = null;
        cn.galvizo.acg.helper.theme.ThemeColors javaLangObjectVmThemeHolderGet = null;
        boolean vmHasUnreadMsgGet = false;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo homeMenuItem2 = null;
        boolean bottomFrameCurrentIndexZero = false;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo homeMenuItem1 = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo homeMenuItem4 = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo homeMenuItem5 = null;

        // 0x177 is the union of the four model masks below (0x141, 0x142, 0x165 and 0x150).
        // Nothing from the model is read unless one of their bits is set.
        if ((dirtyFlags & 0x177L) != 0) {

                // 0x141 is 0x100, 0x40 or 0x1: a full rebind, a new model, or a change to
                // isLoading.
                if (((dirtyFlags & 0x141L) != 0)) {

                        if (vmHomeViewModel != null) {
                            // read homeViewModel.isLoading
                            vmLoading = vmHomeViewModel.isLoading;
                        }
                        // Registering even a null value drops the listener on the previous model's
                        // observable in slot 0.
                        updateRegistration(0, vmLoading);


                        if (vmLoading != null) {
                            // read homeViewModel.isLoading.get()
                            vmLoadingGet = vmLoading.get();
                        }
                }
                if (((dirtyFlags & 0x142L) != 0)) {

                        if (vmHomeViewModel != null) {
                            // read homeViewModel.menuItems
                            vmMenuItems = vmHomeViewModel.menuItems;
                        }
                        updateRegistration(1, vmMenuItems);


                        // getFromList returns null for an index past the end. With a three-entry
                        // list, for example, homeMenuItem4 and homeMenuItem5 stay null.
                        if (vmMenuItems != null) {
                            // read homeViewModel.menuItems.get(index)
                            homeMenuItem1 = ViewDataBinding.getFromList(vmMenuItems, 0);
                            // read homeViewModel.menuItems.get(index)
                            homeMenuItem2 = ViewDataBinding.getFromList(vmMenuItems, 1);
                            // read homeViewModel.menuItems.get(index)
                            homeMenuItem3 = ViewDataBinding.getFromList(vmMenuItems, 2);
                            // read homeViewModel.menuItems.get(index)
                            homeMenuItem4 = ViewDataBinding.getFromList(vmMenuItems, 3);
                            // read homeViewModel.menuItems.get(index)
                            homeMenuItem5 = ViewDataBinding.getFromList(vmMenuItems, 4);
                        }
                }
                // Mask 0x165 includes 0x1 (isLoading) and 0x20 (pageIndex) as well as 0x4. The
                // bottom frame depends on enable, loading and index together, so optionalState
                // must be re-read whenever any of them changes.
                if (((dirtyFlags & 0x165L) != 0)) {

                        if (vmHomeViewModel != null) {
                            // read homeViewModel.optionalState
                            vmOptionalState = vmHomeViewModel.optionalState;
                        }
                        updateRegistration(2, vmOptionalState);


                        if (vmOptionalState != null) {
                            // read homeViewModel.optionalState.get()
                            javaLangObjectVmOptionalStateGet = vmOptionalState.get();
                        }
                        // The icon URL uses the narrower mask 0x144. A change that only touches
                        // isLoading or pageIndex therefore does not re-read it.
                        if (((dirtyFlags & 0x144L) != 0) && javaLangObjectVmOptionalStateGet != null) {
                            // read homeViewModel.optionalState.get().iconUrl
                            vmOptionalStateIconUrl = javaLangObjectVmOptionalStateGet.iconUrl;
                        }
                        if (javaLangObjectVmOptionalStateGet != null) {
                            // read homeViewModel.optionalState.get().enable
                            vmEnableGet = javaLangObjectVmOptionalStateGet.enable;
                        }
                        // Picks a branch bit in the local copy only. 0x400, set when enable is
                        // true, tells the later step to fetch isLoading for the combined flag.
                        if((dirtyFlags & 0x165L) != 0) {
                            if(vmEnableGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                // 0x150 is 0x100, 0x40 or 0x10. hasUnreadMsg is re-read only on a full rebind, a
                // new model, or a change to itself.
                if (((dirtyFlags & 0x150L) != 0)) {

                        if (vmHomeViewModel != null) {
                            // read homeViewModel.hasUnreadMsg
                            vmHasUnreadMsg = vmHomeViewModel.hasUnreadMsg;
                        }
                        updateRegistration(4, vmHasUnreadMsg);


                        if (vmHasUnreadMsg != null) {
                            // read homeViewModel.hasUnreadMsg.get()
                            vmHasUnreadMsgGet = vmHasUnreadMsg.get();
                        }
                }
        }
        // The theme comes from a static holder rather than the model, so mask 0x108 leaves out
        // 0x40: replacing the model does not recolor anything.
        if ((dirtyFlags & 0x108L) != 0) {


                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // The static field is read again on each themed pass, so a newly assigned holder
                // object replaces the one registered in slot 3.
                updateRegistration(3, themeHolder);


                if (themeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    javaLangObjectVmThemeHolderGet = themeHolder.get();
                }


                // If the holder or its value is null, every theme color stays 0 and the views get
                // that color.
                if (javaLangObjectVmThemeHolderGet != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().defaultColor
                    vmThemeHolderDefaultColor = javaLangObjectVmThemeHolderGet.defaultColor;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b1Color
                    vmThemeHolderB1Color = javaLangObjectVmThemeHolderGet.b1Color;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b3Color
                    vmThemeHolderB3Color = javaLangObjectVmThemeHolderGet.b3Color;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().indicatorUnselectedRadiusKstory
                    vmThemeHolderIndicatorUnselectedRadiusKstory = javaLangObjectVmThemeHolderGet.indicatorUnselectedRadiusKstory;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().indicatorSelectedRadiusKstory
                    vmThemeHolderIndicatorSelectedRadiusKstory = javaLangObjectVmThemeHolderGet.indicatorSelectedRadiusKstory;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b2Color
                    vmThemeHolderB2Color = javaLangObjectVmThemeHolderGet.b2Color;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t5Color
                    vmThemeHolderT5Color = javaLangObjectVmThemeHolderGet.t5Color;
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().sectionColor
                    vmThemeHolderSectionColor = javaLangObjectVmThemeHolderGet.sectionColor;
                }
        }
        // Example: a change only to optionalState sets 0x4, which misses mask 0x141, so isLoading
        // was not read above. If enable is true, bit 0x400 makes this step fetch it anyway.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vmHomeViewModel != null) {
                    // read homeViewModel.isLoading
                    vmLoading = vmHomeViewModel.isLoading;
                }
                updateRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read homeViewModel.isLoading.get()
                    vmLoadingGet = vmLoading.get();
                }


                // read !homeViewModel.isLoading.get()
                vmEnableAndNotLoading = !vmLoadingGet;
        }
        // Computes enable && !loading. For example, enable true with loading true gives false, and
        // enable false always gives false.
        if ((dirtyFlags & 0x165L) != 0) {

                // read homeViewModel.optionalState.get().enable ? !homeViewModel.isLoading.get() : false
                if (!vmEnableGet) {
                    vmEnableAndNotLoading = false;
                }

                // Bit 0x1000 is set only when the option is enabled and nothing is loading. Only
                // then is the page index needed.
                if((dirtyFlags & 0x165L) != 0) {
                    if(vmEnableAndNotLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        else {
                vmEnableAndNotLoading = false;
        }
        // pageIndex is read, and registered in slot 5, only in the enabled-and-not-loading case.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vmHomeViewModel != null) {
                    // read homeViewModel.pageIndex
                    vmPageIndex = vmHomeViewModel.pageIndex;
                }
                updateRegistration(5, vmPageIndex);


                if (vmPageIndex != null) {
                    // read homeViewModel.pageIndex.get()
                    vmCurrentIndexGet = vmPageIndex.get();
                }


                // read homeViewModel.pageIndex.get() == 0
                bottomFrameCurrentIndexZero = (vmCurrentIndexGet) == (0);
        }
        // the bottom frame only shows when the option is enabled, nothing is loading and the first page is current
        if ((dirtyFlags & 0x165L) == 0 || !vmEnableAndNotLoading) {
                // This also covers the case where no 0x165 bit is set. bottomFrame is not rebound
                // in that case anyway.
                bottomFrameCurrentIndexZero = false;
        }

        // The logo's visibility follows the isLoading value, which is false when the model or the
        // observable is null.
        if ((dirtyFlags & 0x141L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.logoImage, vmLoadingGet);
        }
        // Applies every theme-dependent background and color in one block, because they all share
        // mask 0x108.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageTabs, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderB3Color));
            this.circleIndicator.setCi_drawable(vmThemeHolderIndicatorSelectedRadiusKstory);
            this.circleIndicator.setCi_drawable_unselected(vmThemeHolderIndicatorUnselectedRadiusKstory);
            // Only the defaultColor and b3Color theme values vary in this call. Every other
            // positional argument is a fixed constant or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.shadowView, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    vmThemeHolderDefaultColor, null, vmThemeHolderB3Color, 6, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderSectionColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderSectionColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderB3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(vmThemeHolderSectionColor));
            this.titleBar.setTitle_txt_color(vmThemeHolderT5Color);
            // The viewPager background takes b1Color. Apart from it and the two 8.0F values, every
            // argument is zero or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.viewPager, 0, vmThemeHolderB1Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        // Rebound whenever enable, loading, page index, the model or a full rebind is dirty, using
        // the combined result computed above.
        if ((dirtyFlags & 0x165L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.bottomFrame, bottomFrameCurrentIndexZero);
        }
        // The icon URL is null when optionalState or its current value is null.
        if ((dirtyFlags & 0x144L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.setImageUriExt(this.avatarView, vmOptionalStateIconUrl);
        }
        // loadingGif follows hasUnreadMsg rather than isLoading.
        if ((dirtyFlags & 0x150L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.loadingGif, vmHasUnreadMsgGet);
        }
        // Each item gets the entry at its index, or null when the list is shorter or missing.
        if ((dirtyFlags & 0x142L) != 0) {

            this.menuTopItem1.setMenuInfo(homeMenuItem1);
            this.menuTopItem2.setMenuInfo(homeMenuItem2);
            this.menuTopItem3.setMenuInfo(homeMenuItem3);
            this.menuTopItem4.setMenuInfo(homeMenuItem4);
            this.menuTopItem5.setMenuInfo(homeMenuItem5);
        }
        // Runs on 0x80 (new handler) or 0x100 (full rebind). All five items share the same handler
        // instance.
        if ((dirtyFlags & 0x180L) != 0) {

            this.menuTopItem1.setMenuListener(clickHandler);
            this.menuTopItem2.setMenuListener(clickHandler);
            this.menuTopItem3.setMenuListener(clickHandler);
            this.menuTopItem4.setMenuListener(clickHandler);
            this.menuTopItem5.setMenuListener(clickHandler);
        }
        // The included bindings are flushed in the same pass, after their inputs were set above,
        // so their views reflect the new menu info and listener right away.
        executeBindingsOn(menuTopItem1);
        executeBindingsOn(menuTopItem2);
        executeBindingsOn(menuTopItem3);
        executeBindingsOn(menuTopItem4);
        executeBindingsOn(menuTopItem5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
