/*
 * Signals a stock database failure as an SQLiteException carrying only a message.
 */
package stock.db;

import android.database.sqlite.SQLiteException;

public class StockDbException extends SQLiteException {

	public StockDbException(String error) {
		super(error);
	}
}
