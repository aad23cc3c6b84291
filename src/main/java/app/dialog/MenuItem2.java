/*
 * Holds one list-menu entry: the id reported on tap, its label, and an icon resource that stays 0
 * because no constructor sets it.
 */
package app.dialog;

public class MenuItem2 {
    private int id = 0;
    private int iconResource = 0;

    private String text = null;

    public int getIconResource() {
        return iconResource;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public MenuItem2() {
    }

    public MenuItem2(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
