/*
 * Holds one item's layout size, gravity and text fields (name, code, label, value) in a mutable
 * object with plain accessors.
 */
package app.model;

public class Item {
    /**
     * The fields are public, so they can also be changed directly, bypassing the setters.
     */
    public int height;
    public int width;
    public String name;
    public int gravity;
    public String code;
    public String label;
    public String value;

    public String getName() {
        return this.name;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getValue() {
        return this.value;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public int getWidth() {
        return this.width;
    }

    public void setGravity(int i) {
        this.gravity = i;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
