package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import cn.galvizo.acg.act.learn.daily.DailyViewModel;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.CustomRadioButton;
import cn.galvizo.acg.widget.LoopPageSwitcherEx;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

/**
 * Binds layout/header_learn_daily: the root and 14 views, found by their binding tags.
 */
public class HeaderLearnDailyBindingImpl extends HeaderLearnDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderLearnDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HeaderLearnDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds dailyData.tabIndex.
        super(bindingComponent, root, 1
            , (LoopPageSwitcherEx) bindings[1]
            , (FrameLayout) bindings[2]
            , (CircleIndicator) bindings[3]
            , (TabPageIndicator) bindings[4]
            , (TabPageIndicator) bindings[5]
            , (TabPageIndicator) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RadioGroup) bindings[9]
            , (CustomRadioButton) bindings[10]
            , (CustomRadioButton) bindings[11]
            , (CustomRadioButton) bindings[12]
            , (CustomRadioButton) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageSwitcher.setTag(null);
        this.pageContainer.setTag(null);
        this.pageIndicator.setTag(null);
        this.firstTabIndicator.setTag(null);
        this.secondTabIndicator.setTag(null);
        this.thirdTabIndicator.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        this.tabGroup.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        this.radioFour.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    public void setDailyData(@Nullable DailyViewModel dailyData) {
        this.mDailyData = dailyData;
        synchronized(this) {
            // Any bit only marks the binding pending, because each pass rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: dailyData.tabIndex, the chosen day tab
        if (localFieldId == 0) {
            synchronized(this) {
                // Bit 0x2 only requests a pass; executeBindings does not test which bit was set.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared and every view below is recomputed, whatever triggered the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt tabIndex = mDailyData != null ? mDailyData.tabIndex : null;
        // Registers the current tabIndex so its changes reach onFieldChange. A null here drops the
        // previous registration.
        updateRegistration(0, tabIndex);
        // A null dailyData or tabIndex counts as tab 0, so the arrows and title show.
        int tab = tabIndex != null ? tabIndex.get() : 0;
        // today (tab 0) shows its date title between the day arrows; the other days show the sub tags of
        // their tag (tagIds: jpch, cl, zbxx)
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.leftArrow, tab == 0);
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.rightArrow, tab == 0);
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.titleText, tab == 0);
        // Tab 1 shows the second indicator, tab 2 the third and tab 3 the first. With tab 2, only
        // thirdTabIndicator is visible. A value above 3 hides the arrows, the title and all three
        // indicators.
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.secondTabIndicator, tab == 1);
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.thirdTabIndicator, tab == 2);
        cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.firstTabIndicator, tab == 3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
