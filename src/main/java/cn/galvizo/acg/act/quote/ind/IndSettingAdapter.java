/*
 * Feeds an expandable list of indicator settings. setData buckets each IndicatorOption under its
 * position value; each group header's text comes from groupsText at that key. Child rows are drawn
 * three ways. The first group's rows are a switch or a two-choice radio group that write straight
 * to UserSetting. Expandable rows in other groups are checkboxes that add titles to or remove them
 * from UserSetting.checkedIndList. The remaining rows are order links that open a browser page.
 * Toggles and order clicks also record analytics events.
 */
package cn.galvizo.acg.act.quote.ind;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IndSettingGroupBinding;
import cn.galvizo.emstock.databinding.IndSettingItemBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标设置列表的适配器
 */
public class IndSettingAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to inflate row layouts and as the context for launching BrowserAct.
	 */
	private Activity context;
	private String[] groupsText;
	/**
	 * SparseArray keeps its keys sorted ascending, so group positions follow ascending position
	 * values, not the order items arrive in. Example: items with positions 3 and 0 give group 0 =
	 * key 0 and group 1 = key 3.
	 */
	private SparseArray<List<IndicatorOption>> groups;

	public IndSettingAdapter(Activity context, List<IndicatorOption> items,
			String[]groupsText) {
		this.context = context;
		this.groupsText = groupsText;
		this.groups = new SparseArray<>();

		setData(items);
	}

	/**
	 * 打开指标订购页面
	 */
	private void openIndOrder(IndicatorOption item, View v) {
		// Logs the order click with the indicator title before leaving the page.
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OrderInd,
				PageId.getInstance().Goods_IndSetting,
				AnalysisUtil.getJsonString("name", item.title));

		// The order URL is RequestUrl.IND_ORDER followed by the authority code that AccessManager
		// holds for this title.
		StringBuilder u = new StringBuilder();
		u.append(RequestUrl.IND_ORDER).append(AccessManager.authorityCodes.get(item.title));

		String mapping = IndicatorConfig.lookupMapping(item.title);
		String url = u.toString();

		// Only when the title has a mapping is a source key built, uploaded with a timestamp and
		// appended to the URL; otherwise the plain URL is opened.
		if (Util.isNotEmpty(mapping)) {
			String sourceKey = AdSourceTracker.buildSourceKey(true,
					"ggzbsz", mapping);
			AdSourceTracker.uploadSourcePath(sourceKey,
					DateUtils.getTimestampFixed());
			url = AdSourceTracker.appendSourcePath(sourceKey, u.toString());
		}
		BrowserAct.startWithPageId(context, url, PageId.getInstance().Goods_IndSetting);
	}
	/**
	 * 打开指标订购页面
	 */
	private void openIndOrderLink(IndicatorOption item, View v) {
		// Same steps as openIndOrder; this variant is bound to titleText, which is shown for rows
		// whose selected flag is set.
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OrderInd,
				PageId.getInstance().Goods_IndSetting,
				AnalysisUtil.getJsonString("name", item.title));

		StringBuilder u = new StringBuilder();
		u.append(RequestUrl.IND_ORDER).append(AccessManager.authorityCodes.get(item.title));

		String mapping = IndicatorConfig.lookupMapping(item.title);
		String url = u.toString();

		if (Util.isNotEmpty(mapping)) {
			String sourceKey = AdSourceTracker.buildSourceKey(true,
					"ggzbsz", mapping);
			AdSourceTracker.uploadSourcePath(sourceKey,
					DateUtils.getTimestampFixed());
			url = AdSourceTracker.appendSourcePath(sourceKey, u.toString());
		}
		BrowserAct.startWithPageId(context, url, PageId.getInstance().Goods_IndSetting);
	}


	/**
	 * check box选中的点击事件
	 */
	private void onCheckChanged(CheckBox checkBox, final IndicatorOption item) {
		// Reads the box after its state has already flipped, so isChecked is the new value. Both
		// the checkbox and the text tap handler depend on this.
		if (checkBox.isChecked()) {
			item.enabled = true;
			// 操盘线开关
			if (item.title.equals("CPX")) {
				UserSetting.saveCPXButton(true);
			}else{
				UserSetting.checkedIndList.add(item.title);
			}
		} else {
			item.enabled = false;
			// 操盘线开关
			if (item.title.equals("CPX")) {
				UserSetting.saveCPXButton(false);
			}else{
				UserSetting.checkedIndList.remove(item.title);
			}
		}

		// Logs the new on/off state together with the title.
		recordSwitchEvent(item.title, checkBox.isChecked());
	}

	/**
	 * 记录开关点击事件
	 */
	private void recordSwitchEvent(String name, boolean isChecked) {
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchKLineIndButton,
				PageId.getInstance().Goods_IndSetting,
				AnalysisUtil.getJsonString("name",
						name,
						"open", isChecked));
	}

	@Override
	public IndicatorOption getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Packs both positions into one id, e.g. group 2, child 5 gives 2005. Ids stay unique only
		// while a group has fewer than 1000 children, which hasStableIds relies on.
		return groupPosition * 1000 + childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		// Recycled rows keep their binding, so only new rows are inflated. Every visibility and
		// listener below is set again because a reused row may have been drawn as a different
		// kind.
		if (convertView == null) {
			convertView = ((IndSettingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
					R.layout.ind_setting_item, parent, false)).getRoot();
		}

		final IndSettingItemBinding binding =
				DataBindingUtil.getBinding(convertView);

		final IndicatorOption item = getChild(groupPosition, childPosition);

		// Shows the subtitle when present, otherwise the title.
		binding.summaryText.setText(TextUtils.isEmpty(item.subtitle) ? item.title : item.subtitle);

		// Group position 0, the smallest key, holds display options rather than indicators.
		if (groupPosition == 0) {
			binding.checkBox.setVisibility(View.GONE);
			binding.icon.setVisibility(View.GONE);
			binding.valueText.setVisibility(View.GONE);

			// With neither code nor label the row is an on/off switch. Otherwise code and label
			// become the texts of the two radio options.
			if (!Util.isNotEmpty(item.code) && !Util.isNotEmpty(item.label)) {
				binding.radioGroup.setVisibility(View.GONE);
				binding.switchView.setVisibility(View.VISIBLE);
				binding.switchView.setOpened(item.enabled);
				binding.switchView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// isOpened is read after the click has toggled the switch. On is saved as
						// 1 and off as -1; titles not listed here save nothing.
						if (((SwitchView) v).isOpened()) {
							switch (item.title) {
								case "显示画线":
									UserSetting.saveShowUserPaint(1);
									break;
								case "最高最低":
									UserSetting.saveZGZD(1);
									break;
								case "跳空缺口":
									UserSetting.saveTKQK(1);
									break;
								case "持仓买/卖点":
									UserSetting.saveMNCC(1);
									break;
							}
						} else {
							switch (item.title) {
								case "显示画线":
									UserSetting.saveShowUserPaint(-1);
									break;
								case "最高最低":
									UserSetting.saveZGZD(-1);
									break;
								case "跳空缺口":
									UserSetting.saveTKQK(-1);
									break;
								case "持仓买/卖点":
									UserSetting.saveMNCC(-1);
									break;
							}
						}
					}
				});

			} else {
				binding.radioGroup.setVisibility(View.VISIBLE);
				binding.switchView.setVisibility(View.GONE);

				binding.optionOne.setText(item.code);
				binding.optionTwo.setText(item.label);

				// enabled selects option one; otherwise option two is checked.
				binding.optionOne.setChecked(item.enabled);
				binding.optionTwo.setChecked(!item.enabled);

				View.OnClickListener listener =  (View v) -> {
					// The radio group has already applied the click, so the checked id is current.
					// Option one saves -1 and option two saves 1.
					int index = binding.radioGroup.getCheckedRadioButtonId() == R.id.option_two ? 1 : 0;

					switch (item.title) {
						case "副图指标个数":
							UserSetting.saveSubIndCount(index == 0 ? -1 : 1);
							break;
						case "除复权":
							UserSetting.saveForwardRight(index == 0 ? -1 : 1);
							break;
					}
				};

				binding.optionOne.setOnClickListener(listener);
				binding.optionTwo.setOnClickListener(listener);
			}
		} else {
			// Indicator groups use neither the radio group nor the switch.
			binding.radioGroup.setVisibility(View.GONE);
			binding.switchView.setVisibility(View.GONE);
			// When visible is false the text and checkbox look disabled.
			binding.summaryText.setEnabled(item.visible);
			binding.checkBox.setEnabled(item.visible);
			// Expandable items are toggleable indicators; the others are purchasable ones shown
			// with order links.
			if (item.expandable) {
				binding.checkBox.setVisibility(View.VISIBLE);
				binding.checkBox.setChecked(item.enabled);
				binding.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onCheckChanged(binding.checkBox, item);
					}
				});
				binding.summaryText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the text flips the box by hand first, so onCheckChanged sees the
						// same new state as a direct checkbox click.
						binding.checkBox.setChecked(!binding.checkBox.isChecked());
						onCheckChanged(binding.checkBox, item);
					}
				});

				// The icon appears only when showDefault is set. An empty hint gives the settings
				// icon, which opens the detail screen; otherwise the link icon opens hint as a
				// URL.
				binding.icon.setVisibility(item.showDefault ? View.VISIBLE : View.GONE);
				final boolean default_hint = TextUtils.isEmpty(item.hint);
				if (default_hint){
					binding.icon.setImageResource(ThemeUtil.getTheme().indSettingIcon);
				} else {
					binding.icon.setImageResource(ThemeUtil.getTheme().indLinkIcon);
				}
				binding.icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (default_hint) {
							// The view's context is cast to EMActivity, so this row must live
							// inside one.
							IndSettingDetailAct.start((EMActivity) v.getContext(),
									item.title + "设置", item.title);
						} else {
							BrowserAct.startWithPageId(v.getContext(),
									item.hint, PageId.getInstance().Goods_IndSetting);
						}
					}
				});

				binding.valueText.setVisibility(View.GONE);
				binding.titleText.setVisibility(View.GONE);
			} else {
				// INVISIBLE rather than GONE keeps the checkbox's space so texts line up with
				// toggleable rows.
				binding.checkBox.setVisibility(View.INVISIBLE);
				// Rows with selected set show titleText; the rest show valueText. Each opens the
				// order page.
				if (item.selected){
					binding.valueText.setVisibility(View.GONE);
					binding.titleText.setVisibility(View.VISIBLE);
				} else {
					binding.valueText.setVisibility(View.VISIBLE);
					binding.titleText.setVisibility(View.GONE);
				}

				binding.icon.setVisibility(View.GONE);

				binding.valueText.setOnClickListener((View v) -> {
					openIndOrder(item, v);
				});
				binding.titleText.setOnClickListener((View v) -> {
					openIndOrderLink(item, v);
				});
			}
		}

		// The layout params are changed in place. The last child's divider runs flush left; the
		// others are indented by 15dp.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.divider.getLayoutParams();
		if (isLastChild){
			lp.leftMargin = 0;
		} else {
			lp.leftMargin = ResUtil.dip2px(15);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Child counts come from the bucket behind the group's key.
		return getGroup(groupPosition).size();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public List<IndicatorOption> getGroup(int groupPosition) {
		// keyAt maps the dense group position to the sparse position key.
		return groups.get(groups.keyAt(groupPosition));
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {
		if (convertView == null) {
			convertView = ((IndSettingGroupBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
					R.layout.ind_setting_group, parent, false)).getRoot();
		}

		IndSettingGroupBinding binding =
				DataBindingUtil.getBinding(convertView);
		// groupsText is indexed by the position key, not the group position, so it must be long
		// enough for the largest key.
		binding.titleText.setText(groupsText[groups.keyAt(groupPosition)]);

		return convertView;
	}

	/**
	 * Does not notify the list; new names appear the next time group views are bound.
	 */
	public void setGroupNames(String[] names) {
		groupsText = names;
	}

	/**
	 * Rebuilds all buckets from scratch without notifying the list. Items keep their input order
	 * within a group.
	 */
	public void setData(List<IndicatorOption> indList) {
		groups.clear();
		for(IndicatorOption indicatorOption : indList) {
			List<IndicatorOption> items = groups.get(indicatorOption.position);
			if (items == null) {
				items = new ArrayList<>();
				groups.put(indicatorOption.position, items);
			}
			items.add(indicatorOption);
		}
	}
}
