/*
 * Entry wrapping a caller-supplied View in view2, kept apart from the inherited view field;
 * TitleBar routes it through createItemView.
 */
package cn.galvizo.sky.libs.bar;

import android.view.View;

public class ViewItem extends BarItem
{
	private View view2 = null;// 视图实例

	public ViewItem(int id)
	{
		this.resourceId = id;
	}

	public ViewItem(int id, View view)
	{
		this.resourceId = id;
		this.view2 = view;
	}

	public View getView2()
	{
		return view2;
	}

	public void setView2(View view2)
	{
		this.view2 = view2;
	}

}
