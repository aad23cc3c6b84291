package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Base of ActMenuSwitchBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActMenuSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView rightTitle;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Both mode items are held as plain View, so a caller that needs a subtype must cast it.
     */
    @NonNull
    public final View staticModeItem;

    @NonNull
    public final View dynamicModeItem;

    /**
     * Parameters arrive in the order the subclass passes its mapped views. Swapping two of the
     * same type, such as leftIcon and rightIcon, still compiles but wires the wrong view.
     */
    protected ActMenuSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftFrame
        , FrameLayout rightFrame
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView leftLabel
        , TextView rightLabel
        , TextView leftTitle
        , TextView rightTitle
        , TitleBar titleBar
        , View staticModeItem
        , View dynamicModeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.titleBar = titleBar;
        this.staticModeItem = staticModeItem;
        this.dynamicModeItem = dynamicModeItem;
    }
}
