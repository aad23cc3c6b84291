/*
 * Binds a SimulatePositionsViewModel and the shared theme to a refreshable position list and an
 * empty-state text. Observables sit in four slots, in order: theme holder, hasAccountDetail,
 * positionItems and title. Their changes set bits 0x1, 0x2, 0x4 and 0x8. executeBindings reads
 * only what the dirty bits require. For the empty text's visibility it evaluates a chain of
 * conditions through extra local bits 0x40 to 0x200, so the title and the list size are read only
 * when their branch is taken.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;

public class PageSimulateHomeBindingImpl extends PageSimulateHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout has no binding tag, so it is found by id and stored at index 3.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PageSimulateHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root at 0, the list at 1, the empty text at 2 and the refresh layout at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageSimulateHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 counts observable slots and matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask below, so on its own it reruns every read and
                // every view update.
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
        // Only variable id 284 is accepted; any other id returns false.
        if (284 == variableId) {
            setHomeModel((cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(@Nullable cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel HomeModel) {
        this.mHomeModel = HomeModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x3e, 0x34, 0x38 and 0x30 but not in 0x21. A new model
            // therefore refreshes the adapter, list, title and visibility, but leaves the page
            // background alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots used in updateRegistration. Each handler marks its bit
        // and returns true only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onBooleanFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onQryListChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo>) object, fieldId);
            case 3 :
                return onStringFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFieldChange(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onQryListChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringFieldChange(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock. Changes arriving during this pass set new bits
            // and cause another pass.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel homeModel = mHomeModel;
        int themePageBackgroundColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        androidx.databinding.ObservableBoolean homeHasAccountDetail = null;
        boolean noAccountDetail = false;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> homePositionItems = null;
        androidx.databinding.ObservableField<java.lang.String> homeTitle = null;
        java.lang.String homeTitleGet = null;
        java.lang.String errorText = null;
        cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAdapter homePositionsAdapter = null;
        // true only when there is no account detail and the title is not empty
        boolean homeTitleNotEmpty = false;
        boolean homePositionItemsEmpty = false;
        boolean emptyTextVisible = false;

        // Runs for a theme change or full invalidation. A null holder or theme leaves the color at
        // 0.
        if ((dirtyFlags & 0x21L) != 0) {

                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    theme = themeHolder.get();
                }


                if (theme != null) {
                    // read theme.pageBackgroundColor
                    themePageBackgroundColor = theme.pageBackgroundColor;
                }
        }
        // 0x3e covers every model-derived bit plus invalidate. Inside this block, the narrower
        // masks pick which fields are actually read.
        if ((dirtyFlags & 0x3eL) != 0) {

                // read homeModel != null ? homeModel.hasAccountDetail : null
                homeHasAccountDetail = homeModel != null ? homeModel.hasAccountDetail : null;
            // A null model or null holder makes the value read as false. noAccountDetail is then
            // true, and the model is treated as having no account detail.
            updateRegistration(1, homeHasAccountDetail);


                // read !homeModel.hasAccountDetail.get()
                noAccountDetail = !(homeHasAccountDetail != null ? homeHasAccountDetail.get() : false);
            if((dirtyFlags & 0x3eL) != 0) {
                if(noAccountDetail) {
                        // Bits 0x40 to 0x200 exist only in this local copy. They steer the later
                        // blocks of this same pass and are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read homeModel != null ? homeModel.positionItems : null
                homePositionItems = homeModel != null ? homeModel.positionItems : null;
                updateRegistration(2, homePositionItems);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read homeModel != null ? homeModel.title : null
                    homeTitle = homeModel != null ? homeModel.title : null;
                // The error text is the fixed prefix followed by the title. A null title makes
                // Java string concatenation append "null".
                updateRegistration(3, homeTitle);


                    // read homeModel.title.get()
                    homeTitleGet = homeTitle != null ? homeTitle.get() : null;


                    // read ("数据异常:" + homeModel.title.get())
                    errorText = ("数据异常:" + homeTitleGet);
            }
            // positionsAdapter is a plain field, not an observable, so only a new model or
            // invalidateAll re-reads it.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read homeModel != null ? homeModel.positionsAdapter : null
                    homePositionsAdapter = homeModel != null ? homeModel.positionsAdapter : null;
            }
        }
        // Example: if only hasAccountDetail changed (0x2), the title block above was skipped
        // because 0x2 & 0x38 is 0. This branch therefore reads and registers the title itself
        // before testing it for emptiness.
        if ((dirtyFlags & 0x80L) != 0) {

                // read homeModel != null ? homeModel.title : null
                homeTitle = homeModel != null ? homeModel.title : null;
            updateRegistration(3, homeTitle);


                // read homeModel.title.get()
                homeTitleGet = homeTitle != null ? homeTitle.get() : null;


                // read Util.isNotEmpty(homeModel.title.get())
                homeTitleNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(homeTitleGet);
        }
        // Completes the AND in the title test. When an account detail exists, 0x80 was never set
        // and the result must be false.
        if ((dirtyFlags & 0x3eL) != 0) {
            if (!noAccountDetail) {
                homeTitleNotEmpty = false;
            }
            if((dirtyFlags & 0x3eL) != 0) {
                if(homeTitleNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            // When no model-side bit is set, visibility is not recomputed, so the value is only a
            // placeholder.
            homeTitleNotEmpty = false;
        }
        // Example: if only the title changed (0x8), the list block under 0x34 was skipped, so the
        // list is read here. A null list counts as size 0 and therefore as empty.
        if ((dirtyFlags & 0x200L) != 0) {

                // read homeModel != null ? homeModel.positionItems : null
                homePositionItems = homeModel != null ? homeModel.positionItems : null;
            updateRegistration(2, homePositionItems);


                // read homeModel.positionItems.size() == 0
                homePositionItemsEmpty = ((homePositionItems != null ? homePositionItems.size() : 0) == 0);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Worked cases: with no account detail, title "A" and 0 items, the result is true. The
            // same with 3 items gives false. With an account detail present, it is false whatever
            // the title or list holds.
            emptyTextVisible = homeTitleNotEmpty ? homePositionItemsEmpty : false;
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Without a theme the color is 0, which gives a transparent page background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themePageBackgroundColor));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.listView, homePositionsAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.listView, homePositionItems);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Recomputed on any model-side change, because a change in the flag, the list, the
            // title or the model can each flip the result.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.emptyText, emptyTextVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Bit mask 0x38 means the title changed, a new model was set, or everything was
            // invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, errorText);
        }
        // Its inputs come only from resources, so this runs only on full invalidation (0x20),
        // never for model or theme changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // Reads a color resource through the empty text's context and passes it, with 10, to
            // ColorUtils.formatColor. The result and a dimension resource are the only non-default
            // arguments given to applyBackground.
            java.lang.Integer emptyTextBackgroundColor = cn.galvizo.acg.util.ColorUtils.formatColor(10, getColorFromResource(this.emptyText, 2131100480));
            cn.galvizo.acg.widget.nodrawables.Drawables.applyBackground(this.emptyText, 0, emptyTextBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.emptyText.getResources().getDimension(2131166688),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): homeModel.hasAccountDetail
        flag 2 (0x4L): homeModel.positionItems
        flag 3 (0x8L): homeModel.title
        flag 4 (0x10L): homeModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): !homeModel.hasAccountDetail.get() is false
        flag 7 (0x80L): !homeModel.hasAccountDetail.get() is true
        flag 8 (0x100L): no account detail and non-empty title is false
        flag 9 (0x200L): no account detail and non-empty title is true
    flag mapping end*/
}
