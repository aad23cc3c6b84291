/*
 * Connects a settings screen's views to a SettingsViewModel and to the shared theme holder in
 * ThemeUtil. Theme changes repaint the labels, dividers, item backgrounds and title bar, and the
 * view model's observable fields fill the value texts and switch row visibility. Change notices
 * arrive through onFieldChange, which sets bits in mDirtyFlags; executeBindings takes and clears
 * those bits, reads only the sources whose bits are set, pushes the results to the views, and then
 * rebinds the two included child layouts. Six fixed items send clicks through ClickListener
 * objects back into onItemClick, while settingItem7 uses a reusable OnClickListenerImpl that holds
 * the current view model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.my.setting.SettingsViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ClickListener.ViewClickCallback so each ClickListener built with this binding and a
 * numeric id hands clicks back to onItemClick with that id.
 */
public class ActivitySyssettingBindingImpl extends ActivitySyssettingBinding implements ClickListener.ViewClickCallback {

    /**
     * Slot table for the included layouts: of the 44 view slots, index 26 hosts
     * include_setting_item with its binding placed in slot 31, and index 27 hosts
     * include_sp_layout with its binding in slot 32.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 44 is the total slot count and must equal the count passed to mapBindings; every index
        // used below has to stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(26, 
            new String[] {"include_setting_item"},
            new int[] {31},
            new int[] {R.layout.include_setting_item});
        sIncludes.setIncludes(27, 
            new String[] {"include_sp_layout"},
            new int[] {32},
            new int[] {R.layout.include_sp_layout});
        // Maps view ids to slots 33 to 43 for views that have ids but no bound expressions; the
        // constructor passes these slots to the superclass as ImageViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_version, 33);
        sViewsWithIds.put(R.id.settingItem8_forward, 34);
        sViewsWithIds.put(R.id.settingItem4_forward, 35);
        sViewsWithIds.put(R.id.settingItem7_forward, 36);
        sViewsWithIds.put(R.id.settingItem6_forward, 37);
        sViewsWithIds.put(R.id.settingItem3_forward, 38);
        sViewsWithIds.put(R.id.iv_disclaimer, 39);
        sViewsWithIds.put(R.id.settingItem2_forward, 40);
        sViewsWithIds.put(R.id.settingItem5_forward, 41);
        sViewsWithIds.put(R.id.iv_phone, 42);
        sViewsWithIds.put(R.id.settingItem1_forward, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final android.view.View firstDivider;
    @NonNull
    private final android.widget.TextView firstLabel;
    @NonNull
    private final android.widget.TextView firstValue;
    @NonNull
    private final android.view.View secondDivider;
    @NonNull
    private final android.widget.TextView secondLabel;
    @NonNull
    private final android.widget.TextView secondValue;
    @NonNull
    private final android.view.View thirdDivider;
    @NonNull
    private final android.widget.LinearLayout thirdContainer;
    @NonNull
    private final android.widget.TextView thirdLabel;
    @NonNull
    private final android.widget.TextView thirdValue;
    @NonNull
    private final android.view.View fourthDivider;
    @NonNull
    private final android.widget.TextView fourthLabel;
    @NonNull
    private final android.view.View fifthDivider;
    /**
     * Child binding for the included setting row; it gets its title and icon only in the full-bind
     * pass and is rebound at the end of every executeBindings.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeSettingItemBinding includeSettingItem;
    @NonNull
    private final android.widget.LinearLayout visibilityContainer;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeSpLayoutBinding includeSpLayout;
    @NonNull
    private final android.widget.TextView sixthLabel;
    @NonNull
    private final android.view.View sixthDivider;
    @NonNull
    private final android.view.View seventhDivider;
    @NonNull
    private final android.widget.TextView seventhLabel;
    @NonNull
    private final android.view.View eighthDivider;
    @NonNull
    private final android.widget.TextView eighthLabel;
    @NonNull
    private final android.widget.TextView eighthValue;
    // cached click listener for settingItem7
    private OnClickListenerImpl clickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback6 each wrap this binding with a distinct source id from 1 to 6, and
     * onItemClick sends all six ids to the same view-model method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and fills a 44-entry array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivitySyssettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivitySyssettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, which match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Each bound view's tag is cleared once its slot has been cast, because the tag was needed
        // only to locate the view during mapBindings.
        this.rootLayout.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.firstDivider = (android.view.View) bindings[10];
        this.firstDivider.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[12];
        this.firstLabel.setTag(null);
        this.firstValue = (android.widget.TextView) bindings[13];
        this.firstValue.setTag(null);
        this.secondDivider = (android.view.View) bindings[14];
        this.secondDivider.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[16];
        this.secondLabel.setTag(null);
        this.secondValue = (android.widget.TextView) bindings[17];
        this.secondValue.setTag(null);
        this.thirdDivider = (android.view.View) bindings[18];
        this.thirdDivider.setTag(null);
        this.thirdContainer = (android.widget.LinearLayout) bindings[2];
        this.thirdContainer.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[20];
        this.thirdLabel.setTag(null);
        this.thirdValue = (android.widget.TextView) bindings[21];
        this.thirdValue.setTag(null);
        this.fourthDivider = (android.view.View) bindings[22];
        this.fourthDivider.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[24];
        this.fourthLabel.setTag(null);
        this.fifthDivider = (android.view.View) bindings[25];
        this.fifthDivider.setTag(null);
        this.includeSettingItem = (cn.galvizo.emstock.databinding.IncludeSettingItemBinding) bindings[31];
        // Registers the included layout's binding as a child of this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it explicitly.
        setContainedBinding(this.includeSettingItem);
        this.visibilityContainer = (android.widget.LinearLayout) bindings[27];
        this.visibilityContainer.setTag(null);
        this.includeSpLayout = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[32];
        setContainedBinding(this.includeSpLayout);
        this.sixthLabel = (android.widget.TextView) bindings[29];
        this.sixthLabel.setTag(null);
        this.sixthDivider = (android.view.View) bindings[3];
        this.sixthDivider.setTag(null);
        this.seventhDivider = (android.view.View) bindings[30];
        this.seventhDivider.setTag(null);
        this.seventhLabel = (android.widget.TextView) bindings[5];
        this.seventhLabel.setTag(null);
        this.eighthDivider = (android.view.View) bindings[6];
        this.eighthDivider.setTag(null);
        this.eighthLabel = (android.widget.TextView) bindings[8];
        this.eighthLabel.setTag(null);
        this.eighthValue = (android.widget.TextView) bindings[9];
        this.eighthValue.setTag(null);
        this.settingItem1.setTag(null);
        this.settingItem3.setTag(null);
        this.settingItem4.setTag(null);
        this.settingItem6.setTag(null);
        this.settingItem2.setTag(null);
        this.settingItem7.setTag(null);
        this.settingItem8.setTag(null);
        this.titleBar.setTag(null);
        // Attaches this binding to the root view, so looking up the binding from the root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The ids passed here are the sourceId values that onItemClick switches on; the full-bind
        // pass attaches mCallback5 to rootLayout and the others to settingItem1, 2, 3, 4 and 6 by
        // matching number.
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Must run last, after every field and listener exists, because the rebind it schedules
        // reads all of them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x80, the full-bind bit, and drops any other bits. Every mask
     * tested in executeBindings (0x82, 0xfd, 0xc1, 0xc4, 0xc8, 0xd0, 0xc0, 0xe0, 0x80) contains
     * 0x80, so this single bit forces every branch, including the setup done once. Both children
     * are invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includeSettingItem.invalidateAll();
        includeSpLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if either included child has
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSettingItem.hasPendingBindings()) {
            return true;
        }
        if (includeSpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 284 is the same variable id that setViewModel notifies with; any other id returns false so
     * the caller can tell the variable is not part of this layout. A non-SettingsViewModel value
     * for id 284 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.my.setting.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x40. The masks 0xfd, 0xc1, 0xc4, 0xc8, 0xd0, 0xc0 and 0xe0 contain it, but
     * 0x82 does not, so a new view model rereads all five of its fields and the settingItem7
     * listener while leaving the theme colours and the one-time setup alone. With null, the texts
     * become null, busy reads false so six views are GONE, the switch text falls back to
     * my_switch_off, and settingItem7 loses its listener.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.my.setting.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both included children so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSettingItem.setLifecycleOwner(lifecycleOwner);
        includeSpLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that executeBindings gave to updateRegistration for that
     * observable, and the handler sets the matching bit. A true return requests a rebind; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeThemeUtilThemeHolder((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the flag mapping at the end of the class: versionText 0x1, theme holder
     * 0x2, cacheSize 0x4, busy 0x8, phone 0x10, enabled 0x20. Only a whole-value notice (BR._all)
     * marks the bit; any other property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ThemeUtil.themeHolder is a static field shared across screens, so a change to the shared
     * theme reaches this binding through this handler.
     */
    private boolean onChangeThemeUtilThemeHolder(androidx.databinding.ObservableField<ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works with a single instance
        // even if setViewModel runs on another thread.
        SettingsViewModel viewModel = mViewModel;
        ObservableField<ThemeColors> themeUtilThemeHolder = null;
        ThemeColors themeUtilThemeHolderGet = null;
        int themeUtilThemeHolderGetL2Color = 0;
        int themeUtilThemeHolderGetSelectorListItemBgB2 = 0;
        int themeUtilThemeHolderGetT1Color = 0;
        int themeUtilThemeHolderGetContentBgColor = 0;
        int themeUtilThemeHolderGetT3Color = 0;
        int themeUtilThemeHolderGetT5Color = 0;
        int themeUtilThemeHolderGetC1Color = 0;
        int themeUtilThemeHolderGetTitleBarBgColor = 0;
        ObservableField<String> viewModelVersionText = null;
        String viewModelVersionTextGet = null;
        ObservableField<String> viewModelCacheSize = null;
        String viewModelCacheSizeGet = null;
        ObservableBoolean viewModelBusy = null;
        boolean viewModelBusyGet = false;
        int viewModelBusyViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        android.view.View.OnClickListener viewModelOnClickItemAndroidViewViewSettingClickListenerNullCacheImpl = null;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledBoolean = false;
        String viewModelEnabledFalseViewTextViewModel = null;

        // 0x82 means a theme change or a full bind. If the holder or its ThemeColors value is
        // null, every colour stays 0, and the painting step still applies that: transparent
        // drawables and text, and a background resource of 0, which removes the item backgrounds.
        if ((dirtyFlags & 0x82L) != 0) {

                // read ThemeUtil.themeHolder
                themeUtilThemeHolder = ThemeUtil.themeHolder;
                // Moves the slot-1 listener onto the current holder, so later changes to it reach
                // onThemeUtilThemeHolder through onFieldChange.
                updateRegistration(1, themeUtilThemeHolder);

                if (themeUtilThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeUtilThemeHolderGet = themeUtilThemeHolder.get();
                }

                if (themeUtilThemeHolderGet != null) {
                    themeUtilThemeHolderGetL2Color = themeUtilThemeHolderGet.l2Color;
                    themeUtilThemeHolderGetSelectorListItemBgB2 = themeUtilThemeHolderGet.selectorListItemBgB2;
                    themeUtilThemeHolderGetT1Color = themeUtilThemeHolderGet.t1Color;
                    themeUtilThemeHolderGetContentBgColor = themeUtilThemeHolderGet.contentBgColor;
                    themeUtilThemeHolderGetT3Color = themeUtilThemeHolderGet.t3Color;
                    themeUtilThemeHolderGetT5Color = themeUtilThemeHolderGet.t5Color;
                    themeUtilThemeHolderGetC1Color = themeUtilThemeHolderGet.c1Color;
                    themeUtilThemeHolderGetTitleBarBgColor = themeUtilThemeHolderGet.titleBarBgColor;
                }
        }
        // 0xfd covers every view-model bit plus the view-model swap and the full bind, but not the
        // theme bit 0x2, so a theme-only change skips all view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {

            // 0xc1 means versionText changed, the view model was swapped, or a full bind is
            // running. Registration runs even when the view model is null, so slot 0 is released
            // from the previous field.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionText
                        viewModelVersionText = viewModel.versionText;
                    }
                    updateRegistration(0, viewModelVersionText);

