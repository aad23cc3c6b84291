/*
 * Keeps an ordered list of items together with a title, a summary and start and end numbers.
 */
package app.model;

import java.util.Vector;

public class ItemList {
    public int end;
    private Vector<Item> items = new Vector<>();
    public int start;
    public String summary;
    public String title;

    /**
     * Returns the internal vector itself, so changes made through it change this list.
     */
    public Vector<Item> getItems() {
        return this.items;
    }

    public void setStart(int i) {
        this.start = i;
    }

    public void addItem(Item item) {
        this.items.add(item);
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setEnd(int i) {
        this.end = i;
    }

    public void setSummary(String str) {
        this.summary = str;
    }
}
