/*
 * Binds a quote record screen to the shared theme and to three observable flags of
 * QuoteRecordViewModel: hasSelection, selectAll and editMode. Each source has its own dirty bit,
 * set by setViewModel, invalidateAll or the onFieldChange handlers, and each of these leads to a
 * rebind. executeBindings copies the bits, re-reads and re-registers only the sources whose bits
 * are set, and then updates only the views whose masks overlap them. The center text color depends
 * on both the theme and hasSelection, so its mask spans both sources.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.record.QuoteRecordViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class ActQuoteRecordBindingImpl extends ActQuoteRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11, the refresh layout and the list, are found by view ID rather than by
        // binding tag.
        sViewsWithIds.put(2131298104, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    /**
     * Bits: 0x1 theme, 0x2 hasSelection, 0x4 selectAll, 0x8 editMode, 0x10 view model replaced,
     * 0x20 full rebind. Bits 0x100 and 0x200 exist only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View firstView;
    @NonNull
    private final View secondView;

    public ActQuoteRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: 0 root, 1 title bar, 2 toolbar, 3 right text, 4 firstView, 5 center text,
        // 6 secondView, 7 left text, 8 divider, 9 back button, 10 refresh layout, 11 list.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActQuoteRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 theme holder, 1 hasSelection, 2 selectAll, 3 editMode; slot n
        // sets dirty bit 1 << n through its handler.
        super(bindingComponent, root, 4, (View) bindings[8], (ImageButton) bindings[9], (LinearLayout) bindings[2], (PullToRefreshLayout) bindings[10], (PullableRecyclerView) bindings[11], (TitleBar) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        this.dividerView.setTag(null);
        this.backButton.setTag(null);
        this.toolbarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView = (View) bindings[4];
        this.firstView.setTag(null);
        this.secondView = (View) bindings[6];
        this.secondView.setTag(null);
        this.titleBar.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask built from source bits (0x21, 0x33, 0x34, 0x38, 0x32), so
            // this one bit rebuilds every view.
            mDirtyFlags = 0x20L;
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
        // 287 is the same id setViewModel passes to notifyPropertyChanged.
        if (287 == variableId) {
            setViewModel((QuoteRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in masks 0x33, 0x34 and 0x38 but not 0x21, so swapping the model re-reads
            // its three flags and leaves the theme-only backgrounds alone.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own property before the rebind is requested.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one observable slot to its handler; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onFirstFlagChange((ObservableBoolean) object, fieldId);
            case 2:
                return onSecondFlagChange((ObservableBoolean) object, fieldId);
            case 3:
                return onThirdFlagChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstFlagChange(ObservableBoolean ViewModelCenterEnabled, int fieldId) {
        // Only BR._all counts, which is how ObservableBoolean.set reports an actual change of
        // value; true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFlagChange(ObservableBoolean ViewModelRightTextToggled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFlagChange(ObservableBoolean ViewModelToolbarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ThemeHolderT1Color = 0;
        int ThemeHolderB2Color = 0;
        int ThemeHolderB3Color = 0;
        int ThemeHolderT3Color = 0;
        int ThemeHolderL2Color = 0;
        int ThemeHolderT5Color = 0;
        int ThemeHolderSelectorListItem = 0;
        int ThemeHolderTitleBackgroundColor = 0;
        int ThemeHolderC1Color = 0;
        int ViewModelCenterTextColor = 0;
        boolean ViewModelCenterEnabledValue = false;
        boolean ViewModelRightTextToggledValue = false;
        String ViewModelRightTextString = null;
        boolean ViewModelToolbarVisibleValue = false;
        boolean ViewModelToolbarVisibleValueInverse = false;
        ThemeColors ThemeHolder = null;
        ObservableBoolean ViewModelCenterEnabled = null;
        ObservableBoolean ViewModelRightTextToggled = null;
        ObservableBoolean ViewModelToolbarVisible = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken; a model set during this pass brings its own 0x10
        // bit and a later pass.
        QuoteRecordViewModel ViewModel = this.viewModel;

        // 0x21 means theme changed or full rebind; this fetches the colors for the backgrounds,
        // the title bar, and the left and right text.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> ThemeHolder1 = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder1);
            if (ThemeHolder1 != null) {
                ThemeHolder = ThemeHolder1.get();
            }


            if (ThemeHolder != null) {
                ThemeHolderT1Color = ThemeHolder.t1Color;
                ThemeHolderB2Color = ThemeHolder.b2Color;
                ThemeHolderB3Color = ThemeHolder.b3Color;
                ThemeHolderT3Color = ThemeHolder.t3Color;
                ThemeHolderL2Color = ThemeHolder.l2Color;
                ThemeHolderT5Color = ThemeHolder.t5Color;
                ThemeHolderSelectorListItem = ThemeHolder.selectorListItem;
                ThemeHolderTitleBackgroundColor = ThemeHolder.titleBackgroundColor;
            }
        }
        // 0x3f covers every source bit, so this block is entered whenever any of them is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 includes the theme bit because the center text color mixes theme and selection;
            // a theme-only pass with dirty 0x1 still re-reads hasSelection here to pick the right
            // color.
            if ((dirtyFlags & 0x33L) != 0) {
                // With a null model every flag below stays false: the center text is disabled in
                // t3, the right text shows select_all, the toolbar and divider are passed false,
                // and the back button is passed true.
                if (ViewModel != null) {
                    ViewModelCenterEnabled = ViewModel.hasSelection;
                }
                // Passing null drops any listener slot 1 held on a previous model's field.
                updateRegistration(1, ViewModelCenterEnabled);


                if (ViewModelCenterEnabled != null) {
                    ViewModelCenterEnabledValue = ViewModelCenterEnabled.get();
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    // Records which theme color the center text needs: 0x200 for c1 when selected,
                    // 0x100 for t3 when not.
                    if (ViewModelCenterEnabledValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    ViewModelRightTextToggled = ViewModel.selectAll;
                }
                updateRegistration(2, ViewModelRightTextToggled);


                if (ViewModelRightTextToggled != null) {
                    ViewModelRightTextToggledValue = ViewModelRightTextToggled.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (ViewModelRightTextToggledValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // The label shows unselect_all while selectAll is true and select_all otherwise,
                // read from the right text's resources.
                ViewModelRightTextString = ViewModelRightTextToggledValue ? this.rightText.getResources().getString(R.string.unselect_all) : this.rightText.getResources().getString(R.string.select_all);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModel != null) {
                    ViewModelToolbarVisible = ViewModel.editMode;
                }
                updateRegistration(3, ViewModelToolbarVisible);


                if (ViewModelToolbarVisible != null) {
                    ViewModelToolbarVisibleValue = ViewModelToolbarVisible.get();
                }


                // The back button is driven by the opposite of edit mode, and the toolbar and
                // divider by edit mode itself.
                ViewModelToolbarVisibleValueInverse = !ViewModelToolbarVisibleValue;
            }
        }
        // the center text color depends on the theme and on the enabled flag
        if ((dirtyFlags & 0x300L) != 0) {
            // Re-reads the holder because a pass with only 0x2 dirty skips the 0x21 block and
            // leaves ThemeHolder null; for example, hasSelection turning true gives dirty 0x2,
            // then local bit 0x200, and c1 is fetched here.
            ObservableField<ThemeColors> ThemeHolder1 = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder1);
            if (ThemeHolder1 != null) {
                ThemeHolder = ThemeHolder1.get();
            }
            if ((dirtyFlags & 0x100L) != 0) {

                if (ThemeHolder != null) {
                    ThemeHolderT3Color = ThemeHolder.t3Color;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {

                if (ThemeHolder != null) {
                    ThemeHolderC1Color = ThemeHolder.c1Color;
                }
            }
        }
        // c1 when selected, t3 otherwise; without a holder the result is 0.
        if ((dirtyFlags & 0x33L) != 0) {
            if (ViewModelCenterEnabledValue) {
                ViewModelCenterTextColor = ThemeHolderC1Color;
            } else {
                ViewModelCenterTextColor = ThemeHolderT3Color;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(ThemeHolderL2Color));
            ViewBindingAdapter.setBackground(this.toolbarLayout, Converters.convertColorToDrawable(ThemeHolderB3Color));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ThemeHolderB2Color));
            ViewBindingAdapter.setBackground(this.firstView, Converters.convertColorToDrawable(ThemeHolderL2Color));
            ViewBindingAdapter.setBackground(this.secondView, Converters.convertColorToDrawable(ThemeHolderL2Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeHolderTitleBackgroundColor));
            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
            this.leftText.setTextColor(ThemeHolderT3Color);
            // selectorListItem is passed as a background resource id, not a color, on all three
            // toolbar texts.
            this.leftText.setBackgroundResource(ThemeHolderSelectorListItem);
            this.centerText.setBackgroundResource(ThemeHolderSelectorListItem);
            this.rightText.setTextColor(ThemeHolderT1Color);
            this.rightText.setBackgroundResource(ThemeHolderSelectorListItem);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Mask 0x38 covers editMode, a model swap or a full rebind.
            VisibilityUtils.bindGoneUnless(this.dividerView, ViewModelToolbarVisibleValue);
            VisibilityUtils.bindInvisibleUnless(this.backButton, ViewModelToolbarVisibleValueInverse);
            VisibilityUtils.bindGoneUnless(this.toolbarLayout, ViewModelToolbarVisibleValue);
        }
        // 0x32 leaves out the theme bit because the enabled state does not depend on colors; a
        // theme-only pass skips this call.
        if ((dirtyFlags & 0x32L) != 0) {
            this.centerText.setEnabled(ViewModelCenterEnabledValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.centerText.setTextColor(ViewModelCenterTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // 0x34 rewrites the label when selectAll changes, the model is swapped, or everything
            // is invalidated.
            TextViewBindingAdapter.setText(this.rightText, ViewModelRightTextString);
        }
    }

}
