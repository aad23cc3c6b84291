/*
 * Callbacks for a request: ready, a list of result tables, or an error text.
 */
package app.data.pages;

import java.util.Vector;

public interface PacketListener 
{
	public void onReady();
	public void onResult(Vector<DataTable> tables);
	public void onError(String infoText);
}
