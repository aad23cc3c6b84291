/*
 * Binds the daily history layout, including an embedded data-header binding, to the app-wide theme
 * colors in ThemeUtil.themeHolder. The constructor maps the views, attaches the header binding as
 * a child and then calls invalidateAll. executeBindings paints the view at bindings index 2 and
 * the title bar from the current ThemeColors, and it always finishes by running the header
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * header binding, so parent and child stay in step. Theme changes come back through slot 0 and set
 * bit 0x1.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundHistoryDailyBindingImpl extends ActFundHistoryDailyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The root at index 0 includes item_fund_history_daily_data_header,
        // whose binding goes to index 3, and the ids line_split_header and recycler_view take
        // indexes 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_fund_history_daily_data_header"},
            new int[] {3},
            new int[] {R.layout.item_fund_history_daily_data_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_split_header, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ItemFundHistoryDailyDataHeaderBinding mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ActFundHistoryDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActFundHistoryDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the theme holder.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[4]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[5]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings returns the included layout as its own binding object rather than as a view.
        // setContainedBinding ties that binding to this one as a child.
        this.mboundView1 = (ItemFundHistoryDailyDataHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2, then invalidates the header binding as
                // well, so both redo everything on the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here, because executeBindings below
        // runs the header's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header binding the same lifecycle owner as the parent.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks the theme bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so changes that arrive during painting
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderB2Color = null;
        int themeHolderL2Color = 0;
        int themeHolderNav4Color = 0;
        int themeHolderT5Color = 0;

        // 0x3 is theme 0x1 plus invalidate-all 0x2. After construction dirtyFlags is 0x2, and 0x2
        // & 0x3 is non-zero, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderB2Color = themeHolder.get();
            }


            // A null holder or null ThemeColors leaves every color at 0, which gives transparent
            // backgrounds.
            if (themeHolderB2Color != null) {
                // read themeHolder.get().l2Color
                themeHolderL2Color = themeHolderB2Color.l2Color;
                // read themeHolder.get().titleBgColor
                themeHolderNav4Color = themeHolderB2Color.titleBgColor;
                // read themeHolder.get().t5Color
                themeHolderT5Color = themeHolderB2Color.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view at index 2 takes l2Color as its background. The title bar takes
            // titleBgColor as its background and t5Color for its title text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderNav4Color));
            this.titleBar.setTitle_txt_color(themeHolderT5Color);
        }



        // This call sits outside the flag checks, so the header binding gets its pass even when
        // nothing in this binding changed.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
