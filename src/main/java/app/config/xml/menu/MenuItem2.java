package app.config.xml.menu;

/**
 * One attribute of a theme style, match or rule entry: the attribute's name and its value.
 */
public class MenuItem2 {
	private final String name;
	private final String value;

	/**
	 * Both values are kept as given and never change afterwards.
	 */
	public MenuItem2(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
