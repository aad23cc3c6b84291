/*
 * Holds the app's theme, read from a parsed "theme" node tree, and applies it to UI controls. A
 * caller first hands over the parsed tree with addRootPage. loadTheme then walks the children of
 * the first root and fills three maps: rule sets per group, style entries per control type name,
 * and match entries per range array. applyToGrid, applyToTable, applyCtrlTypeTheme and
 * applyConditionalStyle read those maps and push colors, icons or attributes onto controls. Static
 * helpers turn color and drawable names into resource ids, trying the theme-suffixed name first,
 * and parse "true"/"1"/"false"/"0" strings into booleans or View visibility values.
 */
package app.config.xml;

import android.content.Context;
import android.view.View;

import app.config.xml.menu.MenuItem2;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.web.TradeView;

import com.galvizo.trade.common.ResourceLookup;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassGridPage;
import com.galvizo.trade.ui.EmClassTable;
import com.galvizo.trade.utils.NumberUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * One shared instance, reached through getInstance, holds all loaded theme state in its instance
 * fields. The key constants and the resource and parsing helpers are static and need no instance.
 */
public class ThemeManager {
	private static ThemeManager instance;
	/**
	 * Parsed trees in the order addRootPage received them. Only the first is ever read, by
	 * getRootPage and so by loadTheme; null until the first non-null tree is added.
	 */
	private Vector<QueryNode> rootPages = null;
	/**
	 * Rule sets keyed by the group value read from each rule node. A later rule node with the same
	 * group replaces the earlier list instead of adding to it.
	 */
	private HashMap<String, Vector<RuleSet>> ruleGroups = new HashMap<String, Vector<RuleSet>>();
	/**
	 * Style entries keyed by control type name. Unlike rule groups, repeated style nodes for one
	 * type name append to the same list, so all of them are applied.
	 */
	private HashMap<String, Vector<StyleEntry>> styleGroups = new HashMap<String, Vector<StyleEntry>>();
	/**
	 * Each key is the int array object read from a match node's insets, and its value holds one
	 * MatchEntry per name. Arrays hash by identity, so a lookup finds an entry only with the very
	 * array instance used as its key.
	 */
	private HashMap<int[], Vector<MatchEntry>> matchGroups = new HashMap<int[], Vector<MatchEntry>>();// key=range
	/**
	 * Attribute and node names used by the theme. Within this class, loadTheme compares node names
	 * with ruleKey, styleKey and matchKey. applyConditionalStyle compares rule operators with
	 * equalsKey, lessThanKey, greaterThanKey and defaultValueKey, and applyToTable checks item
	 * names against imageKey.
	 */
	public static String idKey = "id";
	public static String titleVisiableKey = "title_visiable";
	public static String titleTextSizeKey = "title_textsize";
	public static String titleTextPaddingKey = "title_textpadding";
	public static String titleTextColorKey = "title_textcolor";
	public static String titleTextColorUnselectKey = "title_textcolor_unselect";
	public static String titleDivideLineKey = "title_divide_line";
	public static String titleDivideLineColorKey = "title_divide_line_color";
	public static String titleBackgroundColorKey = "title_background_color";
	public static String titleBackgroundImgKey = "title_background_img";
	public static String tabbarLayoutAlignKey = "tabbar_layout_align";
	public static String textTextSizeKey = "text_textsize";
	public static String textTextColorKey = "text_textcolor";
	public static String textTextAlignKey = "text_textalign";
	public static String textTextLayoutKey = "text_textlayout";
	public static String textVisiableKey = "text_visiable";
	public static String textBoldKey = "textbold";
	public static String textPaddingKey = "text_padding";
	public static String textLeftMarginKey = "text_leftmargin";
	public static String textWeightKey = "text_weight";
	public static String textBackgroundKey = "text_background";
	public static String labelTextColorKey = "label_textcolor";
	public static String hintTextColorKey = "hint_textcolor";
	public static String partTextColorKey = "part_textcolor";
	public static String contentWidthKey = "content_width";
	public static String tableItemPaddingKey = "table_itempadding";
	public static String lastLabelKey = "lastlabel";
	public static String layoutWidthKey = "layout_width";
	public static String cellImgLeftKey = "cell_img_left";
	public static String cellImgRightKey = "cell_img_right";
	public static String cellHideIconKey = "cell_hide_icon";
	public static String cellTextImgRightKey = "cell_text_img_right";
	public static String styleKey = "style";
	public static String ruleKey = "rule";
	public static String matchKey = "match";
	public static String nameKey = "name";
	public static String flagKey = "flag";
	public static String editableKey = "editable";
	public static String editIsCustomKey = "edit_iscustom";
	public static String secLabelBackgroundImgKey = "seclabel_background_img";
	public static String secLabelBackgroundColorKey = "seclabel_background_color";
	public static String comboBackgroundImgKey = "combo_background_img";
	public static String titleLayoutKey = "title_layout";
	public static String pageIdKey = "page_id";
	public static String pageIdsKey = "page_ids";
	public static String editTypeKey = "edittype";
	public static String bottomImgSelectKey = "bottom_img_select";
	public static String bottomImgUnselectKey = "bottom_img_unselect";
	public static String backgroundBorderKey = "background_border";
	public static String backgroundColorKey = "background_color";
	public static String backgroundImgKey = "background_img";
	public static String rightArrowImgKey = "rightarrow_img";
	public static String selectedIndexKey = "selectedindex";
	public static String titleAlignKey = "title_align";
	public static String layoutBackgroundBorderKey = "layout_background_border";
	public static String valueKey = "value";
	public static String dataIdKey = "data_id";
	public static String dataIdChangeKey = "data_id_change";
	public static String paddingTopKey = "padding_top";
	public static String paddingBottomKey = "padding_bottom";
	public static String paddingLeftKey = "padding_left";
	public static String paddingRightKey = "padding_right";
	public static String marginKey = "margin";
	public static String marginTopKey = "margin_top";
	public static String marginBottomKey = "margin_bottom";
	public static String marginLeftKey = "margin_left";
	public static String marginRightKey = "margin_right";
	public static String fillHeightKey = "fillheight";
	public static String leftImgKey = "left_img";
	public static String rightImgKey = "right_img";
	public static String editCbImgKey = "edit_cbimg";
	public static String itemSpaceKey = "item_space";
	public static String extTextKey = "ext_text";
	public static String exTextTextColorKey = "extext_textcolor";
	public static String exTextTextSizeKey = "extext_textsize";
	public static String exTextAlignKey = "extext_align";
	public static String titleLayoutMarginLeftKey = "title_layout_margin_left";
	public static String titleLayoutMarginBottomKey = "title_layout_margin_bottom";
	public static String layoutBackgroundColorKey = "layout_background_color";
	public static String rangeColumnKey = "rangecolumn";
	public static String groupKey = "group";
	public static String editSearchImgKey = "edit_search_img";
	public static String editBackgroundImgKey = "edit_background_img";
	public static String pageNamesKey = "page_names";
	public static String secLabelTextSizeKey = "seclabel_textsize";
	public static String secLabelTextColorKey = "seclabel_textcolor";
	public static String lastLabelTextColorKey = "lastlabel_textcolor";
	public static String lastLabelTextSizeKey = "lastlabel_textsize";
	public static String lastLabelTextAlignKey = "lastlabel_textalign";
	public static String defaultValueKey = "default";
	public static String greaterThanKey = "greater_than";
	public static String lessThanKey = "less_than";
	public static String equalsKey = "equals";
	public static String lenKey = "len";
	public static String showErrorTypeKey = "showerror_type";
	public static String confirmStringKey = "confirmstring";
	public static String confirmColorKey = "confirmcolor";
	public static String secCodeKey = "seccode";
	public static String visiableKey = "visiable";
	public static String widthKey = "width";
	public static String heightKey = "height";
	public static String maxWidthKey = "max_width";
	public static String btnImgKey = "btn_img";
	public static String btnLeftImgKey = "btn_left_img";
	public static String btnRightImgKey = "btn_right_img";
	public static String btnTopImgKey = "btn_top_img";
	public static String btnBottomImgKey = "btn_bottom_img";
	public static String btnTextSizeKey = "btn_textsize";
	public static String btnTextColorKey = "btn_textcolor";
	public static String btnColorKey = "btn_color";
	public static String btnPaddingLeftKey = "btn_padding_left";
	public static String btnPaddingRightKey = "btn_padding_right";
	public static String btnPaddingTopKey = "btn_padding_top";
	public static String btnPaddingBottomKey = "btn_padding_bottom";
	public static String btnTextAlignKey = "btn_textalign";
	public static String editPaddingKey = "edit_padding";
	public static String imgLeftMarginKey = "img_leftmargin";
	public static String imgRightMarginKey = "img_rightmargin";
	public static String leftIconImgKey = "lefticon_img";
	public static String lastLabelVisiableKey = "lastlabel_visiable";
	public static String lastLabelPaddingRightKey = "lastlabel_paddingright";
	public static String lastLabelWeightKey = "lastlabel_weight";
	public static String checkColorKey = "check_color";
	public static String uncheckColorKey = "uncheck_color";
	public static String fixedTitleKey = "fixedtitle";
	public static String hintKey = "hint";
	public static String enabledKey = "enabled";
	public static String focusedKey = "focused";
	public static String checkedKey = "checked";
	public static String subTextColorSucKey = "sub_textcolor_suc";
	public static String subTextColorFailKey = "sub_textcolor_fail";
	public static String firstLabelKey = "firstlabel";
	public static String firstLabelVisiableKey = "firstlabel_visiable";
	public static String firstLabelTextColorKey = "firstlabel_textcolor";
	public static String firstLabelTextSizeKey = "firstlabel_textsize";
	public static String firstLabelTextAlignKey = "firstlabel_textalign";
	public static String firstLabelPaddingKey = "firstlabel_padding";
	public static String firstLabelPaddingRightKey = "firstlabel_paddingright";
	public static String firstLabelBackgroundKey = "firstlabel_background";
	public static String firstLabelWeightKey = "firstlabel_weight";
	public static String itemTextAlignKey = "item_textalign";
	public static String itemTextSizeKey = "item_textsize";
	public static String itemTextColorKey = "item_textcolor";
	public static String itemColorKey = "item_color";
	public static String itemFirstTextSizeKey = "item_first_textsize";
	public static String itemHeightKey = "item_height";
	public static String itemWidthKey = "item_width";
	public static String itemNameKey = "item_name";
	public static String itemMarginTopKey = "item_margin_top";
	public static String itemMarginBottomKey = "item_margin_bottom";
	public static String itemMarginLeftKey = "item_margin_left";
	public static String itemMarginRightKey = "item_margin_right";
	public static String isRevertKey = "isrevert";
	public static String tableTypeKey = "tabletype";
	public static String showTypeKey = "showtype";
	public static String imageViewPicKey = "imageview_pic";
	public static String imageViewBmpKey = "imageview_bmp";
	public static String isCenterKey = "iscenter";
	public static String leftPaddingKey = "leftpadding";
	public static String isTopKey = "istop";
	public static String colorColumnKey = "colorcolumn";
	public static String upImgKey = "up_img";
	public static String downImgKey = "down_img";
	public static String imageKey = "image";
	public static String textKey = "text";
	public static String selectImgKey = "select_img";
	public static String mainTextAlignKey = "main_textalign";
    public static int themeVersion;

