/*
 * Plain holder of a title and content plus index and count values.
 */
package cn.galvizo.acg.share.model;

public class IndexedText {
    public int index;
    public int count;
    public String title;
    public String content;
}
