/*
 * An empty view model whose initData sets up nothing, for screens without data.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.acg.uibase.BaseViewModel;

public class EmptyMessageViewModel extends BaseViewModel {

	@Override
	public void initData() {
	}

}
