package app.web;

import java.util.Vector;

import app.data.pages.DataTable;

/**
 * One saved group of trade info: its (id, value) pairs.
 */
public class CustomInfoItem {
    /**
     * Null until set.
     */
    public Vector<DataTable.KeyValue> entries;
}