                    if (viewModelVersionText != null) {
                        // read viewModel.versionText.get()
                        viewModelVersionTextGet = viewModelVersionText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    updateRegistration(2, viewModelCacheSize);

                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.get();
                    }
            }
            // busy true gives VISIBLE; false, or a missing view model or field, gives GONE. The
            // value is applied later to six views at once.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelBusy = viewModel.busy;
                    }
                    updateRegistration(3, viewModelBusy);

                    if (viewModelBusy != null) {
                        // read viewModel.busy.get()
                        viewModelBusyGet = viewModelBusy.get();
                    }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelBusyGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.busy.get() ? View.VISIBLE : View.GONE
                    viewModelBusyViewVISIBLEViewGONE = ((viewModelBusyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Needed only when the view model itself changes or on a full bind. The single
            // OnClickListenerImpl is reused and re-pointed, and it is not registered with
            // updateRegistration because it depends only on which view model is set. With no view
            // model the local stays null, which clears settingItem7's listener.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // reuse one listener instance across rebinds
                    if (this.clickListener == null) {
                        this.clickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickItemAndroidViewViewSettingClickListenerNullCacheImpl = this.clickListener.setValue(viewModel);
            }
            // A missing view model or field reads false and shows my_switch_off. The strings are
            // resolved through firstValue's resources because that view displays them.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(5, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledBoolean = viewModelEnabled.get();
                    }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelEnabledBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.enabled.get() ? string R.string.my_switch_on : string R.string.my_switch_off
                    viewModelEnabledFalseViewTextViewModel = ((viewModelEnabledBoolean) ? (firstValue.getResources().getString(R.string.my_switch_on)) : (firstValue.getResources().getString(R.string.my_switch_off)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(mCallback5);
            // Title and icon are set only in the full-bind pass; the icon uses a fixed numeric
            // drawable id.
            this.includeSettingItem.setTitle(getRoot().getResources().getString(R.string.privacy_setting));
            this.includeSettingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232306));
            this.settingItem1.setOnClickListener(mCallback1);
            this.settingItem3.setOnClickListener(mCallback3);
            this.settingItem4.setOnClickListener(mCallback4);
            this.settingItem6.setOnClickListener(mCallback6);
            this.settingItem2.setOnClickListener(mCallback2);
        }
        // Uses the same mask as the reading block, so the colour locals hold the values read in
        // this pass. Dividers get the l2 colour, labels t1 except sixthLabel which gets c1, values
        // t3, and all seven setting items get the selector resource.
        if ((dirtyFlags & 0x82L) != 0) {
                // api target 1

                ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.firstLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                this.firstValue.setTextColor(themeUtilThemeHolderGetT3Color);
                ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.secondLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                this.secondValue.setTextColor(themeUtilThemeHolderGetT3Color);
                ViewBindingAdapter.setBackground(this.thirdDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                ViewBindingAdapter.setBackground(this.thirdContainer, Converters.convertColorToDrawable(themeUtilThemeHolderGetContentBgColor));
                this.thirdLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                this.thirdValue.setTextColor(themeUtilThemeHolderGetT3Color);
                ViewBindingAdapter.setBackground(this.fourthDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.fourthLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                ViewBindingAdapter.setBackground(this.fifthDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.sixthLabel.setTextColor(themeUtilThemeHolderGetC1Color);
                ViewBindingAdapter.setBackground(this.sixthDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                ViewBindingAdapter.setBackground(this.seventhDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.seventhLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                ViewBindingAdapter.setBackground(this.eighthDivider, Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
                this.eighthLabel.setTextColor(themeUtilThemeHolderGetT1Color);
                this.eighthValue.setTextColor(themeUtilThemeHolderGetT3Color);
                this.settingItem1.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem3.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem4.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem6.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem2.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem7.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.settingItem8.setBackgroundResource(themeUtilThemeHolderGetSelectorListItemBgB2);
                this.titleBar.setTitle_txt_color(themeUtilThemeHolderGetT5Color);
                this.titleBar.setTitle_bottom_color(themeUtilThemeHolderGetL2Color);
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeUtilThemeHolderGetTitleBarBgColor));
        }
        // Shows the on or off switch string that was chosen from viewModel.enabled.
        if ((dirtyFlags & 0xe0L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.firstValue, viewModelEnabledFalseViewTextViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.secondValue, viewModelCacheSizeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.thirdValue, viewModelVersionTextGet);
        }
        // The six views share one visibility value; settingItem2, 3, 7 and 8 are not in this group
        // and keep their visibility.
        if ((dirtyFlags & 0xc8L) != 0) {
                // api target 1

                this.fifthDivider.setVisibility(viewModelBusyViewVISIBLEViewGONE);
                this.visibilityContainer.setVisibility(viewModelBusyViewVISIBLEViewGONE);
                this.eighthDivider.setVisibility(viewModelBusyViewVISIBLEViewGONE);
                this.settingItem1.setVisibility(viewModelBusyViewVISIBLEViewGONE);
                this.settingItem4.setVisibility(viewModelBusyViewVISIBLEViewGONE);
                this.settingItem6.setVisibility(viewModelBusyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.eighthValue, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // api target 1

                this.settingItem7.setOnClickListener(viewModelOnClickItemAndroidViewViewSettingClickListenerNullCacheImpl);
        }
        // Children are rebound last, so the title and icon set on includeSettingItem above take
        // effect in this same pass.
        executeBindingsOn(includeSettingItem);
        executeBindingsOn(includeSpLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // All six source ids share one body, and any other id is ignored. mViewModel is read into
        // a local once, and a click while no view model is set is dropped.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                // viewModel
                cn.galvizo.acg.act.my.setting.SettingsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onItemClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Reusable listener that forwards clicks to the view model it currently holds. setValue
     * returns null for a null view model, so the caller can install no listener at all;
     * executeBindings calls setValue only with a non-null view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.galvizo.acg.act.my.setting.SettingsViewModel value;
        public OnClickListenerImpl setValue(cn.galvizo.acg.act.my.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onItemClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionText
        flag 1 (0x2L): ThemeUtil.themeHolder
        flag 2 (0x4L): viewModel.cacheSize
        flag 3 (0x8L): viewModel.busy
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.enabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.enabled.get() is false
        flag 9 (0x200L): viewModel.enabled.get() is true
        flag 10 (0x400L): viewModel.busy.get() is false
        flag 11 (0x800L): viewModel.busy.get() is true
    flag mapping end*/
}
