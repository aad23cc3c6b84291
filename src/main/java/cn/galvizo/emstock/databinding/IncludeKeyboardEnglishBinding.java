package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of IncludeKeyboardEnglishBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeKeyboardEnglishBinding extends ViewDataBinding {

    /**
     * This is the included voice layout's own binding, and its views are reached through it.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding includeVoice;

    /**
     * keyFirst through keyTwentySixth are the twenty-six numbered keys, declared in the same order
     * the constructor takes them.
     */
    @NonNull
    public final android.widget.TextView keyFirst;

    @NonNull
    public final android.widget.TextView keySecond;

    @NonNull
    public final android.widget.TextView keyThird;

    @NonNull
    public final android.widget.TextView keyFourth;

    @NonNull
    public final android.widget.TextView keyFifth;

    @NonNull
    public final android.widget.TextView keySixth;

    @NonNull
    public final android.widget.TextView keySeventh;

    @NonNull
    public final android.widget.TextView keyEighth;

    @NonNull
    public final android.widget.TextView keyNinth;

    @NonNull
    public final android.widget.TextView keyTenth;

    @NonNull
    public final android.widget.TextView keyEleventh;

    @NonNull
    public final android.widget.TextView keyTwelfth;

    @NonNull
    public final android.widget.TextView keyThirteenth;

    @NonNull
    public final android.widget.TextView keyFourteenth;

    @NonNull
    public final android.widget.TextView keyFifteenth;

    @NonNull
    public final android.widget.TextView keySixteenth;

    @NonNull
    public final android.widget.TextView keySeventeenth;

    @NonNull
    public final android.widget.TextView keyEighteenth;

    @NonNull
    public final android.widget.TextView keyNineteenth;

    /**
     * funcKeyFirst sits between keyNineteenth and keyTwentieth, both among the fields and in the
     * constructor's parameters.
     */
    @NonNull
    public final android.widget.TextView funcKeyFirst;

    @NonNull
    public final android.widget.TextView keyTwentieth;

    @NonNull
    public final android.widget.TextView keyTwentyFirst;

    @NonNull
    public final android.widget.TextView keyTwentySecond;

    @NonNull
    public final android.widget.TextView keyTwentyThird;

    @NonNull
    public final android.widget.TextView keyTwentyFourth;

    @NonNull
    public final android.widget.TextView keyTwentyFifth;

    @NonNull
    public final android.widget.TextView keyTwentySixth;

    /**
     * funcKeyLayout is the only container among these views. funcKeySecond through funcKeyFifth
     * follow it.
     */
    @NonNull
    public final android.widget.LinearLayout funcKeyLayout;

    @NonNull
    public final android.widget.TextView funcKeySecond;

    @NonNull
    public final android.widget.TextView funcKeyThird;

    @NonNull
    public final android.widget.TextView funcKeyFourth;

    @NonNull
    public final android.widget.TextView funcKeyFifth;

    /**
     * The parameters are positional: the generated subclass passes its mapped views in exactly
     * this order. Adding or moving a key means changing both classes at once. Every view is
     * non-null, so the layout must contain each tagged view.
     */
    protected IncludeKeyboardEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding includeVoice
        , android.widget.TextView keyFirst
        , android.widget.TextView keySecond
        , android.widget.TextView keyThird
        , android.widget.TextView keyFourth
        , android.widget.TextView keyFifth
        , android.widget.TextView keySixth
        , android.widget.TextView keySeventh
        , android.widget.TextView keyEighth
        , android.widget.TextView keyNinth
        , android.widget.TextView keyTenth
        , android.widget.TextView keyEleventh
        , android.widget.TextView keyTwelfth
        , android.widget.TextView keyThirteenth
        , android.widget.TextView keyFourteenth
        , android.widget.TextView keyFifteenth
        , android.widget.TextView keySixteenth
        , android.widget.TextView keySeventeenth
        , android.widget.TextView keyEighteenth
        , android.widget.TextView keyNineteenth
        , android.widget.TextView funcKeyFirst
        , android.widget.TextView keyTwentieth
        , android.widget.TextView keyTwentyFirst
        , android.widget.TextView keyTwentySecond
        , android.widget.TextView keyTwentyThird
        , android.widget.TextView keyTwentyFourth
        , android.widget.TextView keyTwentyFifth
        , android.widget.TextView keyTwentySixth
        , android.widget.LinearLayout funcKeyLayout
        , android.widget.TextView funcKeySecond
        , android.widget.TextView funcKeyThird
        , android.widget.TextView funcKeyFourth
        , android.widget.TextView funcKeyFifth) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views are stored in parameter order. None of them is changed here; they are only
        // kept for callers.
        this.includeVoice = includeVoice;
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
        this.keyTwelfth = keyTwelfth;
        this.keyThirteenth = keyThirteenth;
        this.keyFourteenth = keyFourteenth;
        this.keyFifteenth = keyFifteenth;
        this.keySixteenth = keySixteenth;
        this.keySeventeenth = keySeventeenth;
        this.keyEighteenth = keyEighteenth;
        this.keyNineteenth = keyNineteenth;
        this.funcKeyFirst = funcKeyFirst;
        this.keyTwentieth = keyTwentieth;
        this.keyTwentyFirst = keyTwentyFirst;
        this.keyTwentySecond = keyTwentySecond;
        this.keyTwentyThird = keyTwentyThird;
        this.keyTwentyFourth = keyTwentyFourth;
        this.keyTwentyFifth = keyTwentyFifth;
        this.keyTwentySixth = keyTwentySixth;
        this.funcKeyLayout = funcKeyLayout;
        this.funcKeySecond = funcKeySecond;
        this.funcKeyThird = funcKeyThird;
        this.funcKeyFourth = funcKeyFourth;
        this.funcKeyFifth = funcKeyFifth;
    }
}