    public static String titleMarginTopKey = "title_margin_top";
    public static String titleMarginBottomKey = "title_margin_bottom";
    public static String titleMarginLeftKey = "title_margin_left";
    public static String titleMarginRightKey = "title_margin_right";
    public static String firstLabelWidthKey = "firstlabel_width";

	private ThemeManager() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * theme data loaded through one caller is seen by all others.
	 */
	public static ThemeManager getInstance() {
		if (instance == null)
			instance = new ThemeManager();
		return instance;
	}

	/**
	 * 清空所有数据
	 */
	public void clear() {
		// Empties the root trees and all three maps but keeps the rootPages vector object. A new
		// tree must be added with addRootPage before loadTheme can load anything again.
		if (rootPages != null) {
			rootPages.clear();
		}
		ruleGroups.clear();
		styleGroups.clear();
		matchGroups.clear();
	}

	/**
	 * 加载主题配置信息
	 */
	public void loadTheme(String path) {
		// The path argument is not read. The tree always comes from getRootPage, so addRootPage
		// must run first, or the method returns having loaded nothing.
		ViewNode root = getRootPage();
		if (root == null)
			return;
		// Only a root whose url is exactly "theme" is processed; any other root leaves the maps
		// untouched.
		String nodeName = root.getUrl();
		if ("theme".equals(nodeName)) {
			Vector<ViewNode> childNodes = root.getChildren();
			for (int j = 0; j < childNodes.size(); j++) {
				ViewNode node = childNodes.get(j);
				String key = node.getUrl();
				// Every child yields the same four values up front. The corner radius is the
				// column index, dividers is the optional range list, image url is the value text
				// and help text is the alt text; each branch below uses only some of them.
				int index = node.getCornerRadius();
				int[] range = node.getDividers();
				String valueText = node.getImageUrl();
				String altText = node.getHelpText();
				if (ruleKey.equals(key)) {
					String[] pageNames = node.getOptions();
					String group = node.getWidth();
					Vector<ViewNode> childNodes2 = node.getChildren();
					Vector<RuleSet> ruleSets = new Vector<RuleSet>();
					// With no range, one rule set is built with rule index -1 and the node's index
					// as its range index, and the items keep their choices as comparison values.
					// applyConditionalStyle takes its value-list branch for these sets.
					if (range == null) {
						Vector<RuleItem> ruleItems = new Vector<RuleItem>();
						for (int i = 0; i < childNodes2.size(); i++) {
							ViewNode childNode = childNodes2.get(i);
							RuleItem ruleItem = onParseRuleItem(childNode, true);
							ruleItems.add(ruleItem);
						}
						RuleSet ruleSet = new RuleSet(ruleItems, -1, index,
								pageNames);
						ruleSet.setValueText(valueText);
						ruleSet.setAltText(altText);
						ruleSets.add(ruleSet);
					} else {
						// With a range, one rule set is built per entry, each with its own freshly
						// parsed item list and without choices. For example, range {3, 5} with
						// index 2 gives two sets whose rule indexes are 3 and 5, both with range
						// index 2.
						for (int k = 0; k < range.length; k++) {
							Vector<RuleItem> ruleItems = new Vector<RuleItem>();
							for (int i = 0; i < childNodes2.size(); i++) {
								ViewNode childNode = childNodes2.get(i);
								RuleItem ruleItem = onParseRuleItem(childNode, false);
								ruleItems.add(ruleItem);
							}
							RuleSet ruleSet = new RuleSet(ruleItems, range[k],
									index, pageNames);
							ruleSet.setValueText(valueText);
							ruleSet.setAltText(altText);
							ruleSets.add(ruleSet);
						}
					}
					// put overwrites, so of two rule nodes sharing a group only the later one
					// survives.
					ruleGroups.put(group, ruleSets);
				} else if (styleKey.equals(key)) {
					// One StyleEntry is created for every type name listed on the node, each with
					// its own copy of the parsed attributes and the node's link as the entry name.
					// With names {"a", "b"}, an entry goes into both lists.
					String[] names = node.getItems();
					String group = node.getLink();
					if (names != null && names.length > 0) {
						for (int k = 0; k < names.length; k++) {
							Vector<ViewNode> children = node.getChildren();
							Vector<MenuItem2> items = new Vector<MenuItem2>();
							for (int i = 0; i < children.size(); i++) {
								ViewNode child = children.get(i);
								MenuItem2 item = onParseItem(child);
								items.add(item);
							}
							StyleEntry entry = new StyleEntry(items, group);
							// Appends to an existing list, so style nodes are applied later in
							// document order by applyCtrlTypeTheme.
							if (styleGroups.containsKey(names[k])) {
								styleGroups.get(names[k]).add(entry);
							} else {
								Vector<StyleEntry> datas = new Vector<StyleEntry>();
								datas.add(entry);
								styleGroups.put(names[k], datas);
							}
						}
					}
				} else if (matchKey.equals(key)) {
					// Both the items and the options name lists are read. Options win when present
					// and non-empty; the items list is used only otherwise, and a node with
					// neither adds nothing.
					String[] pageNames = node.getItems();
					String[] names = node.getOptions();
					int[] matchRange = node.getInsets();
					if (names != null && names.length > 0) {
						Vector<MatchEntry> matchEntries = new Vector<MatchEntry>();
						for (int k = 0; k < names.length; k++) {
							Vector<ViewNode> children = node.getChildren();
							Vector<MenuItem2> items = new Vector<MenuItem2>();
							for (int i = 0; i < children.size(); i++) {
								ViewNode child = children.get(i);
								MenuItem2 item = onParseItem(child);
								items.add(item);
							}
							MatchEntry entry = new MatchEntry(names[k], items);
							matchEntries.add(entry);
						}
						matchGroups.put(matchRange, matchEntries);
					} else if (pageNames != null && pageNames.length > 0) {
						Vector<MatchEntry> matchEntries = new Vector<MatchEntry>();
						for (int k = 0; k < pageNames.length; k++) {
							Vector<ViewNode> children = node.getChildren();
							Vector<MenuItem2> items = new Vector<MenuItem2>();
							for (int i = 0; i < children.size(); i++) {
								ViewNode child = children.get(i);
								MenuItem2 item = onParseItem(child);
								items.add(item);
							}
							MatchEntry entry = new MatchEntry(pageNames[k],
									items);
							matchEntries.add(entry);
						}
						matchGroups.put(matchRange, matchEntries);
					}
				}
			}
		}
	}

