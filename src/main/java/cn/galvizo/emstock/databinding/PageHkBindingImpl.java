/*
 * Binds a page made of a title bar and a RecyclerView to an HkRankViewModel and to the app-wide
 * theme. Setting the page data, or a change reported by one of three observed holders, sets a bit
 * in mDirtyFlags and requests a rebind. The three holders are the model's adapter holder, its
 * sections list and ThemeUtil.theme. executeBindings later takes a snapshot of those bits and
 * reapplies only the view properties whose inputs changed. The adapter and sections reach the
 * RecyclerView through shared binding adapters, and the theme colors style the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.HKAdapter;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageHkBindingImpl extends PageHkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit layout: 0x1 adapter holder changed, 0x2 theme changed, 0x4 sections list changed, 0x8
     * page data replaced, 0x10 full invalidation. The field starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x10, which every mask in executeBindings
     * includes, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public PageHkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the root LinearLayout, 1 the title bar and 2 the RecyclerView;
        // with no id table, all three are located through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageHkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable slots this binding watches (adapter, theme,
        // sections), matching the local ids handled in onFieldChange.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags used to find the views during mapping are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x10 alone already selects every
            // branch in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 is accepted and routed to setPageData; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (284 == variableId) {
            setPageData((cn.galvizo.acg.act.market.business.hk.HkRankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageData(@Nullable cn.galvizo.acg.act.market.business.hk.HkRankViewModel PageData) {
        this.pageData = PageData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The field is stored before the notification and the rebind request, since the rebind
        // reads this.pageData.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 adapter holder, 1 theme, 2
        // sections); an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onAdapterChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.HKAdapter>) object, fieldId);
            case 1:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2:
                return onListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }

    private boolean onAdapterChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.HKAdapter> Adapter, int fieldId) {
        // Only a whole-object change (BR._all) marks the adapter bit, and returning true lets the
        // base class schedule a rebind; other field ids are ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem> List, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means changes that land while
            // views are being updated set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ExpandableGoodsItem> pageDataSections = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.HKAdapter> pageDataAdapter = null;
        HKAdapter pageDataAdapterGet = null;
        cn.galvizo.acg.act.market.business.hk.HkRankViewModel pageData = this.pageData;
        int titleBarBgColor = 0;
        int l2Color = 0;
        int t5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;

        // 0x12 is the theme bit or a full invalidation. Example: after setPageData alone the flags
        // are 0x8, and 0x8 & 0x12 is 0, so the title bar is not restyled.
        if ((dirtyFlags & 0x12L) != 0) {


                // read ThemeUtil.theme
                themeUtilTheme = ThemeUtil.theme;
            // Re-registering slot 1 keeps the listener on the current ThemeUtil.theme holder, so a
            // later change there reaches onThemeChanged.
            updateRegistration(1, themeUtilTheme);


                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    Theme = themeUtilTheme.get();
                }


                // With no theme value, the three colors stay 0 and are applied as 0 below.
                if (Theme != null) {
                    // read ThemeUtil.theme.get().titleBarBgColor
                    titleBarBgColor = Theme.titleBarBgColor;
                    // read ThemeUtil.theme.get().l2Color
                    l2Color = Theme.l2Color;
                    // read ThemeUtil.theme.get().t5Color
                    t5Color = Theme.t5Color;
                }
        }
        // 0x1d covers the adapter, sections, page data and full-invalidation bits, so a pure theme
        // change (0x2) skips reading the model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is the adapter bit, page data or full invalidation; flags of 0x8 give a nonzero
            // result here, so a new model rebinds its adapter.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (pageData != null) {
                        // read pageData.adapter
                        pageDataAdapter = pageData.adapter;
                    }
                // Slot 0 now tracks the current model's adapter holder, so later set() calls on it
                // reach onAdapterChanged.
                updateRegistration(0, pageDataAdapter);


                if (pageDataAdapter != null) {
                    // read pageData.adapter.get()
                    pageDataAdapterGet = pageDataAdapter.get();
                }
            }
            // 0x1c is the sections bit, page data or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pageData != null) {
                        // read pageData.sections
                        pageDataSections = pageData.sections;
                    }
                updateRegistration(2, pageDataSections);
            }
        }
        // A null model or an empty holder passes a null adapter on to bindRecyclerAdapter.
        if ((dirtyFlags & 0x19L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, pageDataAdapterGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, pageDataSections);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The background comes from titleBarBgColor, l2Color goes to the bottom-line color
            // setter and t5Color to the text color setter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBarBgColor));
            this.titleBar.setTitle_bottom_color(l2Color);
            this.titleBar.setTitle_txt_color(t5Color);
        }
    }

}
