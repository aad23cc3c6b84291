/*
 * Builds a market-category menu of seven label grids and opens the list or page that matches the
 * tapped label. initView fills each grid from its own string-array resource and routes every tap
 * to onItemClick, which picks a show* handler by comparing the tapped grid with the binding's
 * views. Each handler turns the tap position into a type name, and openListByName dispatches on
 * that name. Some names open a dedicated page through ActivityShell, some open
 * HuShenTopListMoreAct with arguments from ListMoreHelper, and the rest open ListMoreHomeAct
 * through openListPage or openListPageUnsorted. Those list requests carry a protobuf ClassTypeList
 * of exchange and category pairs built by buildClassTypeList.
 */
package cn.galvizo.acg.act.market.business.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreAct;
import cn.galvizo.acg.act.market.business.global.GlobalPage;
import cn.galvizo.acg.act.market.financial.hg.FinancialHgListPage;
import cn.galvizo.acg.act.market.listmore.GzqhListMorePage;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemAshareMoreGridBinding;
import cn.galvizo.emstock.databinding.PageMoreshareBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

import nano.SortedListRequest;

public class MoreProductPage extends BindingPageImpl implements AdapterView.OnItemClickListener
{
	/**
	 * Assigned in initView; onItemClick tells the grids apart by comparing object identity with
	 * views reached through this binding, so taps depend on initView having run.
	 */
	private PageMoreshareBinding binding;

	@Override
	protected void onInitData()
	{

	}

	@Override
	protected void onInitViews()
	{
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		return null;
	}

