/*
 * Holds four views that a subclass supplies, and exposes btnClose and tvResult as second names for
 * titleText and messageText, not as separate views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityOptionImportSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * The Constructor is marked as protected, ensuring that only child
     * classes can create new instances of this class.
     */
    public final TextView btnClose;
    public final TextView tvResult;
    /**
     * The views arrive already mapped by the subclass, and the aliases are copied from them
     * afterwards, so each alias is null exactly when its source is.
     */
    protected ActivityOptionImportSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TitleBar titleBar, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.btnClose = this.titleText;
        this.tvResult = this.messageText;
    }

}
