/*
 * Plain holder for one tip row: its title line and its value text.
 */
package cn.galvizo.acg.act.quote.handicap.tiptomorrow;

public class TipTomorrowItem {
    public String title;
    public String value;
}
