/*
 * Binds the fund list-more page to the global theme and to a view model's load-more state. Theme
 * changes recolor the header, footer, texts, dividers and the list's load-more label, and swap the
 * two sort icon drawables. Load-more state changes toggle which of those two icons is visible.
 * Setting fundIndex, a theme change or a load-more state change sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock, re-registers the two
 * observables and applies only the groups the bits select.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.bs.BsIndexLinkFundViewModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class PageFundBsIndexLinkfundListmoreBindingImpl extends PageFundBsIndexLinkfundListmoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id has no binding expression, so it is put into slot 10 of the
        // bindings array, which the constructor hands over as containerLayout.
        sViewsWithIds.put(2131297955, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;

    public PageFundBsIndexLinkfundListmoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 9 for tagged views and 10 for the id-only view above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageFundBsIndexLinkfundListmoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the theme in slot 0 and the load-more state in slot 1. Views are
        // cast from the bindings array in the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.act.fund.bs.HeaderETFLayout) bindings[1]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Only views found by binding tags get their tags cleared. containerLayout, found by id,
        // keeps its tag.
        this.headerLayout.setTag(null);
        this.listView.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0x9 and 0xe masks, so a full refresh reruns both the theme
                // group and the state group.
                mDirtyFlags = 0x8L;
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
        // 303 is this binding's id for fundIndex. Any other id returns false.
        if (303 == variableId) {
            setFundIndex((cn.galvizo.acg.act.fund.bs.BsIndexLinkFundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundIndex(@Nullable cn.galvizo.acg.act.fund.bs.BsIndexLinkFundViewModel FundIndex) {
        this.mFundIndex = FundIndex;
        synchronized(this) {
            // 0x4 lies only in mask 0xe, so a new view model re-reads the load-more state but
            // leaves the theme colors as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration indices used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLoadMoreState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the state group dirty only on a whole-value change.
     */
    private boolean onChangeLoadMoreState(androidx.databinding.ObservableInt LoadMoreState, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets changes during this pass schedule a fresh
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BsIndexLinkFundViewModel fundIndex = mFundIndex;
        Drawable sortUpDrawable = null;
        Drawable sortDownDrawable = null;
        ThemeColors ThemeT = null;
        int sortUpIcon = 0;
        int sortDownIcon = 0;
        int backgroundColor = 0;
        int textColor = 0;
        int loadMoreLabelColor = 0;
        int dividerColor = 0;
        ObservableInt loadMoreState = null;
        ObservableField<ThemeColors> theme = null;
        int loadMoreStateInt = 0;
        boolean loadMoreState1 = false;
        boolean loadMoreState2 = false;
        boolean loadMoreState3 = false;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;

        // 0x9 means the theme changed or a full refresh is pending.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                theme = ThemeUtil.currentTheme;
            updateRegistration(0, theme);

            if (theme != null) {
                // read ThemeUtil.currentTheme.get()
                ThemeT = theme.get();
            }

            // Without a theme every int stays 0, and those zeros are still applied and passed to
            // getDrawble.
            if (ThemeT != null) {
                sortUpIcon = ThemeT.imgSylUp;
                backgroundColor = ThemeT.backgroundColor;
                sortDownIcon = ThemeT.imgSylDown;
                textColor = ThemeT.primaryTextColor;
                loadMoreLabelColor = ThemeT.secondaryTextColor;
                dividerColor = ThemeT.dividerColor;
            }

            sortUpDrawable = ThemeUtil.getDrawble(sortUpIcon);
            sortDownDrawable = ThemeUtil.getDrawble(sortDownIcon);
        }
        // 0xe means a state change, a new fundIndex, or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                // read fundIndex != null ? fundIndex.getLoadMoreState() : null
                loadMoreState = (fundIndex != null) ? fundIndex.getLoadMoreState() : null;
            // Re-registering moves the listener to the current model's state object; passing null
            // drops the old one.
            updateRegistration(1, loadMoreState);

            if (loadMoreState != null) {
                loadMoreStateInt = loadMoreState.get();
            }

            loadMoreState1 = (loadMoreStateInt) == (1);
            loadMoreState2 = (loadMoreStateInt) == (2);
            // Branch bits: state not 1 sets 0x100, and state not 2 sets 0x400. One of them is
            // always set in this block, because a value cannot equal both 1 and 2.
            if(loadMoreState1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(loadMoreState2) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // State 3 is checked only when at least one of those branch bits is set, which makes it
        // run exactly when the state group ran. Example: state 3 sets both 0x100 and 0x400, and
        // loadMoreState3 becomes true.
        if ((dirtyFlags & 0x500L) != 0) {
            loadMoreState3 = (loadMoreStateInt) == (3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // state 1 or 3 hides the second icon, state 2 or 3 hides the first
            boolean hideSortDown = (loadMoreState1) ? (true) : (loadMoreState3);
            boolean hideSortUp = (loadMoreState2) ? (true) : (loadMoreState3);
            if(hideSortDown) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if(hideSortUp) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // Example: state 1 gives hideSortDown true and hideSortUp = loadMoreState3 = false, so
            // mboundView7 is hidden and mboundView6 shows. INVISIBLE keeps the icon's space, so
            // the layout does not shift.
            mboundView6Visibility = (hideSortUp) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            mboundView7Visibility = (hideSortDown) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Header and footer share one background color, and both dividers share dividerColor,
            // so a theme change recolors each pair together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            // The list's load-more label uses secondaryTextColor, while both text views below use
            // primaryTextColor.
            this.listView.setLoadMoreLabelColor(loadMoreLabelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, sortUpDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, sortDownDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.subtitleText.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        // Visibility is applied only when the state group ran; a theme-only pass changes the icon
        // drawables but not whether they show.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
