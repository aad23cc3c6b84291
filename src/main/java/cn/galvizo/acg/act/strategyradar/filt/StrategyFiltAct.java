/*
 * Hosts StrategyFiltPage as the only page of this screen. initView binds the activity layout,
 * names nav_bar as the title bar and shows the page inside fl_content. onConfigTitleBar supplies a
 * back view on the left and a centered text title, and onMenuItemSelected turns a tap on item 0
 * into goBack.
 */
package cn.galvizo.acg.act.strategyradar.filt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActStrategyFiltBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class StrategyFiltAct extends BindingActivityImpl {
	public static void open(Context context) {
		// The intent carries no extras, so the page receives nothing from the caller.
		Intent intent = new Intent(context, StrategyFiltAct.class);
		context.startActivity(intent);
	}

	@Override
	public void initView() {
		super.initView();
		// The base initView runs twice here, so any side effects it has happen twice.
		super.initView();
		ActStrategyFiltBinding viewBinding = (ActStrategyFiltBinding) bindContentView(R.layout.act_strategy_filt);
		setTitleBarId(R.id.nav_bar);
		// This must come after bindContentView, because fl_content exists only once the activity
		// layout is bound; the page record is created with no parent.
		showPage(R.id.fl_content, new PageRecord(null, new StrategyFiltPage()), true);
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu collector) {
		View view = LayoutInflater.from(this).inflate(R.layout.item_title_back, null);
		// item id 0 is the back button
		BarItem backItem = new ViewItem(0, view);
		backItem.setPosition(TitleBar.Region2.LEFT);
		collector.add(backItem);

		BarItem centerItem = new TextItem(1, "策略共振");
		centerItem.setPosition(TitleBar.Region2.CENTER);
		collector.add(centerItem);
		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		// Only the back item reacts; taps on the title item with id 1 fall through and do nothing.
		if (item.getId() == 0) {
			goBack();
		}
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitViews() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}
}
