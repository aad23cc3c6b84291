/*
 * Declares the view handles and three bindable flags for a share popup: the share icon, three
 * option rows, a divider and a cancel button. The implementation passes each flag to its row's
 * bindGoneUnless call.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopQuoteShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout wechatBtn;
    @NonNull
    public final LinearLayout momentsBtn;
    @NonNull
    public final LinearLayout qqBtn;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView cancelButton;
    /**
     * These flags change only through the abstract setters, so the implementation can set the
     * matching dirty bit and rebind.
     */
    @Bindable
    protected boolean wechatSelected;
    @Bindable
    protected boolean momentsSelected;
    @Bindable
    protected boolean qqSelected;

    protected PopQuoteShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView shareIcon
            , LinearLayout wechatBtn
            , LinearLayout momentsBtn
            , LinearLayout qqBtn
            , View divider
            , TextView cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIcon = shareIcon;
        this.wechatBtn = wechatBtn;
        this.momentsBtn = momentsBtn;
        this.qqBtn = qqBtn;
        this.divider = divider;
        this.cancelButton = cancelButton;
    }

    /**
     * Each setter is expected to store its flag and schedule a rebind of only its own row.
     */
    public abstract void setWechatSelected(boolean wechatSelected);

    public abstract void setMomentsSelected(boolean momentsSelected);

    public abstract void setQqSelected(boolean qqSelected);

}
