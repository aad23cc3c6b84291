/*
 * Text entry holding an id and a string. TitleBar turns it into a TextView and stores that view
 * back with setView.
 */
package cn.galvizo.sky.libs.bar;

import android.widget.TextView;

public class TextItem extends BarItem
{
	protected String text = null;

	private int textColor = -1;

	public TextItem()
	{
	}

	public TextItem(int id, String text)
	{
		this.resourceId = id;
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	@Override
	public TextView getView()
	{
		// The cast succeeds once TitleBar has stored the TextView returned by addTextItem.
		return (TextView) this.view;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public int getTextColor()
	{
		return textColor;
	}

}
