package app.codec;

public class LabelledValue {

    public String value = null;
    public String label = null;
    public int index = 0;

    public LabelledValue(String label, String value, String index) {
        this.label = label;
        this.value = value;
        try {
            // Null index text also leaves index at 0.
            this.index = Integer.parseInt(index);
        } catch (Exception e) {
            // index stays 0 when the text is not a number
        }
    }
}
