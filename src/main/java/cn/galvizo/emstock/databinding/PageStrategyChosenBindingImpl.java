/*
 * Binds the strategy pick page to its view model and the app theme. Theme, selected-date and
 * strategy-detail observables, as well as setChosenState, only set bits in mDirtyFlags;
 * executeBindings snapshots those bits and recomputes the affected views. The selected date is
 * shown either formatted or as a placeholder. The left and right layouts follow the model's
 * isMiddleDate and hasNextDate answers, and theme colours go to the header, labels, date text,
 * list and the two side layouts.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public class PageStrategyChosenBindingImpl extends PageStrategyChosenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 8, 9 and 10, which the constructor reads as the refresh layout,
     * the coordinator layout and the content layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 theme, 2 selected date, 4 strategy detail, 8 view model, 16 full rebind; read and
     * written under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout headerLayout;
    @NonNull
    private final TextView rightLabel;
    @NonNull
    private final TextView leftLabel;
    @NonNull
    private final DigitalTextView dateText;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because the masks 17, 30 and 26 tested in executeBindings
            // all include it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot ids match the updateRegistration calls: 0 theme holder, 1 selectedDate, 2
        // strategyDetail.
        if (i == 0) {
            return onThemeChange((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onStatusChange((ObservableInt) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onModelChange((ObservableField) obj, i2);
    }

    private boolean onThemeChange(ObservableField<ThemeColors> observableField, int i) {
        // This handler and the two below act only on field id 0; other ids return false and
        // request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStatusChange(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onModelChange(ObservableField<StrategyChosenStockModel> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // cn.galvizo.emstock.databinding.PageStrategyChosenBinding
    public void setChosenState(@Nullable StrategyChosenViewModel strategyChosenViewModel) {
        // Bit 8 makes the next pass re-read selectedDate and strategyDetail from the new model and
        // re-register on them.
        this.chosenState = strategyChosenViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the chosenState variable id is accepted; other ids return false.
        if (287 != i) {
            return false;
        }
        setChosenState((StrategyChosenViewModel) obj);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298104, 8);
        sparseIntArray.put(2131297451, 9);
        sparseIntArray.put(2131297434, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        boolean z;
        boolean z2;
        int i;
        int i2;
        int i3;
        int i4;
        int i6;
        int i8;
        int i9;
        synchronized (this) {
            // Copy-and-clear under the lock, so changes made during the update trigger another
            // pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StrategyChosenViewModel strategyChosenViewModel = this.chosenState;
        ThemeColors themeColors = null;
        // Mask 17 is theme or full rebind. Otherwise themeColors stays null and the zero colours
        // below are never applied, because the apply step tests the same mask.
        if ((j & 17) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeColors = themeField.get();
            }
        }
        if (themeColors != null) {
            i2 = themeColors.c5Color;
            i3 = themeColors.b2Color;
            i4 = themeColors.selectorListItem;
            i6 = themeColors.t2Color;
            i = themeColors.b1Color;
        } else {
            i2 = 0;
            i3 = 0;
            i4 = 0;
            i6 = 0;
            i = 0;
        }
        // Mask 30 is date, detail, model or full rebind. With a null model both observables are
        // null, the date reads 0, and both layout flags are false.
        if ((j & 30) != 0) {
            ObservableInt observableInt;
            ObservableField<StrategyChosenStockModel> observableField;
            if (strategyChosenViewModel != null) {
                observableInt = strategyChosenViewModel.selectedDate;
                observableField = strategyChosenViewModel.strategyDetail;
            } else {
                observableInt = null;
                observableField = null;
            }
            updateRegistration(1, observableInt);
            updateRegistration(2, observableField);
            if (observableInt != null) {
                i8 = observableInt.get();
            } else {
                i8 = 0;
            }
            StrategyChosenStockModel strategyChosenStockModel = observableField != null ? observableField.get() : null;
            // Mask 26 (date, model, full rebind) decides whether the date text is recomputed; a
            // change to the detail alone (bit 4) skips it.
            long j3 = j & 26;
            if (j3 != 0) {
                // A zero date is shown as a placeholder instead of being formatted
                if (i8 == 0) {
                    i9 = 1;
                } else {
                    i9 = 0;
                }
                if (i9 != 0) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            } else {
                i9 = 0;
            }
            // The model answers both questions from the selected date and the current detail, so a
            // change to either one re-evaluates them.
            if (strategyChosenViewModel != null) {
                z = strategyChosenViewModel.hasNextDate(i8, strategyChosenStockModel);
                z2 = strategyChosenViewModel.isMiddleDate(i8, strategyChosenStockModel);
            } else {
                z = false;
                z2 = false;
            }
        } else {
            z = false;
            z2 = false;
            i8 = 0;
            i9 = 0;
        }
        // Bit 32 is set above only when the date text is being recomputed and the date is
        // non-zero. The int becomes a digit string that is passed to DateUtils.convert with the
        // patterns yyyyMMdd and yyyy-MM-dd.
        if ((j & 32) != 0) {
            str = DateUtils.convert("" + i8, "yyyyMMdd", "yyyy-MM-dd");
        } else {
            str = null;
        }
        // Without mask 26, str is reset to null and the date text is left alone; with it, a zero
        // date replaces str with the placeholder.
        long j4 = 26 & j;
        if (j4 != 0) {
            if (i9 != 0) {
                str = "--";
            }
        } else {
            str = null;
        }
        if ((j & 17) != 0) {
            // Both side layouts use the theme's selector list-item resource as their background;
            // the header uses b1Color, the labels t2Color, the date c5Color and the list b2Color.
            this.leftLayout.setBackgroundResource(i4);
            this.rightLayout.setBackgroundResource(i4);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(i));
            this.rightLabel.setTextColor(i6);
            this.leftLabel.setTextColor(i6);
            this.dateText.setTextColor(i2);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(i3));
        }
        if ((30 & j) != 0) {
            // leftLayout follows isMiddleDate and rightLayout follows hasNextDate; a null model
            // passes false for both.
            BindingAdapters.bindInvisibleUnless(this.leftLayout, z2);
            BindingAdapters.bindInvisibleUnless(this.rightLayout, z);
        }
        if (j4 != 0) {
            // Runs only under mask 26, so str here is either the converted date or the
            // placeholder.
            TextViewBindingAdapter.setText(this.dateText, str);
        }
    }

    public PageStrategyChosenBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills 11 slots: root 0, header 1, right layout 2, right label 3, left layout
        // 4, left label 5, date text 6, recycler 7, and the three id-mapped views at 8 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private PageStrategyChosenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 observable slots, matching the ids handled in onFieldChange.
        super(dataBindingComponent, view, 3, (LinearLayout) objArr[10], (PullableCoordinatorLayout) objArr[9], (LinearLayout) objArr[4], (LinearLayout) objArr[2], (PullToRefreshLayout) objArr[8], (RecyclerView) objArr[7]);
        // All bits are set until invalidateAll below replaces them with bit 16 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.headerLayout = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) objArr[3];
        this.rightLabel = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[5];
        this.leftLabel = textView2;
        textView2.setTag(null);
        DigitalTextView digitalTextView = (DigitalTextView) objArr[6];
        this.dateText = digitalTextView;
        digitalTextView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
