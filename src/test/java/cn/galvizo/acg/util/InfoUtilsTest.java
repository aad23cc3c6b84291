package cn.galvizo.acg.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import cn.galvizo.acg.data.protocol.webapi.info.News;

/** What the news lists show for a story's time and its read count. */
public class InfoUtilsTest {

    @Test
    public void storyTimeShortensByAgeAndReadCountsCapAt10Wan() throws Exception {
        String today = InfoUtils.sdfDay.format(new Date());
        // A time today shows as HH:mm.
        long todayAt0105 = InfoUtils.sdf.parse(today + " 01:05").getTime();
        assertEquals("01:05", InfoUtils.formatDate(todayAt0105));
        String year = today.substring(0, 4);
        // Another day of this year: 1 January, or 31 December when today is 1 January.
        String thisYear = today.startsWith(year + "-01-01") ? year + "-12-31 09:30" : year + "-01-01 09:30";
        long otherDay = InfoUtils.sdf.parse(thisYear).getTime();
        // substring(5, 10) of "yyyy-01-01 09:30" is "01-01", the MM-dd a day of this year shows
        // as.
        assertEquals(thisYear.substring(5, 10), InfoUtils.formatDate(otherDay));
        assertEquals(thisYear.substring(5, 10), InfoUtils.formatTime(otherDay));
        // A day in an earlier year keeps its full date.
        assertEquals("2019-07-08", InfoUtils.formatDate(InfoUtils.sdf.parse("2019-07-08 10:00")));

        News news = new News();
        news.setViewCount(99999);
        assertEquals("99999", InfoUtils.formatViewCount(news));
        // From 100000 (10万) upward the count shows as 10万+; a null story shows 0.
        news.setViewCount(100000);
        assertEquals("10万+", InfoUtils.formatViewCount(news));
        assertEquals("0", InfoUtils.formatViewCount(null));
    }
}
