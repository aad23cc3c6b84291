package app.web;

/** A page or image module of the update file: its name, version and path on the download site. */
public class ModuleInfo {
	public String name;
	/**
	 * An int here, where CrtInfo keeps its version as a String.
	 */
	public int version;
	public String path;

	public ModuleInfo(String name, int version, String path) {
		this.name = name;
		this.version = version;
		this.path = path;
	}
}
