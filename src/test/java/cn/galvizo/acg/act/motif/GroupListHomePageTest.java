package cn.galvizo.acg.act.motif;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.GetAuthorDetailRequest.GetAuthorDetail_Request;
import nano.GetAuthorDetailResponse.GetAuthorDetail_Response;
import nano.GetPortfolioDetailRequest.GetPortfolioDetail_Request;
import nano.GetPortfolioDetailResponse.GetPortfolioDetail_Response;
import nano.GetPortfolioOperationResponse.GetPortfolioOperation_Response;
import nano.GetPortfolioRankResponse.GetPortfolioRank_Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.uibase.ProtocolAnswers;

/**
 * Teacher portfolios (skstock://group): the list shows each portfolio's title, creator and yields; a row opens its
 * detail with the served yields and follower count; the creator opens the teacher's home with the teacher's title;
 * the trades screen lists the portfolio's trades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class GroupListHomePageTest {

    /**
     * Wraps a message the way the screens read every protocol answer: a base response with result
     * code 0 and the message's bytes in detail.value.
     */
    private static byte[] answer(MessageNano detail) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(detail);
        return MessageNano.toByteArray(base);
    }

    @Test
    public void listDetailTeacherAndTrades() throws Exception {
        GetPortfolioRank_Response rank = new GetPortfolioRank_Response();
        // Yields are in hundredths of a percent: glyield 2350 shows as "23.50%" and dyield 120 as
        // "1.20%".
        rank.rankList = new GetPortfolioRank_Response.RankInfo[]{new GetPortfolioRank_Response.RankInfo().setPid(11).setPtitle("稳健成长组合")
                .setAuthorid(7).setAuthorname("王老师").setGlyield(2350).setDyield(120).setCreatetime(1690000000000L)};
        GetPortfolioDetail_Response detail = new GetPortfolioDetail_Response().setPtitle("稳健成长组合").setAuthorid(7).setAuthorname("王老师")
                .setGlyield(2350).setDyield(120).setWyield(300).setMyield(560).setFollowscount(321);
        // The detail answer carries the request for pid 11, the pid of the listed row and of the
        // trades screen below.
        detail.requestParams = new GetPortfolioDetail_Request().setPid(11);
        GetAuthorDetail_Response author = new GetAuthorDetail_Response().setAname("王老师").setAtitle("资深投顾");
        // aid 7 is the authorid of the row and the detail, so the creator link leads to this
        // answer.
        author.requestParams = new GetAuthorDetail_Request().setAid(7);
        GetPortfolioOperation_Response trades = new GetPortfolioOperation_Response();
        // The trades screen shows codeName "600001", not the stockCode.
        trades.operation = new GetPortfolioOperation_Response.Operation[]{new GetPortfolioOperation_Response.Operation()
                .setStockCode(1600001).setStockName("星河科技").setCodeName("600001").setBizmsg("买入").setStkposdst(3500).setDealtime(1699900000000L)};
        // Each protocol path gets one fixed answer for the whole run; try-with-resources closes
        // the server even when an assertion fails.
        try (ProtocolAnswers server = new ProtocolAnswers(Map.of("vportfolio/7000", answer(rank), "vportfolio/7100", answer(detail),
                "vportfolio/7500", answer(author), "vportfolio/7400", answer(trades)))) {
            Activity list = ProtocolAnswers.openRoute("skstock://group");
            List<String> shown = ProtocolAnswers.shows(list, "稳健成长组合", "王老师 创建于2023-07-22", "23.50%", "1.20%");
            // Besides the row, the list must show its "最新调仓" and "我的关注" sections.
            assertTrue(shown.toString(), shown.containsAll(List.of("最新调仓", "我的关注", "稳健成长组合", "王老师 创建于2023-07-22", "23.50%", "1.20%")));

            // Tapping the portfolio title opens its detail; settle() runs before started() reads
            // the new screen.
            assertTrue(ProtocolAnswers.tap(list.getWindow().getDecorView(), "稳健成长组合"));
            ProtocolAnswers.settle();
            Activity detailScreen = ProtocolAnswers.started(list);
            // Weekly 300 and monthly 560 show as 3.00% and 5.60%; the gaps between the yields are
            // full-width spaces, not ASCII ones.
            shown = ProtocolAnswers.shows(detailScreen, "321人关注", "日收益1.20%　周收益3.00%　月收益5.60%", "王老师");
            assertTrue(shown.toString(), shown.containsAll(List.of("稳健成长组合", "23.50%", "321人关注", "日收益1.20%　周收益3.00%　月收益5.60%")));

            // The creator's name on the detail screen opens the teacher's home.
            assertTrue(ProtocolAnswers.tap(detailScreen.getWindow().getDecorView(), "王老师"));
            ProtocolAnswers.settle();
            Activity teacher = ProtocolAnswers.started(detailScreen);
            shown = ProtocolAnswers.shows(teacher, "王老师", "资深投顾", "稳健成长组合");
            assertTrue(shown.toString(), shown.containsAll(List.of("王老师", "资深投顾", "稳健成长组合")));

            // The trades screen is started directly from the detail screen with pid 11, which must
            // be an EMActivity.
            ExchangeRecordAct.start((cn.galvizo.sky.libs.act.EMActivity) detailScreen, 11);
            shown = ProtocolAnswers.shows(ProtocolAnswers.started(detailScreen), "调仓记录", "买入", "星河科技", "600001");
            assertTrue(shown.toString(), shown.containsAll(List.of("调仓记录", "买入", "星河科技", "600001")));
        }
    }
}
