/*
 * Declares the binding holder for a guide item. It exposes a Lottie animation view and two image
 * views named start and end, and declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemGuideBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final ImageView imageStart;

    protected ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , ImageView imageEnd
        , ImageView imageStart
        ) {
        // The fields are final and are set once, from the views the concrete binding locates.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.imageEnd = imageEnd;
        this.imageStart = imageStart;
    }
}
