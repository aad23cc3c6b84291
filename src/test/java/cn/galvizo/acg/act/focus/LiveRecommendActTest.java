package cn.galvizo.acg.act.focus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.ProtocolAnswers;
import cn.galvizo.sky.libs.act.EMActivity;

/**
 * The live rooms: the recommend screen lists each room with its heat, latest message and tags, its 风格分类 tab the
 * rooms under their section names (the section row crashed the list); the VIP list shows its items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LiveRecommendActTest {

    /**
     * heatDegree shows as "热度 5230". freshContentTime prefixes the message with its day, eight
     * hours ahead of UTC.
     */
    private static final String ROOM = "{\"title\":\"%s\",\"liveRoomPic\":\"\",\"heatDegree\":5230,\"freshContent\":\"午后量能放大\",\"freshContentTime\":1700000000000,\"tags\":[\"短线\"]}";

    @Test
    public void recommendTabsAndVipListShowTheirRooms() throws Exception {
        // Map.of rejects duplicate keys, so each path is answered once.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "SmartInvestment/LiveRoom/List", "{\"result\":{\"code\":0},\"detail\":[" + String.format(ROOM, "龙头解盘室") + "]}",
                "SmartInvestment/LiveRoom/TypeList", "{\"result\":{\"code\":0},\"detail\":[{\"type\":\"价值风格\",\"liveRoomList\":[" + String.format(ROOM, "价值投资室") + "]}]}",
                "SmartInvestment/KanDian/GetLargeV", "{\"result\":{\"code\":0},\"detail\":{\"end\":true,\"list\":[{\"id\":1,\"coverImg\":\"\",\"title\":\"大V看盘：科技主线\",\"summary\":\"午盘解读\",\"createTime\":1700000000000}]}}"))) {
            // The shell is cast because startActivityOf below is called on it as an EMActivity.
            EMActivity from = (EMActivity) org.robolectric.Robolectric.buildActivity(ActivityShell.class).setup().get();
            LiveRecommendAct.start(from, 0);
            Activity act = ProtocolAnswers.started(from);
            List<String> shown = ProtocolAnswers.shows(act, "解盘推荐", "人气解盘", "龙头解盘室", "热度 5230", "2023-11-15 午后量能放大", "短线");
            assertTrue(shown.toString(), shown.containsAll(List.of("解盘推荐", "人气解盘", "龙头解盘室", "热度 5230", "2023-11-15 午后量能放大", "短线")));
            assertTrue(ProtocolAnswers.tap(act.getWindow().getDecorView(), "风格分类"));
            shown = ProtocolAnswers.shows(act, "价值风格", "价值投资室");
            assertTrue(shown.toString(), shown.containsAll(List.of("价值风格", "价值投资室")));

            // Started from the same shell, so started(from) now returns the VIP list.
            from.startActivityOf(LiveVipAct.class);
            shown = ProtocolAnswers.shows(ProtocolAnswers.started(from), "大V看盘：科技主线");
            assertTrue(shown.toString(), shown.contains("大V看盘：科技主线"));
        }
    }

    /** The live feed page: its four entries side by side, 今日主题 over the featured rooms and 直播动态 over the room list. */
    @Test
    public void liveFeedShowsEntriesThemeAndRooms() throws Exception {
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of(
                "SmartInvestment/LiveRoom/List", "{\"result\":{\"code\":0},\"detail\":[" + String.format(ROOM, "龙头解盘室") + "]}"))) {
            // Only the room list is served; the entries and section titles are asserted without
            // any other answer.
            Activity act = ProtocolAnswers.shell(LivePage.class);
            List<String> want = List.of("人气解盘", "策略解盘", "风格分类", "大V开讲", "今日主题", "直播动态", "龙头解盘室", "午后量能放大");
            List<String> shown = ProtocolAnswers.shows(act, want.toArray(new String[0]));
            assertTrue(shown.toString(), shown.containsAll(want));
        }
    }

    /** The live home opens (its pager crashed without an id) with 热门 and 推荐 over the served rooms. */
    @Test
    public void liveHomeListsRoomsUnderItsTabs() throws Exception {
        // Only the room's name and tag are asserted, under the two tab titles.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("business/live/rooms", "{\"result\":{\"code\":0},\"detail\":{\"flush\":true,\"end\":true,"
                + "\"list\":[{\"liveRoomName\":\"龙头解盘室\",\"liveAvatar\":\"\",\"content\":\"午后量能放大\",\"hot\":5230,\"lastModifyTime\":1700000000000,\"tagNameStr\":\"短线\"}]}}"))) {
            Activity act = ProtocolAnswers.shell(cn.galvizo.acg.act.live.LiveHomePage.class);
            List<String> want = List.of("热门", "推荐", "龙头解盘室", "短线");
            List<String> shown = ProtocolAnswers.shows(act, want.toArray(new String[0]));
            assertTrue(shown.toString(), shown.containsAll(want));
        }
    }
}
