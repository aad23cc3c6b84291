package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.kankan.publish.PubVideoCoverPickViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Binding for the video cover pick screen; its view model type is PubVideoCoverPickViewModel, and no abstract
 * setter is declared here.
 */
public abstract class ActPubVideoCoverPickBinding extends ViewDataBinding {

    @Bindable
    protected PubVideoCoverPickViewModel viewModel;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView actionText;

    /** "Change batch" over the recommended covers, and the pick-from-local button. */
    public final TextView tvChange;

    public final TextView btnFromLocal;

    /**
     * Each view passed in must already be cast by the subclass from its binding slot.
     */
    protected ActPubVideoCoverPickBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipText, RecyclerView recyclerView, TitleBar titleBar, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.tvChange = tipText;
        this.btnFromLocal = actionText;
    }

}
