/*
 * Carries the parsed attributes of one view element as plain fields. Where a setter parses text,
 * it turns it into Android values: Gravity and LinearLayout constants, RelativeLayout anchor
 * rules, ARGB colours, and int or String arrays from comma lists. The no-argument constructor
 * gives most fields a default, and the other constructors run it first so their width, height and
 * url replace those defaults. Each node also keeps a list of child nodes and a free-form string
 * map. toModel copies a chosen subset of fields into a new TradePageConfig tagged "item".
 */
package app.attributes;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvizo.trade.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ViewNode {
	private String weight = null;
	protected String id;
	protected String summary;
	private String name;
	private String cssClass; 
	private String height;
	private String width;
	private String type;
	private String url;
	private float opacity;
	private int scale;
	private int padding;
	private int margin; 
	private String caption; 
	private String description; 
	private int index; 
	private String source;
	private String target;
	private String[] options;
	private String[] items;
	private int progress;
	private int spacing; 
	private int offset; 
	private int maxWidth;
	private int minWidth;
	private int minHeight;
	private int maxHeight; 
	private int gravity; 
	private int radius; 
	private int elevation;
	private boolean checked;
	protected int orientation; 
	protected int anchor; 
	protected int lineSpacing; 
	protected int fontSize; 
	protected int fontWeight;
	protected boolean bold;
	protected boolean scrollable;
	private int rowHeight; 
	protected String background;
	protected int selectedIndex; 
	private int maxLength; 
	private boolean multiline; 
	private boolean focusable;
	private String scaleType;
	protected int alignment; 
	private boolean checkable;
	private boolean visible;
	private String visibility; 
	private int measuredWidth; 
	private int measuredHeight; 
	private int innerWidth;
	private int innerHeight; 
	private String contentDescription; 
	private boolean selected;
	private int textColor;
	private int rotation;
	private int color;
	private int baseline;
	private int position;
	private String tooltip;
	private String placeholder;
	private String[] values;
	protected int lineCount;
	private String alias;
	private int sortOrder;
	/**
	 * Free-form attributes filled by putAttribute and read by getAttribute or getAttributeAt. A
	 * later put with the same key replaces the earlier value.
	 */
	private Map<String, String> attributes=new HashMap<String, String>();
	/**
	 * Child nodes added by addChild. getChildIds and getChildNames walk the list in insertion
	 * order, and getChildren returns this same Vector.
	 */
	private Vector<ViewNode> children=new Vector<ViewNode>();
	private String text;
	private int tabIndex;
	private String dataSource;
	private String dataKey;
	private int[] rowWeights; 
	private int[] columnWeights; 
	private String link;
	private String action;
	private String emptyText;
	private String icon;
	private int cornerRadius;
	private String imageUrl;
	private int[] dividers;
	private String helpText; 
	private String detailText; 
	private int[] insets;
	protected boolean clickable;
	private String hint;
	private int zOrder; 
	private int minValue;
	private String subtitle;
	private String[] choices;
	private boolean editable;
	private String tag;
	private String title; 
	private String message; 
	private boolean selectable;
	private int maxRows; 
	private String defaultValue;
	private String value;
	private int columnCount;
	private String prompt;
	private String footer;
	private boolean enabled;
	private boolean checkStateEditable;
	private String label;
	private boolean expanded;
	private boolean pressed;
	public void setSource(String src) {
		source = src;
	}

	public boolean isFocusable() {
		return focusable;
	}




	public void setText(String text2) {
		this.text = text2;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getPosition() {
		return position;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public String getIcon() {
		return icon;
	}

	public void setDataSource(String src) {
		dataSource = src;
	}

	public String getAttributeAt(int index) {
		// The index is turned into its decimal text before lookup, so a value stored with
		// putAttribute("2", v) is returned by getAttributeAt(2).
		return attributes.get(String.valueOf(index));
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int[] getInsets() {
		// Returns the array held by the node itself. It is null until setInsets has seen exactly
		// two parts.
		return insets;
	}

	public void setTarget(String trg) {
		target = trg;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getDetailText() {
		return detailText;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getColor() {
		return color;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public void setFontWeight(int fontWeight) {
		this.fontWeight = fontWeight;
	}

	public void setAlignment(String alignment2) {
		// Matches exact, case-sensitive names. "left_center" combines left with vertical centring,
		// and any other text, null included, leaves the previous alignment (Gravity.LEFT after
		// construction).
		if ("left".equals(alignment2)) {
			alignment = Gravity.LEFT;
		} else if ("right".equals(alignment2)) {
			alignment = Gravity.RIGHT;
		} else if ("center".equals(alignment2)) {
			alignment = Gravity.CENTER;
		} else if ("left_center".equals(alignment2)) {
			alignment = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		}
	}

	public boolean isBold() {
		return bold;
	}

	public void setMessage(String value) {
		message = value;

	}
	public void setDataKey(String key) {
		dataKey = key;

	}
	public int getBaseline() {
		return baseline;
	}


	public int getAnchor() {
		return anchor;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
		// The raw text is kept for getVisibility, while visible is cleared only when the trimmed,
		// lower-cased text is "false". Nothing here sets visible back to true, so "false" followed
		// by "true" leaves the node invisible.
		if (visibility != null && visibility.trim().toLowerCase().equals("false")) {
			visible = false;
		}
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHint() {
		return hint;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public int getRotation() {
		return rotation;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setCornerRadius(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	public void setDividers(String dividers2) {
		if (dividers2 != null) {
			// Splits on commas and converts each part with NumberUtils.toInt, e.g. "1,2,3" gives
			// {1,2,3}. The length test matters for input such as ",", whose split drops the
			// trailing empty strings and yields no parts; in that case the previous array stays.
			String[] tmp = dividers2.split(",");
			if (tmp != null && tmp.length != 0) {
				dividers = new int[tmp.length];
				for (int i = 0; i < dividers.length; i++) {
					dividers[i] = NumberUtils.toInt(tmp[i]);
				}
			}
		}
	}

	public void setPressed(String pressed2) {
		// Trimmed and case-insensitive: " TRUE " sets pressed. Other text leaves it unchanged, and
		// nothing here clears it.
		if (pressed2 != null && pressed2.trim().toLowerCase().equals("true")) {
			pressed = true;
		}
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
	}

	public String getHelpText() {
		return helpText;
	}

	public int getTextColor() {
		return textColor;
	}

	public int getFontWeight() {
		return fontWeight;
	}

	public String getLabel() {
		return label;
	}

	public void setLineCount(int lineCount) {
		this.lineCount = lineCount;
	}

	public void setCheckable(String value) {
		if (value != null) {
			// Lower-cased but not trimmed, unlike setBold or setFocusable, so " true" does not set
			// checkable.
			if (value.toLowerCase().equals("true")) {
				checkable = true;
			}
		}
	}

	public void setDefaultValue(String value) {
		// Null is ignored, so the constructor's empty-string default survives and getDefaultValue
		// never returns null.
		if (value != null) {
			defaultValue = value;
		}
	}

	public void setSortOrder(int index) {
		sortOrder = index;
	}

	public void setOptions(String value) {
		if (value != null) {
			// Same comma split as setChoices, but the parts are copied into a new array, and the
			// field is replaced only when at least one part results.
			String[] tmp = value.split(",");
			if (tmp != null && tmp.length != 0) {
				options = new String[tmp.length];
				for (int i = 0; i < options.length; i++) {
					options[i] = tmp[i];
				}
			}
		}
	}

	public void setMaxHeight(int height) {
		maxHeight = height;
	}



	public String getContentDescription() {
		return contentDescription;
	}


	public int getLineSpacing() {
		return lineSpacing;
	}





	public void setTag(String name) {
		tag = name;
	}






	public void setSelected(String selected2) {
		// Lower-cased but not trimmed, so " true" leaves selected false.
		if (selected2 != null && selected2.toLowerCase().equals("true")) {
			selected = true;
		}
	}



	public void setValue(String value) {
		this.value = value;
	}

	public String getText() {

		// Null text reads as an empty string, so toModel and other callers get "" rather than
		// null. getName below does the same.
		return text == null ? "" : text;
	}

	public int getMeasuredWidth() {
		return measuredWidth;
	}
	
	public int getLineCount() {
		return lineCount;
	}

	public void setTabIndex(int index) {
		tabIndex = index;
	}

	public void setScaleType(String type) {
		scaleType = type;
	}

	public void setFooter(String data) {
		footer = data;
	}

	public void setSubtitle(String str) {
		subtitle = str;
	}

	public int getMeasuredHeight() {
		return measuredHeight;
	}

	public String getId() {
		return id;
	}

	public String getName() {

		return name == null ? "" : name;
	}

	public void setMultiline(String isMultiline) {
		if (isMultiline != null && isMultiline.trim().toLowerCase().equals("true")) {
			multiline = true;
		}
	}

	public void setCheckStateEditable(String item) {
		if (item != null) {
			// Exact, case-sensitive "false" clears the flag, and any other non-null text sets it,
			// so "FALSE" or "no" turn it on. Null keeps the current value.
			if (item.equals("false")) {
				checkStateEditable = false;
			} else {
				checkStateEditable = true;
			}
		}
	}

	public void setProgress(int value) {
		progress = value;
	}

	public int getInnerWidth() {
		return innerWidth;
	}

	public String getSummary() {

		return summary;
	}

	public void setTitle(String name) {
		title = name;
	}

	public void setFocusable(String isFocusable) {
		if (isFocusable != null && isFocusable.trim().toLowerCase().equals("true")) {
			focusable = true;
		}
	}

	public void setEnabled(String item) {
		// Same rule as setCheckStateEditable: only an exact "false" disables, other non-null text
		// enables, and null changes nothing.
		if (item != null) {
			if (item.equals("false")) {
				enabled = false;
			} else {
				enabled = true;
			}
		}
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getInnerHeight() {
		return innerHeight;
	}

	public String getCssClass() {

		return cssClass;
	}

	public void setElevation(int elevation) {
		this.elevation = elevation;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	// Accepts whole numbers, optionally followed by "%"; a fractional part is cut off.
	public void setOpacity(String value) {
		if (value != null) {
			// Traces: "75%" becomes 75; "12.5%" loses the "%", fails the first parse and becomes
			// 12; ".5" cuts to "", fails both parses and leaves opacity unchanged, which is 1.0
			// after construction.
			if (value.endsWith("%")) {
				value = value.substring(0, value.indexOf("%"));
			}
			try {
				opacity = Integer.parseInt(value);
			} catch (Exception e) {
				try {
					if (value.contains(".")) {
						value = value.substring(0, value.indexOf("."));
						opacity = Integer.parseInt(value);
					}
				} catch (Exception e2) {
				}
			}

		}
	}

	public void setEditable(String isEditable) {
		// Only a trimmed, case-insensitive "false" clears editable, which starts true. This setter
		// never sets it back to true.
		if (isEditable != null && isEditable.trim().toLowerCase().equals("false")) {
			editable = false;
		}
	}

	public int getAlignment() {
		return alignment;
	}



	public String getType() {
		return type;
	}


	public String getMessage() {
		return message;
	}

	public void setBold(String value) {
		if (value != null) {
			if (value.trim().toLowerCase().equals("true")) {
				bold = true;
			}
		}

	}

	// Accepts whole numbers, optionally followed by "%"; a fractional part is cut off.
	public void setScale(String value) {
		if (value != null) {
			// Same parsing as setOpacity, but into an int: "150%" gives 150 and "1.5" gives 1.
			// Text that fails both parses leaves scale at its old value, 1 after construction.
			if (value.endsWith("%")) {
				value = value.substring(0, value.indexOf("%"));
			}
			try {
				scale = Integer.parseInt(value);
			} catch (Exception e) {
				try {
					if (value.contains(".")) {
						value = value.substring(0, value.indexOf("."));
						scale = Integer.parseInt(value);
					}

				} catch (Exception e2) {
				}

			}
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setScrollable(String value) {
		// Only a trimmed, case-insensitive "false" turns scrolling off. Scrollable starts true and
		// nothing here sets it back.
		if (value != null && value.trim().toLowerCase().equals("false")) {
			scrollable = false;
		}
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setChoices(String choices) {
		if (choices != null) {
			// String.split keeps a single empty string for "" and drops trailing empty parts, so
			// "a,b," gives {"a","b"}. setItems and setValues split the same way.
			this.choices = choices.split(",");
		}
	}



	public boolean isVisible() {
		return visible;
	}

	public void setOrientation(String orientation) {
		if (orientation != null) {
			// Case-insensitive but untrimmed "v" or "h". Other text keeps the current orientation,
			// which is LinearLayout.VERTICAL by default. The int overload further down stores any
			// value as given.
			if (orientation.toLowerCase().equals("v")) {
				this.orientation = LinearLayout.VERTICAL;
			} else if (orientation.toLowerCase().equals("h")) {
				this.orientation = LinearLayout.HORIZONTAL;
			}
		}
	}

	public int getMaxRows() {
		return maxRows;
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	public void setAnchor(String anchor) {
		if (anchor == null) {
			return;
		}
		// Trimmed and lower-cased before matching. The stored value is a RelativeLayout rule
		// constant, and unmatched text keeps the previous anchor (-1 after construction).
		anchor = anchor.trim().toLowerCase();
		if ("top".equals(anchor)) {
			this.anchor = RelativeLayout.ALIGN_PARENT_TOP;
		} else if ("bottom".equals(anchor)) {
			this.anchor = RelativeLayout.ALIGN_PARENT_BOTTOM;
		} else if ("left".equals(anchor)) {
			this.anchor = RelativeLayout.ALIGN_PARENT_LEFT;
		} else if ("right".equals(anchor)) {
			this.anchor = RelativeLayout.ALIGN_PARENT_RIGHT;
		}
	}

	public int getMinWidth() {

		return minWidth;
	}

	public void setBaseline(int rotation) {
		baseline = rotation;
	}

	public void setMaxWidth(int width) {
		maxWidth = width;
	}

	public boolean isPressed() {
		return pressed;
	}

	public String getAttribute(String key) {
		return attributes.get(key);
	}

	public void setClickable(String isClickable) {
		if (isClickable != null) {
			// Only an exact, case-sensitive "false" clears clickable, which starts true. Nothing
			// here sets it back.
			if (isClickable.equals("false")) {
				clickable = false;
			}
		}
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setId(String int1) {
		this.id = int1;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public String getEmptyText() {
	
		return emptyText;
	}

	public String getLink() {
		return link;
	}

	public boolean isSelected() {
		return selected;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setMinWidth(int width) {
		minWidth = width;
	}




	public String getVisibility() {
		return visibility;
	}



	public int getRadius() {
		return radius;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setItems(String items) {
		if (items != null) {
			this.items = items.split(",");
		}
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean isSelectable() {
		return selectable;
	}



	public String getTag() {
		return tag;
	}





	public void setMinHeight(int height) {
		minHeight = height;
	}

	public String getScaleType() {
		return scaleType;
	}


	public String getDescription() {
		return description;
	}

	public void setMeasuredWidth(int width) {
		measuredWidth = width;
	}

	public void setValues(String values) {
		if (values != null) {
			this.values = values.split(",");
		}
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public int getMargin() {
		return margin;
	}

	public void setInsets(String insets2) {
		if (insets2 == null) {
			return;
		}
		String[] tmp = insets2.split(",");
		// Exactly two comma parts are required: "4,8" gives {4,8}, while "4" or "4,8,2" leave
		// insets as they were.
		if (tmp.length == 2) {
			insets = new int[2];
			insets[0] = NumberUtils.toInt(tmp[0]);
			insets[1] = NumberUtils.toInt(tmp[1]);
		}
	}

	public int[] getDividers() {
		return dividers;
	}


	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isMultiline() {
		return multiline;
	}

	public String getWidth() {

		// A null width reads as "-1". The no-argument constructor sets "", so only a null passed
		// to setWidth or to a constructor reaches this branch.
		return width == null ? "-1" : width;
	}

	public void setMeasuredHeight(int height) {
		measuredHeight = height;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public int getSpacing() {
		return spacing;
	}

	public String getHeight() {

		// Unlike getWidth, a null height is returned as null.
		return height;
	}

	public void setDetailText(String detailText) {
		this.detailText = detailText;
	}

	public String[] getOptions() {
		return options;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public String getDefaultValue() {

		return defaultValue;
	}

	public String getTitle() {

		return title;
	}

 

	/** Layout weight of the item in its page, as written in the page file. */
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getAlias() {
		return alias;
	}

	public void addChild(ViewNode wData) {
		children.add(wData);

	}

	public String getValue() {
		return value;
	}

	public void setInnerWidth(int width) {
		innerWidth = width;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setAction(String value) {
		action = value;
	}

	public int getOffset() {
		return offset;
	}

	

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setOpacityAndScale(String opacity, String scale) {
		// The two values are parsed independently, so a bad opacity does not stop the scale from
		// being set.
		setOpacity(opacity);
		setScale(scale);
	}

	public void setOffset(int margin) {
		offset = margin;
	}

	public void setInnerHeight(int height) {
		innerHeight = height;
	}

	public int getProgress() {
		return progress;
	}

	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void putAttribute(String key, String value) {
		// Passed straight to the HashMap, which accepts a null key and null values.
		attributes.put(key, value);
		
	}

	public boolean isEditable() {
		return editable;
	}

	// Parses an AARRGGBB hex string.
	public void setColor(String color2) {
		// Null or any length other than 8 leaves color unchanged (-1 after construction). Example:
		// "80FF0000" splits into "80", "FF", "00", "00", giving A=128, R=255, G=0, B=0 for
		// Color.argb.
		if (color2 != null && color2.length() == 8) {
			String alpha = color2.substring(0, 2);
			String red = color2.substring(2, 4);
			String green = color2.substring(4, 6);
			String blue = color2.substring(6);
			int A = NumberUtils.parseInt(alpha, 16);
			int R = NumberUtils.parseInt(red, 16);
			int G = NumberUtils.parseInt(green, 16);
			int B = NumberUtils.parseInt(blue, 16);
			color = Color.argb(A, R, G, B);
		}
	}

	public float getOpacity() {
		return opacity;
	}

	public void setExpanded(boolean value) {
		expanded = value;
	}

	public void setMaxLength(int length) {
		maxLength = length;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public int getScale() {
		return scale;
	}

	public int getGravity() {
		return gravity;
	}

	public void setLink(String link) {
		this.link = link;
	}

	

	

	public void setTextColor(String color) {
		// Exact, case-sensitive colour names are mapped to opaque ARGB ints. Any other text, or
		// null, leaves textColor at its previous value (-1 after construction).
		if ("red".equals(color)) {
			textColor = 0xffff0000;
		} else if ("blue".equals(color)) {
			textColor = 0xff0000ff;
		} else if ("white".equals(color)) {
			textColor = 0xffffffff;
		} else if ("green".equals(color)) {
			textColor = 0xff00ff00;
		}
	}

	public int getPadding() {
		return padding;
	}

	public void setGravity(int value) {
		this.gravity = value;
	}

	public String[] getChoices() {
		return choices;
	}

	public String[] getItems() {
		return items;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}







	public int getZOrder() {
		return zOrder;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	// Returns the height value of each child node.
	public String[] getChildNames() {
		// With no children the result is null rather than an empty array, so callers must test for
		// null.
		if (children == null || children.size() == 0) {
			return null;
		}

		String[] result = new String[children.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = children.get(i).getHeight();
		}

		return result;
	}

	public void setColumnCount(int count) {
		columnCount = count;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	

	public void setPadding(int padding2) {
		padding = padding2;
	}

	public String[] getChildIds() {
		// Same shape as getChildNames but collects each child's id. The order follows the order of
		// addChild calls, and no children gives null.
		if (children == null || children.size() == 0) {
			return null;
		}

		String[] result = new String[children.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = children.get(i).getId();
		}

		return result;
	}

	public void setLabel(String label2) {
		label = label2;

	}

	public void setRowWeights(String value) {
		if (value != null) {
			String[] tmp = value.split(",");
			if (tmp != null && tmp.length != 0) {
				rowWeights = new int[tmp.length];
				// Same conversion as setDividers, e.g. "1,2" gives {1,2}, and a comma-only input
				// keeps the previous array.
				for (int i = 0; i < rowWeights.length; i++) {
					rowWeights[i] = NumberUtils.toInt(tmp[i]);
				}
			}
		}
	}


	public void setRowHeight(int height) {
		rowHeight = height;
	}

	public void setContentDescription(String cd) {
		contentDescription = cd;
	}

	public Vector<ViewNode> getChildren() {
		return children;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getPrompt() {
		return prompt;
	}












	public String getTooltip() {
		return tooltip;
	}

	/** prefix, suffix, image_name and maxheight of the item and input tags. */
	private String prefix = "";
	private String suffix = "";
	private String imageName = null;
	private int heightLimit = 0;

	public void setPrefix(String text) {
		// Null becomes "", so getPrefix and toModel always pass on a non-null string. setSuffix
		// does the same.
		prefix = text == null ? "" : text;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setSuffix(String text) {
		suffix = text == null ? "" : text;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setImageName(String name) {
		imageName = name;
	}

	public String getImageName() {
		return imageName;
	}

	public void setHeightLimit(int height) {
		heightLimit = height;
	}

	public int getLineHeight() {
		// Returns the value stored by setHeightLimit, which is 0 until that setter is called.
		return heightLimit;
	}

	public TradePageConfig toModel(){
		// Starts from width, height and url, then copies fields one by one. Children, attributes,
		// colours, option and choice arrays and many other fields are not carried over.
		// Null-normalising getters are used, so the model gets "-1" for a null width and "" for a
		// null name or text. Bold and editable go through string setters as "true" or "false".
		// alignment, orientation, anchor and clickable are assigned as fields, and the tag is set
		// to "item".
		TradePageConfig model=new TradePageConfig(getWidth(),getHeight(), getUrl());
		model.setLink(this.getLink());
		model.setVisibility(this.getVisibility());
		model.setSubtitle(this.getSubtitle());
		model.setTitle(this.getTitle());
        model.setScaleType(this.getScaleType());
        model.setMaxHeight(this.getMaxHeight());
        model.setSpacing(this.getSpacing());
        model.setMinWidth(this.getMinWidth());
        model.setOffset(this.getOffset());
        model.setGravity(this.getGravity());
        model.setMinHeight(this.getMinHeight());
        model.setSummary(this.getSummary());
        model.setName(this.getName());
        model.setText(this.getText());
        model.setAction(this.getAction());
        model.setIcon(this.getIcon());
        model.setCssClass(this.getCssClass());
		model.setRadius(this.getRadius());
		model.setProgress(this.getProgress());
		model.setPrompt(this.getPrompt());
		model.alignment=this.getAlignment();
		model.setHint(this.getHint());
		model.setBold(this.isBold()+"");
		model.setTooltip(this.getTooltip());
		model.setLabel(this.getLabel());


		model.setEmptyText(this.getEmptyText());
		model.setOrientation(this.getOrientation());
		if(this.isEditable()){
			model.setEditable("true");
		}else{
			model.setEditable("false");
		}
		
		
		model.setMaxLength(this.getMaxLength());
		model.setAlias(this.getAlias());
		model.setPlaceholder(this.getPlaceholder());
		model.setUrl(this.getUrl());
		model.orientation=this.orientation;
		model.setId(this.getId());
		model.setDescription(this.getDescription());
		model.setLineSpacing(this.getLineSpacing());
		
		model.setLineCount(getLineCount());
		model.anchor=this.anchor;
		model.clickable=this.clickable;
		model.setPosition(this.getPosition());
		// Prefix, suffix, image name and height limit are read straight from the fields, so the
		// model gets the "" defaults for empty prefix and suffix.
		model.setPrefix(prefix);
		model.setSuffix(suffix);
		model.setImageName(imageName);
		model.setHeightLimit(heightLimit);
		model.setTag("item");
		
		
		return model;
	}

	

	public String getAction() {
		return action;
	}









	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setSelectable(String value) {
		if (value != null && value.trim().toLowerCase().equals("true")) {
			selectable = true;
		}
	}

	public void setMaxRows(int rows) {
		maxRows = rows;
	}

	public void setColumnWeights(String value) {
		if (value != null) {
			String[] tmp = value.split(",");
			if (tmp != null && tmp.length != 0) {
				// Same comma-to-int conversion as setRowWeights: "3,1" gives {3,1}.
				columnWeights = new int[tmp.length];
				for (int i = 0; i < columnWeights.length; i++) {
					columnWeights[i] = NumberUtils.toInt(tmp[i]);
				}
			}
		}
	}

	public ViewNode(String width, String height) {
		// Runs the no-argument constructor first, so every default is in place before width and
		// height replace the "" defaults.
		this();
		this.setWidth(width);
		this.setHeight(height);

	}

	public ViewNode(String width, String height, String url) {
		this(width, height);
		this.setUrl(url);
	}
	
	public ViewNode() {
		// Most int fields start at -1, while opacity starts at 1.0 and scale at 1. Clickable,
		// editable, enabled, scrollable and visible start true, and the string setters for
		// clickable, editable, scrollable and visibility only look for "false".
		id=null;
		summary=null;
		width = "";
		height = "";
		url = null;

		opacity = 1.0f;
		this.scale = 1;
		this.padding = 0;
		this.margin = 0;
		this.caption = null;
		description = null;
		
		this.index = -1;
		source=null;
		target=null;
		options=null;
		type=null;
		spacing=0;
		offset=0;
		maxWidth=-1;
		minWidth=-1;
		minHeight=-1;
		maxHeight=-1;
		gravity=-1;
		radius=-1;
		elevation=-1;
		checked=false;
		orientation=LinearLayout.VERTICAL;
		anchor = -1;
		lineSpacing = -1;
		lineCount = -1;
		fontSize=-1;
		fontWeight=-1;
		bold=false;
		scrollable = true;
		rowHeight = -1;
		
		selectedIndex=-1;
		maxLength=-1;
		multiline = false;
		focusable = false;
		scaleType="fill";
		alignment=Gravity.LEFT;
		checkable = false;
		visible = true;
		visibility = null;
		measuredWidth=-1;
		measuredHeight=-1;
		innerWidth=-1;
		innerHeight=-1;
		contentDescription = "";
		selected = false;
		textColor=-1;
		rotation=0;
		color=-1;
		baseline=-1;
		position=0;
		tooltip=null;
		placeholder=null;
		items=null;
		values=null;
		progress=-1;
		sortOrder=-1;
		alias = "";
		tabIndex=-1;
		dataSource=null;
		dataKey=null;
		columnWeights=null;
		rowWeights=null;
		link = null;
		cornerRadius=-1;
		imageUrl=null ;
		dividers=null;
		helpText=null;
		detailText=null;
		insets=null;
		clickable=true;
		hint=null;
		zOrder=-1;
		minValue=-1;
		subtitle=null;
		choices=null;
		editable=true;
		tag=null;
		title=null;
		message=null;
		selectable=false;
		maxRows=-1;
		defaultValue="";
		value = null;
		columnCount=-1;
		prompt=null;
		footer=null;
		enabled=true;
		expanded=false;
		pressed=false;
	}

	/** btnlabel: the single name a combo shows when it has no options. */
	private String defaultName = null;

	public void setDefaultName(String name) {
		defaultName = name;
	}

	public String getDefaultName() {
		return defaultName;
	}

	/** Attributes of item and input tags that ConfigParser keeps and no control reads. */
	private int scopeId = -1;
	private String size = null;
	private String targets = null;
	private String flag = null;
	private String successInfo = null;
	private String oper = null;
	private int actionId = -1;
	private int lastId = -1;
	private int midId = -1;
	private int msgPic = -1;
	private int hideId = -1;
	private int picId = -1;
	private int mysId = -1;
	private String fixed = null;
	private String changeMethod = null;
	private String secondValue = null;
	private String auxiliaryValue = null;
	private String lastLabel = null;
	private String showError = null;

	public void setScopeId(int value) {
		scopeId = value;
	}

	public void setSize(String value) {
		size = value;
	}

	public void setTargets(String value) {
		targets = value;
	}

	public void setFlag(String value) {
		flag = value;
	}

	public void setSuccessInfo(String value) {
		successInfo = value;
	}

	public void setOper(String value) {
		oper = value;
	}

	public void setActionId(int value) {
		actionId = value;
	}

	public void setLastId(int value) {
		lastId = value;
	}

	public void setMidId(int value) {
		midId = value;
	}

	public void setMsgPic(int value) {
		msgPic = value;
	}

	public void setHideId(int value) {
		hideId = value;
	}

	public void setPicId(int value) {
		picId = value;
	}

	public void setMysId(int value) {
		mysId = value;
	}

	public void setFixed(String value) {
		fixed = value;
	}

	public void setChangeMethod(String value) {
		changeMethod = value;
	}

	public void setSecondValue(String value) {
		secondValue = value;
	}

	public void setAuxiliaryValue(String value) {
		auxiliaryValue = value;
	}

	public void setLastLabel(String value) {
		lastLabel = value;
	}

	public void setShowError(String value) {
		showError = value;
	}

	/** The position attribute as written; the int position holds the decimal length. */
	private String positionText = null;

	public void setPosition(String value) {
		// Overloads setPosition(int) but writes a separate field, so it changes neither
		// getPosition nor the position that toModel copies.
		positionText = value;
	}
}
