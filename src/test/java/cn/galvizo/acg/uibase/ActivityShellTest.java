package cn.galvizo.acg.uibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.util.Collections;

import nano.BaseResponse;
import nano.GetPortfolioRankResponse.GetPortfolioRank_Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.helper.router.AppRouter;

/**
 * The page host the routes open (skstock://group shows the portfolio list in it): its root page, shown with
 * applyVisibility(false) as the shell does, becomes active, sends its request and lists the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityShellTest {

    @Test
    public void rootPageLoadsItsList() throws Exception {
        GetPortfolioRank_Response rank = new GetPortfolioRank_Response();
        // One rank entry is enough; the check only needs a non-empty list.
        rank.rankList = new GetPortfolioRank_Response.RankInfo[]{new GetPortfolioRank_Response.RankInfo().setPid(11).setPtitle("稳健组合")};
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(rank);
        // Only this path is served and counted; any other request gets the server's 404 and is not
        // recorded in hits.
        HttpServer server = Served.serve(Collections.singletonMap("/vportfolio/7000", MessageNano.toByteArray(base)));
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get(); // an empty shell to start from
            assertTrue(AppRouter.openRoute(from, "skstock://group", null));
            // Served.started keeps the controller, so Served.stop closes the shell and its timers.
            Activity shell = Served.started(from);
            assertTrue(Served.idleUntil(() -> {
                RecyclerView list = Served.find(shell.getWindow().getDecorView(), RecyclerView.class);
                // The adapter gains items only after the answer has been parsed, so a non-empty
                // list shows the request was answered and listed.
                return list != null && list.getAdapter().getItemCount() > 0;
            }));
            // Exactly one hit: a page that loaded twice on becoming active would add a second.
            assertEquals(Collections.singletonList("/vportfolio/7000"), Served.hits);
        } finally {
            Served.stop(server);
        }
    }
}