	/**
	 * 解析RuleItem, withValues为true时同时读取比较值
	 */
	private RuleItem onParseRuleItem(ViewNode childNode, boolean withValues) {
		// Maps a child node onto a RuleItem. url/value become the attribute to apply, detail text
		// the operator, corner radius the reference column index (-1 means use the rule set's
		// range column) and image url the attribute to read from that column.
		RuleItem ruleItem = new RuleItem();
		MenuItem2 item = new MenuItem2(childNode.getUrl(),
				childNode.getValue());
		ruleItem.attr = item;
		ruleItem.op = childNode.getDetailText();
		ruleItem.index = childNode.getCornerRadius();
		ruleItem.value = childNode.getImageUrl();
		// Without values the item keeps a null values array. applyToGrid and applyToTable then
		// pass null as the comparison values for such items.
		if (withValues)
			ruleItem.values = childNode.getChoices();
		return ruleItem;
	}

	/**
	 * 解析MenuItem2
	 */
	private MenuItem2 onParseItem(ViewNode childNode) {
		MenuItem2 item = new MenuItem2(childNode.getUrl(),
				childNode.getValue());
		return item;
	}

	/**
	 * 取得根节点中的pages数据
	 */
	public QueryNode getRootPage() {
		// Returns null both before any tree is added and after clear empties the vector. Otherwise
		// it returns the first tree added.
		if (rootPages == null)
			return null;
		if (rootPages.size() <= 0)
			return null;
		return rootPages.get(0);
	}

