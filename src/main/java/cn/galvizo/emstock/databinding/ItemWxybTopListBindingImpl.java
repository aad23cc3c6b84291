/*
 * Binds one list row to a ReportIndexModel and to the app-wide theme colors. The report supplies
 * an image URI, a title and a line that joins the stock name and score, while
 * ThemeUtil.P_ThemeColorsChange supplies the background and text colors. The setter and the theme
 * listener only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose inputs changed. The theme field is observed
 * through local field slot 0, which executeBindings registers and onFieldChange routes back to
 * onThemeChanged.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemWxybTopListBindingImpl extends ItemWxybTopListBinding {

    /**
     * Both tables are null, so mapBindings locates every bound view through its tag and fills five
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;

    public ItemWxybTopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots indexed by binding position, and slot 0 is the
        // root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWxybTopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single theme slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's tag is cleared once it has been found through that tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings pass fills the theme colors,
        // the report views and the fixed background together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces every pending bit with 0x4, which lies inside both the
                // theme mask 0x5 and the report mask 0x6, so one pass still updates everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, that is, from a setter call or theme change until
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 155 is accepted, and it is routed to setReport after a cast; any other id leaves
        // state untouched and returns false.
        if (155 == variableId) {
            setReport((ReportIndexModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable ReportIndexModel Report) {
        // The field is written before its bit is set, and executeBindings reads mReport after
        // taking the bits, so the newest report is the one bound.
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 155 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme field registered in executeBindings, and no other slot
                // exists because the local field count is 1.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so a replaced ThemeColors marks bit 0x1;
            // any other field id is ignored and returns false.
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportIndexModel report = mReport;
        float reportTotalScore = 0f;
        // Example: after only setReport, dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and no colors are
        // re-applied, while 0x2 & 0x6 is 0x2 and the report views update.
        long themeDirtyFlags = dirtyFlags & 0x5L;
        int b1Color = 0;
        int t3Color = 0;
        int t5Color = 0;
        int l2Color = 0;
        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeColorsField = ThemeUtil.P_ThemeColorsChange;
            // Registration happens inside the theme branch, so the listener is attached on the
            // first full pass and renewed on later theme passes.
            updateRegistration(0, themeColorsField);
            ThemeColors themecolors = (themeColorsField != null) ? themeColorsField.get() : null;
            // If no ThemeColors value is set, all four colors stay 0 and are still applied below.
            if (themecolors != null) {
                b1Color = themecolors.b1Color;
                t3Color = themecolors.t3Color;
                l2Color = themecolors.l2Color;
                t5Color = themecolors.t5Color;
            }
        }
        long reportDirtyFlags = dirtyFlags & 0x6L;
        String reportStockNameAndScore = null;
        String reportTitle = null;
        String reportImage = null;
        if (reportDirtyFlags != 0) {
            StockInfo reportStock = null;
            if (report != null) {
                reportTitle = report.title;
                reportImage = report.image;
                // With a null report, the title and image stay null and the score stays 0f, which
                // is still formatted into the text.
                reportTotalScore = report.totalScore;
                reportStock = report.stock;
            }
            String reportTotalScoreText = DataUtils.mDecimalFormat1_max.format(reportTotalScore);
            // stock name and score are separated by an ideographic space
            String reportStockName = ((reportStock != null) ? reportStock.name : null) + "\u3000";
            reportStockNameAndScore = reportStockName + reportTotalScoreText;
        }
        if (themeDirtyFlags != 0) {
            // The root background becomes b1Color as a ColorDrawable, and mboundView2 and
            // mboundView3 take t5Color and t3Color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(b1Color));
            this.mboundView2.setTextColor(t5Color);
            this.mboundView3.setTextColor(t3Color);
            // Only l2Color in this call comes from the theme and every other argument is a
            // constant, so this background of mboundView4 is rebuilt only when the theme bits
            // change.
            Drawables.setViewBackground(this.mboundView4, 0, null, l2Color, 0.0F, 1, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if (reportDirtyFlags != 0) {
            // Loading the image URI is left to BindingAdapters.bindImageUriExt, mboundView2 gets
            // the combined name and score text, and mboundView3 gets the title.
            BindingAdapters.bindImageUriExt(this.mboundView1, reportImage);
            TextViewBindingAdapter.setText(this.mboundView2, reportStockNameAndScore);
            TextViewBindingAdapter.setText(this.mboundView3, reportTitle);
        }
        // Only the full-rebind bit reaches this block, so this fixed background of mboundView2 is
        // set on the first bind or after invalidateAll, never on a theme or report change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(ColorUtils.formatColor(60, 0)));
        }
    }
    // dirty flag: 0x1 theme colors, 0x2 report, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
