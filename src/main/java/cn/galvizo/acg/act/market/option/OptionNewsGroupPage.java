/*
 * Hosts one OptionNewsPage child, with a row of news-type tabs and a group picker that re-target
 * it. selectedIndex holds the tab (0 to 7); its change callback turns the tab into a module value
 * through getModuleFlag and refreshes the child with the current group. The group state
 * (isAllGroup, groupId, groupName) is restored from a stored id in initGroupSelection, changed by
 * the picker or by a logged-out refresh event, and saved or cleared in onDestroy. initView creates
 * selectedIndex and the group state before the child is added, and binds listeners after that,
 * because each step reads what the previous one set. The regulation tab (index 5) is shown only
 * with the "regu" permission, which is rechecked on resume and on access events.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageOptionNewsGroupBinding;

import com.jingchen.pulltorefresh.PullInterceptor;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class OptionNewsGroupPage extends BindingPageImpl implements Refreshable {

    /**
     * Shared with the binding so that the tab highlight and the news module follow the same value;
     * it is created in initView.
     */
    private ObservableInt selectedIndex;
    private PageOptionNewsGroupBinding binding;
    private OptionNewsPage newsPage;

    /**
     * An optional outer rule for pull-to-refresh, consulted by the interceptor given to the child.
     */
    private PullInterceptor filterCallback;

    /**
     * Group state passed to the child. The reset-to-all paths set groupId to 0 together with
     * isAllGroup.
     */
    private boolean isAllGroup = true;
    private String groupName;
    private long groupId = 0;

    /**
     * 刷新监管过滤按钮状态
     */
    private void refreshRegulation() {
        // Acts only when the permission differs from what the binding shows now. If the permission
        // is lost while tab 5 is selected, the index falls back to 0, which fires the
        // selectedIndex callback and reloads the list.
        boolean hasRegulation = AccessManager.getInstance().hasPermission("regu");
        if (hasRegulation != binding.getShowRegulation()) {
            if (!hasRegulation && selectedIndex.get() == 5) {
                selectedIndex.set(0);
            }

            binding.setShowRegulation(hasRegulation);
            // Applies the visibility change at once and not on the next frame.
            binding.executePendingBindings();
        }
    }

    private String buildNewsUrl(int index) {
        // For example, index 3 maps to module 4, giving "news/stocknews/ListNews?module=4".
        return "news/stocknews/ListNews?module=" + getModuleFlag(index);
    }

    private String getPageId() {
        return PageId.getInstance().Optional_News;
    }


    private void initGroupSelection() {
        //从本地获取id
        isAllGroup = !(UserManager.getInstance().isLoggedIn() && Util.getDBHelper().contains("key_option_news_last_group_id"));
        if (!isAllGroup) {
            groupId = Util.getDBHelper().getLong("key_option_news_last_group_id", 0l);
            boolean isValid = false;
            // The stored id is kept only if it still matches a current group; otherwise the state
            // falls back to all groups with groupId 0.
            for (OptionGroup group : OptionGoodsManager.getInstance().getGroups()) {
                if (group.groupId == groupId) {
                    isValid = true;
                    this.groupName = group.groupName;
                    break;
                }
            }
            if (!isValid) {
                groupId = 0;
                isAllGroup = true;
            }
        }
        if (isAllGroup) {
            this.groupName = "全部自选";
        }
    }

    private void addNewsChild() {
        // selectedIndex and the name are set on the binding before the child is built from the
        // same values.
        binding.setSelectedIndex(selectedIndex);
        binding.setGroupName(groupName);
        newsPage = OptionNewsPage.newInstance(buildNewsUrl(selectedIndex.get()), PageId.getInstance().Optional_News_Message, isAllGroup, groupId);
        newsPage.setAutoRecord(false);
        // The wrapper reads filterCallback each time a pull starts, so a callback set after the
        // child is created still applies. Without one, pulls are allowed.
        newsPage.setPullInterceptor2(new PullInterceptor() {
            @Override
            public boolean allowPull() {
                if (filterCallback == null) {
                    return true;
                } else {
                    return filterCallback.allowPull();
                }
            }
        });
        loadRootFragment(R.id.container, newsPage, false, false);
    }

    /**
     * The tab handlers only set the index; the callback in bindListeners records the event and
     * reloads. ObservableInt notifies only on a real change, so tapping the current tab does
     * nothing.
     */
    private void selectAllGroups(View v) {
        selectedIndex.set(0);
    }

    private void selectGroup1(View v) {
        selectedIndex.set(1);
    }

    private void selectGroup2(View v) {
        selectedIndex.set(2);
    }

    private void selectGroup3(View v) {
        selectedIndex.set(3);
    }

    private void selectGroup4(View v) {
        selectedIndex.set(4);
    }

    private void selectGroup5(View v) {
        selectedIndex.set(5);
    }

    private void selectGroup6(View v) {
        selectedIndex.set(6);
    }

    private void selectGroup7(View v) {
        selectedIndex.set(7);
    }

    /**
     * An item without a tag is the all-groups entry. In that case only isAllGroup and the label
     * change, and groupId and groupName keep their previous values.
     */
    private void onGroupChosen(View v, PopupListMenu.ListItem item, int index) {
        binding.setGroupName(item.label);
        isAllGroup = item.tag == null;
        if (item.tag != null) {
            groupId = ((OptionGroup) item.tag).groupId;
            groupName = ((OptionGroup) item.tag).groupName;
        }
        //事件
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_News_ChangeOptionalGroup, getPageId(), AnalysisUtil.getJsonString("id", groupId));
        refreshNewsList();
    }

    private void showGroupPicker(View v) {
        // Logged-out users are sent to login and no picker is shown.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(getHostActivity(), "1");
            return;
        }
        PopupListMenu menu = new PopupListMenu(getHostActivity());
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp40))
                .setTextSize((int) ThemeUtil.getTheme().normalTextSize)
                .setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.dp120))
                .setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.dp12))
                .setTextColor(ThemeUtil.getTheme().normalTextColor)
                .setShowAbove(false)
                .setBackgroundAltRes(ThemeUtil.getTheme().popupBackground);

        List<PopupListMenu.ListItem> items = new ArrayList<>();
        // The first entry stands for all groups; onGroupChosen treats an item without a tag as
        // this entry.
        items.add(new PopupListMenu.ListItem(-1, "全部自选"));
        List<OptionGroup> groupList = OptionGoodsManager.getInstance().getGroups();
        for (int i = 0; i < groupList.size(); i++) {
            OptionGroup item = groupList.get(i);
            // Each group's item carries the OptionGroup as its tag, which onGroupChosen reads for
            // the id and name.
            items.add(new PopupListMenu.ListItem(i, item.groupName, item));
        }

        menu.setItems(items);
        menu.setOnItemClickListener(this::onGroupChosen);
        menu.showAt(binding.groupLabel, ResUtil.getRDimensionPixelSize(R.dimen.dp44), ResUtil.getRDimensionPixelSize(R.dimen.dp20),
                ResUtil.getRDimensionPixelSize(R.dimen.dp20), 0,
                ResUtil.getRDimensionPixelSize(R.dimen.dp67));
    }

    /**
     * The flag is used only by onPageStay, which records type 0 when it is true and 1 otherwise.
     */
    public static OptionNewsGroupPage newInstance(boolean isFromOptionPage) {
        Bundle bundle = new Bundle();
        OptionNewsGroupPage page = new OptionNewsGroupPage();
        bundle.putBoolean("is_from_option_page", isFromOptionPage);
        page.setArguments(bundle);
        return page;
    }

    /**
     * 订阅事件
     */
    private void subscribeEvents() {
        // 登出，切换到全部自选
        RxBus.getDefault().toObservable(RefreshEvent2.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 value) {
                        // Acts only when the user is logged out and the page is not already named
                        // all groups. It resets to all groups with groupId 0 and refreshes the
                        // child directly.
                        if (!UserManager.getInstance().isLoggedIn() && !groupName.equals("全部自选")) {
                            groupName = "全部自选";
                            isAllGroup = true;
                            groupId = 0;
                            binding.setGroupName(groupName);
                            if (newsPage != null) {
                                newsPage.refreshForGroup(buildNewsUrl(selectedIndex.get()), isAllGroup, groupId);
                            }
                        }
                    }
                });
        // 监听监管权限变化
        RxBus.getDefault().toObservable(AccessRefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent value) {
                        // Access changes can show or hide the regulation tab while the page is
                        // open.
                        refreshRegulation();
                    }
                });
    }

    private void bindListeners() {
        // Fires on every change of selectedIndex, including the fallback in refreshRegulation.
        // Each change records a type event and reloads the list.
        selectedIndex.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_News_ChangeType, getPageId(),
                        AnalysisUtil.getJsonString("type", getModuleFlag(selectedIndex.get())));
                //重新加载数据
                refreshNewsList();
            }
        });

        Util.singleClick(binding.tabAll, this::selectAllGroups);
        Util.singleClick(binding.tabType1, this::selectGroup1);
        Util.singleClick(binding.tabType2, this::selectGroup2);
        Util.singleClick(binding.tabType3, this::selectGroup3);
        Util.singleClick(binding.tabType4, this::selectGroup4);
        Util.singleClick(binding.tabType5, this::selectGroup5);
        Util.singleClick(binding.tabType6, this::selectGroup6);
        Util.singleClick(binding.tabType7, this::selectGroup7);
        Util.singleClick(binding.groupSelector, this::showGroupPicker);
    }

    /**
     * Assumes the child exists; addNewsChild runs before any listener that calls this is bound.
     */
    private void refreshNewsList() {
        newsPage.refreshForGroup(buildNewsUrl(selectedIndex.get()), isAllGroup, groupId);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        //统计
        boolean isFromOptionPage = getArguments().getBoolean("is_from_option_page", false);
        AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("type", isFromOptionPage ? 0 : 1));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    public OptionNewsGroupPage setFilterCallback(PullInterceptor filterCallback) {
        this.filterCallback = filterCallback;
        return this;
    }

    @Override
    public void initView() {
        super.initView();

        // selectedIndex must exist before the group setup, the child and the listeners, which all
        // read it.
        selectedIndex = new ObservableInt(0);
        binding = (PageOptionNewsGroupBinding) inflateBinding(R.layout.page_option_news_group);

        initGroupSelection();
        addNewsChild();
        bindListeners();
        subscribeEvents();
    }

    @Override
    public void refresh() {
        // Delegates to the child; before the child is created this does nothing.
        if (newsPage != null) {
            newsPage.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Choosing all groups removes the stored id, so the next start defaults to all. Otherwise
        // the group id is saved for initGroupSelection, which restores it only for a logged-in
        // user.
        if (isAllGroup) {
            Util.getDBHelper().remove("key_option_news_last_group_id");
        } else {
            Util.getDBHelper().putLong("key_option_news_last_group_id", this.groupId);
        }
        super.onDestroy();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The permission is rechecked on each resume because it can change while the page is away.
        refreshRegulation();
    }

    /**
     * Tabs 1 to 7 map to the powers of two 1, 2, 4, 8, 16, 32 and 64, that is 1 shifted left by
     * index minus 1; for example tab 5 gives 16. Tab 0 and any other value give 0.
     */
    private int getModuleFlag(int index) {
        switch (index) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 16;
            case 6:
                return 32;
            case 7:
                return 64;
            default:
                return 0;
        }
    }
}
