package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of PopKGameMenuBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopKGameMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstItem;

    @NonNull
    public final android.widget.TextView secondItem;

    @NonNull
    public final android.widget.TextView thirdItem;

    @NonNull
    public final android.widget.TextView fourthItem;

    @NonNull
    public final android.widget.TextView btnJhq;

    @NonNull
    public final android.widget.TextView btnMy;

    @NonNull
    public final android.widget.TextView btnShare;

    @NonNull
    public final android.widget.TextView btnInfo;

    @Bindable
    protected boolean menuVisible;

    protected PopKGameMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstItem
        , android.widget.TextView secondItem
        , android.widget.TextView thirdItem
        , android.widget.TextView fourthItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        // The btn fields are aliases: each holds the same view object as the matching item field,
        // so changing one changes the other.
        this.btnJhq = firstItem;
        this.btnMy = secondItem;
        this.btnShare = thirdItem;
        this.btnInfo = fourthItem;
    }

    public abstract void setMenuVisible(@Nullable boolean menuVisible);

    @NonNull
    public static PopKGameMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller adds the root view. The result type is
        // inferred from the declared return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.galvizo.emstock.R.layout.pop_kgame_menu, null, false);
    }
}
