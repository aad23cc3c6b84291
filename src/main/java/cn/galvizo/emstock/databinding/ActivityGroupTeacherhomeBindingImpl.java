/*
 * Binds the teacher home screen to a GroupListViewModel and to the shared theme. Four observables
 * are tracked as local fields: ThemeUtil.themeHolder (bit 0x1), the model's author field (0x2),
 * its groupIds list (0x4) and its loadState (0x8). Replacing the model sets 0x10, and the first
 * pass uses 0x20. executeBindings reads only the sources whose bits are set and re-registers each
 * observable it reads. It then pushes colours, the title text, the avatar, the list adapter and
 * data, and the progress bar's visibility onto the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ActivityGroupTeacherhomeBindingImpl extends ActivityGroupTeacherhomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three ids map to slots 7, 8 and 9, which the constructor passes up as headerLayout,
        // footerLayout and refreshLayout; these are found by id, so they are not among the views
        // whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296966, 7);
        sViewsWithIds.put(2131298502, 8);
        sViewsWithIds.put(2131298104, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityGroupTeacherhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 through 6 hold the tagged views and 7 through 9 the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGroupTeacherhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers the theme holder and the three model observables,
        // numbered as in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.statusText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is a TextView kept only in this class; it shows the author's title and takes the
        // t5 text colour.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.avatarImage.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so
                // setting it alone refreshes every bound view.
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
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.motif.GroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.motif.GroupListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Replacing the model marks bit 0x10, which every model-side mask (0x32, 0x30, 0x34, 0x38)
        // contains, so title, avatar, adapter, list and progress bar are all re-read. The property
        // change for id 284 is announced before the rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onInfoChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.motif.TeacherInfo>) object, fieldId);
            case 2 :
                return onListChanged((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder_themeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these handlers marks its own bit only for BR._all and returns false for any other
     * field id, so such notifications cause no rebind.
     */
    private boolean onInfoChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.motif.TeacherInfo> viewModelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<java.lang.Integer> viewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt viewModelCount, int fieldId) {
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
        // The bits are taken and cleared under one lock, so a notification during the pass marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelInfoTitle = null;
        cn.galvizo.acg.act.motif.TeacherInfo viewModelInfo = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        java.lang.String viewModelInfoAvatarUrl = null;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentTextColor = 0;
        androidx.databinding.ObservableArrayList<java.lang.Integer> viewModelList = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt0 = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt = false;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentBgColor = 0;
        cn.galvizo.acg.act.motif.GroupListViewModel viewModel = mViewModel;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColors = null;
        cn.galvizo.acg.act.motif.GroupListAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.motif.TeacherInfo> viewModelInfo1 = null;

        if ((dirtyFlags & 0x21L) != 0) {



                if (themeHolder != null) {
                    // read theme.get()
                    themeHolderThemeColors = themeHolder.get();
                }
                updateRegistration(0, themeHolder);


                if (themeHolderThemeColors != null) {
                    // read theme.get().accentTextColor
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentTextColor = themeHolderThemeColors.accentTextColor;
                    // read theme.get().t5Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = themeHolderThemeColors.t5Color;
                    // read theme.get().accentBgColor
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentBgColor = themeHolderThemeColors.accentBgColor;
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    // With no model the author observable stays null, the title and avatar URL
                    // stay null, and those nulls are still bound below.
                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo1 = viewModel.author;
                    }
                    // Re-registering on each read moves the listener from a replaced model's
                    // author field to the new one.
                    updateRegistration(1, viewModelInfo1);


                    if (viewModelInfo1 != null) {
                        // read viewModel.info.get()
                        viewModelInfo = viewModelInfo1.get();
                    }


                    if (viewModelInfo != null) {
                        // read viewModel.info.get().avatarUrl
                        viewModelInfoAvatarUrl = viewModelInfo.avatar;
                        // read viewModel.info.get().title
                        androidXDatabindingViewDataBindingSafeUnboxViewModelInfoTitle = viewModelInfo.title;
                    }
            }
            // The adapter is not observed, so it is read again only when the model is replaced or
            // on a full refresh (mask 0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.groupIds;
                    }
                    // List registration uses local field 2; its handler sets 0x4, which re-runs
                    // only this block and the bindRecyclerData call.
                    updateRegistration(2, viewModelList);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.loadState;
                    }
                    updateRegistration(3, viewModelCount);


                    // Example: a loadState of 1 gives true and thus VISIBLE; a loadState of 0 or
                    // 2, or a null model or loadState, leaves false and thus GONE.
                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt = viewModelCount.get() == 1;
                    }
                    if ((dirtyFlags & 0x38L) != 0) {
                        // This records the chosen branch in the local copy only; mDirtyFlags is
                        // not changed.
                        dirtyFlags |= androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt ? 0x80L : 0x40L;
                    }
                    // progress bar is visible (0) only while count is 1, otherwise gone (8)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt0 = androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Theme colours go to the status text (accent background and accent text colour), the
            // title TextView and the title bar's title text; the title bar's background and bottom
            // line are not set here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, androidx.databinding.adapters.Converters.convertColorToDrawable(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentBgColor));
            this.statusText.setTextColor(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsAccentTextColor);
            this.mboundView3.setTextColor(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color);
            this.titleBar.setTitle_txt_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxViewModelInfoTitle);
            // The avatar URL is null here when there is no model or author, and is passed on as
            // is.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.avatarImage, viewModelInfoAvatarUrl);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // On a full refresh or model change, the adapter is attached before bindRecyclerData
            // hands over the list below.
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, viewModelList);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelCountGetInt0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.themeColors
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel.list
        flag 3 (0x8L): viewModel.count
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.count.get() == 1 ? 0x80L : 0x40L
        flag 7 (0x80L): viewModel.count.get() == 1 ? 0x80L : 0x40L
    flag mapping end*/
}
