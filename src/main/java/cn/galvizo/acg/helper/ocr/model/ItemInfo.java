/*
 * Public-field holder for a URL, type, level, title, subtitle, code and timestamp.
 */
package cn.galvizo.acg.helper.ocr.model;

public class ItemInfo {
    public String url;
    public int type;
    public int level;
    public String title;
    public String subtitle;
    public String code;
    public long timestamp;
}
