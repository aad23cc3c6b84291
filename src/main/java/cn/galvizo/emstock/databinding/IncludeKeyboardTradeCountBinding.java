package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of IncludeKeyboardTradeCountBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeKeyboardTradeCountBinding extends ViewDataBinding {

    /**
     * The eleven keys are typed as DigitalTextView. Every field here is final and set once in the
     * constructor, so a view cannot be replaced after binding.
     */
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyFirst;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keySecond;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyThird;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyFourth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyFifth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keySixth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keySeventh;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyEighth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyNinth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyTenth;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView keyEleventh;

    /**
     * The labels are declared in two groups, labelFirst–labelSecond and then labelThird–labelSixth
     * after the rows. The constructor keeps the same interleaving.
     */
    @NonNull
    public final android.widget.TextView labelFirst;

    @NonNull
    public final android.widget.TextView labelSecond;

    @NonNull
    public final android.widget.LinearLayout rowFirst;

    @NonNull
    public final android.widget.LinearLayout rowSecond;

    @NonNull
    public final android.widget.TextView labelThird;

    @NonNull
    public final android.widget.TextView labelFourth;

    @NonNull
    public final android.widget.TextView labelFifth;

    @NonNull
    public final android.widget.TextView labelSixth;

    /**
     * Parameter order is the contract with the subclass: eleven keys, labelFirst, labelSecond,
     * rowFirst, rowSecond, then labelThird to labelSixth. The keys share one type, as do
     * labelThird–labelSixth, so a view passed one slot off still compiles.
     */
    protected IncludeKeyboardTradeCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView keyFirst
        , cn.galvizo.acg.widget.DigitalTextView keySecond
        , cn.galvizo.acg.widget.DigitalTextView keyThird
        , cn.galvizo.acg.widget.DigitalTextView keyFourth
        , cn.galvizo.acg.widget.DigitalTextView keyFifth
        , cn.galvizo.acg.widget.DigitalTextView keySixth
        , cn.galvizo.acg.widget.DigitalTextView keySeventh
        , cn.galvizo.acg.widget.DigitalTextView keyEighth
        , cn.galvizo.acg.widget.DigitalTextView keyNinth
        , cn.galvizo.acg.widget.DigitalTextView keyTenth
        , cn.galvizo.acg.widget.DigitalTextView keyEleventh
        , android.widget.TextView labelFirst
        , android.widget.TextView labelSecond
        , android.widget.LinearLayout rowFirst
        , android.widget.LinearLayout rowSecond
        , android.widget.TextView labelThird
        , android.widget.TextView labelFourth
        , android.widget.TextView labelFifth
        , android.widget.TextView labelSixth) {
        // A local field count of 0 means no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.keyFirst = keyFirst;
        this.keySecond = keySecond;
        this.keyThird = keyThird;
        this.keyFourth = keyFourth;
        this.keyFifth = keyFifth;
        this.keySixth = keySixth;
        this.keySeventh = keySeventh;
        this.keyEighth = keyEighth;
        this.keyNinth = keyNinth;
        this.keyTenth = keyTenth;
        this.keyEleventh = keyEleventh;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
    }
}
