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
    public final android.widget.LinearLayout authRowTwo;

    @NonNull
    public final android.widget.LinearLayout cacheRow;

    @NonNull
    public final android.widget.LinearLayout authRowThree;

    @NonNull
    public final android.widget.LinearLayout authRowFour;

    @NonNull
    public final IncludeSpLayoutBinding headerSpLayoutOne;

    @NonNull
    public final IncludeSpLayoutBinding headerSpLayoutTwo;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView themeSwitch;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView shareAdRow;

    @NonNull
    public final android.widget.ImageView identityIcon;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView keepScreenSwitch;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView publishBtnSwitch;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;

    @NonNull
    public final android.widget.TextView identityTitle;

    @NonNull
    public final android.widget.TextView identityTitleSecondary;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView modeRow;

    @NonNull
    public final cn.galvizo.acg.widget.GridViewEx authListView;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView myAuthorityItem;

    @NonNull
    public final android.widget.ImageView myOrdersItem;

    @NonNull
    public final android.widget.ImageView myWelfareItem;

    @NonNull
    public final android.widget.ImageView activityHubItem;

    @NonNull
    public final android.widget.ImageView riskMeasureItem;

    @NonNull
    public final android.widget.ImageView feedbackItem;

    @NonNull
    public final android.widget.ImageView onlineServiceItem;

    @NonNull
    public final android.widget.ImageView checkUpdateItem;

    @NonNull
    public final android.widget.ImageView inviteFriendsItem;

    @NonNull
    public final android.widget.ImageView bindAccountItem;

    @NonNull
    public final android.widget.ImageView refreshSettingItem;

    @NonNull
    public final android.widget.ImageView messageSettingItem;

    @NonNull
    public final android.widget.ImageView clearCacheItem;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closeAccountItem;

    @NonNull
    public final android.widget.LinearLayout vipRow;

    @NonNull
    public final android.widget.LinearLayout authRowOne;

    @NonNull
    public final android.widget.LinearLayout versionRow;

    @NonNull
    public final android.widget.LinearLayout settingSwitch;

    @NonNull
    public final android.widget.LinearLayout lecturerSwitch;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.RelativeLayout titleBar;

    @NonNull
    public final android.widget.RelativeLayout bottomNotifyButtonView;

    @NonNull
    public final android.widget.RelativeLayout headerActionText;

    @NonNull
    public final android.widget.RelativeLayout entryLayoutFour;

    @NonNull
    public final android.widget.RelativeLayout entryLayoutThree;

    @NonNull
    public final android.widget.RelativeLayout headerTagText;

    @NonNull
    public final android.widget.RelativeLayout settingItemLayoutFour;

    @NonNull
    public final android.widget.RelativeLayout entryLayoutTwo;

    @NonNull
    public final android.widget.RelativeLayout topNotifyButtonView;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView privacyItem;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView entryLayoutOne;

    @NonNull
    public final cn.galvizo.acg.act.quote.ind.SwitchView topNotifyTitleView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar userNameText;

    @NonNull
    public final android.widget.TextView statusBarView;

    @NonNull
    public final android.widget.TextView headerBackgroundView;

    @NonNull
    public final android.widget.TextView adImageView;

    @NonNull
    public final android.widget.TextView shareAdImageView;

    @NonNull
    public final android.widget.TextView bannerLayout;

    @NonNull
    public final android.widget.TextView settingItemLayoutOne;

    @NonNull
    public final android.view.View settingItemLayoutTwo;

    @NonNull
    public final android.view.View settingItemLayoutThree;

    @NonNull
    public final android.view.View aboutItem;

    @NonNull
    public final android.view.View logoutItem;

    @NonNull
    public final android.view.View adView;

    @NonNull
    public final android.view.View topNotifyView;

    @NonNull
    public final android.widget.LinearLayout bottomNotifyView;

    @Bindable
    protected MyCenterViewModel viewModel;

    protected PageUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout authRowTwo
        , android.widget.LinearLayout cacheRow
        , android.widget.LinearLayout authRowThree
        , android.widget.LinearLayout authRowFour
        , IncludeSpLayoutBinding headerSpLayoutOne
        , IncludeSpLayoutBinding headerSpLayoutTwo
        , cn.galvizo.acg.widget.GridViewEx themeSwitch
        , com.facebook.drawee.view.SimpleDraweeView shareAdRow
        , android.widget.ImageView identityIcon
        , android.widget.ImageView keepScreenSwitch
        , android.widget.ImageView publishBtnSwitch
        , android.widget.ImageView avatarView
        , android.widget.ImageView identityTitle
        , com.facebook.drawee.view.SimpleDraweeView identityTitleSecondary
        , com.facebook.drawee.view.SimpleDraweeView modeRow
        , android.widget.ImageView authListView
        , android.widget.ImageView backButton
        , android.widget.ImageView myAuthorityItem
        , android.widget.ImageView myOrdersItem
        , android.widget.ImageView myWelfareItem
        , android.widget.ImageView activityHubItem
        , android.widget.ImageView riskMeasureItem
        , android.widget.ImageView feedbackItem
        , android.widget.ImageView onlineServiceItem
        , android.widget.ImageView checkUpdateItem
        , android.widget.ImageView inviteFriendsItem
        , android.widget.ImageView bindAccountItem
        , android.widget.ImageView refreshSettingItem
        , android.widget.ImageView messageSettingItem
        , android.widget.ImageView clearCacheItem
        , androidx.constraintlayout.widget.ConstraintLayout closeAccountItem
        , android.widget.LinearLayout vipRow
        , android.widget.LinearLayout authRowOne
        , android.widget.LinearLayout versionRow
        , android.widget.LinearLayout settingSwitch
        , android.widget.LinearLayout lecturerSwitch
        , android.widget.LinearLayout headerLayout
        , android.widget.RelativeLayout titleBar
        , android.widget.RelativeLayout bottomNotifyButtonView
        , android.widget.RelativeLayout headerActionText
        , android.widget.RelativeLayout entryLayoutFour
        , android.widget.RelativeLayout entryLayoutThree
        , android.widget.RelativeLayout headerTagText
        , android.widget.RelativeLayout settingItemLayoutFour
        , android.widget.RelativeLayout entryLayoutTwo
        , android.widget.RelativeLayout topNotifyButtonView
        , cn.galvizo.acg.act.quote.ind.SwitchView privacyItem
        , cn.galvizo.acg.act.quote.ind.SwitchView entryLayoutOne
        , cn.galvizo.acg.act.quote.ind.SwitchView topNotifyTitleView
        , cn.galvizo.sky.libs.bar.TitleBar userNameText
        , android.widget.TextView statusBarView
        , android.widget.TextView headerBackgroundView
        , android.widget.TextView adImageView
        , android.widget.TextView shareAdImageView
        , android.widget.TextView bannerLayout
        , android.widget.TextView settingItemLayoutOne
        , android.view.View settingItemLayoutTwo
        , android.view.View settingItemLayoutThree
        , android.view.View aboutItem
        , android.view.View logoutItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authRowTwo = authRowTwo;
        this.cacheRow = cacheRow;
        this.authRowThree = authRowThree;
        this.authRowFour = authRowFour;
        this.headerSpLayoutOne = headerSpLayoutOne;
        this.headerSpLayoutTwo = headerSpLayoutTwo;
        this.themeSwitch = privacyItem;
        this.shareAdRow = shareAdRow;
        this.identityIcon = identityIcon;
        this.keepScreenSwitch = entryLayoutOne;
        this.publishBtnSwitch = topNotifyTitleView;
        this.avatarView = identityTitleSecondary;
        this.identityTitle = headerBackgroundView;
        this.identityTitleSecondary = settingItemLayoutOne;
        this.modeRow = modeRow;
        this.authListView = themeSwitch;
        this.backButton = backButton;
        this.myAuthorityItem = myAuthorityItem;
        this.myOrdersItem = myOrdersItem;
        this.myWelfareItem = myWelfareItem;
        this.activityHubItem = activityHubItem;
        this.riskMeasureItem = riskMeasureItem;
        this.feedbackItem = feedbackItem;
        this.onlineServiceItem = onlineServiceItem;
        this.checkUpdateItem = checkUpdateItem;
        this.inviteFriendsItem = inviteFriendsItem;
        this.bindAccountItem = bindAccountItem;
        this.refreshSettingItem = refreshSettingItem;
        this.messageSettingItem = messageSettingItem;
        this.clearCacheItem = clearCacheItem;
        this.closeAccountItem = closeAccountItem;
        this.vipRow = vipRow;
        this.authRowOne = authRowOne;
        this.versionRow = versionRow;
        this.settingSwitch = settingSwitch;
        this.lecturerSwitch = lecturerSwitch;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.bottomNotifyButtonView = bottomNotifyButtonView;
        this.headerActionText = headerActionText;
        this.entryLayoutFour = entryLayoutFour;
        this.entryLayoutThree = entryLayoutThree;
        this.headerTagText = headerTagText;
        this.settingItemLayoutFour = settingItemLayoutFour;
        this.entryLayoutTwo = entryLayoutTwo;
        this.topNotifyButtonView = topNotifyButtonView;
        this.privacyItem = privacyItem;
        this.entryLayoutOne = entryLayoutOne;
        this.topNotifyTitleView = topNotifyTitleView;
        this.userNameText = userNameText;
        this.statusBarView = statusBarView;
        this.headerBackgroundView = headerBackgroundView;
        this.adImageView = adImageView;
        this.shareAdImageView = shareAdImageView;
        this.bannerLayout = bannerLayout;
        this.settingItemLayoutOne = settingItemLayoutOne;
        this.settingItemLayoutTwo = settingItemLayoutTwo;
        this.settingItemLayoutThree = settingItemLayoutThree;
        this.aboutItem = aboutItem;
        this.logoutItem = logoutItem;
        this.adView = settingItemLayoutTwo;
        this.topNotifyView = settingItemLayoutThree;
        this.bottomNotifyView = authRowTwo;
    }

    public abstract void setViewModel(@Nullable MyCenterViewModel ViewModel);
}
