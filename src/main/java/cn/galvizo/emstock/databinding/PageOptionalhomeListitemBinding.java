package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PageOptionalhomeListitemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageOptionalhomeListitemBinding extends ViewDataBinding {

    /**
     * label2 comes before label1 here and in the constructor; keep the two orders in step.
     */
    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutBuyPriceG1;

    @NonNull
    public final LinearLayout layoutBuyPriceG2;

    @NonNull
    public final LinearLayout layoutDelta;

    @NonNull
    public final LinearLayout layoutGamma;

    @NonNull
    public final LinearLayout layoutBuyPriceG3;

    @NonNull
    public final LinearLayout layoutSellPriceG1;

    @NonNull
    public final LinearLayout layoutSellPriceG2;

    @NonNull
    public final LinearLayout layoutSellPriceG3;

    @NonNull
    public final LinearLayout layoutOpenInterestAmount;

    @NonNull
    public final LinearLayout layoutPain;

    @NonNull
    public final LinearLayout layoutAmount;

    @NonNull
    public final LinearLayout layoutTotalAmount;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    /**
     * label13 and label14 sit between label4 and label5, both in the fields and in the
     * constructor.
     */
    @NonNull
    public final TextView label13;

    @NonNull
    public final TextView label14;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    /**
     * Parameters follow the field order, not the label numbers. Every one is a TextView or a
     * LinearLayout, so swapping two of the same type still compiles but binds the wrong view.
     */
    protected PageOptionalhomeListitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label2
        , TextView label1
        , LinearLayout layoutTitle
        , LinearLayout layoutBuyPriceG1
        , LinearLayout layoutBuyPriceG2
        , LinearLayout layoutDelta
        , LinearLayout layoutGamma
        , LinearLayout layoutBuyPriceG3
        , LinearLayout layoutSellPriceG1
        , LinearLayout layoutSellPriceG2
        , LinearLayout layoutSellPriceG3
        , LinearLayout layoutOpenInterestAmount
        , LinearLayout layoutPain
        , LinearLayout layoutAmount
        , LinearLayout layoutTotalAmount
        , LinearLayout layoutPrice
        , TextView label3
        , TextView label4
        , TextView label13
        , TextView label14
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextView label10
        , TextView label11
        , TextView label12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label2 = label2;
        this.label1 = label1;
        this.layoutTitle = layoutTitle;
        this.layoutBuyPriceG1 = layoutBuyPriceG1;
        this.layoutBuyPriceG2 = layoutBuyPriceG2;
        this.layoutDelta = layoutDelta;
        this.layoutGamma = layoutGamma;
        this.layoutBuyPriceG3 = layoutBuyPriceG3;
        this.layoutSellPriceG1 = layoutSellPriceG1;
        this.layoutSellPriceG2 = layoutSellPriceG2;
        this.layoutSellPriceG3 = layoutSellPriceG3;
        this.layoutOpenInterestAmount = layoutOpenInterestAmount;
        this.layoutPain = layoutPain;
        this.layoutAmount = layoutAmount;
        this.layoutTotalAmount = layoutTotalAmount;
        this.layoutPrice = layoutPrice;
        this.label3 = label3;
        this.label4 = label4;
        this.label13 = label13;
        this.label14 = label14;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }
}