	/**
	 * Null trees are ignored. Each non-null tree is appended, but only the first one counts for
	 * loadTheme.
	 */
	public void addRootPage(QueryNode pages) {
		if (pages == null)
			return;
		if (rootPages == null) {
			rootPages = new Vector<QueryNode>();
		}
		rootPages.add(pages);
	}

	/**
	 * 将配置信息应用于grid
	 */
	public void applyToGrid(EmClassGridPage grid) {
		if (grid == null)
			return;
		// The order in which groups are visited follows HashMap iteration order, not document
		// order. Which rule set counts as first below can therefore change between group layouts.
		Iterator<Map.Entry<String, Vector<RuleSet>>> iter = ruleGroups.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Vector<RuleSet>> entry = iter.next();
			Vector<RuleSet> vec = entry.getValue();
			for (int j = 0; j < vec.size(); j++) {
				RuleSet ruleSet = vec.get(j);
				// A rule set applies when the grid's control id is one of its page names, compared
				// exactly.
				if (ruleSet.containsPage(grid.getCtrlId())) {
					Vector<RuleItem> ruleItems = ruleSet.getItems();
					if (ruleItems != null) {
						for (int k = 0; k < ruleItems.size(); k++) {
							RuleItem ruleItem = ruleItems.get(k);
							// Each item's attribute value is resolved as a color name, with 0 as
							// the color when the lookup throws.
							int color = getColorValue(ruleItem.attr.getValue(), 0);
							grid.addColorRule(ruleItem.op, ruleItem.values, color);
						}
					}
					// Stops after the first matching rule set, so a grid takes colors from one
					// rule set only.
					return;
				}
			}
		}
	}

	/**
	 * 将配置信息应用于table
	 */
	public void applyToTable(EmClassTable table) {
		if (table == null)
			return;
		// Unlike applyToGrid, every rule set in every group whose page names contain the table's
		// id is applied.
		Iterator<Map.Entry<String, Vector<RuleSet>>> iter = ruleGroups.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Vector<RuleSet>> entry = iter.next();
			Vector<RuleSet> vec = entry.getValue();
			for (int j = 0; j < vec.size(); j++) {
				RuleSet ruleSet = vec.get(j);
				if (ruleSet.containsPage(table.getCtrlId())) {
					Vector<RuleItem> ruleItems = ruleSet.getItems();
					// This continue skips to the next rule set in the same group, not the next
					// group.
					if (ruleItems == null)
						continue;
					for (int k = 0; k < ruleItems.size(); k++) {
						RuleItem ruleItem = ruleItems.get(k);
						// Items whose attribute name is "image" supply an icon: the value is
						// resolved as a drawable and passed with the operator and values to
						// onRowsLoaded. All other items supply a color for onHeaderTapped.
						if (ruleItem.attr.getName().equals(imageKey)) {
							int iconId = getDrawableId(table.getContext(),
									ruleItem.attr.getValue());
							if (iconId == -1)
								continue;
							table.onRowsLoaded(ruleItem.op, ruleItem.values,
									iconId);
						} else {
							int color = getColorValue(ruleItem.attr.getValue(),
									0);
							table.onHeaderTapped(ruleItem.op, ruleItem.values,
									color);
						}
					}
				}
			}
		}
	}

	/**
	 * 将控件类型对应的样式应用到控件
	 */
	public void applyCtrlTypeTheme(String ctrlTypeStr, EmBaseCtrl ctrl) {
		if (ctrl == null)
			return;
		if (ctrl.getCtrlTypeName() == null || !ctrl.getCtrlTypeName().equals(ctrlTypeStr))
			return;
		Vector<StyleEntry> vec = styleGroups.get(ctrlTypeStr);
		if (vec != null) {
			for (int i = 0; i < vec.size(); i++) {
				StyleEntry entry = vec.get(i);
				String name = entry.getName();
				Vector<MenuItem2> items = entry.getAttrs();
				for (int j = 0; j < items.size(); j++) {
					MenuItem2 item = items.get(j);
					ctrl.setAttr(item.getName(), item.getValue(), name);
				}
			}

		}
	}

	/**
	 * 按规则组将条件样式应用到页面中的控件
	 */
	public void applyConditionalStyle(String groupName, String pageId) {
		// The page is looked up by id on TradeView.currentPage, so that page must be set and must
		// contain pageId. Each rule set in groupName is then evaluated against controls inside
		// that page.
		EmBaseCtrl page = (EmClassCtrl) TradeView.currentPage
				.findCtrlById(pageId);
		if (page == null)
			return;
		// Unknown groups are a no-op.
		if (!ruleGroups.containsKey(groupName))
			return;
		Vector<RuleSet> vec = ruleGroups.get(groupName);
		if (vec == null)
			return;
		for (int i = 0; i < vec.size(); i++) {
			RuleSet ruleSet = vec.get(i);
			int ruleColumnIndex = ruleSet.getIndex();
			int rangeColumnIndex = ruleSet.getRangeIndex();
			// The range column is looked up even for rule sets whose range index is -1. It serves
			// only as the reference control for items with index -1.
			EmBaseCtrl rangeColumn = page.findCtrlByNumId(rangeColumnIndex);
			Vector<RuleItem> ruleItems = ruleSet.getItems();
			String[] pageNames = ruleSet.getPageNames();
			if (ruleItems == null)
				continue;
			// A set with a rule column index came from a ranged rule node. It compares values read
			// from controls, while the else branch compares against literal values.
			if (ruleColumnIndex != -1) {
				EmBaseCtrl ruleColumn = page.findCtrlByNumId(ruleColumnIndex);
				// A missing rule column ends the whole method, so any remaining rule sets in the
				// group are not evaluated.
				if (ruleColumn == null)
					return;
				// Without page names the attributes land on the rule column itself. With page
				// names they land on each named control found in the page, while the values
				// compared still come from the rule column.
				if (pageNames == null) {
					boolean emptyColumn = true;
					for (int k = 0; k < ruleItems.size(); k++) {
						RuleItem ruleItem = ruleItems.get(k);
						MenuItem2 item = ruleItem.attr;
						EmBaseCtrl column = null;
						String column2 = null;
						// The reference value comes either from the range column's valueText
						// attribute (index -1) or from the control with numeric id index, read
						// with the item's own attribute name.
						if (ruleItem.index == -1) {
							column = rangeColumn;
							column2 = ruleSet.getValueText();
						} else {
							column = page.findCtrlByNumId(ruleItem.index);
							column2 = ruleItem.value;
						}
						// Comparisons happen only while the rule column is enabled. A disabled
						// column can still receive the default item's attributes, since
						// emptyColumn then stays true.
						if (column != null && ruleColumn.isEnabledCtrl()) {
							double preColumnValue = NumberUtils.toDouble(column
									.getAttrString(column2));
							double colorColumnValue = NumberUtils.toDouble(ruleColumn
									.getAttrString(ruleSet.getAltText()));
							// The rule column's altText attribute is compared with the reference
							// value as doubles. For example, with reference 10 and column 12, a
							// greater_than item applies and an equals or less_than item does not.
							if (equalsKey.equals(ruleItem.op)) {
								if (colorColumnValue == preColumnValue) {
									emptyColumn = false;
									ruleColumn.applyVisibilityAttr(item.getName(),
											item.getValue(),
											ruleColumn.getCtrlGroup());
								}
							} else if (lessThanKey.equals(ruleItem.op)) {
								if (colorColumnValue < preColumnValue) {
									// Ordering rules are skipped when the reference is 0 or below.
									// With reference 0 and column 5, greater_than does not apply.
									if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
										emptyColumn = false;
										ruleColumn.applyVisibilityAttr(
												item.getName(), item.getValue(),
												ruleColumn.getCtrlGroup());
									}
								}
							} else if (greaterThanKey.equals(ruleItem.op)) {
								if (colorColumnValue > preColumnValue) {
									if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
										emptyColumn = false;
										ruleColumn.applyVisibilityAttr(
												item.getName(), item.getValue(),
												ruleColumn.getCtrlGroup());
									}
								}
							}
						}
						// The default check runs only on the last item, so a default item has an
						// effect only when it is last. It fires only when no earlier comparison
						// applied anything to this control.
						if (k == ruleItems.size() - 1) {
							if (emptyColumn
									&& defaultValueKey.equals(ruleItem.op)) {
								ruleColumn.applyVisibilityAttr(item.getName(),
										item.getValue(),
										ruleColumn.getCtrlGroup());
							}
						}
					}
				} else {
					// emptyColumn is reset for each named control, so the default is decided per
					// control. Page names not found in the page are skipped.
					for (int i1 = 0; i1 < pageNames.length; i1++) {
						EmBaseCtrl pageChild = page
								.findCtrlById(pageNames[i1]);
						if (pageChild != null) {
							boolean emptyColumn = true;
							for (int k = 0; k < ruleItems.size(); k++) {
								RuleItem ruleItem = ruleItems.get(k);
								MenuItem2 item = ruleItem.attr;
								EmBaseCtrl column = null;
								String column2 = null;
								if (ruleItem.index == -1) {
									column = rangeColumn;
									column2 = ruleSet.getValueText();
								} else {
									column = page
											.findCtrlByNumId(ruleItem.index);
									column2 = ruleItem.value;
								}
								if (column != null && ruleColumn.isEnabledCtrl()) {
									double preColumnValue = NumberUtils
											.toDouble(column.getAttrString(column2));
									double colorColumnValue = NumberUtils
											.toDouble(ruleColumn
													.getAttrString(ruleSet
															.getAltText()));
									if (equalsKey.equals(ruleItem.op)) {
										if (colorColumnValue == preColumnValue) {
											emptyColumn = false;
											pageChild.applyVisibilityAttr(
													item.getName(),
													item.getValue(),
													ruleColumn.getCtrlGroup());
										}
									} else if (lessThanKey.equals(ruleItem.op)) {
										if (colorColumnValue < preColumnValue) {
											if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
												emptyColumn = false;
												pageChild.applyVisibilityAttr(
														item.getName(),
														item.getValue(),
														ruleColumn.getCtrlGroup());
											}
										}
									} else if (greaterThanKey.equals(ruleItem.op)) {
										if (colorColumnValue > preColumnValue) {
											if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
												emptyColumn = false;
												pageChild.applyVisibilityAttr(
														item.getName(),
														item.getValue(),
														ruleColumn.getCtrlGroup());
											}
										}
									}
								}
								if (k == ruleItems.size() - 1) {
									if (emptyColumn
											&& defaultValueKey
													.equals(ruleItem.op)) {
										pageChild.applyVisibilityAttr(
												item.getName(),
												item.getValue(),
												ruleColumn.getCtrlGroup());
									}
								}
							}
						}
					}
				}
			} else {
				// Sets with rule index -1 came from range-less rule nodes and need page names to
				// have any target; without them the set is skipped.
				if (pageNames == null)
					continue;
				for (int i1 = 0; i1 < pageNames.length; i1++) {
					EmBaseCtrl pageChild = page.findCtrlById(pageNames[i1]);
					if (pageChild != null) {
						boolean emptyColumn = true;
						for (int k = 0; k < ruleItems.size(); k++) {
							RuleItem ruleItem = ruleItems.get(k);
							MenuItem2 item = ruleItem.attr;
							String[] values = ruleItem.values;
							// An item with no values is skipped entirely, including the default
							// check below. A default item therefore needs a values array here to
							// take effect.
							if (values == null)
								continue;
							String column2 = null;
							if (ruleItem.index == -1) {
								column2 = ruleSet.getValueText();
							} else {
								column2 = ruleItem.value;
							}
							// Each literal value is compared in turn with the control's own
							// attribute, read as a double. The first value that satisfies the
							// operator applies the item and ends the loop, so one item applies at
							// most once per control.
							for (int k1 = 0; k1 < values.length; k1++) {
								double preColumnValue = NumberUtils
										.toDouble(values[k1]);
								double colorColumnValue = NumberUtils
										.toDouble(pageChild
												.getAttrString(column2));
								if (equalsKey.equals(ruleItem.op)) {
									if (colorColumnValue == preColumnValue) {
										emptyColumn = false;
										pageChild.applyVisibilityAttr(
												item.getName(),
												item.getValue(),
												pageChild.getCtrlGroup());
										break;
									}
								} else if (lessThanKey.equals(ruleItem.op)) {
									if (colorColumnValue < preColumnValue) {
										if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
											emptyColumn = false;
											pageChild.applyVisibilityAttr(
													item.getName(),
													item.getValue(),
													pageChild.getCtrlGroup());
											break;
										}
									}
								} else if (greaterThanKey.equals(ruleItem.op)) {
									if (colorColumnValue > preColumnValue) {
										if (preColumnValue > (double) (0)) {// 如果hadPreColumnValue=0，就不应用这个规则
											emptyColumn = false;
											pageChild.applyVisibilityAttr(
													item.getName(),
													item.getValue(),
													pageChild.getCtrlGroup());
											break;
										}
									}
								}

							}
							// As in the other branches, a trailing default item applies only when
							// nothing earlier applied to this control. Here the control's own
							// group is passed rather than a rule column's group.
							if (k == ruleItems.size() - 1) {
								if (emptyColumn
										&& defaultValueKey.equals(ruleItem.op)) {
									pageChild.applyVisibilityAttr(item.getName(),
											item.getValue(),
											pageChild.getCtrlGroup());
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 根据属性取得颜色值 attrValue:属性取值 defaultColor:默认颜色
	 * 控件的attr取值可以是资源类型"R.color.color_text_block"、"color_text_block" 这两种情况都要处理
	 */
	public static int getColorValue(String attrValue, int defaultColor) {
		// A bare name gets the "R.color." prefix, while a name with a dot is used as given. For
		// example, "color_text_block" becomes "R.color.color_text_block". Any exception during
		// lookup leaves defaultColor as the result.
		int color = defaultColor;

		String attrValue2 = attrValue;
		if (attrValue2 != null && !attrValue2.contains("."))
			attrValue2 = "R.color." + attrValue2;
		try {
			color = ResourceLookup
					.getColor(
							TradeView.instance.getContext(),
							findResourceId(TradeView.instance.getContext(),
									attrValue2));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return color;
	}

	public static int getColor(String attrValue) {
		return getColorValue(attrValue, 0);
	}

	/**
	 * A bare image name gets the "R.drawable." prefix before lookup; the result is whatever
	 * findResourceId returns.
	 */
	public static int getDrawableId(Context context, String img) {
		String img2 = img;
		if (img2 != null && !img2.contains("."))
			img2 = "R.drawable." + img2;
		return findResourceId(context, img2);
	}

	/**
	 * 映射字符串表示的资源类型
	 */
	public static int findResourceId(Context context, String typeId) {
		// Returns 0 when context or typeId is null or a lookup throws. context is only checked for
		// null; both lookups use TradeView.instance's context.
		int id = 0;
		try {
			if (context != null && typeId != null) {
				// The theme-suffixed name is tried first, so a themed resource wins over the plain
				// one. For example, "R.color.x" is looked up as "R.color.x" plus the suffix before
				// "R.color.x".
				id = ResourceLookup.getIdentifier(TradeView.instance.getContext(), typeId
						+ TradeView.themeSuffix);// 注意:typeId是字符串
				// An id of 0 means the suffixed name was not found, so the unsuffixed name is
				// tried as a fallback.
				if (id == 0)
					id = ResourceLookup.getIdentifier(TradeView.instance.getContext(),
							typeId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * One group of rule items plus the columns and attribute names they are evaluated against.
	 * index is the rule column (-1 for range-less rules), and rangeIndex is the reference column
	 * used by items with index -1.
	 */
	public class RuleSet {
		private Vector<RuleItem> items = null;
		private int index = -1;// 规则列索引
		private int rangeIndex = -1;// 范围参考列索引
		/**
		 * Both attribute names default to "text" and stay so unless loadTheme supplies a non-null
		 * value, because the setters ignore null.
		 */
		private String valueText = "text";
		private String altText = "text";
		private String[] pageNames = null;

		public int getRangeIndex() {
			return rangeIndex;
		}

		public void setValueText(String valueText) {
			if (valueText == null)
				return;
			this.valueText = valueText;
		}

		public Vector<RuleItem> getItems() {
			return items;
		}

		public void setAltText(String altText) {
			if (altText == null)
				return;
			this.altText = altText;
		}

		public String getValueText() {
			return valueText;
		}

		/**
		 * Exact, case-sensitive match against the page names; null page names match nothing. Each
		 * stored name must be non-null or equals would be called on null.
		 */
		public boolean containsPage(String name) {
			if (pageNames == null)
				return false;
			for (int i = 0; i < pageNames.length; i++) {
				if (pageNames[i].equals(name))
					return true;
			}
			return false;
		}

		public String getAltText() {
			return altText;
		}

		/**
		 * The second argument is the rule column and the third the range column. loadTheme passes
		 * -1 or a range entry as the rule column and the node's own index as the range column.
		 */
		public RuleSet(Vector<RuleItem> items, int index, int rangeIndex,
				String[] pageNames) {
			this.items = items;
			this.index = index;
			this.rangeIndex = rangeIndex;
			this.pageNames = pageNames;
		}

		public int getIndex() {
			return index;
		}

		public String[] getPageNames() {
			return pageNames;
		}
	}

	/**
	 * One comparison inside a rule set: when op holds, attr's name and value are applied. For
	 * default, attr is applied only if no earlier item applied.
	 */
	public class RuleItem {
		MenuItem2 attr = null;
		String op = null;// 操作符:equals、less_than、greater_than、default
		int index = -1;// 参考列索引
		String value = null;// 参考列属性
		String[] values = null;// 比较值
	}

	/**
	 * Attributes to set on every control of one type, with name passed as the third argument of
	 * setAttr; loadTheme fills name from the style node's link.
	 */
	public class StyleEntry {
		private Vector<MenuItem2> attrs = new Vector<MenuItem2>();
		private String name = null;

		public Vector<MenuItem2> getAttrs() {
			return attrs;
		}

		public String getName() {
			return name;
		}

		public StyleEntry(Vector<MenuItem2> attrs, String name) {
			this.attrs = attrs;
			this.name = name;
		}
	}

	/**
	 * Attributes parsed from a match node for one name. loadTheme creates these, and this class
	 * only stores them in matchGroups.
	 */
	public class MatchEntry {
		private Vector<MenuItem2> attrs = new Vector<MenuItem2>();
		private String name = null;
		private int index = -1;

		public MatchEntry(String name, Vector<MenuItem2> attrs) {
			this.attrs = attrs;
			this.name = name;
		}
	}

	/**
	 * 将string转换成boolean
	 */
	public static boolean parseFlagValue(String value, boolean defaultValue) {
		// "true" in any case and "1" give true; "false" in any case and "0" give false. Anything
		// else, such as "yes", "01" or an empty string, returns defaultValue, as does null.
		if (value == null)
			return defaultValue;
		if (value.equalsIgnoreCase("true") || value.equals("1"))
			return true;
		else if (value.equalsIgnoreCase("false") || value.equals("0"))
			return false;
		return defaultValue;
	}

	/**
	 * 将string转换成boolean
	 */
	public static boolean parseFlag(String value, boolean defaultValue) {
		// Same mapping as parseFlagValue: true/1, false/0, otherwise defaultValue.
		if (value == null)
			return defaultValue;
		if (value.equalsIgnoreCase("true") || value.equals("1"))
			return true;
		else if (value.equalsIgnoreCase("false") || value.equals("0"))
			return false;
		return defaultValue;
	}
	
	/**
	 * 将string转换成boolean
	 */
	public static boolean parseToggle(String value, boolean defaultValue) {
		// Same mapping as parseFlagValue: true/1, false/0, otherwise defaultValue.
		if (value == null)
			return defaultValue;
		if (value.equalsIgnoreCase("true") || value.equals("1"))
			return true;
		else if (value.equalsIgnoreCase("false") || value.equals("0"))
			return false;
		return defaultValue;
	}
	
	/**
	 * 将string转换成boolean
	 */
	public static boolean parseSwitch(String value, boolean defaultValue) {
		// Same mapping as parseFlagValue: true/1, false/0, otherwise defaultValue.
		if (value == null)
			return defaultValue;
		if (value.equalsIgnoreCase("true") || value.equals("1"))
			return true;
		else if (value.equalsIgnoreCase("false") || value.equals("0"))
			return false;
		return defaultValue;
	}

	/**
	 * 将string转换成可见性设置
	 */
	public static int parseVisibility(String value, int defaultValue) {
		// Uses the same true/1 and false/0 spellings but maps them to View.VISIBLE and View.GONE.
		// Other strings return defaultValue, so View.INVISIBLE can only come back through
		// defaultValue.
		if (value == null)
			return defaultValue;
		if (value.equalsIgnoreCase("true") || value.equals("1"))
			return View.VISIBLE;
		else if (value.equalsIgnoreCase("false") || value.equals("0"))
			return View.GONE;
		return defaultValue;
	}
}
