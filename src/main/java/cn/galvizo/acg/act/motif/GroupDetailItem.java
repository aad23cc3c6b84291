package cn.galvizo.acg.act.motif;

/**
 * One teacher portfolio (组合), shared through GroupPool by every screen that shows it: the rank
 * and list requests fill it, the detail screen and follow/like requests update it in place.
 * Yields are in the server's scaled ints; createTime is in millis.
 */
public class GroupDetailItem {
    /**
     * Shared through GroupPool, so an in-place update shows on every screen holding this item.
     */
    public int groupId;
    public int index;
    public String image;
    public String title;
    public int tag;
    public long createTime;
    public int totalYield;
    public int dayYield;
    public int weekYield;
    public int monthYield;
    public int marketLevel;
    public String note;
    public int authorId;
    public String authorName;
    public String authorTitle;
    public String authorHeadPic;
    /**
     * When updating in place, keep followed with followsCount and liked with likesCount.
     */
    public boolean followed;
    public int followsCount;
    public boolean liked;
    public int likesCount;
    public int teacherId;
    public String teacherName;
    public String teacherPic;
    public String creatorName;
    // Read by the detail screen's layout: trade state and rate.
    public boolean isTrade;
    public int state;
    public int rate;
    // Read by the header and list row layouts.
    public String iconUrl;
    public String icon;
    public String name;
    public long time;
    public String desc;
    public int zdf;
    public int zdf1;
    public int zdf2;
    public int zdf3;
    public int firstZdf;
    public int secondZdf;
    public String descText1;
    public String descText2;
    /**
     * Starts empty, unlike the other texts, which start null.
     */
    public String descText3 = "";
    public int count;
    public int flags;
}
