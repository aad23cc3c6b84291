/*
 * Binds a position-detail screen to a SimulateStockRecordViewModel and to the app-wide
 * ThemeUtil.currentTheme. The constructor finds every view once through mapBindings. After that,
 * setViewModel and the onChange handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits, re-reads only the observables whose bits are
 * set, and writes text, colors, the recycler adapter and the recycler data. Each ObservableField
 * has a fixed registration slot from 0 to 8; that slot is the localFieldId handled in
 * onFieldChange, and its dirty bit is 1 shifted left by the slot. Bit 0x200 means the view model
 * was replaced, and 0x400 means everything is invalid.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActSimulatePositionDetailBindingImpl extends ActSimulatePositionDetailBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is found only through its resource id, unlike the refreshLayout
     * entry in the positions binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 through mboundView16 show the view model's strings in the t1Color;
     * executeBindings decides which property feeds which view.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView17, mboundView18 and mboundView24 are plain views that only get the l2Color
     * background.
     */
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    /**
     * mboundView19 and mboundView2 only get the b1Color background.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    /**
     * mboundView3 to mboundView9 and mboundView20 to mboundView23 only get the t3Color; no data is
     * written to them.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Pending-change bits: 0x1 theme, 0x2 buyCount, 0x4 stockName, 0x8 totalProfit, 0x10 openDate,
     * 0x20 items, 0x40 winRate, 0x80 lastDate, 0x100 keepDays, 0x200 view model replaced, 0x400
     * full invalidation. It starts at -1 with every bit set, so hasPendingBindings returns true
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps 26 slots from the inflated tree. Index 1 is the title bar, index 25 is the recycler
     * view, and indexes 0 and 2 to 24 are the mboundView fields with the same number.
     */
    public ActSimulatePositionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActSimulatePositionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed on is the number of observable registration slots; it matches the
        // updateRegistration indexes 0 to 8 used in executeBindings.
        super(bindingComponent, root, 9
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[25]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) here clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask in executeBindings contains 0x400, so this
                // one bit is enough to force every read and write. For example, 0x400 & 0x602 is
                // nonzero and 0x400 & 0x401 is nonzero.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This layout has no included
            // child bindings that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the only variable id this layout accepts. A value of any other type makes the
        // cast throw ClassCastException, while null passes the cast and clears the view model.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.em.simulate.positions.SimulateStockRecordViewModel) variable);
        }
        else {
            // The false return tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.em.simulate.positions.SimulateStockRecordViewModel ViewModel) {
        // The model is stored in the simulatePosition field, and executeBindings reads it back
        // from there.
        this.simulatePosition = ViewModel;
        synchronized(this) {
            // 0x200 makes every view-model property be re-read and re-registered, because the old
            // observables belong to the replaced object. Theme colors are not re-applied, because
            // 0x200 & 0x401 is 0.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 284 changed; the next line queues the
        // rebind.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a true return makes the
        // library schedule a rebind. By the registrations in executeBindings, slot 2 holds
        // stockName, 3 totalProfit, 4 openDate, 6 winRate, 7 lastDate and 8 keepDays, whatever the
        // handler names say. Slots other than 0 to 8 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelBuyCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRatio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRecords((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo>) object, fieldId);
            case 6 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        // Only a BR._all notification marks the bit; any other field id returns false and causes
        // no rebind. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyCount(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatio(androidx.databinding.ObservableField<java.lang.String> ViewModelRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs the items registration and bindRecyclerData, but not the adapter step.
     */
    private boolean onChangeViewModelRecords(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> ViewModelRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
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
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model can be null. Then each read below is skipped, each observable slot is
        // unregistered, and the matching views receive null.
        cn.galvizo.acg.act.em.simulate.positions.SimulateStockRecordViewModel viewModel = this.simulatePosition;
        // A local keeps its null or 0 default when its read block is skipped. Each write step
        // below uses the same mask as the matching read, so a default is only written after its
        // source was actually re-read.
        java.lang.String viewModelBuyCountGet = null;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> viewModelRecords = null;
        int viewModelTextColorT5Color = 0;
        int viewModelTextColorT1Color = 0;
        java.lang.String viewModelQuantityGet = null;
        int viewModelControlColorR = 0;
        int viewModelLineColorL2Color = 0;
        java.lang.String viewModelDetailGet = null;
        int viewModelTextColorT3Color = 0;
        java.lang.String viewModelRatioGet = null;
        java.lang.String viewModelValueGet = null;
        int viewModelBackgroundColorB1Color = 0;
        java.lang.String viewModelAmountGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelThemeGet = null;
        int viewModelBackgroundColorB2Color = 0;
        cn.galvizo.acg.act.em.simulate.query.SimulateQueryListAdapter viewModelQueryListAdapter = null;
        java.lang.String viewModelStatusGet = null;

        // 0x7fe covers every view-model property bit plus 0x200 and 0x400. A theme-only change
        // (0x1) skips this whole block.
        if ((dirtyFlags & 0x7feL) != 0) {


            // Each mask is one property bit plus 0x200 and 0x400. For example, a buyCount change
            // (0x2) re-reads only buyCount, while a new view model (0x200) re-reads all of them.
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBuyCount = null;
                    if (viewModel != null) {
                        // read ViewModel.buyCount
                        viewModelBuyCount = viewModel.buyCount;
                    }
                    // Runs even when the field is null, so the listener on an observable of a
                    // replaced view model is dropped and slot 1 follows the current one.
                    updateRegistration(1, viewModelBuyCount);
                    if (viewModelBuyCount != null) {
                        viewModelBuyCountGet = viewModelBuyCount.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStockName = null;
                    if (viewModel != null) {
                        // read ViewModel.stockName
                        viewModelStockName = viewModel.stockName;
                    }
                    // The stockName value is stored in viewModelDetailGet and is shown in
                    // mboundView10.
                    updateRegistration(2, viewModelStockName);
                    if (viewModelStockName != null) {
                        viewModelDetailGet = viewModelStockName.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTotalProfit = null;
                    if (viewModel != null) {
                        // read ViewModel.totalProfit
                        viewModelTotalProfit = viewModel.totalProfit;
                    }
                    // The totalProfit value is stored in viewModelQuantityGet and is shown in
                    // mboundView14.
                    updateRegistration(3, viewModelTotalProfit);
                    if (viewModelTotalProfit != null) {
                        viewModelQuantityGet = viewModelTotalProfit.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelOpenDate = null;
                    if (viewModel != null) {
                        // read ViewModel.openDate
                        viewModelOpenDate = viewModel.openDate;
                    }
                    // The openDate value is stored in viewModelValueGet and is shown in
                    // mboundView11.
                    updateRegistration(4, viewModelOpenDate);
                    if (viewModelOpenDate != null) {
                        viewModelValueGet = viewModelOpenDate.get();
                    }
            }
            // The items list is registered but not read with get(); the list object itself is
            // passed to bindRecyclerData.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.records
                        viewModelRecords = viewModel.items;
                    }
                    updateRegistration(5, viewModelRecords);
            }
            // queryListAdapter is a plain field with no registration. It is re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.queryListAdapter
                        viewModelQueryListAdapter = viewModel.queryListAdapter;
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelWinRate = null;
                    if (viewModel != null) {
                        // read ViewModel.winRate
                        viewModelWinRate = viewModel.winRate;
                    }
                    // The winRate value is stored in viewModelRatioGet and is shown in
                    // mboundView16.
                    updateRegistration(6, viewModelWinRate);
                    if (viewModelWinRate != null) {
                        viewModelRatioGet = viewModelWinRate.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastDate = null;
                    if (viewModel != null) {
                        // read ViewModel.lastDate
                        viewModelLastDate = viewModel.lastDate;
                    }
                    // The lastDate value is stored in viewModelStatusGet and is shown in
                    // mboundView12.
                    updateRegistration(7, viewModelLastDate);
                    if (viewModelLastDate != null) {
                        viewModelStatusGet = viewModelLastDate.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeepDays = null;
                    if (viewModel != null) {
                        // read ViewModel.keepDays
                        viewModelKeepDays = viewModel.keepDays;
                    }
                    // The keepDays value is stored in viewModelAmountGet and is shown in
                    // mboundView15.
                    updateRegistration(8, viewModelKeepDays);
                    if (viewModelKeepDays != null) {
                        viewModelAmountGet = viewModelKeepDays.get();
                    }
            }
        }

        // The theme comes from the static ThemeUtil.currentTheme, not from the view model. So this
        // block runs on a theme change (0x1) or a full invalidation (0x400), but not when the view
        // model is swapped.
        if ((dirtyFlags & 0x401L) != 0) {

                // read ThemeUtil.currentTheme
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> currentTheme = ThemeUtil.currentTheme;
                updateRegistration(0, currentTheme);
                if (currentTheme != null) {
                    viewModelThemeGet = currentTheme.get();
                }


                // If there is no theme value, every color stays 0, and 0 is then applied to all
                // the themed views below.
                if (viewModelThemeGet != null) {
                    viewModelTextColorT1Color = viewModelThemeGet.t1Color;
                    viewModelBackgroundColorB2Color = viewModelThemeGet.b2Color;
                    viewModelBackgroundColorB1Color = viewModelThemeGet.b1Color;
                    viewModelTextColorT3Color = viewModelThemeGet.t3Color;
                    viewModelLineColorL2Color = viewModelThemeGet.l2Color;
                    viewModelTextColorT5Color = viewModelThemeGet.t5Color;
                    viewModelControlColorR = viewModelThemeGet.titleBarColor;
                }
        }
        // Uses the same mask as the read above, so colors are written only when they were freshly
        // read.
        if ((dirtyFlags & 0x401L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelBackgroundColorB2Color));
            this.mboundView10.setTextColor(viewModelTextColorT1Color);
            this.mboundView11.setTextColor(viewModelTextColorT1Color);
            this.mboundView12.setTextColor(viewModelTextColorT1Color);
            this.mboundView13.setTextColor(viewModelTextColorT1Color);
            this.mboundView14.setTextColor(viewModelTextColorT1Color);
            this.mboundView15.setTextColor(viewModelTextColorT1Color);
            this.mboundView16.setTextColor(viewModelTextColorT1Color);
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(viewModelLineColorL2Color));
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(viewModelLineColorL2Color));
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(viewModelBackgroundColorB1Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelBackgroundColorB1Color));
            this.mboundView20.setTextColor(viewModelTextColorT3Color);
            this.mboundView21.setTextColor(viewModelTextColorT3Color);
            this.mboundView22.setTextColor(viewModelTextColorT3Color);
            this.mboundView23.setTextColor(viewModelTextColorT3Color);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(viewModelLineColorL2Color));
            this.mboundView3.setTextColor(viewModelTextColorT3Color);
            this.mboundView4.setTextColor(viewModelTextColorT3Color);
            this.mboundView5.setTextColor(viewModelTextColorT3Color);
            this.mboundView6.setTextColor(viewModelTextColorT3Color);
            this.mboundView7.setTextColor(viewModelTextColorT3Color);
            this.mboundView8.setTextColor(viewModelTextColorT3Color);
            this.mboundView9.setTextColor(viewModelTextColorT3Color);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(viewModelBackgroundColorB1Color));
            // The title bar's text gets t5Color, its bottom line gets l2Color, and its background
            // gets titleBarColor.
            this.titleBar.setTitle_txt_color(viewModelTextColorT5Color);
            this.titleBar.setTitle_bottom_color(viewModelLineColorL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(viewModelControlColorR));
        }
        // Each text write uses the same mask as its read, so the view of an unchanged property is
        // left alone.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelValueGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelBuyCountGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelQuantityGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelRatioGet);
        }
        // Runs before bindRecyclerData in the same pass. After a view model swap (0x200) both
        // steps run; after an items-only change (0x20) only the data step runs.
        if ((dirtyFlags & 0x600L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelQueryListAdapter);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, viewModelRecords);
        }
    }

    /**
     * Another name for the same setter. It goes through setViewModel, so it sets the same 0x200
     * bit and sends the same notification.
     */
    public void setSimulatePosition(@Nullable cn.galvizo.acg.act.em.simulate.positions.SimulateStockRecordViewModel value) {
        setViewModel(value);
    }
}
