/*
 * Startup ad entry: epoch-second period, screen type, countdown, skip flag, daily cap and
 * minute-of-day windows.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import java.io.Serializable;
import java.util.List;

public class BootAdInfo implements Serializable {
    public static final int TYPE_FULL = 1;// 类型全屏
    public static final int TYPE_HALF = 2;

    public int id;
    public long startTime; // 从1970-1-1 00:00:00算起的秒数
    public long expireTime; // 从1970-1-1 00:00:00算起的秒数
    public int type;
    public String url;
    public String image;

    public int countDown; // 秒
    public boolean canSkip;
    public int limitPerDay; // 一天展示几遍如果为0则无限制
    /**
     * Example: [480, 600] covers 08:00 to 10:00.
     */
    public List<List<Integer>> displayTimes; // [0, 1440] I=开始分钟数（0 = 为0点(0~1440), E=结束分钟数
}
