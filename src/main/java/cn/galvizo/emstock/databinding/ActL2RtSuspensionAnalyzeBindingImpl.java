/*
 * Binds theme colours to backgrounds, labels, values and the title bar, six count texts from an
 * RTSuspensionSummary, and the view model's adapter to the RecyclerView. Dirty bits record what
 * changed: 0x1 for the theme, 0x2 for the summary observable, 0x4 for a new view model and 0x8 for
 * a full invalidate. executeBindings snapshots and clears these bits, then runs each of its three
 * groups (theme, summary text, adapter) only when that group's mask overlaps the snapshot. Each
 * group re-registers the observables it reads, so later changes come back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionAdapter;
import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionSummary;
import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

/**
 * ActL2RtSuspensionAnalyzeBinding 的 DataBinding 实现。
 */
public class ActL2RtSuspensionAnalyzeBindingImpl extends ActL2RtSuspensionAnalyzeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This single id-based lookup fills slot 23, which the constructor passes as
        // refreshLayout; every other slot is found through its layout tag.
        sViewsWithIds.put(2131298104, 23);
    }

    // ── 已绑定的 View ──
    @NonNull private final LinearLayout summaryLayout;
    @NonNull private final TextView label1;
    @NonNull private final DigitalTextView value1;
    @NonNull private final TextView label2;
    @NonNull private final DigitalTextView value2;
    @NonNull private final TextView label3;
    @NonNull private final DigitalTextView value3;

    @NonNull private final LinearLayout detailLayout;
    @NonNull private final TextView cell1;
    @NonNull private final TextView cell2;
    @NonNull private final TextView cell3;
    @NonNull private final TextView cell4;
    @NonNull private final TextView cell5;

    @NonNull private final GridLayout statsGrid;
    @NonNull private final TextView statLabel1;
    @NonNull private final DigitalTextView statValue1;
    @NonNull private final TextView statLabel2;
    @NonNull private final DigitalTextView statValue2;
    @NonNull private final TextView statLabel3;
    @NonNull private final DigitalTextView statValue3;

    // ── 脏标记 ──
    private long dirtyFlags = -1L;

    public ActL2RtSuspensionAnalyzeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // The 24 slots, numbered 0 to 23, cover every view that the private constructor casts.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActL2RtSuspensionAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The 2 means two observable local fields: slot 0 is the theme and slot 1 is the summary.
        // The cast arguments follow the superclass parameter order (coordinator layout, refresh
        // layout, recycler view, title bar), not slot order.
        super(bindingComponent, root, 2,
                (PullableCoordinatorLayout) bindings[2],
                (PullToRefreshLayout) bindings[23],
                (RecyclerView) bindings[22],
                (TitleBar) bindings[1]);

        // ── coordinator layout ──
        coordinatorLayout.setTag(null);

        // ── summary layout ──
        summaryLayout = (LinearLayout) bindings[0];
        // Each view found by tag has its tag cleared after lookup; refreshLayout, found by id, is
        // the only bound view that is not cleared.
        summaryLayout.setTag(null);

        // ── label + value ──
        label1 = (TextView) bindings[10];
        label1.setTag(null);
        value1 = (DigitalTextView) bindings[11];
        value1.setTag(null);

        label2 = (TextView) bindings[12];
        label2.setTag(null);
        value2 = (DigitalTextView) bindings[13];
        value2.setTag(null);

        label3 = (TextView) bindings[14];
        label3.setTag(null);
        value3 = (DigitalTextView) bindings[15];
        value3.setTag(null);

        // ── detail layout + cells ──
        detailLayout = (LinearLayout) bindings[16];
        detailLayout.setTag(null);
        cell1 = (TextView) bindings[17];
        cell1.setTag(null);
        cell2 = (TextView) bindings[18];
        cell2.setTag(null);
        cell3 = (TextView) bindings[19];
        cell3.setTag(null);
        cell4 = (TextView) bindings[20];
        cell4.setTag(null);
        cell5 = (TextView) bindings[21];
        cell5.setTag(null);

        // ── stats grid ──
        statsGrid = (GridLayout) bindings[3];
        statsGrid.setTag(null);
        statLabel1 = (TextView) bindings[4];
        statLabel1.setTag(null);
        statValue1 = (DigitalTextView) bindings[5];
        statValue1.setTag(null);
        statLabel2 = (TextView) bindings[6];
        statLabel2.setTag(null);
        statValue2 = (DigitalTextView) bindings[7];
        statValue2.setTag(null);
        statLabel3 = (TextView) bindings[8];
        statLabel3.setTag(null);
        statValue3 = (DigitalTextView) bindings[9];
        statValue3.setTag(null);

        // ── recycler view ──
        recyclerView.setTag(null);

        titleBar.setTag(null);

        setRootTag(root);
        // Sets 0x8, which overlaps all three executeBindings masks (0x9, 0xe and 0xc), so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 is accepted, and its value must be an RTSuspensionViewModel or
        // null; any other id returns false.
        if (284 == variableId) {
            setViewModel((RTSuspensionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RTSuspensionViewModel viewModel) {
        // Bit 0x4 reruns the summary and adapter groups but not the theme group, because 0x4 & 0x9
        // is 0 while 0x4 & 0xe and 0x4 & 0xc are both nonzero.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the theme registered in executeBindings and slot 1 is the view model's
        // summary; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeStatistics((androidx.databinding.ObservableField<RTSuspensionSummary>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> theme,
                                     int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatistics(androidx.databinding.ObservableField<RTSuspensionSummary> statistics, int fieldId) {
        // Only a change reported as BR._all sets the summary bit, and any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and the flags cleared under the lock, so a bit set during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RTSuspensionViewModel viewModel = this.viewModel;

        // ── 主题颜色 ──
        int colorB1 = 0;
        int colorB2 = 0;
        int colorT1 = 0;
        int colorT3 = 0;
        int colorT5 = 0;
        int colorL2 = 0;
        int colorC1 = 0;
        int colorTb = 0;

        // The theme colours default to 0 and are still applied when the theme or its value is
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // The theme is registered before the null check, so slot 0 always follows the current
            // ThemeUtil.theme object.
            updateRegistration(0, theme);
            ThemeColors themeValue = theme != null ? theme.get() : null;
            if (themeValue != null) {
                colorB1 = themeValue.b1Color;
                colorB2 = themeValue.b2Color;
                colorT1 = themeValue.t1Color;
                colorT3 = themeValue.t3Color;
                colorT5 = themeValue.t5Color;
                colorL2 = themeValue.l2Color;
                colorC1 = themeValue.c1Color;
                colorTb = themeValue.titleBarColor;
            }
        }

        // ── 格式化数据 ──
        String zrdtValue = "";
        String zrzt = "";
        String fbl = "";
        String zrzpValue = "";
        String zbcValue = "";
        String zgbValue = "";

        // Runs when the summary, the view model or everything is invalidated. With a new view
        // model, slot 1 is re-registered on that model's summary, or on null when there is no
        // model.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<RTSuspensionSummary> summary = viewModel != null ? viewModel.summary : null;
            updateRegistration(1, summary);
            RTSuspensionSummary summaryValue = summary != null ? summary.get() : null;
            int zrdt = 0;
            int zrztValue = 0;
            String fblValue = null;
            int zrzpCount = 0;
            int zbcCount = 0;
            int zgbCount = 0;
            if (summaryValue != null) {
                zrdt = summaryValue.limitUpCount;
                fblValue = summaryValue.getFblText();
                zrztValue = summaryValue.consecutiveLimitCount;
                zrzpCount = summaryValue.limitUpDaysCount;
                zbcCount = summaryValue.breakLimitCount;
                zgbCount = summaryValue.newHighCount;
            }
            // A missing summary leaves every count at 0, and 0 is still formatted, so the count
            // views are rewritten with formatValueNonnegative(0) instead of keeping their old
            // text.
            zrdtValue = DataUtils.formatValueNonnegative(zrdt);
            zrzt = DataUtils.formatValueNonnegative(zrztValue);
            // fbl takes the getFblText result unformatted, and it is null when there is no
            // summary.
            fbl = fblValue;
            zrzpValue = DataUtils.formatValueNonnegative(zrzpCount);
            zbcValue = DataUtils.formatValueNonnegative(zbcCount);
            zgbValue = DataUtils.formatValueNonnegative(zgbCount);
        }

        // ── RecyclerView Adapter ──
        RTSuspensionAdapter adapter = null;
        // Mask 0xc holds only the view-model and invalidate bits. For a summary change (flags
        // 0x2), 0x2 & 0xc is 0, so the adapter is not touched, while 0x2 & 0xe is nonzero and the
        // texts are still refreshed.
        if ((dirtyFlags & 0xcL) != 0) {
            adapter = viewModel != null ? viewModel.adapter : null;
        }

        // ── 绑定到 View ──
        // background
        if ((dirtyFlags & 0x9L) != 0) {
            // coordinatorLayout background
            ViewBindingAdapter.setBackground(coordinatorLayout,
                    Converters.convertColorToDrawable(colorB1));

            // label1 / value1
            this.label1.setTextColor(colorC1);
            // Unlike pairs 2 and 3, which use t3 for the label and t1 for the value, this first
            // pair takes c1 for both.
            value1.setTextColor(colorC1);
            // label2 / value2
            label2.setTextColor(colorT3);
            value2.setTextColor(colorT1);
            // label3 / value3
            label3.setTextColor(colorT3);
            value3.setTextColor(colorT1);

            // detailLayout background
            ViewBindingAdapter.setBackground(detailLayout,
                    Converters.convertColorToDrawable(colorB2));
            // cells
            cell1.setTextColor(colorT3);
            cell2.setTextColor(colorT3);
            cell3.setTextColor(colorT3);
            cell4.setTextColor(colorT3);
            cell5.setTextColor(colorT3);

            // statsGrid background
            ViewBindingAdapter.setBackground(statsGrid,
                    Converters.convertColorToDrawable(colorB1));

            // stat labels/values
            statLabel1.setTextColor(colorC1);
            // The first two stat pairs use c1 for both label and value, and the third follows the
            // t3-label, t1-value pattern.
            statValue1.setTextColor(colorC1);
            statLabel2.setTextColor(colorC1);
            statValue2.setTextColor(colorC1);
            statLabel3.setTextColor(colorT3);
            statValue3.setTextColor(colorT1);

            // 标题栏
            ViewBindingAdapter.setBackground(titleBar,
                    Converters.convertColorToDrawable(colorTb));
            // The title bar gets titleBarColor as its background, l2 for its bottom line and t5
            // for its text.
            this.titleBar.setTitle_bottom_color(colorL2);
            this.titleBar.setTitle_txt_color(colorT5);
        }

        // data text
        if ((dirtyFlags & 0xeL) != 0) {
            // value1 to value3 show limitUpCount, consecutiveLimitCount and the getFblText text,
            // and statValue1 to statValue3 show limitUpDaysCount, breakLimitCount and
            // newHighCount.
            TextViewBindingAdapter.setText(value1, zrdtValue);
            TextViewBindingAdapter.setText(value2, zrzt);
            TextViewBindingAdapter.setText(value3, fbl);
            TextViewBindingAdapter.setText(statValue1, zrzpValue);
            TextViewBindingAdapter.setText(statValue2, zbcValue);
            TextViewBindingAdapter.setText(statValue3, zgbValue);
        }

        // adapter
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter is null when there is no view model, and that null is still passed to
            // bindRecyclerAdapter.
            BindingAdapters.bindRecyclerAdapter(recyclerView, adapter);
        }
    }
}
