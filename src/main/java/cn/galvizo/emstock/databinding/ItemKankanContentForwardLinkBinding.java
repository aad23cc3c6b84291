package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemKankanContentForwardLinkBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemKankanContentForwardLinkBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout contentText;

    /**
     * footer, header and forwardHeader are bindings of included layouts, not views, so callers
     * reach the inner views through them.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.FooterItemKankanContentBinding footer;

    @NonNull
    public final cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding header;

    @NonNull
    public final cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding forwardHeader;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    @NonNull
    public final android.widget.LinearLayout linkContainer;

    @NonNull
    public final android.widget.TextView linkText;

    @Bindable
    protected KankanItemEntity mContentItem;

    @Bindable
    protected boolean mExpanded;

    @Bindable
    protected java.util.List<java.lang.String> mHighlightKeys;

    /**
     * The subclass passes the views it mapped, and they are kept in the public final fields for
     * callers.
     */
    protected ItemKankanContentForwardLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout contentText
        , cn.galvizo.emstock.databinding.FooterItemKankanContentBinding footer
        , cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding header
        , cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding forwardHeader
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.LinearLayout linkContainer
        , android.widget.TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.footer = footer;
        this.header = header;
        this.forwardHeader = forwardHeader;
        this.avatar = avatar;
        this.linkContainer = linkContainer;
        this.linkText = linkText;
    }

    public abstract void setContentItem(@Nullable KankanItemEntity ContentItem);

    /**
     * Each getter returns the last stored value. Until a setter runs, the item and the keys are
     * null and expanded is false.
     */
    @Nullable
    public KankanItemEntity getContentItem() {
        return mContentItem;
    }

    public abstract void setExpanded(@Nullable boolean Expanded);

    @Nullable
    public boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setHighlightKeys(@Nullable java.util.List<java.lang.String> HighlightKeys);

    @Nullable
    public java.util.List<java.lang.String> getHighlightKeys() {
        return mHighlightKeys;
    }
}
