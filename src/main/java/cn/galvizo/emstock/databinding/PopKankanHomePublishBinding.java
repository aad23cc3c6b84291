package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_kankan_home_publish, with the views its callers read.
 */
public abstract class PopKankanHomePublishBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnArticle;

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnLink;

    @NonNull
    public final android.widget.Button btnVideo;

    @NonNull
    public final android.widget.Button btnVideoLink;

    /**
     * The five buttons follow the three base arguments in the same order as the fields. The
     * subclass passes them from its mapped bindings array, indices 1 to 5.
     */
    protected PopKankanHomePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnArticle
        , android.widget.Button btnCancel
        , android.widget.Button btnLink
        , android.widget.Button btnVideo
        , android.widget.Button btnVideoLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArticle = btnArticle;
        this.btnCancel = btnCancel;
        this.btnLink = btnLink;
        this.btnVideo = btnVideo;
        this.btnVideoLink = btnVideoLink;
    }
}
