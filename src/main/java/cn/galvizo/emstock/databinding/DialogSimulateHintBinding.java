/*
 * Holds nine views of a dialog layout for a ViewDataBinding subclass: three buttons, a button bar,
 * three divider views, and title and message text views. Each is exposed as a public final field
 * and set once in the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSimulateHintBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button middleButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * The constructor is protected on an abstract class, so only a subclass can call it, and it
     * supplies every view already cast.
     */
    protected DialogSimulateHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton
        , Button middleButton
        , Button rightButton
        , LinearLayout buttonBar
        , View topDivider
        , TextView titleText
        , TextView messageText
        , View middleDivider
        , View bottomDivider
    ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
        this.buttonBar = buttonBar;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.messageText = messageText;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
