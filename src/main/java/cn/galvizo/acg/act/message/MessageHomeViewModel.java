/*
 * Holds the message list adapter, created empty by initData, plus a public position integer for
 * callers.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.ArrayList;

public class MessageHomeViewModel extends BaseViewModel {

	public MessageAdapter adapter;// 消息列表
	public int position;

	@Override
	public void initData() {
		adapter = new MessageAdapter(new ArrayList<>());
	}
}
