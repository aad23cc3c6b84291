/*
 * Builds a horizontal menu bar from the child nodes of ctrlInfo, one equal-width column per
 * visible child, each with an icon and a label. applyStyle reads the children and calls
 * createMenuItem, which adds each column to the bar and to rowViews through addRow. A tap on an
 * icon or label restyles every column through setRowImages, which picks selected or normal
 * drawables by view id. Id 99 toggles a popup grid filled from gridItems by ItemAdapter; any other
 * id runs the attribute action and then moves the highlight to 94. On screens under 800 pixels
 * high the icons are hidden and the drawables with "17" in their names are used.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;

import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.trade.core.data.MenuItem2;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Menubar控件实现类
 */
public class EmClassMenubar extends EmClassCtrl {

	/**
	 * Each entry is a mainLayout from createMenuItem whose first child holds the ImageView at
	 * index 0 and the TextView at index 1; setRowImages casts on that exact structure.
	 */
	protected Vector<View> rowViews = new Vector<View>();
	/**
	 * Sized to the child count in applyStyle; slots for hidden children stay null; returned by
	 * getAttrObject.
	 */
	protected String[] itemNames = null;
	protected String[] itemIds = null; 
	/**
	 * Gets one entry per child node, hidden ones included, on each applyStyle call.
	 */
	private List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
	private List<List<MenuItem2>> menuGroups = new ArrayList<List<MenuItem2>>();
	protected PopupWindow menuWindow = null;
	protected GridView menuGrid = null;
	protected ArrayList<HashMap<String, ArrayList<HashMap<String, Object>>>> groupData = new ArrayList<HashMap<String, ArrayList<HashMap<String, Object>>>>();
	/**
	 * Each map is read by ItemAdapter: "item_id" is an Integer drawable resource id, "item_name" a
	 * String, and "item_listener" an optional OnClickListener.
	 */
	protected ArrayList<HashMap<String, Object>> gridItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * Set by showMenuPopup to 5 in portrait and 6 otherwise; ItemAdapter uses it to decide which
	 * divider lines to hide.
	 */
	int gridColumns = 5 ;
	public EmClassMenubar(Context context) {
		super(context);
	}

