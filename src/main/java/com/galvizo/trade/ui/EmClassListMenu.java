package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Vector;

import app.attributes.ViewNode;
import app.config.xml.ThemeManager;

/**
 * The "listmenu" control: one row per child node, showing its id_name; a tap runs the "click"
 * action that the node's attribute under the child's id names, as the menu bar does per column.
 */
public class EmClassListMenu extends EmClassCtrl {
	protected ListView listView = null;

	public EmClassListMenu(Context context) {
		super(context);
	}

	public EmClassListMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		// Without a config there are no children to list, so no list view is added.
		if (ctrlInfo == null) {
			return;
		}
		setOrientation(LinearLayout.VERTICAL);
		final Vector<ViewNode> children = ctrlInfo.getChildren();
		ArrayList<String> names = new ArrayList<String>();
		for (ViewNode child : children) {
			// Rows are added in child order, so a row's position is also the index of its child in
			// children.
			names.add(child.getHeight());
		}
		listView = new ListView(getContext());
		listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setBackgroundColor(getColorAttr(ThemeManager.backgroundColorKey, 0xffffffff));
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clearActions();
				// The position indexes children because names was filled in the same order; the
				// action is the attribute keyed by that child's getWidth().
				setActionExp(ctrlInfo.getAttribute(children.get(position).getWidth()));
				triggerAction(EmClassListMenu.this, "click");
			}
		});
		addView(listView);
	}
}
