/*
 * Holds a field-id array and otherwise relies on BaseViewModel, with an empty initData.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import cn.galvizo.acg.uibase.BaseViewModel;

public class WindGapPageFragment extends BaseViewModel
{
	private static final int[] fieldIds = {1, 0, 95};

	@Override
	public void onInitialized()
	{
		super.onInitialized();
	}

	@Override
	public void initData()
	{

	}
}