	@Override
	protected void onPageStay(long duration)
	{
		super.onPageStay(duration);
		// Reports how long the page stayed visible, tagged with the Market_More page id.
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_More, null);
	}

	@Override
	public void onPageResume()
	{
		super.onPageResume();
	}

	@Override
	public void initView()
	{
		binding = (PageMoreshareBinding) inflateBinding(R.layout.page_moreshare);
		// Clicks are routed only by position, so the label order in each array must match the case
		// numbers of its show* method; for example, the third entry of the ashare array reaches
		// case 2 of showStockBoard and opens "深证A股".
		GridAdapter adapter1 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_hkus));
		binding.includeGrid1.mGridView.setAdapter(adapter1);
		binding.includeGrid1.mGridView.setOnItemClickListener(this);

		GridAdapter adapter2 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_ashare));
		binding.includeGrid2.mGridView.setAdapter(adapter2);
		binding.includeGrid2.mGridView.setOnItemClickListener(this);

		GridAdapter adapter3 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_fund));
		// This grid and gridView2 sit directly on the page binding rather than inside an include,
		// so onItemClick compares against them directly.
		binding.gridView1.setAdapter(adapter3);
		binding.gridView1.setOnItemClickListener(this);

		GridAdapter adapter4 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_bond));
		binding.includeGrid3.mGridView.setAdapter(adapter4);
		binding.includeGrid3.mGridView.setOnItemClickListener(this);

		GridAdapter adapter5 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_forex));
		binding.gridView2.setAdapter(adapter5);
		binding.gridView2.setOnItemClickListener(this);

		GridAdapter adapter6 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_gzqh));
		binding.includeGrid4.mGridView.setAdapter(adapter6);
		binding.includeGrid4.mGridView.setOnItemClickListener(this);

		GridAdapter adapter7 = new GridAdapter(ResUtil.getRArrString(R.array.market_more_item_name_zgg));
		binding.includeGrid5.mGridView.setAdapter(adapter7);
		binding.includeGrid5.mGridView.setOnItemClickListener(this);
	}

	/**
	 * Each cell shows one label from the array, and the item id equals its position.
	 */
	private class GridAdapter extends BaseAdapter
	{

		private String[] labels;

		GridAdapter(String[] labels)
		{
			this.labels = labels;
		}

		@Override
		public int getCount()
		{
			// A null array gives an empty grid instead of a NullPointerException.
			return labels == null ? 0 : labels.length;
		}

		@Override
		public Object getItem(int position)
		{
			return labels[position];
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new cell is inflated only when there is no convertView to reuse. Both paths then
			// fetch the binding from the root view, so new and recycled cells are filled the same
			// way.
			ItemAshareMoreGridBinding binding = null;
			if (convertView == null)
			{
				binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_ashare_more_grid, parent, false);
				convertView = binding.getRoot();
			}
			binding = DataBindingUtil.getBinding(convertView);
			binding.gridText.setText(labels[position]);
			// Flushes pending binding work so the new text is applied before the view goes back to
			// the grid.
			binding.executePendingBindings();
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A tap from a view that matches none of the grids does nothing.
		if (parent == binding.includeGrid4.mGridView)
			showIndexFutures(position);

		else if (parent == binding.gridView1)
			showFundType(position);

		else if (parent == binding.includeGrid1.mGridView)
			openGlobalPage(position);

		else if (parent == binding.includeGrid2.mGridView)
			showStockBoard(position);

		else if (parent == binding.includeGrid5.mGridView)
			showChineseConcept(position);

		else if (parent == binding.includeGrid3.mGridView)
			showBondType(position);

		else if (parent == binding.gridView2)
			showForexType(position);
	}

	/**
	 * Maps positions 0 to 4 of the bond grid to type names; any other position is ignored.
	 */
	private void showBondType(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "上证回购");
				break;
			case 1:
				openListByName(getEMActivity(), "深证回购");
				break;
			case 2:
				openListByName(getEMActivity(), "可转债");
				break;
			case 3:
				openListByName(getEMActivity(), "上证债券");
				break;
			case 4:
				openListByName(getEMActivity(), "深证债券");
				break;
			default:
				break;
		}
	}

	private void showFundType(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "ETF基金");
				break;
			case 1:
				openListByName(getEMActivity(), "LOF基金");
				break;
			case 2:
				openListByName(getEMActivity(), "封闭基金");
				break;
			default:
				break;
		}
	}

	private void showForexType(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "外汇");
				break;
			case 1:
				openListByName(getEMActivity(), "人民币牌价");
				break;
			case 2:
				openListByName(getEMActivity(), "国际商品");
				break;
			default:
				break;
		}
	}

	/**
	 * Position 0 opens GlobalPage with no arguments; the switch has no case for any other
	 * position.
	 */
	private void openGlobalPage(int position)
	{
		switch (position)
		{
			case 0:
				ActivityShell.startWithTitle(getEMActivity(), GlobalPage.class, null, null);
				break;
		}
	}

	/**
	 * Positions 0 to 10 follow the ashare label array; for example, position 7 ("新三板") opens
	 * XSBHomePage through openListByName rather than a list.
	 */
	private void showStockBoard(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "上证A股");
				break;
			case 1:
				openListByName(getEMActivity(), "上证B股");
				break;
			case 2:
				openListByName(getEMActivity(), "深证A股");
				break;
			case 3:
				openListByName(getEMActivity(), "深证B股");
				break;
			case 4:
				openListByName(getEMActivity(), "科创板");
				break;
			case 5:
				openListByName(getEMActivity(), "创业板");
				break;
			case 6:
				openListByName(getEMActivity(), "沪伦通GDR");
				break;
			case 7:
				openListByName(getEMActivity(), "新三板");
				break;
			case 8:
				openListByName(getEMActivity(), "三板");
				break;
			case 9:
				openListByName(getEMActivity(), "风险警示");
				break;
			case 10:
				openListByName(getEMActivity(), "退市整理");
				break;
			default:
				break;
		}
	}

	private void showIndexFutures(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "股指期货");
				break;
		}
	}

	private void showChineseConcept(int position)
	{
		switch (position)
		{
			case 0:
				openListByName(getEMActivity(), "中概股");
				break;
			case 1:
				openListByName(getEMActivity(), "热门美股");
				break;
			default:
				break;
		}
	}

	/**
	 * Pairs exchs[i] with cats[i] into one ClassType each. For example, {0, 1} with {2048, 8192}
	 * gives two entries, (exchange 0, category 2048) and (exchange 1, category 8192). It returns
	 * null when either array is null or their lengths differ.
	 */
	private static SortedListRequest.SortedList_Request.ClassTypeList buildClassTypeList(int[] exchs, long[] cats)
	{
		if (exchs == null || cats == null || exchs.length != cats.length)
			return null;

		SortedListRequest.SortedList_Request.ClassTypeList c = new SortedListRequest.SortedList_Request.ClassTypeList();
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] cts = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[cats.length];

		for (int i = 0; i < exchs.length; i++)
		{
			SortedListRequest.SortedList_Request.ClassTypeList.ClassType ct = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
			ct.setExchange(exchs[i]);
			ct.setCategory(cats[i]);
			cts[i] = ct;
		}

		c.exchangeCategory = cts;
		return c;
	}

	/**
	 * Serializes the class-type list with MessageNano.toByteArray into the RequestOption, and
	 * sorts the request by field in the given direction. It then starts ListMoreHomeAct with a
	 * SortDisplayOption built from the same field and direction.
	 */
	public static void openListPage(EMActivity act, String title, int reportId, SortedListRequest.SortedList_Request.ClassTypeList classTypeList, boolean ascending, int field)
	{
		RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
		requestSort.ascending = ascending;
		requestSort.sortField = field;
		RequestOption requestOption = new RequestOption(reportId, 1, MessageNano.toByteArray(classTypeList),
				0, null, requestSort);
		// The display option encodes direction as 1 for ascending and 2 for descending; every call
		// in this class passes false, giving 2.
		int direction = requestSort.ascending ? 1 : 2;
		ListMoreHomeAct.start(act, title, requestOption, new SortDisplayOption(field, direction, 3), false, true);
	}

	/**
	 * The sort field comes from a SortDisplayOption built from 7, and the request is always sent
	 * descending.
	 */
	public static void openListPageUnsorted(EMActivity act, String title, int reportId, SortedListRequest.SortedList_Request.ClassTypeList classTypeList)
	{
		SortDisplayOption sortDisplayOption = new SortDisplayOption(7);
		RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
		requestSort.ascending = false;
		requestSort.sortField = sortDisplayOption.field;
		RequestOption requestOption = new RequestOption(reportId, 1, MessageNano.toByteArray(classTypeList),
				0, null, requestSort);
		ListMoreHomeAct.start(act, title, requestOption, sortDisplayOption, false, true);
	}

	/**
	 * Dispatches on exact string equality. An empty or null name returns at once, and a name that
	 * matches no branch does nothing. Every openListPage call here sorts descending on field 85,
	 * and each ListMoreHelper branch also passes 85 and false.
	 */
	public static void openListByName(EMActivity act, String typeName)
	{
		if (Util.isEmpty(typeName)) return;

		if (typeName.equals("上证A股"))
		{
			String[] sortNames = ListMoreHelper.sortNames;
			ListMoreArgument arg = ListMoreHelper.createArgument("上证", sortNames[0], 85, false);
			// The first entry of ListMoreHelper.sortNames is passed both to createArgument and to
			// the activity; the activity title comes from the returned argument.
			HuShenTopListMoreAct.start(act, sortNames[0], arg.title, arg.requestOption, arg.sortOption);

		}
		else if (typeName.equals("上证B股"))
		{
			openListPage(act, typeName, 111, buildClassTypeList(new int[]{0}, new long[]{4l}), false, 85);
		}
		else if (typeName.equals("深证A股"))
		{
			String[] sortNames2 = ListMoreHelper.sortNames;
			ListMoreArgument arg2 = ListMoreHelper.createArgument("深证", sortNames2[0], 85, false);
			HuShenTopListMoreAct.start(act, sortNames2[0], arg2.title, arg2.requestOption, arg2.sortOption);
		}
		else if (typeName.equals("深证B股"))
		{
			openListPage(act, typeName, 113, buildClassTypeList(new int[]{1}, new long[]{4l}), false, 85);
		}
		else if (typeName.equals("科创板"))
		{
			String[] sortNames3 = ListMoreHelper.sortNames;
			ListMoreArgument arg3 = ListMoreHelper.createArgument("科创", sortNames3[0], 85, false);
			HuShenTopListMoreAct.start(act, sortNames3[0], arg3.title, arg3.requestOption, arg3.sortOption);
		}
		else if (typeName.equals("创业板"))
		{
			String[] sortNames4 = ListMoreHelper.sortNames;
			ListMoreArgument arg4 = ListMoreHelper.createArgument("创业", sortNames4[0], 85, false);
			HuShenTopListMoreAct.start(act, sortNames4[0], arg4.title, arg4.requestOption, arg4.sortOption);
		}
		else if (typeName.equals("沪伦通GDR"))
		{
			// Uses the same report id as "三板" below; the two differ in exchange and category mask.
			openListPage(act, typeName, 115, buildClassTypeList(new int[]{0}, new long[]{0x10000000}), false, 85);
		}
		else if (typeName.equals("新三板"))
		{
			ActivityShell.startWithTitle(act, XSBHomePage.class, null, null);
		}
		else if (typeName.equals("三板"))
		{
			openListPage(act, typeName, 115, buildClassTypeList(new int[]{1}, new long[]{0x2000000}), false, 85);
		}
		else if (typeName.equals("风险警示"))
		{
			openListPage(act, typeName, 117, buildClassTypeList(new int[]{0}, new long[]{0x2000000}), false, 85);
		}
		else if (typeName.equals("退市整理"))
		{
			// One request spans two exchanges, each with its own category mask.
			openListPage(act, typeName, 118, buildClassTypeList(new int[]{0, 1}, new long[]{2048L, 8192L}), false, 85);
		}
		else if (typeName.equals("ETF基金"))
		{
			String[] sortNames2 = ListMoreHelper.sortNames;
			ListMoreArgument arg2 = ListMoreHelper.createArgument("ETF基金", sortNames2[0], 85, false);
			HuShenTopListMoreAct.start(act, sortNames2[0], arg2.title, arg2.requestOption, arg2.sortOption);
		}
		else if (typeName.equals("LOF基金"))
		{
			openListPage(act, typeName, 106, buildClassTypeList(new int[]{0, 1}, new long[]{65536L, 131072L}), false, 85);
		}
		else if (typeName.equals("封闭基金"))
		{
			openListPage(act, typeName, 107, buildClassTypeList(new int[]{0, 1}, new long[]{8192L, 16384L}), false, 85);
		}
		else if (typeName.equals("上证回购"))
		{
			Bundle bundle = new Bundle();
			// FinancialHgListPage receives is_sh true here and false in the "深证回购" branch; both
			// branches set show_titlebar.
			bundle.putBoolean("is_sh", true);
			bundle.putBoolean("show_titlebar", true);
			ActivityShell.startWithTitle(act, FinancialHgListPage.class, bundle, null);
		}
		else if (typeName.equals("深证回购"))
		{
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_sh", false);
			bundle.putBoolean("show_titlebar", true);
			ActivityShell.startWithTitle(act, FinancialHgListPage.class, bundle, null);
		}
		else if (typeName.equals("可转债"))
		{
			String[] sortNames5 = ListMoreHelper.sortNames;
			ListMoreArgument arg5 = ListMoreHelper.createArgument("可转债", sortNames5[0], 85, false);
			HuShenTopListMoreAct.start(act, sortNames5[0], arg5.title, arg5.requestOption, arg5.sortOption);

		}
		else if (typeName.equals("上证债券"))
		{
			openListPage(act, typeName, 123, buildClassTypeList(new int[]{0}, new long[]{16l}), false, 85);
		}
		else if (typeName.equals("深证债券"))
		{
			openListPage(act, typeName, 124, buildClassTypeList(new int[]{1}, new long[]{16l}), false, 85);
		}
		else if (typeName.equals("外汇"))
		{
			// This is the only branch that passes a title different from the tapped type name.
			openListPageUnsorted(act, "国际汇率", 126, buildClassTypeList(new int[]{11}, new long[]{1l}));
		}
		else if (typeName.equals("人民币牌价"))
		{
			openListPageUnsorted(act, typeName, 127, buildClassTypeList(new int[]{12}, new long[]{1l}));
		}
		else if (typeName.equals("国际商品"))
		{
			openListPageUnsorted(act, typeName, 128, buildClassTypeList(new int[]{8}, new long[]{15l}));
		}
		else if (typeName.equals("股指期货"))
		{
			ActivityShell.startWithTitle(act, GzqhListMorePage.class, null, null);
		}
		else if (typeName.equals("中概股"))
		{
			// "中概股" and "热门美股" share report id 119 and exchange 9, and differ only in category
			// mask (64 versus 160).
			openListPage(act, typeName, 119, buildClassTypeList(new int[]{9}, new long[]{64l}), false, 85);
		}
		else if (typeName.equals("热门美股"))
		{
			openListPage(act, typeName, 119, buildClassTypeList(new int[]{9}, new long[]{160l}), false, 85);
		}
	}
}
