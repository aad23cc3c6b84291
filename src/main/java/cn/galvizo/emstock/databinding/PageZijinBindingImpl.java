/*
 * Shows a ZiJinModel's buy, sell and net amounts in text views and colours them from the shared
 * theme held in ThemeUtil.currentTheme. Five observables are watched as local fields 0 to 4: the
 * theme and the model's sellAmount, netValue, netAmount and buyAmount. Each change handler only
 * sets its own dirty bit. executeBindings snapshots and clears the bits, re-reads each source
 * whose bit (or the model or invalidate-all bit) is set, and writes only the views those bits
 * cover. The net amount's colour depends on both the theme and the sign of netValue: c1Color when
 * it is zero or above, c3Color when it is below.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.zijin.ZiJinModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class PageZijinBindingImpl extends PageZijinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here get fixed slots after the bound text views, so the pie chart, label
        // layout and bar chart land in slots 10, 11 and 12 of the 13-slot array that mapBindings
        // builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pie_chart, 10);
        sViewsWithIds.put(R.id.label, 11);
        sViewsWithIds.put(R.id.bar_chart, 12);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    // dirty bits: 0x1 theme, 0x2..0x10 model fields, 0x20 model, 0x40 invalidate all,
    // 0x80 / 0x100 pick the down / up colour of the net value
    private long dirtyFlags = -1L;

    public PageZijinBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    private PageZijinBindingImpl(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Five observable local fields are reserved, for ids 0 to 4; slot 11, the view with id
        // label, is the LinearLayout passed as linearLayout.
        super(bindingComponent, root, 5
                , (PieChart) bindings[10]
                , (BarChart) bindings[12]
                , (LinearLayout) bindings[11]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with only the invalidate-all bit 0x40, which the theme mask
        // 0x41 and every model mask (0x62, 0x65, 0x68, 0x70) contain, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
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

    private boolean onThemeChange(ObservableField<ThemeColors> theme, int bindingField) {
        // Each handler marks only a whole-object notification (field id 0). The theme bit 0x1 is
        // contained in both the theme mask 0x41 and the net-colour mask 0x65.
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered to the model's sellAmount, so this handler's bit 0x2 refreshes
     * mboundView6's text.
     */
    private boolean onNameChange(ObservableField<String> Name, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is netValue; bit 0x4 recomputes the up/down choice and the colour of
     * mboundView8.
     */
    private boolean onValueChange(ObservableDouble Value, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is netAmount; its bit 0x8 refreshes mboundView8's text.
     */
    private boolean onInfoTextChange(ObservableField<String> infoText, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is buyAmount; its bit 0x10 refreshes mboundView4's text.
     */
    private boolean onLabelChange(ObservableField<String> label, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateRegistration in executeBindings,
        // since each case casts the object to the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onValueChange((ObservableDouble) object, fieldId);
            case 3 :
                return onInfoTextChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onLabelChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setZijinData(@Nullable ZiJinModel zijinData) {
        this.mZijinData = zijinData;
        synchronized (this) {
            // Bit 0x20 is part of every model mask, so a new model causes all four of its
            // observables to be re-read and their registrations moved.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the only variable id this binding accepts; any other id returns false.
        if (284 == variableId) {
            setZijinData((ZiJinModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZiJinModel zijinData = mZijinData;
        ThemeColors mThemeHolder;
        int mThemeHolderT1Color;
        int mThemeHolderT3Color;
        int mThemeHolderC3Color;
        int mThemeHolderC1Color;
        Drawable themeBackground;

        // Mask 0x41 covers a theme change or invalidate-all. It re-registers local field 0 on the
        // current theme and reads the colours and the background drawable resource from it. With
        // no theme, every colour becomes 0 and resource id 0 is passed to ThemeUtil.getDrawble.
        if ((dirtyFlags & 0x41L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                mThemeHolder = themeField.get();
            } else {
                mThemeHolder = null;
            }
            int backgroundRes;
            if (mThemeHolder != null) {
                mThemeHolderT1Color = mThemeHolder.t1Color;
                mThemeHolderT3Color = mThemeHolder.t3Color;
                mThemeHolderC3Color = mThemeHolder.c3Color;
                backgroundRes = mThemeHolder.shapeBottomLeftRound;
                mThemeHolderC1Color = mThemeHolder.c1Color;
            } else {
                mThemeHolderT1Color = 0;
                mThemeHolderT3Color = 0;
                mThemeHolderC3Color = 0;
                backgroundRes = 0;
                mThemeHolderC1Color = 0;
            }
            themeBackground = ThemeUtil.getDrawble(backgroundRes);
        } else {
            // When the theme is untouched these zeroes are placeholders; the view writes that
            // would use them are skipped, because they sit under the same 0x41 test.
            mThemeHolder = null;
            mThemeHolderT1Color = 0;
            mThemeHolderT3Color = 0;
            mThemeHolderC3Color = 0;
            themeBackground = null;
            mThemeHolderC1Color = 0;
        }

        String netAmountText;
        String buyAmountText;
        String sellAmountText;
        boolean isUp;
        // Mask 0x7f is the union of every single-field bit plus the model and invalidate-all bits.
        // When it is clear, all text values stay null, and no text write runs either.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x62: sellAmount, the model or invalidate-all changed.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> sellAmount;
                if (zijinData != null) {
                    sellAmount = zijinData.sellAmount;
                } else {
                    sellAmount = null;
                }
                updateRegistration(1, sellAmount);
                if (sellAmount != null) {
                    sellAmountText = sellAmount.get();
                } else {
                    sellAmountText = null;
                }
            } else {
                sellAmountText = null;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                ObservableDouble netValue;
                if (zijinData != null) {
                    netValue = zijinData.netValue;
                } else {
                    netValue = null;
                }
                updateRegistration(2, netValue);
                // A missing model or netValue counts as 0.0, which counts as up. Example: netValue
                // -1.5 gives isUp false and sets 0x80; 0 or 2.3 give isUp true and set 0x100.
                isUp = (netValue != null ? netValue.get() : 0.0) >= 0.0;
                if ((dirtyFlags & 0x65L) != 0) {
                    if (isUp) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                isUp = false;
            }
            // Mask 0x68: netAmount, the model or invalidate-all changed.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> netAmount;
                if (zijinData != null) {
                    netAmount = zijinData.netAmount;
                } else {
                    netAmount = null;
                }
                updateRegistration(3, netAmount);
                if (netAmount != null) {
                    netAmountText = netAmount.get();
                } else {
                    netAmountText = null;
                }
            } else {
                netAmountText = null;
            }
            // Mask 0x70: buyAmount, the model or invalidate-all changed.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> buyAmount;
                if (zijinData != null) {
                    buyAmount = zijinData.buyAmount;
                } else {
                    buyAmount = null;
                }
                updateRegistration(4, buyAmount);
                if (buyAmount != null) {
                    buyAmountText = buyAmount.get();
                } else {
                    buyAmountText = null;
                }
            } else {
                buyAmountText = null;
            }
        } else {
            buyAmountText = null;
            isUp = false;
            netAmountText = null;
            sellAmountText = null;
        }

        // 0x80 or 0x100 is set whenever the net colour was recomputed, so the theme is fetched
        // again here. Without this step, a pass driven only by the model (0x20) or netValue (0x4)
        // would keep the null mThemeHolder from the else branch above and colour the net amount
        // with 0.
        if ((dirtyFlags & 0x180L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                mThemeHolder = themeField.get();
            }
            // Only the colour for the chosen direction is read; the other keeps whatever the 0x41
            // block left, either the theme value or 0.
            if ((dirtyFlags & 0x80L) != 0 && mThemeHolder != null) {
                mThemeHolderC3Color = mThemeHolder.c3Color;
            }
            if ((dirtyFlags & 0x100L) != 0 && mThemeHolder != null) {
                mThemeHolderC1Color = mThemeHolder.c1Color;
            }
        }

        long dirtyFlagsFor65 = dirtyFlags & 0x65L;
        // Example: with a theme set, the result is c1Color for netValue >= 0 and c3Color below
        // that. When 0x65 is clear the result is 0, but the colour write below is skipped as well.
        int mThemeHolderC1ColortwowayIsUp = dirtyFlagsFor65 != 0 ? (isUp ? mThemeHolderC1Color : mThemeHolderC3Color) : 0;

        // mboundView4 and mboundView6 take the fixed c1 and c3 colours here. mboundView8 is not in
        // this block and is coloured separately by the sign of netValue.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, themeBackground);
            this.mboundView1.setTextColor(mThemeHolderT1Color);
            this.mboundView2.setTextColor(mThemeHolderT3Color);
            this.mboundView3.setTextColor(mThemeHolderT1Color);
            this.mboundView4.setTextColor(mThemeHolderC1Color);
            this.mboundView5.setTextColor(mThemeHolderT1Color);
            this.mboundView6.setTextColor(mThemeHolderC3Color);
            this.mboundView7.setTextColor(mThemeHolderT1Color);
            this.mboundView9.setTextColor(mThemeHolderT1Color);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, buyAmountText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, sellAmountText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, netAmountText);
        }
        // Runs on a theme, netValue, model or invalidate-all change, so the net amount's colour
        // follows both the palette and the sign.
        if (dirtyFlagsFor65 != 0) {
            this.mboundView8.setTextColor(mThemeHolderC1ColortwowayIsUp);
        }
    }
}
