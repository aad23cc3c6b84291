/*
 * Binds a history page layout to a FiveStarYbMainViewModel and to the shared ThemeUtil.theme
 * observable. A theme change, a publishDate change and a new view model each set one bit in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the object lock
 * and updates only the views whose inputs changed. Theme colours drive backgrounds and text
 * colours. The publish date becomes a month-day label on mboundView2, shown only for a positive
 * timestamp.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fivestaryb.FiveStarYbMainViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;

public class PageFiveStarYbHistoryBindingImpl extends PageFiveStarYbHistoryBinding  {

    /**
     * No included layouts, so mapBindings resolves every view of this layout directly.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: slots 6 to 9 come from these ids, and the
     * remaining slots 0 to 5 hold the views this class binds by expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_scroll_layout, 6);
        sViewsWithIds.put(R.id.coor_layout, 7);
        sViewsWithIds.put(R.id.image_head, 8);
        sViewsWithIds.put(R.id.image_gold_line, 9);
    }
    /**
     * Root container, whose background follows the theme background colour.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Frame whose background also follows the theme background colour.
     */
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Date label. It takes the theme's secondaryTextColor, holds the formatted publish date and is
     * shown only when that date is above zero.
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * mapBindings walks root and fills a 10-slot array, one slot per indexed view, before the
     * private constructor casts each slot to its view type.
     */
    public PageFiveStarYbHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageFiveStarYbHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for ThemeUtil.theme
        // and slot 1 for publishDate, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (PullableCoordinatorLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (PullToRefreshLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Views bound by expressions carry layout tags that mapBindings uses to find them; each
        // tag is reset to null once its view is captured.
        this.mboundView2.setTag(null);
        this.linearLayout.setTag(null);
        android.widget.LinearLayout _confined_body = (android.widget.LinearLayout) bindings[0];
        this.mboundView0 = _confined_body;
        this.mboundView0.setTag(null);
        android.widget.FrameLayout _confined_body1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1 = _confined_body1;
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial mDirtyFlags with just the
        // invalidate bit 0x8.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8. That bit is in both masks that executeBindings tests (0x9 and 0xe), so
     * the next pass recomputes the theme values and the date values together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, reading it under the same lock that
     * executeBindings uses to clear the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 322, the view model; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (322 == variableId) {
            setViewModel((cn.galvizo.acg.act.fivestaryb.FiveStarYbMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x4 so the date part is recomputed from it, then notifies id
     * 322 and requests a rebind. A null model is allowed and ends with the date value 0, so the
     * label is hidden.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fivestaryb.FiveStarYbMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    /**
     * Routes a change from observable slot 0 or 1 to its handler. A true result asks the framework
     * to rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onDateChanged((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1; a change reported under a specific field id
     * returns false and causes no rebind.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> ThemeUtilT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to publishDate: only BR._all sets bit 0x2.
     */
    private boolean onDateChanged(androidx.databinding.ObservableLong viewModelPDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass stays queued for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model or theme is null: every colour stays 0 and the date
        // value stays 0.
        java.lang.String viewModelPDateGetFormatInfoDateViewModelPDateMMDd = null;
        boolean viewModelPDateLongGtViewModelPDate0 = false;
        int u3Type32 = 0;
        int u4Background = 0;
        int togUncheckedText = 0;
        int u6Strong = 0;
        int u3Background = 0;
        cn.galvizo.acg.act.fivestaryb.FiveStarYbMainViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<ThemeColors> viewModelThemeUtilT = null;
        ThemeColors ThemeUtilTGet = null;
        androidx.databinding.ObservableLong viewModelPDate = null;
        long viewModelPDateLong = 0;

        // The theme part runs for bit 0x1 (theme changed) or bit 0x8 (full invalidate).
        if ((dirtyFlags & 0x9L) != 0) {


                // read ThemeUtil.theme
                viewModelThemeUtilT = ThemeUtil.theme;
                // Registering again on each pass keeps slot 0 listening to whatever object
                // ThemeUtil.theme currently refers to.
                updateRegistration(0, viewModelThemeUtilT);


                if (viewModelThemeUtilT != null) {
                    // read ThemeUtil.theme.get()
                    ThemeUtilTGet = viewModelThemeUtilT.get();
                }


                // With no theme value, all five colours stay 0 and are still applied below.
                if (ThemeUtilTGet != null) {
                    u3Type32 = ThemeUtilTGet.borderColor;
                    togUncheckedText = ThemeUtilTGet.primaryTextColor;
                    u4Background = ThemeUtilTGet.backgroundColor;
                    u6Strong = ThemeUtilTGet.dividerColor;
                    u3Background = ThemeUtilTGet.secondaryTextColor;
                }
        }
        // The date part runs for 0x2 (date changed), 0x4 (model replaced) or 0x8 (full
        // invalidate).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDate()
                    viewModelPDate = viewModel.publishDate;
                }
                // Registers slot 1 on the current model's publishDate, so replacing the model
                // moves the listener to the new observable.
                updateRegistration(1, viewModelPDate);


                if (viewModelPDate != null) {
                    // read viewModel.getDate().get()
                    viewModelPDateLong = viewModelPDate.get();
                }
                // read viewModel.getDate().get() > 0
                viewModelPDateLongGtViewModelPDate0 = (viewModelPDateLong) > (0);


                // read DateUtils.formatInfoDate(viewModel.getDate().get(), "MM-dd")
                viewModelPDateGetFormatInfoDateViewModelPDateMMDd = DateUtils.formatInfoDate(viewModelPDateLong, "MM-dd");
        }
        // The views are updated under the same 0x9 mask that gated reading the colours.
        if ((dirtyFlags & 0x9L) != 0) {
            // Paints linearLayout from u4Background and u3Type32 (the theme's borderColor) with a
            // few fixed numbers; every other argument is null or zero.
            Drawables.setViewBackground(this.linearLayout, 0, u4Background, u3Type32, 0.0F, 1, 0.0F, 0.0F, 9.6F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(u4Background));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(u4Background));
            this.mboundView2.setTextColor(u3Background);
            // The list background uses the theme's dividerColor, not the background colour.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(u6Strong));
            this.textView.setTextColor(togUncheckedText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a publishDate of 0 gives false here and hides the label, even though
            // formatInfoDate was still called with 0.
            BindingAdapters.setShown(this.mboundView2, viewModelPDateLongGtViewModelPDate0);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPDateGetFormatInfoDateViewModelPDateMMDd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel.getDate()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
