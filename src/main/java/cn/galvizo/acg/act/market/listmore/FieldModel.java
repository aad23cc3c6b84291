package cn.galvizo.acg.act.market.listmore;

/**
 * One list column: the quote field id it shows (param), its header name, an optional
 * MessageFormat pattern the formatted value is wrapped in, and the key it was looked up under in
 * config_goodsfield.json. An empty model has param -99999, which the sort headers hide.
 */
public class FieldModel {
    /**
     * Keep -99999 as the empty mark; the sort headers hide any model still holding it.
     */
    private int param = -99999;
    private String name;
    private String wrapperFormat;
    private String fiedldKey;

    public FieldModel() {
    }

    public FieldModel(int param, String name) {
        this.param = param;
        this.name = name;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWrapperFormat() {
        return wrapperFormat;
    }

    public String getFiedldKey() {
        return fiedldKey;
    }

    /**
     * Returns this so the key can be set in a chain after construction.
     */
    public FieldModel setFiedldKey(String fiedldKey) {
        this.fiedldKey = fiedldKey;
        return this;
    }
}
