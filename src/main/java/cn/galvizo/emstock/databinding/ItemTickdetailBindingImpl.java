/*
 * Binds one tick row: a time label, a price label and a volume label inside a row layout, fed from
 * a TickDetailItem, two booleans and the shared theme in ThemeUtil.themeHolder. Each setter stores
 * its value, sets one dirty bit and requests a rebind, and a theme change sets bit 0x1 through
 * onFieldChange. executeBindings takes and clears the bits under the lock, recomputes only the
 * values whose inputs changed and writes them to the views. The theme holder is registered again
 * on each pass that reads it, which keeps later theme changes reaching this binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.TickDetailAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemTickdetailBindingImpl extends ItemTickdetailBinding  {

    /**
     * Both stay null because the layout includes no other layouts and has no views beyond the four
     * bound ones.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTickdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four bound views into an array indexed 0 to 3, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTickdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the theme holder, registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is needed only to find the view during mapping, so it is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass then fills every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 lies in every mask tested in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x10L;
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
        if (220 == variableId) {
            setTickDetail((cn.galvizo.acg.act.quote.TickDetailItem) variable);
        }
        else if (140 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (131 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTickDetail(@Nullable cn.galvizo.acg.act.quote.TickDetailItem TickDetail) {
        // The item is stored before its bit is set, so the pass that clears 0x2 reads this item.
        this.mTickDetail = TickDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x4 reaches only the time text, as the third argument of formatTickTime.
        this.mIsExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        // Bit 0x8 drives only the choice of row background below.
        this.mIsHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> PTheme, int fieldId) {
        // Only a change reported for the whole field marks the theme dirty. A single property id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.TickDetailItem tickDetail = mTickDetail;
        java.lang.String mboundView1AndroidStringTime = null;
        int mboundView3TextColor = 0;
        java.lang.String mboundView3Double = null;
        java.lang.String mboundView2Double = null;
        ThemeColors pTheme = null;
        int tickDetailHORDER1 = 0;
        long tickDetailDVOL11 = 0;
        int pPThemeT1Color = 0;
        boolean highlighted = mIsHighlighted;
        int tickDetailDPRC1 = 0;
        boolean expanded = mIsExpanded;
        int pPThemeDefaultColor = 0;
        int pPThemeC2Color = 0;
        int mboundView0BackgroundColor = 0;
        long tickDetailHPDEC1 = 0;
        int tickDetailHDIGIT1 = 0;
        int mboundView2TextColor = 0;
        int tickDetailDZDP11 = 0;
        int tickDetailHOURMINUTE1 = 0;
        int tickDetailMINUTE1 = 0;

        // Item fields are read only when a block below uses them. With a null item every local
        // stays 0, and the formatters receive zeros.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {
                if (tickDetail != null) {
                    // read tickDetail.hourMinute
                    tickDetailHOURMINUTE1 = tickDetail.time;
                    // read tickDetail.minute
                    tickDetailMINUTE1 = tickDetail.number;
                }
            }
            // Price, volume and the price colour depend only on the item, so a theme or highlight
            // change leaves these labels as they are.
            if ((dirtyFlags & 0x12L) != 0) {
                if (tickDetail != null) {
                    // read tickDetail.order
                    tickDetailHORDER1 = tickDetail.color;
                    // read tickDetail.volume
                    tickDetailDVOL11 = tickDetail.volume;
                    // read tickDetail.price
                    tickDetailDPRC1 = tickDetail.price;
                    // read tickDetail.decimal
                    tickDetailHPDEC1 = tickDetail.category;
                    // read tickDetail.digit
                    tickDetailHDIGIT1 = tickDetail.exchange;
                }

                // read ColorUtils.getZDPColor(tickDetail.order)
                mboundView2TextColor = ColorUtils.getZDPColor(tickDetailHORDER1);
                // read DataUtils.formatVolume(tickDetail.volume, tickDetail.digit, tickDetail.decimal)
                mboundView3Double = DataUtils.formatVolume(tickDetailDVOL11, tickDetailHDIGIT1, tickDetailHPDEC1);
                // read DataUtils.formatPrice(tickDetail.price, tickDetail.digit, tickDetail.decimal)
                mboundView2Double = DataUtils.formatPrice(tickDetailDPRC1, tickDetailHDIGIT1, tickDetailHPDEC1);
            }
            // The direction is read again on a theme change too, because the volume colour
            // combines it with the theme.
            if ((dirtyFlags & 0x13L) != 0) {
                if (tickDetail != null) {
                    // read tickDetail.zdp
                    tickDetailDZDP11 = tickDetail.direction;
                }
            }
        }
        // Registering at slot 0 keeps the holder observed. If the holder or its value is null,
        // pTheme stays null and theme colours read below stay 0.
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                pTheme = themeHolder.get();
            }
            // Example: a theme change alone gives 0x1. Since 0x1 & 0x11 is non-zero, the time
            // colour is refreshed, while 0x1 & 0x12 is zero, so the price and volume texts stay.
            if ((dirtyFlags & 0x11L) != 0) {
                if (pTheme != null) {
                    // read ptheme.t1Color
                    pPThemeT1Color = pTheme.t1Color;
                }
            }

            // read ColorUtils.getColorByPoM(ptheme, tickDetail.zdp)
            mboundView3TextColor = ColorUtils.getColorByPoM(pTheme, tickDetailDZDP11);
        }
        // Toggling expanded gives 0x4, which falls only in this mask, so just the time text is
        // reformatted.
        if ((dirtyFlags & 0x16L) != 0) {
            // read TickDetailAdapter.formatTickTime(tickDetail.hourMinute, tickDetail.minute, expanded)
            mboundView1AndroidStringTime = TickDetailAdapter.formatTickTime(tickDetailHOURMINUTE1, tickDetailMINUTE1, expanded);
        }
        // Bits 0x20 and 0x40 are set only on the local copy, to record which theme colour the
        // background needs. Example: setHighlighted(true) alone gives 0x8, and 0x8 & 0x19 is
        // non-zero, so 0x40 is added and only c2Color is read below.
        if ((dirtyFlags & 0x19L) != 0) {
            // the background color depends on which theme color is needed
            if (highlighted) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // The holder is fetched again because this block can run when the earlier theme block did
        // not, as on a highlight-only change.
        if ((dirtyFlags & 0x60L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                pTheme = themeHolder.get();
            }
            if ((dirtyFlags & 0x20L) != 0 && pTheme != null) {
                // read ptheme.defaultColor
                pPThemeDefaultColor = pTheme.defaultColor;
            }
            if ((dirtyFlags & 0x40L) != 0 && pTheme != null) {
                // read ptheme.c2Color
                pPThemeC2Color = pTheme.c2Color;
            }
        }
        // The colour not chosen stays 0 and goes unused.
        if ((dirtyFlags & 0x19L) != 0) {
            // read highlighted ? ptheme.c2Color : ptheme.defaultColor
            mboundView0BackgroundColor = (highlighted) ? pPThemeC2Color : pPThemeDefaultColor;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The row background is rewritten on a theme, highlight or full refresh, never on an
            // item change.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setTextColor(pPThemeT1Color);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Double);
            this.mboundView2.setTextColor(mboundView2TextColor);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Double);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pTheme
        flag 1 (0x2L): tickDetail
        flag 2 (0x4L): expanded
        flag 3 (0x8L): highlighted
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): ptheme.defaultColor
        flag 6 (0x40L): ptheme.c2Color
    flag mapping end*/
}
