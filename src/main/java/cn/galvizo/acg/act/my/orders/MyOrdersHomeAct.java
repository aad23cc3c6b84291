/*
 * Hosts the "my orders" screen. It holds a page switcher with three order-list pages (order types
 * 0, 1, 2), a radio group kept in step with it, a title bar with a back item, and an image button
 * that opens customer service. initView binds the layout and builds the tabs and listeners. It
 * then selects the tab given by the "index" extra that start() put in the launching bundle. Tab
 * changes from either control are mirrored to the other and recorded as analytics events, and time
 * on the screen is reported through onPageStay.
 */
package cn.galvizo.acg.act.my.orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.my.onlineservice.OnlineServiceAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.QQUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.IM;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyMyOrdersHomeBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

/**
 * 我的订单首页
 */
public class MyOrdersHomeAct extends BindingActivityImpl {
    /**
     * Layout binding assigned in initView; every listener reads it, so initTabsAndListeners must
     * run only after bindContentView has set it.
     */
    private AtyMyOrdersHomeBinding binding;

    /**
     * Builds one list page whose "type" argument MyOrdersListPage copies into its view model's
     * orderType, which is then sent as the query type of every order-list request.
     */
    private MyOrdersListPage createListPage(int type) {
        MyOrdersListPage page = new MyOrdersListPage();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        page.setArguments(bundle);
        return page;
    }

    /**
     * Swiping is turned off and switches are not animated, so pages change only through the radio
     * group or setCurrentItem. The order pages are added in is the index used by onPageSelected,
     * switchTab and the "index" extra: 0 all, 1 awaiting payment, 2 completed.
     */
    private void initTabsAndListeners() {
        binding.pageSwitcher.setSwitchable(false);
        binding.pageSwitcher.setIsAnimation(false);
        binding.pageSwitcher.addPage(createListPage(0), "订单全部");
        binding.pageSwitcher.addPage(createListPage(1), "订单待付款");
        binding.pageSwitcher.addPage(createListPage(2), "订单已完成");
        setupPageSwitcher(binding.pageSwitcher);

        // Mirrors the page switcher onto the radio group. A user tap on a radio button calls
        // switchTab, which moves the page. The page change then checks the same button again, and
        // RadioGroup.check ignores an id that is already checked, so the two listeners do not
        // loop.
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 2 leaves the radio group unchanged but is still recorded
                // in the event below.
                if (position == 0) {
                    binding.radioGroup.check(R.id.rb_orders_all);
                } else if (position == 1) {
                    binding.radioGroup.check(R.id.rb_orders_pay);
                } else if (position == 2) {
                    binding.radioGroup.check(R.id.rb_orders_done);
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_HOME_ClickTab, PageId.getInstance().MyOrder_Home, AnalysisUtil.getJsonString("type", position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps radio button ids back to page indices; any other id does nothing.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_orders_all) {
                    switchTab(0);
                } else if (checkedId == R.id.rb_orders_pay) {
                    switchTab(1);
                } else if (checkedId == R.id.rb_orders_done) {
                    switchTab(2);
                }
            }
        });

        // Customer service entry. imType 1 needs both a login type and a logged-in IM session. The
        // analytics type is 2 for online service and 1 for QQ.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imType 1 走在线客服，其他走 QQ 客服
                int imType = DynamicConfig.getInstance().getServices() != null
                        ? DynamicConfig.getInstance().getServices().imType : 2;
                if (imType == 1) {
                    if (UserManager.getInstance().hasLoginType()) {
                        if (IM.instance.isLogin()) {
                            OnlineServiceAct.startWithCode(MyOrdersHomeAct.this, "我的订单-客服");
                            AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_HOME_ClickKf, PageId.getInstance().MyOrder_Home, AnalysisUtil.getJsonString("type", 2));
                        } else {
                            // A loginFailReason of -2 offers to call the support hotline from a
                            // string resource; any other value only shows a toast asking the user
                            // to try again later.
                            if (IM.instance.loginFailReason == -2) {
                                String phone = ResUtil.getRString(R.string.liveroom_customerhotline);
                                DialogHelper.showDialog(
                                        MyOrdersHomeAct.this,
                                        "温馨提示",
                                        ResUtil.getRString(R.string.liveroom_customerhotlinemessage) + phone,
                                        "拨打",
                                        "取消",
                                        new ButtonClickListener() {
                                            @Override
                                            public void onClickConfirmBtn() {
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in and does not place the call itself, so
                                                // no call permission is involved.
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onClickCancelBtn() {
                                            }
                                        }
                                );
                            } else {
                                DialogHelper.showToast("IM登录中，请稍候再试");
                            }
                        }

                    } else {
                        // Reached when the user has no login type.
                        DialogHelper.showToast("网络异常，暂不能操作");
                    }
                } else {
                    // Uses the configured order_qq only when services exist and the value is
                    // non-empty; otherwise it uses the serviceQQ string resource.
                    String order_qq = DynamicConfig.getInstance().getServices() != null && Util.isNotEmpty(DynamicConfig.getInstance().getServices().order_qq) ? DynamicConfig.getInstance().getServices().order_qq : ResUtil.getRString(R.string.serviceQQ);
                    QQUtils.openService(MyOrdersHomeAct.this, order_qq);
                    AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_HOME_ClickKf, PageId.getInstance().MyOrder_Home, AnalysisUtil.getJsonString("type", 1));
                }
            }
        });
    }

    /**
     * Called only from the radio listener. It records a tab-click event with the index, so the
     * same tab change can also be recorded by onPageSelected.
     */
    private void switchTab(int itemIndex) {
        binding.pageSwitcher.setCurrentItem(itemIndex);
        AnalysisUtil.addEventRecord(EventId.getInstance().MyOrders_HOME_ClickTab, PageId.getInstance().MyOrder_Home, AnalysisUtil.getJsonString("type", itemIndex));
    }

    /**
     * 启动我的订单页面
     *
     * @param type 默认显示的标签页
     */
    public static void start(EMActivity act, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        act.startActivityWithBundle(bundle, MyOrdersHomeAct.class);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (AtyMyOrdersHomeBinding) bindContentView(R.layout.aty_my_orders_home);
        setTitleBarId(R.id.public_title_bar);
        initTabsAndListeners();

        // Read after the three pages are added, so setCurrentItem has a page at that index.
        // Without extras, or without the key, the switcher keeps its default page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("index")) {
                int index = bundle.getInt("index");
                binding.pageSwitcher.setCurrentItem(index);
            }
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        //返回
        View v = LayoutInflater.from(this).inflate(R.layout.float_bar_back, null);
        // Back item id 0 and title id 1; onMenuItemSelected matches on these ids, so changing the
        // back item's id stops it from closing the screen.
        ViewItem back = new ViewItem(0, v);
        back.setTag(TitleBar.Region2.LEFT);
        menu.add(back);

        //标题
        TextItem title = new TextItem(1, "我的订单");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);

        // Returning true keeps the items added to the menu.
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only id 0 (back) is handled; taps on the title do nothing.
        switch (item.getId()) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // Reports the stay time under the home page id with no extra data.
        AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().MyOrder_Home, null);

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This screen registers no view models as lifecycle helpers; each list page supplies its
        // own.
        return null;
    }
}
