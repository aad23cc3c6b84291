package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi.DabanshenqiViewModel;
import cn.galvizo.acg.widget.AutoShrinkRadioButton;
import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

/**
 * Binds layout/page_dabanshengqi: the root and 19 views, found by their binding tags.
 */
public class PageDabanshengqiBindingImpl extends PageDabanshengqiBinding {

    /**
     * Describes the two included layouts, so mapBindings can build their child bindings in place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 must match the slot count passed to mapBindings; every include index has to be below
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Both includes sit directly under the root (index 0) and fill slots 2 and 3, which the
        // constructor casts to the header and calendar bindings.
        sIncludes.setIncludes(0,
            new String[] {"item_dabanshenqi_header", "include_dabanshengqi_calendar"},
            new int[] {2, 3},
            new int[] {R.layout.item_dabanshenqi_header, R.layout.include_dabanshengqi_calendar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageDabanshengqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, then the 19 tagged views or includes at 1 to 19. The casts
        // below must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PageDabanshengqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used as local field 0 for selectedDate.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (ItemDabanshenqiHeaderBinding) bindings[2]
            , (IncludeDabanshengqiCalendarBinding) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (PullToRefreshLayout) bindings[6]
            , (AutoShrinkRadioButton) bindings[7]
            , (AutoShrinkRadioButton) bindings[8]
            , (AutoShrinkRadioButton) bindings[9]
            , (AutoShrinkRadioButton) bindings[10]
            , (AutoShrinkRadioButton) bindings[11]
            , (AutoShrinkRadioButton) bindings[12]
            , (AutoShrinkRadioButton) bindings[13]
            , (AutoShrinkRadioButton) bindings[14]
            , (RecyclerView) bindings[15]
            , (RadioGroup) bindings[16]
            , (RadioGroup) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags keeps a later mapBindings from picking these views up again.
        this.mboundView0.setTag(null);
        this.appBarLayout.setTag(null);
        // Makes the includes report to this binding, so a change inside them rebinds the page.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.calendarBinding);
        this.flContainer.setTag(null);
        this.llContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.rbTab1.setTag(null);
        this.rbTab2.setTag(null);
        this.rbTab3.setTag(null);
        this.rbTab4.setTag(null);
        this.rbTab5.setTag(null);
        this.rbTab6.setTag(null);
        this.rbTab7.setTag(null);
        this.rbTab8.setTag(null);
        this.recyclerView.setTag(null);
        this.rgTop.setTag(null);
        this.rgBottom.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        setRootTag(root);
        // Starts the page dirty so the first frame binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidate also resets the includes, so the header and calendar redraw as well.
        headerBinding.invalidateAll();
        calendarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page still has work while either include does, even if its own flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (calendarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Any value, null included, marks the page dirty. A null model drops the date listener at the
     * next bind.
     */
    public void setViewModel(@Nullable DabanshenqiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the includes observe against the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        calendarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is selectedDate. Any change to it rebinds the whole page.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the day bar shows the chosen trading day
        androidx.databinding.ObservableLong date = viewModel != null ? viewModel.selectedDate : null;
        // Moves the listener to the current model's date. With no model, the listener is dropped.
        updateRegistration(0, date);
        // A null date leaves the calendar's last value in place.
        if (date != null) {
            this.calendarBinding.setDate(date.get());
        }
        // Runs after setDate, so the calendar shows the new date in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(calendarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
