package com.galvizo.trade.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The option list a combo shows in place of its drop-down: a prompt title and one row per option;
 * picking a row reports its position and closes the dialog.
 */
public class OptionDialog extends android.app.Dialog {
	public interface ItemSelectListener {
		void onItemSelect(int position);
	}

	public int titleColor = Color.BLACK;
	public int itemTextColor = Color.BLACK;
	public int dividerColor = Color.BLACK;
	public String prompt;
	public int padding;

	/**
	 * The adapter wraps this same list, so setItems changes it in place rather than replacing it.
	 */
	private final ArrayList<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private ItemSelectListener listener;

	public OptionDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setOnItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	/** Replaces the options; an open dialog shows the new ones at once. */
	public void setItems(String[] names) {
		items.clear();
		if (names != null) {
			items.addAll(Arrays.asList(names));
		}
		// Before onCreate there is no adapter; items set earlier are picked up when it is made.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		// prompt, padding and colours are read only here, so they must be set before the dialog is
		// first shown.
		root.setPadding(padding, padding, padding, padding);
		if (prompt != null) {
			TextView title = new TextView(getContext());
			title.setText(prompt);
			title.setTextColor(titleColor);
			title.setPadding(padding, padding, padding, padding);
			root.addView(title);
		}
		ListView list = new ListView(getContext());
		list.setDivider(new ColorDrawable(dividerColor));
		// Set after setDivider, which takes the height from the drawable; a ColorDrawable has no
		// height of its own.
		list.setDividerHeight(1);
		adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// simple_list_item_1 makes a TextView, so the cast holds.
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setTextColor(itemTextColor);
				return view;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onItemSelect(position);
				}
				// Dismissed after the listener runs, so the listener still sees the dialog open.
				dismiss();
			}
		});
		root.addView(list);
		setContentView(root);
	}
}
