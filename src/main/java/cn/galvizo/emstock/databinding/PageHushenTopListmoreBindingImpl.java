/*
 * Drives a title bar and two triangle indicators of a list page from two sources: the app-wide
 * theme holder and the visibility flags of a NetFlowPreviewViewModel. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then refreshes just the views whose inputs
 * changed. Listener slot 0 follows the theme holder, slot 1 the model's contentVisible and slot 2
 * its loadingVisible, and each slot is re-pointed whenever its block runs.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.ashare.NetFlowPreviewViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.widget.TriangleView;

public class PageHushenTopListmoreBindingImpl extends PageHushenTopListmoreBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298204, 4);
        sViewsWithIds.put(2131298050, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TriangleView mboundView1;
    @NonNull
    private final TriangleView mboundView2;

    public PageHushenTopListmoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-slot array: slot 0 is the outer
        // LinearLayout, 1 the title bar, 2 and 3 the triangles, and 4 and 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageHushenTopListmoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that onFieldChange and updateRegistration use
        // below.
        super(bindingComponent, root, 3
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TriangleView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TriangleView) bindings[3];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the theme colours and fixed triangle settings are applied
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the initial all-ones value; 0x10 alone is
                // enough because every mask checked in executeBindings (0x11, 0x1e, 0x1a, 0x1c,
                // 0x10) includes it, so all blocks run.
                mDirtyFlags = 0x10L;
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
        // Only variable id 287 is accepted; any other id returns false, and a non-null object of
        // the wrong type makes the cast throw ClassCastException.
        if (287 == variableId) {
            setTopListModel((cn.galvizo.acg.act.market.business.ashare.NetFlowPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopListModel(@Nullable cn.galvizo.acg.act.market.business.ashare.NetFlowPreviewViewModel TopListModel) {
        this.topListModel = TopListModel;
        synchronized(this) {
            // Bit 0x8 passes the 0x1a and 0x1c masks in executeBindings, so both visibility fields
            // are re-read from the new model; 0x8 & 0x11 is 0, so the theme block is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls in executeBindings: 0 theme, 1
        // contentVisible, 2 loadingVisible.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFirstFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only whole-object change notifications are acted on; any other property id returns
            // false and marks nothing dirty.
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableBoolean IsFirstFlag, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableBoolean IsSecondFlag, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxTopListModelLoadingVisible = false;
        ObservableBoolean topListModelLoadingVisible = null;
        int themeHolderGetPrimaryTextColor = 0;
        NetFlowPreviewViewModel topListModel = this.topListModel;
        int themeHolderGetTitleTextColor = 0;
        int themeHolderGetTitleBottomColor = 0;
        int themeHolderGetTitleBarBackgroundColor = 0;
        ObservableBoolean topListModelContentVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTopListModelContentVisible = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // The holder is a static shared field, so registering it in slot 0 makes every theme
            // switch mark this binding with 0x1.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

            ThemeColors themeHolderGet = null;
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // With no theme set, all four colours stay 0 and are still applied in the 0x11 block
            // below.
            if (themeHolderGet != null) {
                themeHolderGetPrimaryTextColor = themeHolderGet.primaryTextColor;
                themeHolderGetTitleBottomColor = themeHolderGet.titleBottomColor;
                themeHolderGetTitleBarBackgroundColor = themeHolderGet.titleBarColor;
                themeHolderGetTitleTextColor = themeHolderGet.titleBarTextColor;
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (topListModel != null) {
                        topListModelContentVisible = topListModel.contentVisible;
                    }
                // Registration happens even when the field is null, which drops any listener left
                // on a previous model's field.
                updateRegistration(1, topListModelContentVisible);


                if (topListModelContentVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxTopListModelContentVisible = topListModelContentVisible.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (topListModel != null) {
                        topListModelLoadingVisible = topListModel.loadingVisible;
                    }
                updateRegistration(2, topListModelLoadingVisible);


                if (topListModelLoadingVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxTopListModelLoadingVisible = topListModelLoadingVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With a null model or null field, false is passed.
            VisibilityUtils.bindInvisibleUnless(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxTopListModelLoadingVisible);
        }
        // Stroke, fill and vertex settings depend on nothing observable, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setFill(false);
            this.mboundView1.setStrokeWidth(4);
            this.mboundView1.setVertexLst("2,3,8");
            this.mboundView2.setFill(false);
            this.mboundView2.setStrokeWidth(4);
            this.mboundView2.setVertexLst("0,5,6");
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setStrokeColor(themeHolderGetPrimaryTextColor);
            this.mboundView2.setStrokeColor(themeHolderGetPrimaryTextColor);
            this.titleBar.setTitle_txt_color(themeHolderGetTitleTextColor);
            this.titleBar.setTitle_bottom_color(themeHolderGetTitleBottomColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeHolderGetTitleBarBackgroundColor));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            VisibilityUtils.bindInvisibleUnless(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxTopListModelContentVisible);
        }
    }
    // bits: 0x1 theme, 0x2 contentVisible, 0x4 loadingVisible, 0x8 topListModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
