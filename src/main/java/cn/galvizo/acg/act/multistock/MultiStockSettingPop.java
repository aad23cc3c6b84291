/*
 * Bottom popup window whose content view is inflated from the pop_multistock_setting layout.
 */
package cn.galvizo.acg.act.multistock;

import android.view.View;

import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;

public class MultiStockSettingPop extends BaseBottomPopupWindow{

	protected MultiStockSettingPop() {
		super(null);
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.pop_multistock_setting);
	}
}
