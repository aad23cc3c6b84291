package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.my.setting.SettingsViewModel;
import androidx.databinding.Bindable;

/**
 * Base of ActivitySyssettingBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivitySyssettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivVersion;

    @NonNull
    public final android.widget.ImageView ivDisclaimer;

    @NonNull
    public final android.widget.ImageView ivPhone;

    /**
     * These are the forward arrows for rows 1 to 8. Row fields exist only for rows 1 to 4 and 6 to
     * 8, so settingItem5Forward has no row field beside it.
     */
    @NonNull
    public final android.widget.ImageView settingItem8Forward;

    @NonNull
    public final android.widget.ImageView settingItem1Forward;

    @NonNull
    public final android.widget.ImageView settingItem3Forward;

    @NonNull
    public final android.widget.ImageView settingItem7Forward;

    @NonNull
    public final android.widget.ImageView settingItem5Forward;

    @NonNull
    public final android.widget.ImageView settingItem6Forward;

    @NonNull
    public final android.widget.ImageView settingItem4Forward;

    @NonNull
    public final android.widget.ImageView settingItem2Forward;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.RelativeLayout settingItem1;

    @NonNull
    public final android.widget.RelativeLayout settingItem3;

    @NonNull
    public final android.widget.RelativeLayout settingItem4;

    @NonNull
    public final android.widget.RelativeLayout settingItem6;

    @NonNull
    public final android.widget.RelativeLayout settingItem2;

    @NonNull
    public final android.widget.RelativeLayout settingItem7;

    @NonNull
    public final android.widget.RelativeLayout settingItem8;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    /**
     * This is the same RelativeLayout as settingItem8, filled from the same constructor argument.
     * Listeners or visibility set through either name act on one view.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCheckUpdate;

    @Bindable
    protected cn.galvizo.acg.act.my.setting.SettingsViewModel mViewModel;

    /**
     * Takes twenty views by position. The arrows arrive as 8, 1, 3, 7, 5, 6, 4, 2 and the rows as
     * 1, 3, 4, 6, 2, 7, 8. Any change to this order must match the Impl's call exactly, or views
     * land in the wrong fields.
     */
    protected ActivitySyssettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivVersion
        , android.widget.ImageView ivDisclaimer
        , android.widget.ImageView ivPhone
        , android.widget.ImageView settingItem8Forward
        , android.widget.ImageView settingItem1Forward
        , android.widget.ImageView settingItem3Forward
        , android.widget.ImageView settingItem7Forward
        , android.widget.ImageView settingItem5Forward
        , android.widget.ImageView settingItem6Forward
        , android.widget.ImageView settingItem4Forward
        , android.widget.ImageView settingItem2Forward
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout settingItem1
        , android.widget.RelativeLayout settingItem3
        , android.widget.RelativeLayout settingItem4
        , android.widget.RelativeLayout settingItem6
        , android.widget.RelativeLayout settingItem2
        , android.widget.RelativeLayout settingItem7
        , android.widget.RelativeLayout settingItem8
        , cn.galvizo.sky.libs.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVersion = ivVersion;
        this.ivDisclaimer = ivDisclaimer;
        this.ivPhone = ivPhone;
        this.settingItem8Forward = settingItem8Forward;
        this.settingItem1Forward = settingItem1Forward;
        this.settingItem3Forward = settingItem3Forward;
        this.settingItem7Forward = settingItem7Forward;
        this.settingItem5Forward = settingItem5Forward;
        this.settingItem6Forward = settingItem6Forward;
        this.settingItem4Forward = settingItem4Forward;
        this.settingItem2Forward = settingItem2Forward;
        this.rootLayout = rootLayout;
        this.settingItem1 = settingItem1;
        this.settingItem3 = settingItem3;
        this.settingItem4 = settingItem4;
        this.settingItem6 = settingItem6;
        this.settingItem2 = settingItem2;
        this.settingItem7 = settingItem7;
        this.settingItem8 = settingItem8;
        this.titleBar = titleBar;
        // Assigned from the argument, so it refers to the same object as settingItem8 whatever the
        // order of these lines.
        this.rlCheckUpdate = settingItem8;
    }

    /**
     * Implemented by the Impl. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.my.setting.SettingsViewModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.my.setting.SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
