package app.trade.core.data;

/**
 * A trading menu entry: the name shown and the id of the page it opens; also used for the
 * key and value pairs of action parameters.
 */
public class MenuItem2 {
	private final String name;
	private final String pageId;

	/**
	 * For action parameters, name holds the key and pageId the value.
	 */
	public MenuItem2(String name, String pageId) {
		this.name = name;
		this.pageId = pageId;
	}

	public String getName() {
		return name;
	}

	public String getPageId() {
		return pageId;
	}
}
