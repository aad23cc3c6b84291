package core.engine.app.menu;

/**
 * One entry of the trade navigation menu: the page's name and the action (page id) it opens.
 */
public class PageItem {
	/**
	 * Both fields are fixed at construction.
	 */
	private final String name;
	private final String action;

	public PageItem(String name, String action) {
		this.name = name;
		this.action = action;
	}

	public String getName() {
		return name;
	}

	public String getAction() {
		return action;
	}
}
