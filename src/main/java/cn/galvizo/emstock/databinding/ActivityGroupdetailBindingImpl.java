/*
 * Binds a MotifGroupDetailViewModel and the shared ThemeUtil.themeHolder to the group-detail
 * header, title text, title bar, list, progress bar and root background. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the data the set bits touch, re-registers observers on each
 * observable it reads, and writes just the affected views. Observable slots 0 to 3 (theme,
 * portfolio, sections, position count) map to bits 0x1 to 0x8, the view model to 0x10, and a full
 * refresh to 0x20.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.GroupDetailAdapter;
import cn.galvizo.acg.act.motif.GroupDetailItem;
import cn.galvizo.acg.act.motif.GroupDetailListSectionImpl;
import cn.galvizo.acg.act.motif.MotifGroupDetailViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class ActivityGroupdetailBindingImpl extends ActivityGroupdetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 8 is found by this id and becomes the PullToRefreshLayout passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.rl_top_groupdetail, 8);
    }
    @NonNull
    private final android.view.View backgroundView;

    /**
     * Bitset of pending work, guarded by synchronized(this); -1 marks everything pending until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching indices 0 to 8 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGroupdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, handled as localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.titleBar.setTag(null);
        backgroundView = (android.view.View) bindings[3];
        backgroundView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings except 0xc0 contains 0x20, and the 0x33
                // branch then sets 0x40 or 0x80, so this bit refreshes every view.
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
        // 284 is the only variable id this binding accepts; any other id returns false, telling
        // the caller the variable was not set.
        if (284 == variableId) {
            setViewModel((MotifGroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MotifGroupDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Masks 0x3f, 0x33, 0x30, 0x34, 0x38 and 0x32 contain 0x10, so a new view model
            // re-reads adapter, portfolio, sections and position count; 0x21 does not, so plain
            // theme colours are not rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // marks the binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onStateChanged((ObservableField<cn.galvizo.acg.act.motif.GroupDetailItem>) object, fieldId);
            case 2 :
                return onSectionsChanged((ObservableArrayList<cn.galvizo.acg.act.motif.GroupDetailListSectionImpl>) object, fieldId);
            case 3 :
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; any other fieldId returns false
        // and triggers nothing, and the three handlers below follow the same rule.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateChanged(ObservableField<cn.galvizo.acg.act.motif.GroupDetailItem> state, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 falls inside 0x32 and 0x33, so a portfolio change refreshes the
                        // title text, its enabled state and the root background.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionsChanged(ObservableArrayList<cn.galvizo.acg.act.motif.GroupDetailListSectionImpl> sections, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 reaches only 0x34 and 0x3f, so just the list data is rebound.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(ObservableInt status, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x8 reaches only 0x38 and 0x3f, so just the progress bar visibility
                        // changes.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits for
        // a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MotifGroupDetailViewModel viewModel = this.mViewModel;
        int themeNav4Color = 0;
        int themeT5Color = 0;
        int themeL2Color = 0;
        int themeC5Color = 0;
        ColorStateList themeSelectorColorStateList = null;
        ThemeColors observableFieldThemeHolderGet = null;
        GroupDetailAdapter viewModelAdapter = null;
        ObservableArrayList<GroupDetailListSectionImpl> viewModelSections = null;
        int progressVisibility = 0;
        boolean observableFieldStateGetIsTrade = false;
        boolean rateNotNegative = false;
        String angGetStringViewAttrString = null;

        if ((dirtyFlags & 0x21L) != 0) {
            // Registering slot 0 on the shared holder makes onThemeChanged fire when the theme
            // object is replaced.
            ObservableField<ThemeColors> ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);
            if (ThemeUtilThemeHolder != null) {
                observableFieldThemeHolderGet = ThemeUtilThemeHolder.get();
            }
            int themeSelectorColor = 0;
            if (observableFieldThemeHolderGet != null) {
                themeSelectorColor = observableFieldThemeHolderGet.selectorMotifPraiseTxtC5T3;
                themeNav4Color = observableFieldThemeHolderGet.nav4Color;
                themeT5Color = observableFieldThemeHolderGet.t5Color;
                themeL2Color = observableFieldThemeHolderGet.l2Color;
                themeC5Color = observableFieldThemeHolderGet.c5Color;
            }
            // Converted even when no theme is set, in which case themeSelectorColor stays 0.
            themeSelectorColorStateList = ThemeUtil.getColorStateList(themeSelectorColor);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // The adapter is read only for a new view model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.adapter;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                ObservableField<GroupDetailItem> viewModelPortfolio = null;
                if (viewModel != null) {
                    viewModelPortfolio = viewModel.portfolio;
                }
                updateRegistration(1, viewModelPortfolio);
                GroupDetailItem observableFieldState = null;
                if (viewModelPortfolio != null) {
                    observableFieldState = viewModelPortfolio.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    boolean isTrade = false;
                    int observableFieldStateGetState = 0;
                    if (observableFieldState != null) {
                        isTrade = observableFieldState.liked;
                        observableFieldStateGetState = observableFieldState.likesCount;
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (isTrade) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // The title is enabled only while the portfolio is not liked.
                    observableFieldStateGetIsTrade = !isTrade;
                    // The like count fills the motif_groupdetail_praise_info format; for example,
                    // 12 likes passes 12 as its argument.
                    angGetStringViewAttrString = this.titleText.getResources().getString(R.string.motif_groupdetail_praise_info, observableFieldStateGetState);
                }
                // the sign of the rate picks the root background color below
                rateNotNegative = (observableFieldState != null ? observableFieldState.totalYield : 0) >= 0;
                // Example: totalYield -0.5 sets 0x40 and later selects c3Color; 0, or no
                // portfolio, counts as non-negative, sets 0x80 and selects c1Color.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (rateNotNegative) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelSections = viewModel.sections;
                }
                updateRegistration(2, viewModelSections);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt viewModelPositionCount = null;
                if (viewModel != null) {
                    viewModelPositionCount = viewModel.positionCount;
                }
                updateRegistration(3, viewModelPositionCount);
                // A missing ObservableInt counts as 0; only exactly 1 shows the bar, so 0 or 2
                // give GONE.
                int positionCount = viewModelPositionCount != null ? viewModelPositionCount.get() : 0;
                boolean showProgress = positionCount == 1;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (showProgress) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            }
        }
        int themeC3Color = 0;
        int themeC1Color = 0;
        // The 0x33 branch always sets one of these bits, so this block runs with it and
        // re-registers slot 0 even when only the portfolio changed.
        if ((dirtyFlags & 0xc0L) != 0) {
            ObservableField<ThemeColors> ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);
            if (ThemeUtilThemeHolder != null) {
                observableFieldThemeHolderGet = ThemeUtilThemeHolder.get();
            }
            if ((dirtyFlags & 0x40L) != 0 && observableFieldThemeHolderGet != null) {
                themeC3Color = observableFieldThemeHolderGet.c3Color;
            }
            if ((dirtyFlags & 0x80L) != 0 && observableFieldThemeHolderGet != null) {
                themeC1Color = observableFieldThemeHolderGet.c1Color;
            }
        }
        // Stays 0 when neither rate bit was set, but it is only written to the view under the same
        // 0x33 mask, when one was.
        int rootBackgroundColor = 0;
        if ((dirtyFlags & 0x33L) != 0) {
            rootBackgroundColor = rateNotNegative ? themeC1Color : themeC3Color;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The header takes c5Color and backgroundView takes nav4Color, both turned into
            // drawables.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeC5Color));
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeNav4Color));
            this.titleText.setTextColor(themeSelectorColorStateList);
            this.subtitleText.setTextColor(themeL2Color);
            this.titleBar.setTitle_txt_color(themeT5Color);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // A theme change alone also lands here, because 0x1 is in 0x33 and the rate is
            // recomputed first.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs before the sections are bound in the same pass when both masks match.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes null when the view model is null.
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelSections);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both values were computed together under the same 0x32 mask, so they stay
            // consistent.
            this.titleText.setEnabled(observableFieldStateGetIsTrade);
            TextViewBindingAdapter.setText(this.titleText, angGetStringViewAttrString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs for every change under 0x38, including a new view model whose positionCount is
            // missing, which hides the bar.
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
