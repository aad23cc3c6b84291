package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogSimulateAgTradeCheckBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogSimulateAgTradeCheckBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button leftButton;

    @NonNull
    public final android.widget.Button rightButton;

    @NonNull
    public final android.widget.CheckBox checkProtocol;

    @NonNull
    public final android.widget.ImageView buttonDivider;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View dividerView;

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.TextView sixthValue;

    @NonNull
    public final android.widget.TextView firstValue;

    @NonNull
    public final android.widget.TextView fifthValue;

    @NonNull
    public final android.widget.TextView thirdValue;

    @NonNull
    public final android.widget.TextView secondValue;

    @NonNull
    public final android.widget.TextView seventhValue;

    @NonNull
    public final android.widget.TextView fourthValue;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Declared as TextView, yet it holds rightButton, a Button, which works because Button extends
     * TextView.
     */
    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * btnCancel is leftButton under another name. The check box and its row likewise each have two
     * names.
     */
    @NonNull
    public final android.widget.Button btnCancel;

    /**
     * Typed as a plain View but it is the same object as dividerView, so hiding one hides the
     * other.
     */
    @NonNull
    public final android.view.View rlCheckboxSelectedAuto;

    @NonNull
    public final android.widget.CheckBox checkbox;

    @NonNull
    public final android.widget.LinearLayout llMain;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvStockName;

    @NonNull
    public final android.widget.TextView tvStockCode;

    @NonNull
    public final android.widget.TextView tvEntrustType;

    @NonNull
    public final android.widget.TextView tvEntrustPrice;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.LinearLayout layoutAmount;

    @NonNull
    public final android.widget.TextView tvAmount;

    /**
     * Only the first fifteen fields come from parameters. The remaining fields are second names
     * for those same views, assigned at the end.
     */
    protected DialogSimulateAgTradeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button leftButton
        , android.widget.Button rightButton
        , android.widget.CheckBox checkProtocol
        , android.widget.ImageView buttonDivider
        , android.widget.LinearLayout rootLayout
        , android.view.View dividerView
        , android.widget.LinearLayout llContent
        , android.widget.TextView sixthValue
        , android.widget.TextView firstValue
        , android.widget.TextView fifthValue
        , android.widget.TextView thirdValue
        , android.widget.TextView secondValue
        , android.widget.TextView seventhValue
        , android.widget.TextView fourthValue
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.checkProtocol = checkProtocol;
        this.buttonDivider = buttonDivider;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.llContent = llContent;
        this.sixthValue = sixthValue;
        this.firstValue = firstValue;
        this.fifthValue = fifthValue;
        this.thirdValue = thirdValue;
        this.secondValue = secondValue;
        this.seventhValue = seventhValue;
        this.fourthValue = fourthValue;
        this.titleText = titleText;
        // SimulateAgTradeCheckDialog's names: the title, five rows (name, code, entrust kind, price, count), the
        // amount row, the 下次不再提示 row with its check box, and the two buttons.
        this.llMain = rootLayout;
        // An alias and its source are one view, so text or a listener set through tvCount also
        // lands on fifthValue.
        this.tvTitle = titleText;
        this.tvStockName = firstValue;
        this.tvStockCode = secondValue;
        this.tvEntrustType = thirdValue;
        this.tvEntrustPrice = fourthValue;
        this.tvCount = fifthValue;
        this.layoutAmount = llContent;
        this.tvAmount = sixthValue;
        this.rlCheckboxSelectedAuto = dividerView;
        this.checkbox = checkProtocol;
        this.btnCancel = leftButton;
        this.btnConfirm = rightButton;
    }
}
