/*
 * Colors the fourteen text labels of an option list row from the app-wide theme: every label gets
 * the theme's t1Color, and nothing else in the row is bound. The binding has no variables. Its
 * only input is the static ThemeUtil.color observable, which each pass registers as local field 0.
 * A change of that observable sets bit 0 in dirtyFlags, and executeBindings reapplies the color to
 * all labels whenever bit 0 or the full-rebind bit 1 is set.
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

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageOptionalhomeListitemBindingImpl extends PageOptionalhomeListitemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The row includes no other layouts.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The fourteen row containers carry no binding tags, so they are located by id into slots
        // 15 through 28, after the tagged labels in slots 1 to 14.
        viewIdMap.put(R.id.layout_title, 15);
        viewIdMap.put(R.id.layout_price, 16);
        viewIdMap.put(R.id.layout_buy_price_g1, 17);
        viewIdMap.put(R.id.layout_buy_price_g2, 18);
        viewIdMap.put(R.id.layout_buy_price_g3, 19);
        viewIdMap.put(R.id.layout_sell_price_g1, 20);
        viewIdMap.put(R.id.layout_sell_price_g2, 21);
        viewIdMap.put(R.id.layout_sell_price_g3, 22);
        viewIdMap.put(R.id.layout_open_interest_amount, 23);
        viewIdMap.put(R.id.layout_pain, 24);
        viewIdMap.put(R.id.layout_amount, 25);
        viewIdMap.put(R.id.layout_total_amount, 26);
        viewIdMap.put(R.id.layout_delta, 27);
        viewIdMap.put(R.id.layout_gamma, 28);
    }

    @NonNull
    private final LinearLayout rootLayout;

    // bit 0: theme colors changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public PageOptionalhomeListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: slot 0 is the root, 1 to 14 hold the labels and 15 to 28 the containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    private PageOptionalhomeListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single registration slot used for the theme
        // observable.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        this.label2.setTag(null);
        this.label1.setTag(null);
        // The root LinearLayout is kept privately; it is not passed to the base class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label13.setTag(null);
        this.label14.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.label10.setTag(null);
        this.label11.setTag(null);
        this.label12.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass colors every label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(ObservableField<ThemeColors> ThemeUtilColor, int fieldId) {
        // Only a whole-value notification, as sent when the field's value is replaced, marks the
        // colors dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a theme change during this pass schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorT1Color = 0;
        ObservableField<ThemeColors> colorFlag0 = null;
        ThemeColors colorFlag0AsGet = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The theme observable is a static field, not a variable of this binding;
                // registering it on every pass keeps local field 0 listening to whatever object
                // the field holds now.
                colorFlag0 = ThemeUtil.color;

            updateRegistration(0, colorFlag0);

                    if (colorFlag0 != null) {
                        colorFlag0AsGet = colorFlag0.get();
                    }

                // If the observable or its value is null, colorT1Color stays 0 and that value is
                // applied to the labels.
                if (colorFlag0AsGet != null) {
                    colorT1Color = colorFlag0AsGet.t1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All fourteen labels share the one color; a theme change (0x1) and a full rebind
            // (0x2) both pass the 0x3 mask.
            this.label2.setTextColor(colorT1Color);
            this.label1.setTextColor(colorT1Color);
            this.label3.setTextColor(colorT1Color);
            this.label4.setTextColor(colorT1Color);
            this.label13.setTextColor(colorT1Color);
            this.label14.setTextColor(colorT1Color);
            this.label5.setTextColor(colorT1Color);
            this.label6.setTextColor(colorT1Color);
            this.label7.setTextColor(colorT1Color);
            this.label8.setTextColor(colorT1Color);
            this.label9.setTextColor(colorT1Color);
            this.label10.setTextColor(colorT1Color);
            this.label11.setTextColor(colorT1Color);
            this.label12.setTextColor(colorT1Color);
        }
    }
}
