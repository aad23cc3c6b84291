/*
 * Declares a callback that hands one string value to its implementer.
 */
package app.callback;

public interface Confirmer {
	public void confirm(String data);
}
