/*
 * Callbacks through which a host delivers a record, a message, a flag or a list of items.
 */
package app.web;

import app.data.pages.QuoteRecord;

import java.util.List;

public interface DataListener {
    void onData(QuoteRecord data);
    void onMessage(String msg);
    void onFlag(boolean flag);
    void onItems(List<String> items);
}
