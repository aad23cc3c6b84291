/*
 * Binds the layout_kanalysis_ind_pop views to the shared theme and to the screen width. The
 * constructor maps the inflated tree into an index array, hands five views to the base class,
 * keeps seven private ones, then calls invalidateAll to schedule a first pass. executeBindings
 * takes the dirty bits under a lock and clears them. It applies theme colours when bit 0 or bit 1
 * is set, and applies the panel width and drawable only when bit 1 is set. A change to
 * ThemeUtil.themeHolder arrives through onFieldChange and sets bit 0, so it repaints the colours
 * without redoing the width.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.ind.SwitchView;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public class LayoutKanalysisIndPopBindingImpl extends LayoutKanalysisIndPopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the resource IDs of the four views reached by ID to their slots, 8 to 11, in the array
     * that mapBindings fills. Slots 0 to 7 are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0 marks a theme change and bit 1 a full rebind. Every read and write of this field is
     * done under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final TextView secondHint;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final TextView firstHint;
    @NonNull
    private final TextView thirdLabel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.kanalysis_panel, 8);
        sparseIntArray.put(R.id.switch_view, 9);
        sparseIntArray.put(R.id.style_recycler, 10);
        sparseIntArray.put(R.id.ind_recycler, 11);
    }

    public LayoutKanalysisIndPopBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the slot count, so indexes 0 to 11 exist; it must cover the highest index used in
        // viewsWithIds and in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    private boolean onChangeThemeHolder(ObservableField<ThemeColors> observableField, int fieldId) {
        // Only a change reported as BR._all marks the theme dirty. Any other property ID returns
        // false and leaves dirtyFlags untouched.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true tells the base class the binding changed, so it schedules another
        // executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        int hintColor;
        long flags;
        int textColor;
        int dividerColor;
        int panelWidth;
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        // Mask 3 selects bit 0 or bit 1. A theme change alone gives flags 1 and a full invalidate
        // gives 2; both recolour the views.
        long themeDirty = flags & 3;
        panelWidth = 0;
        if (themeDirty != 0) {
            ObservableField observableField = ThemeUtil.themeHolder;
            // Registers the shared holder as local field 0 whenever colours are recomputed, so
            // that later changes to it come back through onFieldChange.
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                themeColors = (ThemeColors) observableField.get();
            }
            if (themeColors != null) {
                dividerColor = themeColors.l2Color;
                textColor = themeColors.t1Color;
                hintColor = themeColors.t3Color;
            } else {
                hintColor = 0;
                dividerColor = 0;
                textColor = 0;
            }
        } else {
            hintColor = 0;
            dividerColor = 0;
            textColor = 0;
        }
        // Mask 2 selects only bit 1, which invalidateAll sets. With flags 1 (a theme change alone)
        // layoutDirty is 0, so the width and drawable are not reapplied.
        long layoutDirty = flags & 2;
        if (layoutDirty != 0) {
            // Example: a SCREEN_WIDTH of 1080 gives a content width of 960.
            panelWidth = DataModule.SCREEN_WIDTH - 120;
        }
        if (layoutDirty != 0) {
            BindingAdapters.bindLayoutWidth(this.contentLayout, panelWidth);
            LinearLayout linearLayout = this.contentLayout;
            // This dimension, read from the layout's own resources, is the only non-zero, non-null
            // value passed to applyDrawables besides the target view.
            float dimension = linearLayout.getResources().getDimension(2131167098);
            Drawables.applyDrawables(linearLayout, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        // Label views take t1Color and hint views take t3Color. The divider gets l2Color wrapped
        // as a ColorDrawable background.
        if (themeDirty != 0) {
            this.firstLabel.setTextColor(textColor);
            this.secondLabel.setTextColor(textColor);
            this.firstHint.setTextColor(hintColor);
            this.thirdLabel.setTextColor(textColor);
            this.secondHint.setTextColor(hintColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, between a change and the next
            // executeBindings.
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bit 0 is replaced. Bit 1 still recolours
            // the views because the theme mask 3 includes it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme holder, is registered (localFieldCount is 1), so other IDs
        // report no change.
        if (localFieldId == 0) return this.onChangeThemeHolder((ObservableField)object, fieldId);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private LayoutKanalysisIndPopBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot 0 is the root BubbleFrameLayout. The views reached by ID come from slots 8 to 11,
        // as set in viewsWithIds.
        super(dataBindingComponent, view, 1, (LinearLayout)objectArray[8], (BubbleFrameLayout)objectArray[0], (RecyclerView)objectArray[11], (RecyclerView)objectArray[10], (SwitchView)objectArray[9]);
        // Starts fully dirty; the invalidateAll call at the end then sets the flags to 2.
        this.dirtyFlags = -1L;
        this.contentLayout = (LinearLayout)objectArray[1];
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.contentLayout.setTag(null);
        this.firstLabel = (TextView)objectArray[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView)objectArray[3];
        this.secondLabel.setTag(null);
        this.firstHint = (TextView)objectArray[4];
        this.firstHint.setTag(null);
        this.thirdLabel = (TextView)objectArray[5];
        this.thirdLabel.setTag(null);
        this.secondHint = (TextView)objectArray[6];
        this.secondHint.setTag(null);
        this.divider = (View)objectArray[7];
        this.divider.setTag(null);
        this.bubbleView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        this.setRootTag(view);
        // Schedules the first executeBindings rather than running it here, so views show theme
        // values only after that pass.
        this.invalidateAll();
    }
}
