package app.data.pages;

import java.util.Vector;

/**
 * What the trade login (package 3001) gives back for the account: the header values the later
 * requests send again, and one row per shareholder account (field 8350 is the market kind, 8102
 * the account).
 */
public class Catalog {
	public int width;
	public int maxIndex;
	public int minIndex;
	public double height;
	public byte status;
	public String phone;
	public String email;
	public String address;
	public String comment;
	public String name;
	public String code;
	public String region;
	public String label;
	public String title;
	public String subtitle;
	public String description;
	public String notes;
	public Vector<DataTable> items;

	/** The row of the given market kind, or null when the account has none. */
	public DataTable findByKind(byte kind) {
		if (items == null) {
			return null;
		}
		for (DataTable row : items) {
			// Rows without field 8350 never match.
			if (row.containsIndex(8350) && row.parseByteAt(8350) == kind) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Puts the rows of one market kind together, the kinds in the order they first appear and the
	 * rows of a kind in the order the server sent them.
	 */
	public void regroup() {
		if (items == null) {
			return;
		}
		java.util.LinkedHashMap<Byte, Vector<DataTable>> groups = new java.util.LinkedHashMap<>();
		for (DataTable row : items) {
			// Rows without field 8350 are grouped under a null key, placed where the first such
			// row appeared.
			Byte kind = row.containsIndex(8350) ? row.parseByteAt(8350) : null;
			if (!groups.containsKey(kind)) {
				groups.put(kind, new Vector<DataTable>());
			}
			groups.get(kind).add(row);
		}
		Vector<DataTable> sorted = new Vector<>();
		for (Vector<DataTable> group : groups.values()) {
			sorted.addAll(group);
		}
		// items is replaced by a new Vector, so anyone holding the old one keeps the old order.
		items = sorted;
	}

	/** The account of the first row, "" when there is none. */
	public String getFirstLabel() {
		if (items == null || items.size() == 0) {
			return "";
		}
		// Only the first row is read; after regroup it is the first account of the first kind.
		return items.get(0).getStringAt(8102);
	}
}
