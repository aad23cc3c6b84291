/*
 * Shows the explanatory text for one indicator as a vertical stack of rows. Setting the indicator
 * name picks a string-array resource by comparing the name with the indName of each
 * IndicatorConfig preset. It then rebuilds the children with one data-bound row per string and
 * highlights the last row. The only state kept is the last name set.
 */
package cn.galvizo.acg.act.quote.ind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemIndDescriptionBinding;

public class IndDescriptionView extends LinearLayout {

    /**
     * Last name passed to setIndName. It is stored even when it matches no preset.
     */
    private String indName;

    /**
     * Only this two-argument constructor exists, so the view can be created by layout inflation
     * but not from a Context alone. Vertical orientation makes the description rows stack top to
     * bottom.
     */
    public IndDescriptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public String getIndName() {
        return indName;
    }

    public void setIndName(String indName) {
        this.indName = indName;
        // Zero means no preset matched. The chain is tested in order and the first equal indName
        // wins. The name must not be null, because equals is called on it.
        int arrRes = 0;
        if (indName.equals(IndicatorConfig.macdConfig.indName)) {
            arrRes = R.array.macd_description;
        } else if (this.indName.equals(IndicatorConfig.kdjConfig.indName)) {
            arrRes = R.array.kdj_description;
        } else if (this.indName.equals(IndicatorConfig.kdConfig.indName)) {
            arrRes = R.array.kd_description;
        } else if (this.indName.equals(IndicatorConfig.emaConfig.indName)) {
            arrRes = R.array.ema_description;
        } else if (this.indName.equals(IndicatorConfig.biasConfig.indName)) {
            arrRes = R.array.bias_description;
        } else if (this.indName.equals(IndicatorConfig.rsiConfig.indName)) {
            arrRes = R.array.rsi_description;
        } else if (this.indName.equals(IndicatorConfig.wrConfig.indName)) {
            arrRes = R.array.wr_description;
        } else if (this.indName.equals(IndicatorConfig.vrConfig.indName)) {
            arrRes = R.array.vr_description;
        } else if (this.indName.equals(IndicatorConfig.fundFlowChangeConfig.indName)) {
            arrRes = R.array.fund_flow_change_description;
        } else if (this.indName.equals(IndicatorConfig.largeOrderRatioConfig.indName)) {
            arrRes = R.array.large_order_ratio_description;
        } else if (this.indName.equals(IndicatorConfig.shiftConfig.indName)) {
            arrRes = R.array.shift_description;
        } else if (this.indName.equals(IndicatorConfig.longTengConfig.indName)) {
            arrRes = R.array.longteng_description;
        } else if (this.indName.equals(IndicatorConfig.brarConfig.indName)) {
            arrRes = R.array.brar_description;
        } else if (this.indName.equals(IndicatorConfig.bollConfig.indName)) {
            arrRes = R.array.boll_description;
        } else if (this.indName.equals(IndicatorConfig.cciConfig.indName)) {
            arrRes = R.array.cci_description;
        } else if (this.indName.equals(IndicatorConfig.crConfig.indName)) {
            arrRes = R.array.cr_description;
        } else if (this.indName.equals(IndicatorConfig.dmiConfig.indName)) {
            arrRes = R.array.dmi_description;
        } else if (this.indName.equals(IndicatorConfig.dmaConfig.indName)) {
            arrRes = R.array.dma_description;
        } else if (this.indName.equals(IndicatorConfig.emvConfig.indName)) {
            arrRes = R.array.emv_description;
        } else if (this.indName.equals(IndicatorConfig.rocConfig.indName)) {
            arrRes = R.array.roc_description;
        } else if (this.indName.equals(IndicatorConfig.psyConfig.indName)) {
            arrRes = R.array.psy_description;
        } else if (this.indName.equals(IndicatorConfig.mtmConfig.indName)) {
            arrRes = R.array.mtm_description;
        } else if (this.indName.equals(IndicatorConfig.sarConfig.indName)) {
            arrRes = R.array.sar_description;
        } else if (this.indName.equals(IndicatorConfig.trixConfig.indName)) {
            arrRes = R.array.trix_description;
        } else if (this.indName.equals(IndicatorConfig.slowkdConfig.indName)) {
            arrRes = R.array.slowkd_description;
        } else  if (this.indName.equals(IndicatorConfig.hkConnectConfig.indName)) {
            arrRes = R.array.hkconnect_description;
        }

        // With no match, the existing rows are left in place, so an unknown name keeps showing the
        // previous description. When a match is found, removeAllViews runs before inflating, so
        // repeated calls replace the rows rather than append to them.
        if (arrRes != 0) {
            String[] strArr = getContext().getResources().getStringArray(arrRes);
            removeAllViews();
            for (int i = 0; i < strArr.length; i++) {
                ItemIndDescriptionBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.item_ind_description, null, false);
                binding.setDescription(strArr[i]);
                // Only the final string is highlighted. For a three-item array, rows 0 and 1 get
                // false and row 2 gets true. A one-item array highlights its only row.
                binding.setHighlighted(i == strArr.length - 1);
                addView(binding.getRoot());
            }
        }
    }
}