	public EmClassMenubar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Weight 1 on each column makes all items share the bar width equally. The id becomes the view
	 * id of both icon and label, so setRowImages can match it and the click handlers can pass it
	 * to ctrlInfo.getAttributeAt. The name argument is not read; the shown label comes from the id
	 * switch in applyNormalStyle.
	 */
	protected LinearLayout createMenuItem(int id, String name, android.view.View.OnClickListener listener) {
		
		Context context = getContext();
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.gravity = Gravity.CENTER;
		layout.leftMargin = 0;
		layout.topMargin = 0;
		layout.rightMargin = 0;
		layout.bottomMargin = 0;
		layout.weight = 1;
		LinearLayout mainLayout = new LinearLayout(context, null);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(layout);
		
		LinearLayout layout2 = new LinearLayout(context, null);
		layout2.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutLL = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layoutLL.gravity = Gravity.CENTER;
		layoutLL.leftMargin = 0;
		layoutLL.topMargin = 1;
		layoutLL.rightMargin = 0;
		layoutLL.bottomMargin = 0;
		layout2.setLayoutParams(layoutLL);
		
		ImageView imageItem = new ImageView(context);
		layout2.addView(imageItem);
		imageItem.setId(id);
		imageItem.setTag(id);
		imageItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Highlights the tapped item first. For any id but 99 the highlight moves on after
				// the action; for example, tapping 91 selects 91, fires "click", then
				// setRowImages(94) selects 94 instead.
				setRowImages(v.getId());
					clearActions();
					// Id 99 lets onMenuSelect run before showMenuPopup, which opens the popup or
					// closes it if it is already showing.
					if (v.getId() == 99) {//更多
						onMenuSelect(0);
						showMenuPopup();
					}else{
						setActionExp(ctrlInfo.getAttributeAt(v.getId()));
						triggerAction(EmClassMenubar.this, "click");
						setRowImages(94);
					}
			}
		});
		
		LinearLayout.LayoutParams layoutImg = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutImg.topMargin = 4;
		layoutImg.gravity = Gravity.CENTER;
		imageItem.setLayoutParams(layoutImg);
		
		LinearLayout.LayoutParams layoutT = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layoutT.bottomMargin = 2;
		
		TextView textItem = new TextView(context);
		textItem.setLayoutParams(layoutT);
		textItem.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		textItem.setTextSize(13);
		textItem.setTag(id);
		textItem.setId(id);
		// Same handling as the icon, so a tap on the label behaves exactly like a tap on the icon.
		textItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setRowImages(v.getId());
				clearActions();
				if (v.getId() == 99) {//更多
					onMenuSelect(0);
					showMenuPopup();
				}else{
					setActionExp(ctrlInfo.getAttributeAt(v.getId()));
					triggerAction(EmClassMenubar.this, "click");
					setRowImages(94);
				}
			}
		});
		// Uses the same under-800 threshold as pickDrawableName: the icon is hidden and the label
		// is centered and enlarged to fill the column.
		if(TradeView.screenHeight<800){
			imageItem.setVisibility(View.GONE);
			textItem.setGravity(Gravity.CENTER);
			textItem.setTextSize(19);
		}
		layout2.addView(textItem);
		
		applyNormalStyle(id, imageItem, textItem, layout2);
		// The container gets the caller's listener, but the icon and label have their own click
		// listeners, so taps on them are handled there instead.
		layout2.setOnClickListener(listener);
		
		mainLayout.addView(layout2);
		addRow(mainLayout); // 增加新项目
		return mainLayout;
	}
	
	/**
	 * 正常显示状态样式
	 * @param id
	 * @param imageItem
	 * @param textItem
	 * @param ll2 
	 */
	public void applyNormalStyle(int id, ImageView imageItem,
			TextView textItem,  LinearLayout ll2) {
		
		// Icons are resolved by name as "<package>:drawable/<name>" through getIdentifier. For
		// example, id 91 on a 720-high screen looks up ":drawable/menubar_shichang17_n". Ids other
		// than 90–94 and 99 fall to the default branch and show the trade icon and label.
		textItem.setTextColor(Color.WHITE);
		// Clears the shape12 background that applySelectedStyle sets.
		ll2.setBackgroundResource(0);
		switch (id) {
		case 99://更多
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_more17_n","menubar_more_n"), null, null));
			textItem.setText("更多");
			break;
		case 90:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_home17_n","menubar_home_n"), null, null));
			textItem.setText("首页");
		break;
		case 91:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_shichang17_n","menubar_shichang_n"), null, null));
			textItem.setText("市场");
		break;
		case 92:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_xinxi17_n","menubar_xinxi_n"), null, null));
			textItem.setText("资讯");
		break;
		case 93:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_financial17_n","menubar_financial_n"), null, null));
			textItem.setText("理财");
		break;
		case 94:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_jiaoyi17_n","menubar_jiaoyi_n"), null, null));
			textItem.setText("交易");
		break;
		default:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_jiaoyi17_n","menubar_jiaoyi_n"), null, null));
			textItem.setText("交易");
		break;
		
		}
	}
	
	/**
	 * 增加项目
	 * 
	 * @param row
	 */
	public void addRow(ViewGroup row) {
		// A null row is ignored, so rowViews holds only real views.
		if (row == null)
			return;
		addView(row);
		rowViews.add(row);
		// Relayout and redraw so the new column is measured and the existing ones shrink to share
		// the width.
		requestLayout();
		invalidate();
	}
	/**
	 * 选中显示状态样式
	 * @param id
	 * @param imageItem
	 * @param textItem
	 * @param ll2 
	 */
	public void applySelectedStyle(int id, ImageView imageItem,
			TextView textItem,  LinearLayout ll2) {
		
		// Selected state: text color rgb(255,199,49) plus the shape12 background, both undone by
		// applyNormalStyle.
		textItem.setTextColor(Color.rgb(255, 199, 49));
		ll2.setBackgroundResource(getResources().getIdentifier(getContext().getPackageName()+":drawable/shape12", null, null));
		switch (id) {
		case 99://更多
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_more17_g","menubar_more_g"), null, null));
			textItem.setText("更多");
			break;
		case 90:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_home17_g","menubar_home_g"), null, null));
			textItem.setText("首页");
		break;
		case 91:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_shichang17_g","menubar_shichang_g"), null, null));
			textItem.setText("市场");
		break;
		case 92:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_xxinxi17_g","menubar_xxinxi_g"), null, null));
			textItem.setText("资讯");
		break;
		case 93:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_financial17_g","menubar_financial_g"), null, null));
			textItem.setText("理财");
		break;
		case 94:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_jiaoyi17_g","menubar_jiaoyi_g"), null, null));
			textItem.setText("交易");
		break;
		default:
			imageItem.setImageResource(getResources().getIdentifier(getContext().getPackageName()+pickDrawableName("menubar_home17_g","menubar_home_g"), null, null));
			textItem.setText("交易");
		break;
		
		}
	}
	
	/**
	 * 根据屏幕分辨率选择图标
	 * @param small 屏幕高度小于800时的图片名称
	 * @param large 其他情况的图片名称
	 * @return 返回图标路径
	 */
	public String pickDrawableName(String small,String large) {
		// Returns only the suffix that callers append to the package name. For example, with
		// height 600, small "menubar_more17_n" gives ":drawable/menubar_more17_n".
		if(TradeView.screenHeight<800){
			return ":drawable/"+small;
		}else{
			return ":drawable/"+large;
		}
	}
	/**
	 * A row that is a ViewGroup loses its children but stays attached; any other row is detached
	 * from its parent. rowViews is then emptied and the bar's own children are removed without a
	 * layout pass.
	 */
	public void clearRows() {
		if (rowViews != null) {
			int size = rowViews.size();
			for (int i = 0; i < size; i++) {
				View rowView = rowViews.elementAt(i);
				if (rowView instanceof ViewGroup) {
					ViewGroup vg = (ViewGroup) rowView;
					vg.removeAllViewsInLayout();
					vg.removeAllViews();
				} else {
					ViewGroup vg = (ViewGroup) rowView.getParent();
					vg.removeView(rowView);
				}
			}
			rowViews.removeAllElements();
		}
		removeAllViewsInLayout();

	}

	@Override
	public Object getAttrObject(String attrName) {
		// The page-name and page-id keys return the arrays from applyStyle, which are null until
		// applyStyle has run with at least one child.
		if (attrName == null)
			return null;

		if (ThemeManager.pageNamesKey.equals(attrName)) {
			return itemNames;
		}else if(ThemeManager.pageIdsKey.equals(attrName)){
			return itemIds;
		}else {
			return super.getAttrObject(attrName);
		}
	}
	/**
	 * 初始化弹出窗口
	 */
	protected void initPopupWindow() {
		// Creates the window only once; showMenuPopup later reuses it and replaces its background.
		if(menuWindow == null){
			menuWindow = new PopupWindow(getContext());
			menuWindow.setOutsideTouchable(true);
			menuWindow.setBackgroundDrawable(getResources().getDrawable(TradeDrawableIds.getShape8(getContext())));
		}
	}
	/**
	 * 显示行情更多弹出窗口
	 */
	public void showMenuPopup() {
		// Acts as a toggle: a second tap on "more" closes the popup and restores the highlight on
		// 94.
		if (null != menuWindow && menuWindow.isShowing()) {
			menuWindow.dismiss();
			setRowImages(94);
		} else {
			if(menuWindow == null){
				menuWindow = new PopupWindow(getContext());
				menuWindow.setOutsideTouchable(true);
				menuWindow.setBackgroundDrawable(getResources().getDrawable(TradeDrawableIds.getTitlebarBackground(getContext())));
			}
			int width = getWidth();
			// menuGrid is reset, so a new GridView is built each time the popup opens and picks up
			// the current requested orientation.
			menuGrid = null;
			if (menuGrid == null) {
				menuGrid = new GridView(getContext());
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.bottomMargin =1;
				// Uses the requested orientation, not the measured one: portrait gives 5 columns,
				// anything else gives 6.
				int requestedOrientation = TradeView.instance.getActivity().getRequestedOrientation();
				if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
					gridColumns =5;
				}else{
					gridColumns = 6;
				}
				menuGrid.setLayoutParams(params);
				menuGrid.setPadding(1, 6, 1, 6);
				menuGrid.setNumColumns(gridColumns);
				menuGrid.setVerticalSpacing(0);
			}
			
			if(menuGrid!=null){
				// onMenuSelect runs before the adapter is created; the adapter keeps the same
				// gridItems list reference.
				onMenuSelect(0);
				menuGrid.setAdapter(new ItemAdapter(getContext(), gridItems));
			}
			menuWindow.setContentView(menuGrid);
			menuWindow.setBackgroundDrawable(getResources().getDrawable(TradeDrawableIds.getBgPopmenu(getContext())));
			menuWindow.setOutsideTouchable(true);
			// The popup is as wide as the bar.
			menuWindow.setWidth(width);
			menuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			menuWindow.setFocusable(true);
			// However the popup is dismissed, including a touch outside it, the highlight returns
			// to 94.
			menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					setRowImages(94);
				}
			});
			int height= getHeight();
			if (!menuWindow.isShowing()) {
				int[] xy = new int[2];
				getLocationInWindow(xy);
				int requestedOrientation = TradeView.instance.getActivity().getRequestedOrientation();
				if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
					// With LEFT|BOTTOM gravity the y offset is measured from the window's bottom
					// edge. In portrait the popup's bottom is raised by the bar's height; in
					// landscape it sits at the bottom edge.
					menuWindow.showAtLocation(this, Gravity.LEFT|Gravity.BOTTOM, getLeft(), height);
				}else{
					menuWindow.showAtLocation(this, Gravity.LEFT|Gravity.BOTTOM, getLeft(), 0);
				}
				
			} else {
				if (null != menuWindow && menuWindow.isShowing()) {
					menuWindow.dismiss();
					setRowImages(94);
				}
			}
		}
	}

	@Override
	public void release() {
		// Detaches all columns; the popup window is left as is.
		clearRows();
		removeAllViewsInLayout();
	}

	/**
	 * Provides one grid cell per map in gridItems.
	 */
	public class ItemAdapter extends BaseAdapter {
		LayoutInflater inflater = null;
		Context context = null;
		protected ArrayList<HashMap<String, Object>> items = null;

		public ItemAdapter(Context context,
				ArrayList<HashMap<String, Object>> items) {

			this.context = context;
			this.items = items;
			// The inflater is built from TradeView's context, not from the constructor argument.
			inflater = LayoutInflater.from(TradeView.instance.getContext());
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed drawable resource id, not the map.
			return ((Integer) items.get(position).get("item_id")).intValue();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= items.size()) {
				return null;
			}

			HashMap<String, Object> itemData = items.get(position);
			// convertView is ignored, so a new cell is inflated on every call.
			View gview = inflater.inflate(
					TradeLayoutIds.getItemPopmenu(getContext()), null);

			TextView text = ((TextView) gview.findViewById(TradeViewIds.getItemText(getContext())));
			// item_id doubles as the drawable shown above the label text.
			Drawable d = context.getResources().getDrawable(((Integer) itemData.get("item_id")).intValue());
			if (text != null) {
				text.setCompoundDrawablesWithIntrinsicBounds(null, d, null,null);
			}
			text.setTextColor(Color.WHITE);
			text.setGravity(Gravity.CENTER);
			text.setTextSize(13);
			text.setText((String) itemData.get("item_name"));
			text.setPadding(0, 10, 0, 10);
			Object listener = itemData.get("item_listener");
			if (listener != null) {
				text.setOnClickListener((android.view.View.OnClickListener) listener);
			}

			// Hides dividers at the grid's edges. With 5 columns and 7 items, positions 5 and 6
			// lose the bottom line and position 4 loses the right line. With 5 or fewer items
			// there is a single row and every bottom line is hidden.
			int count = getCount();// 每一行的最后一个不需要显示其无用的边框
			if(count <=gridColumns){
				gview.findViewById(TradeViewIds.getItemLineBottom(getContext())).setVisibility(View.INVISIBLE);
			}
			if(position+1>gridColumns){
				gview.findViewById(TradeViewIds.getItemLineBottom(getContext())).setVisibility(View.INVISIBLE);
			}
			if((position+1)%gridColumns==0){
				gview.findViewById(TradeViewIds.getItemLineRight(getContext())).setVisibility(View.INVISIBLE);
			}
			
			
			return gview;
		}

	}

	/**
	 * Walks every column in order, giving the selected style to the column whose icon id equals id
	 * and the normal style to the rest. If no column matches, all columns are shown normal.
	 */
	public void setRowImages(int id) {
		if (rowViews != null) {
			int size = rowViews.size();
			for (int i = 0; i < size; i++) {
				LinearLayout mainLayout = (LinearLayout) rowViews.elementAt(i);
				LinearLayout ll2 = (LinearLayout) mainLayout.getChildAt(0);
				ImageView imageItem = (ImageView) ll2.getChildAt(0);
				TextView textItem = (TextView) ll2.getChildAt(1);
				if(imageItem==null) continue;
				if(imageItem.getId() == id){
					applySelectedStyle(imageItem.getId(), imageItem, textItem,
							ll2);
				}else{
					applyNormalStyle(imageItem.getId(), imageItem, textItem, ll2);
				}
			}
		}
	}

	@Override
	public void applyStyle() {
		// super.applyStyle and the popup set-up run even when ctrlInfo is null; only the item
		// build is skipped.
		super.applyStyle();
		initPopupWindow();
		if (ctrlInfo == null)
			return;
		// The bar's own action expression is keyed by its control id.
		setActionExp(ctrlInfo.getAttribute( getCtrlId() ));//获得给实例对象动作
		setBackgroundResource(TradeDrawableIds.getTitlebar(getContext()));
			Vector<ViewNode> root = ctrlInfo.getChildren();
			int size = root.size();
				if(size>0){
					itemIds = new String[size];
					itemNames = new String[size];
					for (int i = 0; i < size; i++) {
						final ViewNode node = root.get(i);
						menuItems.add(new MenuItem2(node.getHeight(), String.valueOf(node.getWidth())));
						node.getChildren();
						if(node.isVisible()){

							// The node's width string serves as the item id and its height as the
							// item name. A width that fails Integer.parseInt throws inside the
							// try, so that item is skipped, but its itemIds and itemNames slots
							// are already filled.
							itemIds[i] = node.getWidth();
							itemNames[i] = node.getHeight();
							try {
								createMenuItem(Integer.parseInt(node.getWidth()), node.getHeight(), new OnClickListener() {
									@Override
									public void onClick(View v) {
										clearActions();
										// The container listener looks the attribute up by id
										// string, while the icon and label listeners use
										// getAttributeAt with the int id.
										setActionExp(ctrlInfo.getAttribute( node.getWidth() ));
										triggerAction(EmClassMenubar.this, "click");
										
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					// Once the columns are built, item 94 starts out highlighted.
					setRowImages(94);
				}
	}
	/**
	 * Hook called with 0 just before the popup is shown; it does nothing here, so gridItems stays
	 * as last set.
	 */
	protected void onMenuSelect(int menuItem){
	}
}
