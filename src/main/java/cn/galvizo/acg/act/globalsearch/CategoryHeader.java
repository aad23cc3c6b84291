package cn.galvizo.acg.act.globalsearch;

/**
 * The header row of one category of global search results: its title and code, and whether the
 * category has more results than are shown.
 */
public class CategoryHeader {
    public String title;
    public String code;
    /**
     * When false, tapping the header row does nothing.
     */
    public boolean hasMore;

    public CategoryHeader(String title, String code, boolean hasMore) {
        this.title = title;
        this.code = code;
        this.hasMore = hasMore;
    }
}
