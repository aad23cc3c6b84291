/*
 * Plain holder for one latest-comment row: its text and its time.
 */
package cn.galvizo.acg.act.fivestarband.home;

public class FreshCommentItem {
    public String content;
    public long commentTime;
}
