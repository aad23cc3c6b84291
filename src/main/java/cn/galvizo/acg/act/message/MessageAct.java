/*
 * Shows the message center. onInitViews binds the layout, creates an EmptyMessageViewModel and
 * places a MessageCenterPage in the container. onConfigTitleBar builds a title bar with a back
 * view on the left and a centered title. Tapping the back item finishes the activity, and the time
 * spent on the page is reported under the Message_Home page id.
 */
package cn.galvizo.acg.act.message;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActMessageBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.ArrayList;
import java.util.List;

public class MessageAct extends BindingActivityImpl implements PageProvider {

	/**
	 * Opens this activity from the given one.
	 */
	public static void start(EMActivity act) {
		act.startActivityOf(MessageAct.class);
	}

	private ActMessageBinding binding;
	private EmptyMessageViewModel messageCenterViewModel;

	/**
	 * Returns no page for any index; the message list is shown through showPage instead.
	 */
	@Override
	public Page getPage(int index) {
		return null;
	}

	@Override
	public void releasePage(int index) {
	}

	private String getPageId() {
		return PageId.getInstance().Message_Home;
	}

	@Override
	public void onInitViews() {
		binding = (ActMessageBinding) bindContentView(R.layout.act_message);
		setTitleBarId(R.id.title_bar);

		messageCenterViewModel = new EmptyMessageViewModel();
		setupMessageCenterPage();
	}

	@Override
	protected void onInitData() {
	}

	protected void onInitComplete() {
	}

	private void setupMessageCenterPage() {
		PageRecord pageRecord = new PageRecord(null, MessageCenterPage.class);
		pageRecord.applyVisibility(false);
		showPage(R.id.container, pageRecord, false);
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View barView = LayoutInflater.from(this).inflate(2131494173, null);

		// onMenuItemSelected matches resource id 0 and finishes the activity when it is tapped.
		BarItem back = new ViewItem(0, barView);
		back.setTag(TitleBar.Region2.LEFT);
		menu.add(back);

		BarItem barItem = new TextItem(1, "消息中心");
		barItem.setTag(TitleBar.Region2.CENTER);
		menu.add(barItem);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem menu) {
		// The superclass handler runs before this one checks for the back item.
		super.onMenuItemSelected(menu);
		switch (menu.getResourceId()) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPageStay(long millis) {
		super.onPageStay(millis);
		AnalysisUtil.addPageRecord(millis, getPageId(), null);
	}

	/**
	 * Returns the view model created in onInitViews, so it holds a real model only after that
	 * method has run.
	 */
	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> models = new ArrayList<>();
		models.add(messageCenterViewModel);
		return models;
	}

}
