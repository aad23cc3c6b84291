package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.my.MyCenterViewModel;
import androidx.databinding.Bindable;

/**
 * Base of PageUserBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageUserBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout entryLayoutFour;

    @NonNull
    public final android.widget.LinearLayout entryLayoutThree;

    @NonNull
    public final android.widget.LinearLayout entryLayoutTwo;

    @NonNull
    public final android.widget.LinearLayout entryLayoutOne;

    /**
     * Both includes share one binding type, so only their position in the constructor tells them
     * apart.
     */
    @NonNull
    public final IncludeSpLayoutBinding headerSpLayoutOne;

    @NonNull
    public final IncludeSpLayoutBinding headerSpLayoutTwo;

    @NonNull
    public final cn.galvizo.acg.widget.GridViewEx authListView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView adImageView;

    @NonNull
    public final android.widget.ImageView identityIcon;

    @NonNull
    public final android.widget.ImageView n7f09037b;

    @NonNull
    public final android.widget.ImageView n7f09037f;

    @NonNull
    public final android.widget.ImageView n7f090390;

    @NonNull
    public final android.widget.ImageView n7f0903a5;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView shareAdImageView;

    @NonNull
    public final android.widget.ImageView n7f0903ef;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView n7f090405;

    @NonNull
    public final android.widget.ImageView n7f090406;

    @NonNull
    public final android.widget.ImageView n7f090407;

    @NonNull
    public final android.widget.ImageView n7f090408;

    @NonNull
    public final android.widget.ImageView n7f09040a;

    @NonNull
    public final android.widget.ImageView n7f09040b;

    @NonNull
    public final android.widget.ImageView n7f09040c;

    @NonNull
    public final android.widget.ImageView n7f09040f;

    @NonNull
    public final android.widget.ImageView n7f090431;

    @NonNull
    public final android.widget.ImageView n7f090434;

    @NonNull
    public final android.widget.ImageView n7f09043f;

    @NonNull
    public final android.widget.ImageView n7f090446;

    @NonNull
    public final android.widget.ImageView n7f090457;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout n7f090490;

    @NonNull
    public final android.widget.LinearLayout bannerLayout;

    @NonNull
    public final android.widget.LinearLayout settingItemLayoutFour;

    @NonNull
    public final android.widget.LinearLayout settingItemLayoutOne;

    @NonNull
    public final android.widget.LinearLayout settingItemLayoutTwo;

    @NonNull
    public final android.widget.LinearLayout settingItemLayoutThree;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.RelativeLayout authRowTwo;

    @NonNull
    public final android.widget.RelativeLayout cacheRow;

    @NonNull
    public final android.widget.RelativeLayout authRowThree;

    @NonNull
    public final android.widget.RelativeLayout authRowFour;

    @NonNull
    public final android.widget.RelativeLayout shareAdRow;

    @NonNull
    public final android.widget.RelativeLayout modeRow;

    @NonNull
    public final android.widget.RelativeLayout vipRow;

    @NonNull
    public final android.widget.RelativeLayout authRowOne;

    @NonNull
    public final android.widget.RelativeLayout versionRow;

    /**
     * themeSwitch has no second name. The other two switches are aliased below.
     */
    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView themeSwitch;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView settingSwitch;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView lecturerSwitch;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView bottomNotifyButtonView;

    @NonNull
    public final android.widget.TextView headerActionText;

    @NonNull
    public final android.widget.TextView userNameText;

    @NonNull
    public final android.widget.TextView topNotifyTitleView;

    @NonNull
    public final android.widget.TextView topNotifyButtonView;

    @NonNull
    public final android.widget.TextView headerTagText;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final android.view.View headerBackgroundView;

    @NonNull
    public final android.view.View n7f090c70;

    @NonNull
    public final android.view.View n7f090c74;

    /**
     * Not a parameter: the constructor points this at adImageView, so both names reach one
     * SimpleDraweeView.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView adView;

    /**
     * These plain View fields are aliases. myAuthorityItem, myOrdersItem, myWelfareItem and
     * activityHubItem are entryLayoutOne to Four (LinearLayout). A cast must match that type.
     */
    @NonNull
    public final android.view.View myAuthorityItem;

    @NonNull
    public final android.view.View myOrdersItem;

    @NonNull
    public final android.view.View myWelfareItem;

    @NonNull
    public final android.view.View activityHubItem;

    /**
     * riskMeasureItem is authRowTwo, inviteFriendsItem is shareAdRow and bindAccountItem is
     * authRowOne, all RelativeLayout.
     */
    @NonNull
    public final android.view.View riskMeasureItem;

    @NonNull
    public final android.view.View inviteFriendsItem;

    @NonNull
    public final android.view.View bindAccountItem;

    /**
     * refreshSettingItem is vipRow, messageSettingItem is modeRow, closeAccountItem is
     * authRowThree and logoutItem is authRowFour.
     */
    @NonNull
    public final android.view.View refreshSettingItem;

    @NonNull
    public final android.view.View messageSettingItem;

    @NonNull
    public final android.view.View closeAccountItem;

    @NonNull
    public final android.view.View logoutItem;

    /**
     * The order differs from the names: aboutItem is settingItemLayoutFour, feedbackItem is One,
     * onlineServiceItem is Two and privacyItem is Three.
     */
    @NonNull
    public final android.widget.LinearLayout aboutItem;

    @NonNull
    public final android.widget.LinearLayout feedbackItem;

    @NonNull
    public final android.widget.LinearLayout onlineServiceItem;

    @NonNull
    public final android.widget.LinearLayout privacyItem;

    /**
     * clearCacheItem is cacheRow and checkUpdateItem is versionRow.
     */
    @NonNull
    public final android.widget.RelativeLayout clearCacheItem;

    @NonNull
    public final android.widget.RelativeLayout checkUpdateItem;

    /**
     * keepScreenSwitch is settingSwitch and publishBtnSwitch is lecturerSwitch. Toggling one name
     * toggles the other.
     */
    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView keepScreenSwitch;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView publishBtnSwitch;

    /**
     * identityTitle is headerActionText and identityTitleSecondary is headerTagText.
     */
    @NonNull
    public final android.widget.TextView identityTitle;

    @NonNull
    public final android.widget.TextView identityTitleSecondary;

    /**
     * topNotifyView is topNotifyButtonView, not topNotifyTitleView. bottomNotifyView is
     * bottomNotifyButtonView.
     */
    @NonNull
    public final android.widget.TextView topNotifyView;

    @NonNull
    public final android.widget.TextView bottomNotifyView;

    /**
     * Held without the usual m prefix. Subclasses assign it in setViewModel.
     */
    @Bindable
    protected MyCenterViewModel viewModel;

    /**
     * Many parameters share a type (ImageView, LinearLayout, RelativeLayout, View). A swapped
     * argument still compiles but wires the wrong view, so this order must match the subclass's
     * bindings array.
     */
    protected PageUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout entryLayoutFour
        , android.widget.LinearLayout entryLayoutThree
        , android.widget.LinearLayout entryLayoutTwo
        , android.widget.LinearLayout entryLayoutOne
        , IncludeSpLayoutBinding headerSpLayoutOne
        , IncludeSpLayoutBinding headerSpLayoutTwo
        , cn.galvizo.acg.widget.GridViewEx authListView
        , com.facebook.drawee.view.SimpleDraweeView adImageView
        , android.widget.ImageView identityIcon
        , android.widget.ImageView n7f09037b
        , android.widget.ImageView n7f09037f
        , android.widget.ImageView n7f090390
        , android.widget.ImageView n7f0903a5
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , com.facebook.drawee.view.SimpleDraweeView shareAdImageView
        , android.widget.ImageView n7f0903ef
        , android.widget.ImageView backButton
        , android.widget.ImageView n7f090405
        , android.widget.ImageView n7f090406
        , android.widget.ImageView n7f090407
        , android.widget.ImageView n7f090408
        , android.widget.ImageView n7f09040a
        , android.widget.ImageView n7f09040b
        , android.widget.ImageView n7f09040c
        , android.widget.ImageView n7f09040f
        , android.widget.ImageView n7f090431
        , android.widget.ImageView n7f090434
        , android.widget.ImageView n7f09043f
        , android.widget.ImageView n7f090446
        , android.widget.ImageView n7f090457
        , androidx.constraintlayout.widget.ConstraintLayout n7f090490
        , android.widget.LinearLayout bannerLayout
        , android.widget.LinearLayout settingItemLayoutFour
        , android.widget.LinearLayout settingItemLayoutOne
        , android.widget.LinearLayout settingItemLayoutTwo
        , android.widget.LinearLayout settingItemLayoutThree
        , android.widget.LinearLayout headerLayout
        , android.widget.RelativeLayout authRowTwo
        , android.widget.RelativeLayout cacheRow
        , android.widget.RelativeLayout authRowThree
        , android.widget.RelativeLayout authRowFour
        , android.widget.RelativeLayout shareAdRow
        , android.widget.RelativeLayout modeRow
        , android.widget.RelativeLayout vipRow
        , android.widget.RelativeLayout authRowOne
        , android.widget.RelativeLayout versionRow
        , cn.galvizo.acg.act.quote.ind.SwitchView themeSwitch
        , cn.galvizo.acg.act.quote.ind.SwitchView settingSwitch
        , cn.galvizo.acg.act.quote.ind.SwitchView lecturerSwitch
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView bottomNotifyButtonView
        , android.widget.TextView headerActionText
        , android.widget.TextView userNameText
        , android.widget.TextView topNotifyTitleView
        , android.widget.TextView topNotifyButtonView
        , android.widget.TextView headerTagText
        , android.view.View statusBarView
        , android.view.View headerBackgroundView
        , android.view.View n7f090c70
        , android.view.View n7f090c74) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entryLayoutFour = entryLayoutFour;
        this.entryLayoutThree = entryLayoutThree;
        this.entryLayoutTwo = entryLayoutTwo;
        this.entryLayoutOne = entryLayoutOne;
        this.headerSpLayoutOne = headerSpLayoutOne;
        this.headerSpLayoutTwo = headerSpLayoutTwo;
        this.authListView = authListView;
        this.adImageView = adImageView;
        this.identityIcon = identityIcon;
        this.n7f09037b = n7f09037b;
        this.n7f09037f = n7f09037f;
        this.n7f090390 = n7f090390;
        this.n7f0903a5 = n7f0903a5;
        this.avatarView = avatarView;
        this.shareAdImageView = shareAdImageView;
        this.n7f0903ef = n7f0903ef;
        this.backButton = backButton;
        this.n7f090405 = n7f090405;
        this.n7f090406 = n7f090406;
        this.n7f090407 = n7f090407;
        this.n7f090408 = n7f090408;
        this.n7f09040a = n7f09040a;
        this.n7f09040b = n7f09040b;
        this.n7f09040c = n7f09040c;
        this.n7f09040f = n7f09040f;
        this.n7f090431 = n7f090431;
        this.n7f090434 = n7f090434;
        this.n7f09043f = n7f09043f;
        this.n7f090446 = n7f090446;
        this.n7f090457 = n7f090457;
        this.n7f090490 = n7f090490;
        this.bannerLayout = bannerLayout;
        this.settingItemLayoutFour = settingItemLayoutFour;
        this.settingItemLayoutOne = settingItemLayoutOne;
        this.settingItemLayoutTwo = settingItemLayoutTwo;
        this.settingItemLayoutThree = settingItemLayoutThree;
        this.headerLayout = headerLayout;
        this.authRowTwo = authRowTwo;
        this.cacheRow = cacheRow;
        this.authRowThree = authRowThree;
        this.authRowFour = authRowFour;
        this.shareAdRow = shareAdRow;
        this.modeRow = modeRow;
        this.vipRow = vipRow;
        this.authRowOne = authRowOne;
        this.versionRow = versionRow;
        this.themeSwitch = themeSwitch;
        this.settingSwitch = settingSwitch;
        this.lecturerSwitch = lecturerSwitch;
        this.titleBar = titleBar;
        this.bottomNotifyButtonView = bottomNotifyButtonView;
        this.headerActionText = headerActionText;
        this.userNameText = userNameText;
        this.topNotifyTitleView = topNotifyTitleView;
        this.topNotifyButtonView = topNotifyButtonView;
        this.headerTagText = headerTagText;
        this.statusBarView = statusBarView;
        this.headerBackgroundView = headerBackgroundView;
        this.n7f090c70 = n7f090c70;
        this.n7f090c74 = n7f090c74;
        // From here on no field gets a view of its own: each alias is the object just stored
        // above. Setting a listener or visibility through one name changes the other, and an
        // alias's declared type is only as specific as its field.
        this.adView = adImageView;
        this.myAuthorityItem = entryLayoutOne;
        this.myOrdersItem = entryLayoutTwo;
        this.myWelfareItem = entryLayoutThree;
        this.activityHubItem = entryLayoutFour;
        this.riskMeasureItem = authRowTwo;
        this.inviteFriendsItem = shareAdRow;
        this.bindAccountItem = authRowOne;
        this.refreshSettingItem = vipRow;
        this.messageSettingItem = modeRow;
        this.closeAccountItem = authRowThree;
        this.logoutItem = authRowFour;
        this.aboutItem = settingItemLayoutFour;
        this.feedbackItem = settingItemLayoutOne;
        this.onlineServiceItem = settingItemLayoutTwo;
        this.privacyItem = settingItemLayoutThree;
        this.clearCacheItem = cacheRow;
        this.checkUpdateItem = versionRow;
        this.keepScreenSwitch = settingSwitch;
        this.publishBtnSwitch = lecturerSwitch;
        this.identityTitle = headerActionText;
        this.identityTitleSecondary = headerTagText;
        this.topNotifyView = topNotifyButtonView;
        this.bottomNotifyView = bottomNotifyButtonView;
    }

    /**
     * Implementations take a MyCenterViewModel; null is allowed.
     */
    public abstract void setViewModel(@Nullable MyCenterViewModel ViewModel);
}
