/*
 * Declares the view references for a learning-progress board: two root containers, several text
 * and numeric text views, a divider and a LearnSystemProgressView. It also holds a SystemViewModel
 * as its bindable model. The constructor only stores the views it is given, and a subclass
 * provides setModel and the binding work.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.learn.system.LearnSystemProgressView;
import cn.galvizo.acg.act.learn.system.SystemViewModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class LayoutLearnSystemBoardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DigitalTextView percentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final DigitalTextView scoreText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final LearnSystemProgressView progressView;
    
    /**
     * This field can be written only through a subclass's setModel.
     */
    @Bindable
    protected SystemViewModel model;

    /**
     * Views are passed in the same order in which the fields are declared, and each one is stored
     * unchanged.
     */
    protected LayoutLearnSystemBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame
        , ConstraintLayout rootLayout
        , DigitalTextView percentText
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , TextView tipText
        , DigitalTextView scoreText
        , TextView statusText
        , TextView footerText
        , View divider
        , LearnSystemProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.rootLayout = rootLayout;
        this.percentText = percentText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.divider = divider;
        this.progressView = progressView;
    }
    public abstract void setModel(@Nullable SystemViewModel model);
}
