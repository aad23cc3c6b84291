/*
 * Shows a navigation menu: a gallery bar of top-level page entries above a frame that holds either
 * a page control, a list of second-level entries, or that list with an opened page stacked on it.
 * applyStyle reads the configured child nodes into items and the parallel groups list, adds one
 * gallery entry per item and then clicks the starting one. A gallery click shows a list when the
 * entry has a group, or else shows the page directly. A list click calls openPage, which places
 * the page and an optional title bar with previous/next arrows in subLayout above the list, so a
 * child count of two marks the sub-page level for isAtRoot and needsRefresh.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.CGalleryMenuBar;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import core.engine.app.menu.PageItem;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class EmClassNaviMenu extends EmClassCtrl {

	/**
	 * Top-level menu entries; groups holds each entry's second-level entries at the same position,
	 * possibly as an empty list.
	 */
	private List<PageItem> items = new ArrayList<PageItem>();
	private List<List<PageItem>> groups = new ArrayList<List<PageItem>>();

	protected CGalleryMenuBar gallery = null;
	protected FrameLayout container = null;

	/**
	 * Position in the current second-level list, shared by list clicks and the title bar arrows;
	 * it is not reset when a new list is built.
	 */
	private int index = 0;

	private ListView listView = null;
	private LinearLayout subLayout = null;
	/**
	 * Entry reported by getAttrObject for the item name and page id; null until the first click.
	 */
	private PageItem currentItem = null;

	private int itemWidth = 90;
	private int itemHeight = 100;

	public EmClassNaviMenu(Context context) {
		super(context);
	}

	/**
	 * Builds the title bar shown above a sub page; returns null for a null or empty list, and
	 * openPage then adds no bar.
	 */
	private LinearLayout createTitleBar(String title, final List<PageItem> items) {
		if ((items == null) || (items.size() == 0)) {
			return null;
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout layout = (LinearLayout) LinearLayout.inflate(getContext(),
				TradeLayoutIds.getNavititle(getContext()), null);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		params.topMargin = 3;
		layout.setLayoutParams(params);

		TextView textView = (TextView) layout.findViewById(TradeViewIds.getNaviCtradeBtnSwitch(getContext()));
		textView.setTextSize(getIntAttr(ThemeManager.titleTextSizeKey, 18));
		// Tapping this label drops the sub page and brings the list back, leaving the list as the
		// container's only child.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (subLayout != null) {
					subLayout.removeAllViews();
					subLayout.removeAllViewsInLayout();
					container.removeView(subLayout);

					subLayout = null;
				}

				container.bringChildToFront(listView);
				container.invalidate();
			}
		});

		textView = (TextView) layout.findViewById(TradeViewIds.getNaviTitle(getContext()));
		textView.setTextSize(getIntAttr(ThemeManager.titleTextSizeKey, 18));
		textView.setTextColor(getColorAttr(ThemeManager.itemTextColorKey, -2039584));
		textView.setText(title);

		ImageView view = (ImageView)layout.findViewById(TradeViewIds.getNaviBtnMoveleft(getContext()));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Steps back through the list with wraparound: with three items and index 0, index
				// becomes -1 and then 2.
				int size = items.size();
				index--;
				if (index < 0) {
					index = size - 1;
				}

				currentItem = items.get(index);
				// The item's action is turned into the page id used to look up its page node;
				// openPage does nothing if no node is found.
				QueryNode node = ControlFactory.getInstance().findById(NumberUtils.toInt(currentItem.getAction()));
				openPage(currentItem.getName(), node, items);
			}
		});

		view = (ImageView)layout.findViewById(TradeViewIds.getNaviBtnMoveright(getContext()));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int size = items.size();
				index++;

				// Wraps forward: with three items and index 2, index becomes 3 and then 0.
				if (index > (size - 1)) {
					index = 0;
				}

				currentItem = items.get(index);
				QueryNode node = ControlFactory.getInstance().findById(NumberUtils.toInt(currentItem.getAction()));
				openPage(currentItem.getName(), node, items);
			}
		});

		return layout;
	}

	/**
	 * Builds the control for the node's URL and shows it in subLayout above the list; a null node
	 * or a null control leaves the layout unchanged.
	 */
	private void openPage(String name, QueryNode node, final List<PageItem> items) {
		if (node != null) {
			TradeView.instance.dismissDialogs();

			EmBaseCtrl ctrl = ControlFactory.getInstance().createControl(getContext(), node.getUrl());

			if (ctrl == null) {
				return;
			}

			ctrl.setInitialObject(node);
			ctrl.registerCtrl();
			ctrl.setParentCtrlId(getCtrlId());

			// The previous page's control is released before the new one is added, so only the
			// shown page stays a sub control.
			releaseSubCtrls();
			addSubCtrl(ctrl);

			ctrl.applyStyle();
			ctrl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			ctrl.onShown();
			ctrl.triggerInit();

			// subLayout is created once and added as the container's second child; later pages
			// reuse it after it is cleared.
			if (subLayout == null) {
				subLayout = new LinearLayout(getContext());
				subLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				subLayout.setLayoutParams(params);
				subLayout.setBackgroundColor(Color.BLACK);

				// Swallows clicks so they do not reach the list below
				subLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

				container.addView(subLayout);
			}

			subLayout.removeAllViews();
			subLayout.removeAllViewsInLayout();

			// The title bar is shown unless the theme flag turns it off, and its arrows cycle
			// through the same list passed in here.
			if (getBoolAttr(ThemeManager.titleVisiableKey, true)) {
				LinearLayout titleBar = createTitleBar(name, items);
				if (titleBar != null) {
					subLayout.addView(titleBar);
				}
			}

			subLayout.addView(ctrl);

			container.bringChildToFront(subLayout);
		}
	}

	/**
	 * Builds the second-level list for one group; each row's map keeps the page name and action
	 * that the click handler reads back, and the caller stores the result in listView.
	 */
	public ListView createListView(List<PageItem> menuItems) {
		ListView listView = new ListView(getContext());
		listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setBackgroundColor(Color.BLACK);

		final List<PageItem> items = menuItems;
		final List<HashMap<String, Object>> adapterData = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < items.size(); i++) {
			PageItem item = items.get(i);

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("PageName", item.getName());
			map.put("PageAction", item.getAction());
			adapterData.add(map);
		}

		listView.setAdapter(new PageAdapter(adapterData));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Remembering the row lets the title bar arrows continue from it.
				index = position;

				HashMap<String, Object> item = adapterData.get(position);

				// Integer.parseInt throws NumberFormatException if the action is not a decimal
				// integer, unlike the NumberUtils.toInt calls elsewhere.
				int action = Integer.parseInt(item.get("PageAction").toString());
				QueryNode node = ControlFactory.getInstance().findById(action);

				openPage(item.get("PageName").toString(), node, items);
				// currentItem is set only after openPage returns, so it still holds the previous
				// entry while the page is being built.
				currentItem = items.get(position);
			}
		});

		return listView;
	}

	/**
	 * Exposes the current entry's name (empty when none), its action (-1 when none) and whether
	 * the menu is at its top level; other names go to the superclass.
	 */
	@Override
	public Object getAttrObject(String attrName) {
		if (attrName == null) {
			return null;
		} else if (ThemeManager.itemNameKey.equals(attrName)) {
			if (currentItem != null) {
				return currentItem.getName();
			} else {
				return "";
			}
		} else if (ThemeManager.pageIdKey.equals(attrName)) {
			if (currentItem != null) {
				return currentItem.getAction();
			} else {
				return -1;
			}
		} else if (ThemeManager.isTopKey.equals(attrName)) {
			return isAtRoot();
		} else {
			return super.getAttrObject(attrName);
		}
	}

	@Override
	public boolean needsRefresh() {
		// Two children means the list with an opened sub page above it; only this case goes back
		// to the list and reports true.
		if (container.getChildCount() == 2) {
			// 不在根目录下，跳转到列表页面
			container.bringChildToFront(listView);

			if (subLayout != null) {
				subLayout.removeAllViews();
				subLayout.removeAllViewsInLayout();
				container.removeView(subLayout);

				subLayout = null;
			}

			container.invalidate();
			return true;
		} else {
			return false; // 在根目录时，不用切换
		}
	}


	/**
	 * Replaces the container's content with the control of the given page.
	 **/
