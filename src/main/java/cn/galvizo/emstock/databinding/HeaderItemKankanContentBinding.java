/*
 * Declares the base binding for a content-item header. It holds three views already looked up from
 * the layout (an avatar image, a container and a text view) and two bindable values: a
 * KankanItemEntity and a forward-visibility flag. Subclasses must implement both setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.KankanItemEntity;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HeaderItemKankanContentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView contentText;
    @Bindable
    protected KankanItemEntity contentItem;
    @Bindable
    protected boolean forwardVisible;

    /**
     * The views arrive already cast by the subclass, so this constructor only stores them. The
     * local field count tells the base class how many observables the subclass will register.
     */
    protected HeaderItemKankanContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SimpleDraweeView avatarView,
                                             FrameLayout containerLayout, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
        this.contentText = contentText;
    }

    public abstract void setForwardVisible(boolean forwardVisible);

    public abstract void setContentItem(@Nullable KankanItemEntity contentItem);
}
