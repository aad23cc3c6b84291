/*
 * Declares the base binding for a forwarded-content header, with an avatar image, a container view
 * and a bindable KankanItemEntity whose setter is left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanItemEntity;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HeaderItemKankanContentForwardBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final FrameLayout containerLayout;
    @Bindable
    protected KankanItemEntity contentItem;

    /**
     * The subclass looks up and casts both views from its bindings array before calling this
     * constructor.
     */
    protected HeaderItemKankanContentForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    SimpleDraweeView avatarView, FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
    }

    public abstract void setContentItem(@Nullable KankanItemEntity contentItem);
}