public void showPage(QueryNode item){
	if (item != null) {
		TradeView.instance.dismissDialogs();
		// Clearing everything first leaves the page as the only child, so isAtRoot then reports
		// true; dialogs are dismissed and views cleared even when the control cannot be created.
		container.removeAllViews();
		container.removeAllViewsInLayout();
		EmBaseCtrl ctl = ControlFactory.getInstance().createControl(
				getContext(), item.getUrl());
		if (ctl == null) {
			return;
		}
		ctl.setInitialObject(item);
		ctl.registerCtrl();
		ctl.setParentCtrlId(getCtrlId());

		ctl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		releaseSubCtrls();
		addSubCtrl(ctl);
		container.addView(ctl);

		ctl.applyStyle();
		ctl.onShown();
		ctl.triggerInit();
		}
	}

	/**
	 * Any child count other than two counts as the top level, an empty container included.
	 */
	public boolean isAtRoot() {
		if (container.getChildCount() == 2) {
			return false;
		} else {
			return true; // 在根目录时，不用切换
		}
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		// Without control info no gallery entries or container are built.
		if (ctrlInfo == null) {
			return;
		}
		setActionExp(ctrlInfo.getAttribute(getCtrlId()));
		setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params;
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The gallery is created only when absent.
		if (gallery == null) {
			gallery = new CGalleryMenuBar(getContext());
			gallery.setLayoutParams(params);
			gallery.initView();
		}
		this.addView(gallery);

		// Each configured child becomes a top-level entry built from the node's height and width
		// values, and its own children become that entry's group, so items and groups grow
		// together and share indexes.
		Vector<ViewNode> children = ctrlInfo.getChildren();
		for (int i = 0; i < children.size(); i++) {
			ViewNode child = children.get(i);
			items.add(new PageItem(child.getHeight(), String.valueOf(child.getWidth())));

			Vector<ViewNode> grandChildren = child.getChildren();
			List<PageItem> group = new ArrayList<PageItem>();
			for (int j = 0; j < grandChildren.size(); j++) {
				child = grandChildren.get(j);
				group.add(new PageItem(child.getHeight(),
						String.valueOf(child.getWidth())));
			}

			groups.add(group);
		}

		final int size = items.size();

		for (int i = 0; i < size; i++) {
			PageItem menuItem = items.get(i);
			int pageId = NumberUtils.toInt(menuItem.getAction());
			String text = menuItem.getName();

			// An image named after the page id replaces the text label when present; getDrawableId
			// returning 0 means none was found.
			int imgId = ThemeManager.getDrawableId(getContext(), "img_" + pageId);
			final int position = i;
			if (imgId == 0) {
				// Long labels wrap after two characters: "ABCD" becomes "AB" and "CD" on two
				// lines.
				if (text.length() > 2) {
					text = text.substring(0, 2) + "\n" + text.substring(2);
				}

				final int id = pageId;
				gallery.addTextItem(true, pageId, text,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								gallery.selectIndex(position);
								List<PageItem> group = groups.get(position);
								// An entry with a group shows a fresh list in an emptied
								// container, and subLayout is dropped since its view went with the
								// clear; an entry without a group opens its page directly.
								if (group.size() > 0) {
									container.removeAllViews();
									container.removeAllViewsInLayout();

									subLayout = null;
									listView = createListView(group);
									container.addView(listView);
								} else {
									QueryNode item = ControlFactory.getInstance().findById(id);
									showPage(item);
								}

								currentItem = items.get(position);
								// The itemClick action fires after currentItem is set, so handlers
								// can read the new entry through getAttrObject.
								triggerAction(EmClassNaviMenu.this, "itemClick");
							}
						});
			} else {
				final int id = pageId;
				gallery.addImageItem(true, pageId, imgId,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Same steps as the text entry's listener, for entries shown as
								// images.
								gallery.selectIndex(position);

								List<PageItem> group = groups.get(position);
								if (group.size() > 0) {
									container.removeAllViews();
									container.removeAllViewsInLayout();

									subLayout = null;
									listView = createListView(group);
									container.addView(listView);
								} else {
									QueryNode item = ControlFactory.getInstance().findById(id);
									showPage(item);
								}

								currentItem = items.get(position);
								triggerAction(EmClassNaviMenu.this, "itemClick");
							}
						});
			}
		}

		// The starting entry comes from the node's margin value; an out-of-range value falls back
		// to the first entry, so with four entries a value of 7 selects entry 0.
		int selectedIndex = ctrlInfo.getMargin();
		itemWidth = getIntAttr(ThemeManager.itemWidthKey, itemWidth);
		itemHeight = getIntAttr(ThemeManager.itemHeightKey, itemHeight);

		gallery.setItemSize(itemWidth, itemHeight);

		// The container must exist before clickItem runs, since the click handlers fill it.
		container = new FrameLayout(getContext());
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(frameParams);
		this.addView(container);

		if ((selectedIndex >= 0) && (selectedIndex < size)) {
			gallery.clickItem(selectedIndex);
		} else {
			gallery.clickItem(0);
		}
	}

	@Override
	public boolean applyVisibilityAttr(String field, String symbol, String value) {
		// A missing field or symbol is accepted without any change.
		if (field == null || symbol == null) {
			return true;
		}

		if (ThemeManager.pageIdKey.equals(field)) {
			// The symbol is read as a page id and matched against top-level entries only; the
			// first match is selected and shown, and true is returned whether or not any entry
			// matched.
			int pageId = NumberUtils.toInt(symbol);
			for (int i = 0; i < items.size(); i++) {
				int id = NumberUtils.toInt(items.get(i).getAction());
				if (pageId == id) {
					// 找到了,显示
					currentItem = items.get(i);
					gallery.selectIndex(i);
					final QueryNode item = ControlFactory.getInstance().findById(id);
					showPage(item);
					triggerAction(EmClassNaviMenu.this, "itemClick");
					break;
				}
			}
			return true;
		} else {
			return super.applyVisibilityAttr(field, symbol, value);
		}
	}


	public EmClassNaviMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Feeds the second-level list from the name/action maps, creating a new styled TextView for
	 * every row with the right-arrow drawable at its end.
	 */
	class PageAdapter extends BaseAdapter {
		List<HashMap<String, Object>> items = null;

		public PageAdapter(List<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row map; the click handler reads the map from
			// its own list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView menuText = new TextView(getContext());

			HashMap<String, Object> item = items.get(position);
			// Theme margin values are applied as the text view's padding.
			int paddingTop = getIntAttr(ThemeManager.itemMarginTopKey, 0);
			int paddingBottom = getIntAttr(ThemeManager.itemMarginBottomKey, 0);

			menuText.setPadding(getIntAttr(ThemeManager.itemMarginLeftKey, 0),
					paddingTop,
					getIntAttr(ThemeManager.itemMarginRightKey, 0),
					paddingBottom);

			menuText.setText(item.get("PageName") + "");
			menuText.setGravity(getAltIntAttr(ThemeManager.itemTextAlignKey, Gravity.CENTER));
			menuText.setTextSize(getIntAttr(ThemeManager.itemTextSizeKey, 18));
			menuText.setCompoundDrawablesWithIntrinsicBounds(0,
					0,
					TradeDrawableIds.getListArrowRight(getContext()),
					0);

			menuText.setTextColor(getColorAttr(ThemeManager.itemTextColorKey, -2039584));
			return menuText;
		}
	}
}
