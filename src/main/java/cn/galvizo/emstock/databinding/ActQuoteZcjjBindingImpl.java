/*
 * Drives a fund list layout from a view model and the shared theme. It listens to four observables
 * in slots 0 to 3: the model's loading flag, the static ThemeUtil.themeHolder, the model's fund
 * list and the model's state int. Each change sets one dirty bit. executeBindings takes and clears
 * the bits, uses masks to re-read only the groups whose inputs changed, and then applies the
 * loading visibility, the list or empty panel, the state-driven visibility of mboundView4 and
 * mboundView5, and the theme colours. A new model sets 0x10, which is in the loading, list and
 * state masks but not in the theme mask.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.quote.zcjj.HeavyFundViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

public class ActQuoteZcjjBindingImpl extends ActQuoteZcjjBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two raw ids send their views to indices 11 and 12, which the constructor casts to
        // emptyContainer and contentLayout; R.id.listview goes to index 13.
        sViewsWithIds.put(2131297857, 11);
        sViewsWithIds.put(2131297873, 12);
        sViewsWithIds.put(R.id.listview, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ActQuoteZcjjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 views; indices 11 to 13 come from sViewsWithIds, and
        // the private constructor unpacks the whole array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActQuoteZcjjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each updateRegistration index from 0 to
        // 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the views mapped at indices 0 to 10; the id-mapped views at 11 to 13
        // keep their tags.
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x31, 0x22, 0x34 and 0x38), so a full
                // invalidate re-reads and re-applies everything.
                mDirtyFlags = 0x20L;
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
        // 287 is the only variable id this layout accepts, and it is routed to setViewModel. Any
        // other id leaves the binding unchanged and returns false.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.zcjj.HeavyFundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.zcjj.HeavyFundViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Because 0x10 is in the loading, list and state masks, a new model re-reads all three
            // of its observables and moves the slot 0, 2 and 3 registrations to that model's
            // instances.
            mDirtyFlags |= 0x10L;
        }
        // The change is announced under id 287 to this binding's property listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is loading, 1
        // the theme holder, 2 the fund list and 3 the state. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelFundList((androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.my.FundOptionItem>) object, fieldId);
            case 3 :
                return onChangeViewModelSortState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Each handler sets its own bit only for a change reported with the BR._all id. Returning
        // true makes the base class schedule a rebind; returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A theme change sets 0x2, which only the 0x22 theme group reads.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFundList(androidx.databinding.ObservableList<cn.galvizo.acg.act.fund.my.FundOptionItem> ViewModelFundList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A list change sets 0x4, which is part of the 0x34 mask that recomputes the
                    // empty and non-empty flags.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortState(androidx.databinding.ObservableInt ViewModelSortState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A state change sets 0x8, which is part of the 0x38 mask that recomputes both
                    // ImageView visibilities.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass works on a local copy and clears the field under the lock, so later changes
            // set bits for a new pass. The 0x40 to 0x200 bits added below exist only in this copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses the same instance.
        HeavyFundViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        boolean notViewModelLoadingGet = false;
        ObservableList<FundOptionItem> viewModelFundList = null;
        boolean utilIsNotEmptyViewModelFundList = false;
        boolean utilIsEmptyViewModelFundList = false;
        ObservableInt viewModelSortState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSortStateGet = 0;
        boolean viewModelSortStateGetInt1 = false;
        boolean viewModelSortStateGetInt2 = false;
        boolean viewModelSortStateGetInt3 = false;
        boolean mboundView4Visible = false;
        boolean mboundView5Visible = false;
        ThemeColors themeHolderGet = null;
        ObservableField<ThemeColors> themeHolder = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderPageBg = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextSecond = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideTop = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideButtom = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderDivide = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextPrimary = 0;

        // 0x3f covers the input bits 0x1 to 0x20. Every later mask is either inside it or only set
        // within it, so when none of these bits is set, nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null model, viewModelLoading stays null, so loading reads as false
                    // and notViewModelLoadingGet as true.
                    if(viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }


                    // Registering null here removes any listener left on the previous model's
                    // loading flag; the same applies to slots 2 and 3 below.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = viewModelLoading.get();
                    }


                    // read !viewModel.loading.get()
                    notViewModelLoadingGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet;
            }
            if ((dirtyFlags & 0x22L) != 0) {



                    // The holder is a static shared field, so it is fetched directly instead of
                    // through the model, and it is registered in slot 1 on every theme pass.
                    themeHolder = ThemeUtil.themeHolder;
                    updateRegistration(1, themeHolder);


                    if (themeHolder != null) {
                        // read themeHolder.get()
                        themeHolderGet = themeHolder.get();
                    }


                    // With no theme value, every colour stays 0 and is still applied below.
                    if (themeHolderGet != null) {
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideTop = themeHolderGet.popDivideTop;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextSecond = themeHolderGet.textSecond;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderPageBg = themeHolderGet.pageBg;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideButtom = themeHolderGet.popDivideBottom;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextPrimary = themeHolderGet.textPrimary;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderDivide = themeHolderGet.divider;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle = themeHolderGet.mainTitle;
                        androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg = themeHolderGet.cardBg;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.fundList
                        viewModelFundList = viewModel.fundList;
                    }

                    updateRegistration(2, viewModelFundList);


                    // Both checks read the same list; the first result goes to mboundView2 and the
                    // second to mboundView7.
                    utilIsNotEmptyViewModelFundList = Util.isNotEmpty(viewModelFundList);
                    utilIsEmptyViewModelFundList = Util.isEmpty(viewModelFundList);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.sortState
                        viewModelSortState = viewModel.state;
                    }


                    updateRegistration(3, viewModelSortState);


                    if (viewModelSortState != null) {
                        // read viewModel.sortState.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSortStateGet = viewModelSortState.get();
                    }


                    // read viewModel.sortState.get() == 1
                    viewModelSortStateGetInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSortStateGet) == (1);
                    // read viewModel.sortState.get() == 2
                    viewModelSortStateGetInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSortStateGet) == (2);
                // These branches record each comparison as a local bit: 0x80 or 0x40 for state 1,
                // and 0x200 or 0x100 for state 2. Exactly one bit of each pair is set.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSortStateGetInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSortStateGetInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // 0x140 means the state is not 1 or not 2, which are the only cases where a ternary below
        // falls through to the == 3 test. Since the state cannot equal both, this block runs
        // whenever the state group ran.
        if ((dirtyFlags & 0x140L) != 0) {

                // read viewModel.sortState.get() == 3
                viewModelSortStateGetInt3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSortStateGet) == (3);
        }
        // Example with state 2: the == 1 test is false, giving 0x40, and the == 2 test is true,
        // giving 0x200. The == 3 test is then false, so mboundView5Visible = !(false) = true and
        // mboundView4Visible = !(true) = false.
        if ((dirtyFlags & 0x38L) != 0) {

                // the fifth view shows unless the state is 1 or 3, the fourth unless it is 2 or 3
                mboundView5Visible = !((viewModelSortStateGetInt1) ? (true) : (viewModelSortStateGetInt3));
                mboundView4Visible = !((viewModelSortStateGetInt2) ? (true) : (viewModelSortStateGetInt3));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // rootLayout and progressBar receive complementary flags from one loading value: true
            // goes to progressBar and false goes to rootLayout.
            VisibilityUtils.bindGoneUnless(this.rootLayout, notViewModelLoadingGet);
            VisibilityUtils.bindGoneUnless(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // pageBg, divider and cardBg become ColorDrawable backgrounds. popDivideTop and
            // popDivideBottom go to setBackgroundResource, so they act as resource ids, and a 0
            // there removes the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderPageBg));
            this.mboundView10.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextSecond);
            this.mboundView4.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideTop);
            this.mboundView5.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeHolderPopDivideButtom);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderDivide));
            this.titleBar.setTitle_txt_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle);
            // The same divider value colours mboundView6's background and is also passed to
            // setTitle_bottom_color.
            this.titleBar.setTitle_bottom_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderDivide);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg));
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderTextPrimary);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The list group re-runs when the list changes, when a new model is set or after
            // invalidateAll; mboundView2 gets the non-empty result and mboundView7 the empty
            // result.
            VisibilityUtils.bindGoneUnless(this.mboundView2, utilIsNotEmptyViewModelFundList);
            VisibilityUtils.bindGoneUnless(this.mboundView7, utilIsEmptyViewModelFundList);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // These two ImageViews also receive theme backgrounds in the 0x22 block. The state
            // group changes only their visibility, and it uses bindInvisibleUnless rather than
            // bindGoneUnless.
            VisibilityUtils.bindInvisibleUnless(this.mboundView4, mboundView4Visible);
            VisibilityUtils.bindInvisibleUnless(this.mboundView5, mboundView5Visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): themeHolder
        flag 2 (0x4L): viewModel.fundList
        flag 3 (0x8L): viewModel.sortState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.sortState.get() != 1
        flag 7 (0x80L): viewModel.sortState.get() == 1
        flag 8 (0x100L): viewModel.sortState.get() != 2
        flag 9 (0x200L): viewModel.sortState.get() == 2
    flag mapping end*/
}
