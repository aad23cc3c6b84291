/*
 * Groups child entries under one ViewSwitcher. TitleBar builds a view for each TextItem, ImageItem
 * or ViewItem child and hands the finished switcher back through setSwitcher.
 */
package cn.galvizo.sky.libs.bar;

import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class SwitcherItem extends BarItem
{
	private List<BarItem> children = new ArrayList<BarItem>();

	@Override
	public ViewSwitcher getView()
	{
		return (ViewSwitcher) this.view;
	}

	private ViewSwitcher switcher = null;

	public List<BarItem> getChildren()
	{
		return children;
	}

	public void setSwitcher(ViewSwitcher switcher)
	{
		this.switcher = switcher;
	}

}
