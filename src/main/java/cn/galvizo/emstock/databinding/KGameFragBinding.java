package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of KGameFragBindingImpl: the views it maps and the variables it binds.
 */
public abstract class KGameFragBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIndList;

    @NonNull
    public final android.widget.ImageView imageViewState;

    @NonNull
    public final android.widget.ImageView imageViewFirst;

    @NonNull
    public final android.widget.ImageView imageViewSecond;

    @NonNull
    public final android.widget.ImageView imageViewThird;

    @NonNull
    public final android.widget.ImageView imageViewfourth;

    @NonNull
    public final cn.galvizo.acg.act.quote.xt.view.KLineView2 kView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout llControlBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout kFrame;

    @NonNull
    public final android.widget.ImageView ivUp;

    @NonNull
    public final android.widget.ImageView ivDown;

    @NonNull
    public final android.widget.TextView tvUp;

    @NonNull
    public final android.widget.TextView tvDown;

    @NonNull
    public final android.widget.ImageView ivLandscape;

    @NonNull
    public final android.widget.LinearLayout layoutResult;

    @Bindable
    protected cn.galvizo.acg.act.quote.kgame.KGamePageVM mPageVM;

    protected KGameFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvIndList
        , android.widget.ImageView imageViewState
        , android.widget.ImageView imageViewFirst
        , android.widget.ImageView imageViewSecond
        , android.widget.ImageView imageViewThird
        , android.widget.ImageView imageViewfourth
        , cn.galvizo.acg.act.quote.xt.view.KLineView2 kView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout llControlBar
        , androidx.constraintlayout.widget.ConstraintLayout kFrame
        , android.widget.TextView tvUp
        , android.widget.TextView tvDown
        , android.widget.LinearLayout layoutResult) {
        // Fourteen views are passed in; ivUp, ivDown and ivLandscape reuse three of them instead
        // of taking parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvIndList = rvIndList;
        this.imageViewState = imageViewState;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewfourth = imageViewfourth;
        this.kView = kView;
        this.rootLayout = rootLayout;
        this.llControlBar = llControlBar;
        this.kFrame = kFrame;
        // ivUp is imageViewSecond, ivDown is imageViewfourth and ivLandscape is imageViewThird:
        // the same views under two names. imageViewFirst and imageViewState have no second name.
        this.ivUp = imageViewSecond;
        this.ivDown = imageViewfourth;
        this.ivLandscape = imageViewThird;
        // tvUp and tvDown are separate views, not second names.
        this.tvUp = tvUp;
        this.tvDown = tvDown;
        this.layoutResult = layoutResult;
    }

    public abstract void setPageVM(@Nullable cn.galvizo.acg.act.quote.kgame.KGamePageVM PageVM);

    @Nullable
    public cn.galvizo.acg.act.quote.kgame.KGamePageVM getPageVM() {
        // Null until setPageVM is called.
        return mPageVM;
    }
}
