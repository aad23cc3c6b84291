package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LayoutMultiPeriodPopBindingImpl: the views it maps and the variables it binds.
 */
public abstract class LayoutMultiPeriodPopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final com.cpiz.android.bubbleview.BubbleFrameLayout backgroundView;

    /**
     * rvLeft and rvRight are the same objects that later fields expose as periodRecycler and
     * optionRecycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLeft;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRight;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView switchView;

    @NonNull
    public final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleLayout;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView periodRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionRecycler;

    protected LayoutMultiPeriodPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , com.cpiz.android.bubbleview.BubbleFrameLayout backgroundView
        , androidx.recyclerview.widget.RecyclerView rvLeft
        , androidx.recyclerview.widget.RecyclerView rvRight
        , cn.galvizo.acg.act.quote.ind.SwitchView switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.backgroundView = backgroundView;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.switchView = switchView;
        // bubbleLayout, rootLayout, periodRecycler and optionRecycler are second names for four
        // views already held above, not extra views. A change made through either name reaches the
        // same object.
        this.bubbleLayout = backgroundView;
        this.rootLayout = bottomLayout;
        this.periodRecycler = rvLeft;
        this.optionRecycler = rvRight;
    }

    @NonNull
    public static LayoutMultiPeriodPopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add the root itself.
        // The cast holds only while this layout maps to this binding type.
        return (LayoutMultiPeriodPopBinding) inflateInternal(inflater, cn.galvizo.emstock.R.layout.layout_multi_period_pop, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
