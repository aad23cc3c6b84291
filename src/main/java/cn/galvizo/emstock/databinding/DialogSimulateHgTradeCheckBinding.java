package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogSimulateHgTradeCheckBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogSimulateHgTradeCheckBinding extends ViewDataBinding {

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
    public final android.widget.TextView firstValue;

    @NonNull
    public final android.widget.TextView thirdValue;

    @NonNull
    public final android.widget.TextView noteText;

    @NonNull
    public final android.widget.TextView secondValue;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.Button btnConfirm;

    /**
     * btnConfirm and btnCancel are rightButton and leftButton under other names, not separate
     * buttons.
     */
    @NonNull
    public final android.widget.Button btnCancel;

    /**
     * The same object as dividerView, typed as a plain View.
     */
    @NonNull
    public final android.view.View rlCheckboxSelectedAuto;

    @NonNull
    public final android.widget.CheckBox checkbox;

    @NonNull
    public final android.widget.LinearLayout llMain;

    @NonNull
    public final android.widget.TextView tvStock;

    @NonNull
    public final android.widget.TextView tvRate;

    @NonNull
    public final android.widget.TextView tvAmount;

    /**
     * Eleven views come in by position. The aliases assigned below add no new views.
     */
    protected DialogSimulateHgTradeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button leftButton
        , android.widget.Button rightButton
        , android.widget.CheckBox checkProtocol
        , android.widget.ImageView buttonDivider
        , android.widget.LinearLayout rootLayout
        , android.view.View dividerView
        , android.widget.TextView firstValue
        , android.widget.TextView thirdValue
        , android.widget.TextView noteText
        , android.widget.TextView secondValue
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.checkProtocol = checkProtocol;
        this.buttonDivider = buttonDivider;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;
        this.noteText = noteText;
        this.secondValue = secondValue;
        this.titleText = titleText;
        // The aliases do not follow field order: tvStock is firstValue, tvAmount is secondValue,
        // tvRate is thirdValue. Changing one assignment moves only that name, not its twin.
        this.btnConfirm = rightButton;
        this.btnCancel = leftButton;
        this.rlCheckboxSelectedAuto = dividerView;
        this.checkbox = checkProtocol;
        this.llMain = rootLayout;
        this.tvStock = firstValue;
        this.tvRate = thirdValue;
        this.tvAmount = secondValue;
    }
}
