/*
 * Holds the settings of a query view on top of the shared ViewNode attributes: on/off flags read
 * from attribute text, row and column spans, paging counters, a highlight colour and a list of
 * child nodes. The setters take raw attribute strings, and the getters hand the parsed values
 * back. The setters for fullscreen, sticky, hidden, required and refreshable only move their flag
 * away from its starting value. Calling one of them again with other text therefore cannot undo an
 * earlier setting.
 */
package app.attributes;

import app.config.xml.ThemeManager;

import java.util.Vector;

public class QueryNode extends ViewNode {
	private boolean fullscreen = false;
	private String queryText = null;
	private boolean sticky = false;
	private boolean hidden = false;
	private boolean refreshable = true;
	private String mode = "query";
	private int columnSpan = -1;
	private boolean required = false;
	private int rowSpan = 1;
	private int colSpan = 1;
	private boolean locked = false;
	/**
	 * Child nodes filled through addNode. getNodes returns this same Vector, so a caller that
	 * changes the returned list changes this node.
	 */
	private Vector<ViewNode> nodes = new Vector<ViewNode>();
	private String queryString = null;
	private int highlightColor = -52429;
	private String nullValue = "none";
	private int pageIndex = -1;
	private int totalPages = -1;
	public QueryNode() {
		super();
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setRowSpan(int items) {
		rowSpan = items;
	}
	public void setColSpan(int items) {
		colSpan = items;
	}
	public void setColumnSpan(int items) {
		columnSpan = items;
	}
	public void setTotalPages(int items) {
		totalPages = items;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public String getNullValue() {
		return nullValue;
	}
	public int getHighlightColor() {
		return highlightColor;
	}
	public String getQueryString() {
		return queryString;
	}
	public Vector<ViewNode> getNodes() {
		return nodes;
	}
	public int getRowSpan() {
		return rowSpan;
	}
	public int getColSpan() {
		return colSpan;
	}
	public int getColumnSpan() {
		return columnSpan;
	}
	public boolean isSticky() {
		return sticky;
	}
	public boolean isHidden() {
		return hidden;
	}
	public boolean isFullscreen() {
		return fullscreen;
	}
	public boolean isRequired() {
		return required;
	}
	public String getQueryText() {
		return queryText;
	}

	public int getTotalPages() {
		return totalPages;
	}
	 
	public QueryNode(String width, String height, String url) {
		super(width, height, url);
		
	}
	public void setNullValue(String value) {
		this.nullValue = value;
	}
	public void setHighlightColor(String value) {
		// Passes the text, together with the field's starting value, to ThemeManager.getColorValue
		// and stores whatever that call returns.
		this.highlightColor = ThemeManager.getColorValue(value, -52429);
	}
	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
	public void setMode(String value) {
		this.mode = value;
		
	}
	public void setFullscreen(String value) {
		// Only a trimmed, case-sensitive "true" sets the flag: " true" works, while "TRUE",
		// "false" or null leave the flag as it was.
		if(value!=null){
			if(value.trim().equals("true")){
				fullscreen=true;
				
				return;
			}
			
		}
		
	}
	 
	/**
	 * Same rule as setFullscreen: only a trimmed "true" turns the flag on, and nothing here turns
	 * it off again.
	 */
	public void setSticky(String value) {
		if(value!=null){
			if(value.trim().equals("true")){
				sticky=true;
				return;
			}
			
		}
	}
	public void setHidden(String value) {
		if(value!=null){
			if(value.trim().equals("true")){
				hidden=true;
				return;
			}
			
		}
	}
	
	public void setRequired(String value) {
		if(value!=null){
			if(value.trim().equals("true")){
				required=true;
				return;
			}
			
		}
	}
	public void setRefreshable(String refreshable2) {
		if(refreshable2 != null){
			// The reverse of the other flags: only a trimmed "false" turns refreshing off, and any
			// other text, null included, keeps the current value.
			if(refreshable2.trim().equals("false")){
				this.refreshable = false;
				return;
			}
			
		}
		
	}
	public void setQueryText(String queryText) {
		this.queryText = queryText;
	}

	/** showTitle of the class tag: the table shows its header unless it is "false". */
	private boolean showTitle = true;

	public void setShowTitle(String value) {
		// Case-insensitive but untrimmed: null or "true" give true and "FALSE" gives false, but "
		// false" with a leading space gives true.
		showTitle = !"false".equalsIgnoreCase(value);
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	/** showComboDialog of the class and input tags: the choices open in a dialog. */
	private boolean showComboDialog = false;

	public void setShowComboDialog(String show) {
		// Case-insensitive match on "true". Null or any other text gives false, so a later call
		// can clear the flag again.
		showComboDialog = "true".equalsIgnoreCase(show);
	}

	public boolean hasDialog() {
		return showComboDialog;
	}
	 
	public void addNode(ViewNode node) {
		// Null nodes are dropped, so this method adds no null entries to the list.
		if(node!=null){
			nodes.add(node);
		}
	}

	/** Attributes of the class tag that ConfigParser keeps and no control reads. */
	private int exitSys = -1;
	private String queryAll = null;
	private String structType = null;
	private String encrypt = null;
	private int sysId = -1;
	private String colorIndex = null;
	private String showSpecial = null;

	public void setExitSys(int value) {
		exitSys = value;
	}

	public void setQueryAll(String value) {
		queryAll = value;
	}

	public void setStructType(String value) {
		structType = value;
	}

	public void setEncrypt(String value) {
		encrypt = value;
	}

	public void setSysId(int value) {
		sysId = value;
	}

	public void setColorIndex(String value) {
		colorIndex = value;
	}

	public void setShowSpecial(String value) {
		showSpecial = value;
	}
}
