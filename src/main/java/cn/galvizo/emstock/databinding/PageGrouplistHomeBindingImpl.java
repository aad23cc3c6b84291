/*
 * Binds the group-list home page's views to a MotifGroupRankViewModel and to the shared theme in
 * ThemeUtil.themeHolder. Each observable it watches owns one bit of mDirtyFlags: pids 0x1,
 * loadState 0x2, offset 0x4, the theme 0x8, sortKey 0x10, the view model itself 0x20, and a full
 * refresh 0x40. Setters and the onFieldChange handlers only set bits and request a rebind.
 * executeBindings later takes the flags under the lock, re-reads just the values whose bits are
 * set, re-registers their listeners, and writes the results to the tabs, icons, list and progress
 * bar.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.GroupListAdapter;
import cn.galvizo.acg.act.motif.MotifGroupRankViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageGrouplistHomeBindingImpl extends PageGrouplistHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression: the first id maps to bindings slot 14,
        // the LinearLayout passed last to super, and the second to slot 15, the
        // PullToRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299376, 14);
        sViewsWithIds.put(2131298104, 15);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public PageGrouplistHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 16-slot array: slot 0 is the root, 1 to 13
        // are the tagged views and 14 to 15 are the id-only views. The private constructor unpacks
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PageGrouplistHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can subscribe to, matching localFieldId
        // 0 to 4 in onFieldChange; each cast must agree with the view type at that slot.
        super(bindingComponent, root, 5
            , (View) bindings[11]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (PullableRecyclerView) bindings[12]
            , (ProgressBar) bindings[13]
            , (PullToRefreshLayout) bindings[15]
            , (TitleBar) bindings[1]
            , (LinearLayout) bindings[14]
            );
        // Clears the tags that mapBindings used to locate each view, leaving View tags free for
        // other code.
        this.divider.setTag(null);
        this.tabGroup.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.fourthTab.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.progressBar.setTag(null);
        this.titleBar.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; the views get no values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x40 bit. Every mask tested in executeBindings includes 0x40, so
                // this one bit forces all values to be re-read and re-applied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the variable id this binding answers to for the view model. Any other id is
        // ignored and returns false, so the caller knows the value was not consumed.
        if (284 == variableId) {
            setViewModel((MotifGroupRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MotifGroupRankViewModel ViewModel) {
        // Stores the model before flagging 0x20. The rebind then re-reads pids, loadState, offset,
        // sortKey and adapter from the new model and moves the listeners to its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 pids, 1
        // loadState, 2 offset, 3 theme holder, 4 sortKey. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList<Integer>) object, fieldId);
            case 1 :
                return onTypeChanged((ObservableInt) object, fieldId);
            case 2 :
                return onStateChanged((ObservableInt) object, fieldId);
            case 3 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 4 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<Integer> ViewModelPids, int fieldId) {
        // Marks 0x1 and reports a change only when fieldId is BR._all; any other id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, viewModel.loadState, by marking 0x2, which drives the four icons.
     */
    private boolean onTypeChanged(ObservableInt ViewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, viewModel.offset, by marking 0x4, which drives the progress bar.
     */
    private boolean onStateChanged(ObservableInt ViewModelOffset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, the shared theme holder, by marking 0x8.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, viewModel.sortKey, by marking 0x10, which drives whether the tabs are
     * enabled.
     */
    private boolean onVisibilityChanged(ObservableInt ViewModelSortKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotifGroupRankViewModel viewModel = this.mViewModel;
        int tabGroupColor = 0;
        int dividerColor = 0;
        int titleTextColor = 0;
        int titleBarColor = 0;
        ColorStateList tabTextColors = null;

        // 0x48 means the theme changed or a full refresh is due. updateRegistration(3, ...)
        // re-subscribes to the shared holder so later theme swaps reach onThemeChanged. With no
        // theme set, every color stays 0, and 0 is also the selector color passed to
        // getColorStateList.
        if ((dirtyFlags & 0x48L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            this.updateRegistration(3, themeHolder);
            ThemeColors themeColors = (themeHolder != null) ? themeHolder.get() : null;
            int selectorColor = 0;
            if (themeColors != null) {
                tabGroupColor = themeColors.b3Color;
                dividerColor = themeColors.l2Color;
                selectorColor = themeColors.selectorColorBuyclubHeaderText;
                titleTextColor = themeColors.t5Color;
                titleBarColor = themeColors.titleBarBgColor;
            }
            tabTextColors = ThemeUtil.getColorStateList(selectorColor);
        }

        int firstIconVisibility = 0;
        int secondIconVisibility = 0;
        int thirdIconVisibility = 0;
        int fourthIconVisibility = 0;
        int progressBarVisibility = 0;
        boolean viewModelSortKeyInt0 = false;
        GroupListAdapter viewModelAdapter = null;
        ObservableArrayList<Integer> viewModelPids = null;

        // 0x77 covers every bit that touches the view model. Each inner block re-reads one
        // observable from the current model and re-registers it in its slot; a null model yields
        // null or 0.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                viewModelPids = (viewModel != null) ? viewModel.pids : null;
                this.updateRegistration(0, viewModelPids);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt viewModelLoadState = (viewModel != null) ? viewModel.loadState : null;
                this.updateRegistration(1, viewModelLoadState);
                int loadState = (viewModelLoadState != null) ? viewModelLoadState.get() : 0;
                boolean isState2 = loadState == 2;
                boolean isState1 = loadState == 1;
                boolean isState0 = loadState == 0;
                boolean isState3 = loadState == 3;
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= isState2 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= isState1 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= isState0 ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= isState3 ? 0x100L : 0x80L;
                }
                // Each icon shows for exactly one loadState. For loadState 2, only thirdIcon is
                // VISIBLE and the other three are INVISIBLE. A null model reads as 0, so firstIcon
                // shows, and a value outside 0 to 3 hides all four.
                thirdIconVisibility = isState2 ? View.VISIBLE : View.INVISIBLE;
                secondIconVisibility = isState1 ? View.VISIBLE : View.INVISIBLE;
                firstIconVisibility = isState0 ? View.VISIBLE : View.INVISIBLE;
                fourthIconVisibility = isState3 ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelOffset = (viewModel != null) ? viewModel.offset : null;
                this.updateRegistration(2, viewModelOffset);
                // The progress bar shows only when offset is exactly 1. Any other value, including
                // the 0 read from a null model, uses GONE so the bar takes no space.
                boolean viewModelOffsetInt1 = ((viewModelOffset != null) ? viewModelOffset.get() : 0) == 1;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= viewModelOffsetInt1 ? 0x4000L : 0x2000L;
                }
                progressBarVisibility = viewModelOffsetInt1 ? View.VISIBLE : View.GONE;
            }
            // The adapter is a plain field, not an observable, so it is re-read only when the
            // model changes or a full refresh (0x60) is flagged.
            viewModelAdapter = ((dirtyFlags & 0x60L) != 0 && viewModel != null) ? viewModel.adapter : null;
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt viewModelSortKey = (viewModel != null) ? viewModel.sortKey : null;
                this.updateRegistration(4, viewModelSortKey);
                // The tabs are enabled only while sortKey is 0; a null model also reads as 0, so
                // the tabs stay enabled.
                viewModelSortKeyInt0 = ((viewModelSortKey != null) ? viewModelSortKey.get() : 0) == 0;
            }
        }
        // Applied only for a theme change or a full refresh. The divider color doubles as the
        // title bar's bottom color, and one ColorStateList is shared by all four tabs.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.tabGroup, Converters.convertColorToDrawable(tabGroupColor));
            this.firstTab.setTextColor(tabTextColors);
            this.secondTab.setTextColor(tabTextColors);
            this.thirdTab.setTextColor(tabTextColors);
            this.fourthTab.setTextColor(tabTextColors);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
            this.titleBar.setTitle_bottom_color(dividerColor);
            this.titleBar.setTitle_txt_color(titleTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.firstTab.setEnabled(viewModelSortKeyInt0);
            this.secondTab.setEnabled(viewModelSortKeyInt0);
            this.thirdTab.setEnabled(viewModelSortKeyInt0);
            this.fourthTab.setEnabled(viewModelSortKeyInt0);
        }
        // Icon visibility is written only when loadState, the model or a full refresh changed, so
        // an offset-only change leaves the icons as they are.
        if ((dirtyFlags & 0x62L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
            this.thirdIcon.setVisibility(thirdIconVisibility);
            this.fourthIcon.setVisibility(fourthIconVisibility);
        }
        // Adapter and data are applied separately. A pids-only change (0x1) rebinds just the data,
        // while a new model rebinds both, adapter first.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.listView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.bindRecyclerData(this.listView, viewModelPids);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
