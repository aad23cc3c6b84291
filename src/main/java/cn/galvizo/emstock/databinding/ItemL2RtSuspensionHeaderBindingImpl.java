/*
 * Binds a suspension-analysis header row. setSuspensionData and setExpanded store their values,
 * set dirty bits and call requestRebind. executeBindings then takes and clears the dirty set under
 * the lock and recomputes only the view groups whose masks overlap it. Two observables are watched
 * through local slots: slot 0 is the shared ThemeUtil.themeHolder and slot 1 is the goods name of
 * the current item, and onFieldChange turns their changes into bits 0x1 and 0x2. Theme colors
 * paint the gradients, strips and reason text, the item supplies the header text and reason, and
 * the expanded flag drives view 1's visibility.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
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

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionBlockItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.GradientView;

public class ItemL2RtSuspensionHeaderBindingImpl extends ItemL2RtSuspensionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These private fields hold views 0 to 8 in the index order that mapBindings returns them; the
     * constructor casts each slot to the type the layout declares.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final GradientView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final GradientView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;

    // dirty bits: 0x1 theme, 0x2 goods name, 0x4 suspension data, 0x8 expanded, 0x10 rebind all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects the 9 tagged views into an array by index; with
     * sViewsWithIds null, no view is found by id alone.
     */
    public ItemL2RtSuspensionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 0. Only a whole-object notification (BR._all) sets
     * the theme bit 0x1 and returns true to request a rebind; any other field id returns false and
     * leaves the views alone.
     */
    private boolean onChangeThemeHolderTheme(ObservableField<ThemeColors> themeHolderTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 1, the bound item's goods name: a change sets bit 0x2, which reruns only
     * the header text block (mask 0x16), not the reason row.
     */
    private boolean onChangeItemGoodsGoodsName(ObservableField<String> itemGoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bit is set under the lock so it cannot race with executeBindings clearing the flags.
     * Only the 0x18 groups run next, which is view 1's visibility.
     */
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * Stores the item in mItem and sets bit 0x4, so the next pass redoes the header text (mask
     * 0x16) and the reason row (mask 0x14). With null, the goods name is null, the stock count
     * stays 0, and the reason passed to Util.isEmpty is null.
     */
    public void setSuspensionData(@Nullable RTSuspensionBlockItem suspensionData) {
        this.mItem = suspensionData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means bits that setters add while this
        // pass runs are kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String suspensionDataReason = null;
        int commonRegularColor = 0;
        int commonCaptionColor = 0;
        int commonMarkRise = 0;
        int commonMarkFall = 0;
        int themeC1Color = 0;
        int suspensionDataStockCount = 0;
        int reasonVisibility = 0;
        int expandedVisibility = 0;
        String totalText = null;
        // Locals keep their defaults (0 or null) when their block is skipped. Each view is written
        // only under the same mask that computes its value, so those defaults never reach a view.
        RTSuspensionBlockItem suspensionData = mItem;
        boolean expanded = this.mExpanded;

        // Mask 0x16 covers goods name, data or full rebind. After setSuspensionData alone (0x4),
        // both this block and its inner 0x14 part run. After a goods-name change alone (0x2), the
        // inner part is skipped and only the header text is rebuilt.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (suspensionData != null) {
                    suspensionDataReason = suspensionData.reason;
                }
                boolean reasonEmpty = Util.isEmpty(suspensionDataReason);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (reasonEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // View 5, the reason row, is GONE when Util.isEmpty reports the reason empty, and
                // VISIBLE otherwise.
                reasonVisibility = reasonEmpty ? View.GONE : View.VISIBLE;
            }

            Goods goods = null;
            if (suspensionData != null) {
                goods = suspensionData.goods;
                suspensionDataStockCount = suspensionData.stockCount;
            }
            ObservableField<String> goodsName = null;
            if (goods != null) {
                goodsName = goods.goodsName;
            }
            // Slot 1 is re-registered on each pass so it follows the current item's goods name,
            // and changes to an earlier item's name stop reaching this binding; a null field
            // leaves the slot with no listener.
            updateRegistration(1, goodsName);
            String suspensionDataGoodsGoodsName = goodsName != null ? goodsName.get() : null;
            // The header text is the rt_suspension_header_name string formatted with the goods
            // name and the stock count, boxed for the varargs call.
            totalText = mboundView3.getResources().getString(R.string.rt_suspension_header_name, suspensionDataGoodsGoodsName,
                    Integer.valueOf(suspensionDataStockCount));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Slot 0 is registered on the shared theme holder, so a theme switch sets bit 0x1 and
            // repaints every color below.
            ObservableField<ThemeColors> themeHolderTheme = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolderTheme);
            ThemeColors theme = null;
            if (themeHolderTheme != null) {
                theme = themeHolderTheme.get();
            }
            // With no theme, all five colors stay 0 and the views receive that value.
            if (theme != null) {
                commonCaptionColor = theme.b2Color;
                commonRegularColor = theme.b1Color;
                themeC1Color = theme.c1Color;
                commonMarkFall = theme.t3Color;
                commonMarkRise = theme.l2Color;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // View 1 is hidden while expanded and shown while collapsed.
            expandedVisibility = expanded ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Plain views get their colors as solid drawables. The two gradients use the same pair
            // in opposite order: view 2 runs b1 to c1 and view 4 runs c1 to b1.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(commonCaptionColor));
            this.mboundView2.setGv_endcolor(themeC1Color);
            this.mboundView2.setGv_startcolor(commonRegularColor);
            this.mboundView3.setTextColor(themeC1Color);
            this.mboundView4.setGv_endcolor(commonRegularColor);
            this.mboundView4.setGv_startcolor(themeC1Color);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(commonMarkFall));
            this.mboundView7.setTextColor(commonMarkFall);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(commonMarkRise));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, totalText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView5.setVisibility(reasonVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, suspensionDataReason);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; the initial -1 keeps this true until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with bit 0x10. That bit is in every mask (0x16, 0x14,
        // 0x11, 0x18), so the next pass recomputes every view.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the theme
        // and 1 is the goods name.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeItemGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSuspensionData((RTSuspensionBlockItem) variable);
        } else if (118 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemL2RtSuspensionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots, for the theme holder and the goods name. Clearing
        // each view's tag removes the marker mapBindings used to find it, and invalidateAll
        // schedules the first full bind.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (GradientView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (GradientView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
