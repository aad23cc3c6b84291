/*
 * Declares a callback that receives one URL string to load.
 */
package app.callback;

public interface UrlLoader{
	public void loadUrl(String url);
}
