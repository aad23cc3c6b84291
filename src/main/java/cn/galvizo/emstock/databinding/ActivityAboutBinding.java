package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityAboutBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.widget.LinearLayout versionLayout;

    @NonNull
    public final android.widget.TextView tvVersion;

    @NonNull
    public final android.widget.TextView fourthItemText;

    @NonNull
    public final android.widget.TextView thirdItemText;

    @NonNull
    public final android.widget.TextView firstItemText;

    @NonNull
    public final android.widget.TextView secondItemText;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.TextView itemRiskWarning;

    @NonNull
    public final android.widget.TextView itemUserAgreement;

    @NonNull
    public final android.widget.TextView itemPrivacy;

    @NonNull
    public final android.widget.TextView itemUpdateHistory;

    /**
     * The item texts arrive in the order fourth, third, first, second. This is not the order of
     * the fields above.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView footerText
        , android.widget.LinearLayout versionLayout
        , android.widget.TextView fourthItemText
        , android.widget.TextView thirdItemText
        , android.widget.TextView firstItemText
        , android.widget.TextView secondItemText
        , android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.footerText = footerText;
        this.versionLayout = versionLayout;
        // tvVersion is taken from headerText, not from versionLayout, so both names refer to one
        // TextView.
        this.tvVersion = headerText;
        this.fourthItemText = fourthItemText;
        this.thirdItemText = thirdItemText;
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
        this.headerText = headerText;
        // first is risk warning, second is user agreement, third is privacy and fourth is update
        // history.
        this.itemRiskWarning = firstItemText;
        this.itemUserAgreement = secondItemText;
        this.itemPrivacy = thirdItemText;
        this.itemUpdateHistory = fourthItemText;
    }
}
