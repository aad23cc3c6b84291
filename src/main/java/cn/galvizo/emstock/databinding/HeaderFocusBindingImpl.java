/*
 * Binds a header layout to the shared theme colors and to a LiveDynamicFragment view model. The
 * header has a banner, a grid, four text views, two titles, dividers and two containers. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the inputs whose bits are set, and
 * pushes them to the views. Theme colors come from the static ThemeUtil.themeHolder, and the
 * grid's adapter and item list come from fields of the view model. These three sources are watched
 * in observable slots whose callbacks feed back into the dirty bits.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.emstock.BR;

public class HeaderFocusBindingImpl extends HeaderFocusBinding {

    /**
     * Both are null, so mapBindings finds every view by its binding tag alone and inflates no
     * included layouts.
     */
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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerTop;
    @NonNull
    private final android.widget.TextView titleTextTop;
    @NonNull
    private final android.view.View dividerBottom;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.view.View dividerMiddle;
    @NonNull
    private final android.widget.TextView titleTextBottom;

    public HeaderFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 13-slot array, indexes 0 to 12, which
        // the private constructor casts into fields. A view of another type at an index fails
        // there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HeaderFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable slots: 0 for the theme holder, 1 for the
        // room list and 2 for the adapter field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.BannerEx) bindings[1]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each tag is cleared once the views are mapped; after this the views are reached only
        // through these fields.
        this.banner.setTag(null);
        this.gridView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[10];
        this.dividerTop.setTag(null);
        this.titleTextTop = (android.widget.TextView) bindings[11];
        this.titleTextTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[12];
        this.dividerBottom.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[7];
        this.dividerMiddle.setTag(null);
        this.titleTextBottom = (android.widget.TextView) bindings[8];
        this.titleTextBottom.setTag(null);
        this.textViewA.setTag(null);
        this.textViewB.setTag(null);
        this.textViewC.setTag(null);
        this.textViewD.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing replaces earlier bits. 0x10 lies inside every
                // mask executeBindings tests (0x11, 0x1e, 0x1a, 0x1c), so the next pass rebinds
                // every part.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 284 is accepted, and its value must be a LiveDynamicFragment or null, else the
        // cast throws ClassCastException; any other id changes nothing and returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.focus.LiveDynamicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.focus.LiveDynamicFragment ViewModel) {
        // The view model itself is not observed; only bit 0x8 is set. 0x8 & 0x1a and 0x8 & 0x1c
        // are nonzero, so featuredRooms and bindingAdapterField are re-read and re-observed. 0x8 &
        // 0x11 is 0, so the theme colors are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding hear that property 284 changed before the rebind is requested.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; a slot
        // outside 0 to 2 marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onLiveRoomListChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem>) object, fieldId);
            case 2 :
                return onFocusStateChange((androidx.databinding.ObservableField<cn.galvizo.acg.act.focus.LiveRoomBindingAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) sets bit 0x1 and returns true so a rebind
            // follows; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveRoomListChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem> LiveRoomListField, int fieldId) {
        switch (fieldId) {
            // As with the theme, only BR._all marks the list bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFocusStateChange(androidx.databinding.ObservableField<cn.galvizo.acg.act.focus.LiveRoomBindingAdapter> FocusStateField, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x4 for the adapter field.
            case BR._all: {
                synchronized(this) {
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
        // The bits are copied and reset under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.focus.LiveDynamicFragment viewModel = mViewModel;
        // Every color starts at 0 and is applied as 0 when the theme holder or its value is null.
        int androidxDatabindingViewDataBindingSafeUnboxColorB2Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorB1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        cn.galvizo.acg.act.focus.LiveRoomBindingAdapter focusStateFieldGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorC1Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorT3Color = 0;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem> liveRoomListField = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeFieldGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.focus.LiveRoomBindingAdapter> focusStateField = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorT5Color = 0;

        // 0x11 means a theme change (0x1) or a full invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {


                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                themeFieldGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        // Re-registering slot 0 on each read moves the listener to whatever the static holder
        // refers to now; a null holder drops the earlier listener.
        updateRegistration(0, themeFieldGet);


            if (themeFieldGet != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeField = themeFieldGet.get();
            }

            if (themeField != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b2Color
                androidxDatabindingViewDataBindingSafeUnboxColorB2Color = themeField.b2Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b1Color
                androidxDatabindingViewDataBindingSafeUnboxColorB1Color = themeField.b1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().c1Color
                androidxDatabindingViewDataBindingSafeUnboxColorC1Color = themeField.c1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t3Color
                androidxDatabindingViewDataBindingSafeUnboxColorT3Color = themeField.t3Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color
                androidxDatabindingViewDataBindingSafeUnboxColorL2Color = themeField.l2Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t5Color
                androidxDatabindingViewDataBindingSafeUnboxColorT5Color = themeField.t5Color;
            }
        }
        // 0x1e = 0x2 | 0x4 | 0x8 | 0x10: the list, the adapter field, the view model or a full
        // invalidate.
        if ((dirtyFlags & 0x1eL) != 0) {


                // 0x1a covers the list bit, the view model bit and a full invalidate. With a null
                // view model, slot 1 is registered as null and the grid is later handed a null
                // list.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.featuredRooms
                            liveRoomListField = viewModel.featuredRooms;
                        }
                    updateRegistration(1, liveRoomListField);
                }
                // 0x1c covers the adapter-field bit, the view model and a full invalidate.
                // focusStateFieldGet stays null when either the view model or its field is null.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindingAdapterField
                            focusStateField = viewModel.bindingAdapterField;
                        }
                    updateRegistration(2, focusStateField);


                        if (focusStateField != null) {
                            // read viewModel.bindingAdapterField.get()
                            focusStateFieldGet = focusStateField.get();
                        }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Each background color is wrapped as a ColorDrawable by Converters, while text colors
            // are set as raw ints.
            this.banner.setTitle_textcolor(androidxDatabindingViewDataBindingSafeUnboxColorT5Color);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorB2Color));
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.titleTextTop, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorB1Color));
            this.titleTextTop.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorC1Color);
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorB1Color));
            ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            this.titleTextBottom.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorC1Color);
            this.textViewA.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorT3Color);
            this.textViewB.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorT3Color);
            this.textViewC.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorT3Color);
            this.textViewD.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorT3Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Within one pass the adapter is bound before the data, so when both are dirty, as on
            // the first pass, the grid receives its adapter first.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGridAdapter(this.gridView, focusStateFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a featuredRooms change sets 0x2. 0x2 & 0x1a = 0x2 runs this call, while 0x2
            // & 0x1c = 0 and 0x2 & 0x11 = 0 skip the adapter and theme work.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGridData(this.gridView, liveRoomListField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): liveRoomListViewModelFeaturedRooms
        flag 2 (0x4L): focusState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    */
}
