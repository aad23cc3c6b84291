/*
 * Binds the simulated-reset screen to a SimulateResetViewModel and to the shared theme in
 * ThemeUtil.themeHolder. setViewModel, invalidateAll and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views they touch: 0x1 means the theme changed, 0x2 the record list, 0x4 a new view
 * model and 0x8 a full refresh. The theme and the list are watched through registration slots 0
 * and 1, and their changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.em.simulate.transfer.SimulateResetRecordAdapter;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateResetViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActSimulateResetBindingImpl extends ActSimulateResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Record header row; executeBindings sets it to GONE while resetRecords is null or empty.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * 15 is the number of slots mapBindings fills. With no includes and no id map, each slot from
     * 0 to 14 is a tagged view in the layout.
     */
    public ActSimulateResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 9, 2, 14 and 1 become the base class's public resetButton, container, recyclerView and
     * titleBar, and the other slots go to the private fields. Each tag is cleared once its view is
     * captured, and invalidateAll at the end schedules the first full bind.
     */
    private ActSimulateResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Button) bindings[9]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[14]
            , (TitleBar) bindings[1]
            );
        this.resetButton.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits. This loses nothing,
                // because 0x8 lies inside every mask executeBindings tests (0x9, 0xe, 0xc), so the
                // next pass still refreshes the theme, the list and the adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag word under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 284 is handled, the same id setViewModel reports through notifyPropertyChanged.
        // Any other id returns false.
        if (284 == variableId) {
            setViewModel((SimulateResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimulateResetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xe and 0xc masks, so a new view model re-reads
            // resetRecords and resetRecordAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 for
        // the theme holder, 1 for the record list.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onListChanged((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the theme dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<String> object, int fieldId) {
        // A whole-list notification sets 0x2, which re-evaluates the header visibility and passes
        // the list to the RecyclerView again.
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
        // The flags are copied and then zeroed under the lock. A change that arrives during this
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateResetViewModel viewModel = this.viewModel;
        int themePrimaryTextColor = 0;
        int themeBackgroundColor = 0;
        int themeSecondaryTextColor = 0;
        int themeDividerColor = 0;
        int themeTitleTextColor = 0;
        int themeButtonBackground = 0;
        int themePanelBackground = 0;
        int themeTitleBarColor = 0;

        // If the holder or its value is null, every theme color and resource id below stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Slot 0 is registered again on each read, so later theme changes keep reaching
            // onThemeChanged.
            updateRegistration(0, themeHolder);
            ThemeColors themeThemeHolder = null;
            if (themeHolder != null) {
                // read themeHolder.get()
                themeThemeHolder = themeHolder.get();
            }
            if (themeThemeHolder != null) {
                themePrimaryTextColor = themeThemeHolder.primaryTextColor;
                themeBackgroundColor = themeThemeHolder.backgroundColor;
                themeSecondaryTextColor = themeThemeHolder.secondaryTextColor;
                themeDividerColor = themeThemeHolder.dividerColor;
                themeTitleTextColor = themeThemeHolder.titleTextColor;
                themeButtonBackground = themeThemeHolder.buttonBackgroundRes;
                themePanelBackground = themeThemeHolder.panelBackgroundRes;
                themeTitleBarColor = themeThemeHolder.titleBarBackgroundColor;
            }
        }

        ObservableArrayList<String> viewModelResetRecords = null;
        boolean viewModelResetRecordsNull = false;
        SimulateResetRecordAdapter viewModelResetRecordAdapter = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.resetRecords
                viewModelResetRecords = viewModel.resetRecords;
            }
            // Registers slot 1 with whatever list is current, which is null when there is no view
            // model, so onListChanged follows the list now on screen.
            updateRegistration(1, viewModelResetRecords);
            viewModelResetRecordsNull = viewModelResetRecords == null;
            // 0x80 and 0x40 are local bits that record whether the list was null, so size() is
            // called only on a non-null list.
            if (viewModelResetRecordsNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // A list change alone (0x2) does not re-read the adapter; only a new view model or a
            // full refresh does.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.resetRecordAdapter
                viewModelResetRecordAdapter = viewModel.resetRecordAdapter;
            }
        }

        boolean viewModelResetRecordsEmpty = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a list of 3 records gives false, and an empty list gives true.
            viewModelResetRecordsEmpty = (viewModelResetRecords != null ? viewModelResetRecords.size() : 0) == 0;
        }

        // the record header is hidden while there are no records
        int recordHeaderVisibility = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a null list or a list of size 0 gives GONE, and a list of 3 gives VISIBLE.
            // The 0x10 and 0x20 bits only record which branch was taken.
            boolean noRecords = viewModelResetRecordsNull ? true : viewModelResetRecordsEmpty;
            if (noRecords) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            recordHeaderVisibility = noRecords ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.resetButton.setBackgroundResource(themeButtonBackground);
            this.resetButton.setTextColor(themeTitleTextColor);
            this.container.setBackgroundResource(themePanelBackground);
            // Converters turns each color int into a drawable, so it can be set as a view
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView12.setTextColor(themeSecondaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView3.setTextColor(themePrimaryTextColor);
            this.mboundView4.setTextColor(themeSecondaryTextColor);
            this.mboundView5.setTextColor(themeSecondaryTextColor);
            this.mboundView6.setTextColor(themeSecondaryTextColor);
            this.mboundView7.setTextColor(themeSecondaryTextColor);
            this.mboundView8.setTextColor(themeSecondaryTextColor);
            this.titleBar.setTitle_txt_color(themeTitleTextColor);
            this.titleBar.setTitle_bottom_color(themeDividerColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility and list data are refreshed together on any list, view-model or
            // full-refresh change.
            this.mboundView10.setVisibility(recordHeaderVisibility);
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelResetRecords);
        }
        // The adapter is rebound only under 0xc, so a list update keeps the current adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelResetRecordAdapter);
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor then narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
