/*
 * Hosts a screen whose title bar has a back item, a centered text title and a search item, and
 * whose container shows a FinancialPage. onConfigTitleBar gives the items the ids 0, 1 and 2, and
 * onMenuItemSelected dispatches on those ids. Without ids, the title item is not handled.
 */
package cn.galvizo.acg.act.market.financial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.market.financial.search.FinancialSearchAct;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class FinancialAct extends BindingActivityImpl {

	@Override
	public void initView() {
		super.initView();
		bindContentView(R.layout.activity_financial);
		setTitleBarId(R.id.title_bar);
	}


	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		// 左
		View contentViewLeft = LayoutInflater.from(this).inflate(R.layout.view_titlebar_return, null);
		BarItem item = new ViewItem(0, contentViewLeft);
		item.setTag(TitleBar.Region2.LEFT);
		menu.add(item);

		TextItem txt = new TextItem(1, "理财");
		txt.setTag(TitleBar.Region2.CENTER);
		menu.add(txt);

		// 右-放置快捷搜索
		View contentView = LayoutInflater.from(this).inflate(R.layout.view_titlebar_search, null);
		item = new ViewItem(2, contentView);
		item.setTag(TitleBar.Region2.RIGHT);
		menu.add(item);

		return true;
	}


	@Override
	public void onMenuItemSelected(BarItem item) {
		super.onMenuItemSelected(item);
		int resId = item.getResourceId();
		// Id 0 closes the screen and id 2 opens the search screen.
		if (resId == 0) {
			finish();
		} else if (resId == 2) {
			// 到搜索界面
			FinancialSearchAct.start(this);
		}
	}


	@Override
	protected void onInitViews() {

	}

	@Override
	protected void onInitData() {
		// The page gets an empty arguments bundle.
		PageRecord pageRecord = new PageRecord(null, FinancialPage.class);
		Bundle bundle = new Bundle();
		pageRecord.setArguments(bundle);
		pageRecord.applyVisibility(false);
		showPage(R.id.container, pageRecord, true);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// No view models are registered for lifecycle handling.
		return null;
	}
}
