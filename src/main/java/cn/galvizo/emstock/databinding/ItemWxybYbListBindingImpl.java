/*
 * Binds an expandable list row to a ReportIndexModel, two booleans that control visibility, an
 * extra text string and the shared theme colors from ThemeUtil.P_ThemeColorsChange. Each of the
 * four setters records its value, sets its own bit in mDirtyFlags and requests a rebind, while
 * theme changes arrive through the slot-0 listener and set bit 0x1. executeBindings takes and
 * clears the bits, then updates only the view groups whose masks overlap them; bit 0x20 from
 * invalidateAll matches every group. Views handed to the superclass constructor are exposed as
 * fields there, and the rest are kept as private fields here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.acg.widget.DigitalTextView;

import com.google.android.flexbox.FlexboxLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemWxybYbListBindingImpl extends ItemWxybYbListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topDashView, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final DashView mboundView11;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;

    public ItemWxybYbListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: indices 0 to 11 hold tagged views, and 12 and 13 hold the two views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWxybYbListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten views go to the superclass in the order its constructor takes them, and 1 is the
        // count of observable local fields, the theme slot.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (FlexboxLayout) bindings[13]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[12]
            , (DashView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        this.expandView.setTag(null);
        this.iconImageView.setTag(null);
        this.dashView.setTag(null);
        // The root and the views in slots 3, 4 and 11 are kept in this class's own private fields.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (DashView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subTitleTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.extraTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.v3View1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so
                // one full pass refreshes all views.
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
        // Ids 155, 122, 244 and 267 are routed to the four setters, with the Boolean values
        // unboxed for the boolean setters; any other id returns false without changing state.
        if (155 == variableId) {
            setReportIndexModel((ReportIndexModel) variable);
        }
        else if (122 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (244 == variableId) {
            setBottomVisible((Boolean) variable);
        }
        else if (267 == variableId) {
            setExtraText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setReportIndexModel(@Nullable ReportIndexModel ReportIndexModel) {
        this.mReportIndexModel = ReportIndexModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setBottomVisible(boolean BottomVisible) {
        this.mBottomVisible = BottomVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setExtraText(@Nullable String ExtraText) {
        this.mExtraText = ExtraText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change of the theme field, sent as BR._all by
            // ObservableField.set, marks the theme bit.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportIndexModel reportIndexModel = mReportIndexModel;
        boolean expanded = mExpanded;
        boolean bottomVisible = mBottomVisible;
        String extraText = mExtraText;
        // Example: setExpanded(true) alone gives dirtyFlags 0x4; 0x4 & 0x21 and 0x4 & 0x22 are 0
        // while 0x4 & 0x24 is 0x4, so only the expand views change visibility.
        long themeDirtyFlags = dirtyFlags & 0x21L;
        int l3Color = 0;
        int shapeCircleC2 = 0;
        int t2Color = 0;
        int t1Color = 0;
        int t3Color = 0;
        int l2Color = 0;
        int c1Color = 0;
        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeColorsField = ThemeUtil.P_ThemeColorsChange;
            // Registering on slot 0 connects the shared theme field to onFieldChange, and this
            // runs on every pass that touches the theme bits.
            updateRegistration(0, themeColorsField);
            ThemeColors themecolors = (themeColorsField != null) ? themeColorsField.get() : null;
            // Without a ThemeColors value the seven colors stay 0 but are still applied.
            if (themecolors != null) {
                l3Color = themecolors.l3Color;
                shapeCircleC2 = themecolors.shapeCircleC2;
                t2Color = themecolors.t2Color;
                t1Color = themecolors.t1Color;
                t3Color = themecolors.t3Color;
                l2Color = themecolors.l2Color;
                c1Color = themecolors.c1Color;
            }
        }
        long reportDirtyFlags = dirtyFlags & 0x22L;
        String reportIndexModelTotalScoreText = null;
        String reportIndexModelStockCode = null;
        String reportIndexModelStockName = null;
        String reportIndexModelSubTitle = null;
        String reportIndexModelTitle = null;
        if (reportDirtyFlags != 0) {
            StockInfo reportIndexModelStock = null;
            float reportIndexModelTotalScore = 0f;
            if (reportIndexModel != null) {
                reportIndexModelTitle = reportIndexModel.title;
                reportIndexModelTotalScore = reportIndexModel.totalScore;
                reportIndexModelStock = reportIndexModel.stock;
                reportIndexModelSubTitle = reportIndexModel.subTitle;
            }
            // The score is formatted even for a null report, giving the formatter's output for 0f.
            reportIndexModelTotalScoreText = DataUtils.mDecimalFormat1_max.format(reportIndexModelTotalScore);
            // The code and name stay null when the report or its stock is null, and they are then
            // set as null text.
            if (reportIndexModelStock != null) {
                reportIndexModelStockCode = reportIndexModelStock.code;
                reportIndexModelStockName = reportIndexModelStock.name;
            }
        }
        long expandedDirtyFlags = dirtyFlags & 0x24L;
        boolean collapsed = false;
        if (expandedDirtyFlags != 0) {
            // collapsed is computed only when the expanded bits are set, which is the only case in
            // which it is read.
            collapsed = !expanded;
        }
        long bottomVisibleDirtyFlags = dirtyFlags & 0x28L;
        // The visibility and the text of extraTextView have separate bits, so changing one does
        // not re-apply the other.
        long extraTextDirtyFlags = dirtyFlags & 0x30L;
        if (themeDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.expandView, Converters.convertColorToDrawable(l2Color));
            // shapeCircleC2 is passed as a drawable resource id rather than a color, and both dash
            // views share l3Color.
            this.iconImageView.setBackgroundResource(shapeCircleC2);
            this.dashView.setLineColor(l3Color);
            this.mboundView11.setLineColor(l3Color);
            this.mboundView3.setTextColor(t3Color);
            this.mboundView4.setTextColor(t2Color);
            this.subTitleTextView.setTextColor(t3Color);
            this.nameTextView.setTextColor(t1Color);
            this.extraTextView.setTextColor(c1Color);
            this.titleTextView.setTextColor(t1Color);
        }
        if (expandedDirtyFlags != 0) {
            // expandView and v3View1 receive opposite flags, so bindGoneUnless always puts them in
            // opposite states.
            BindingAdapters.bindGoneUnless(this.expandView, expanded);
            BindingAdapters.bindGoneUnless(this.v3View1, collapsed);
        }
        if (reportDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, reportIndexModelStockCode);
            TextViewBindingAdapter.setText(this.mboundView4, reportIndexModelTotalScoreText);
            TextViewBindingAdapter.setText(this.subTitleTextView, reportIndexModelSubTitle);
            TextViewBindingAdapter.setText(this.nameTextView, reportIndexModelStockName);
            TextViewBindingAdapter.setText(this.titleTextView, reportIndexModelTitle);
        }
        if (bottomVisibleDirtyFlags != 0) {
            // The visibility of extraTextView follows bottomVisible, while its text comes from
            // extraText in the next block.
            BindingAdapters.bindGoneUnless(this.extraTextView, bottomVisible);
        }
        if (extraTextDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.extraTextView, extraText);
        }
    }
    // dirty flag: 0x1 theme colors, 0x2 reportIndexModel, 0x4 expanded,
    // 0x8 bottomVisible, 0x10 extraText, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
