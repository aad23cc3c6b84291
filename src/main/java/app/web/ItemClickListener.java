/*
 * Callbacks for a tap on a list item or on a piece of text.
 */
package app.web;

import app.data.pages.QuoteRecord;

public interface ItemClickListener {
    void onItemClick(QuoteRecord item);
    void onTextClick(String text);
}
