/*
 * Minimal row contract: an id and a settable read flag.
 */
package cn.galvizo.acg.act.info.news;

public interface NewsListItem {
    public void setRead(boolean isRead);

    public String getId();
}
