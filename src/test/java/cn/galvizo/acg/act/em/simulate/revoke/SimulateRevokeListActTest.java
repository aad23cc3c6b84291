package cn.galvizo.acg.act.em.simulate.revoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nano.EntrustResponse;
import nano.OrderEntrustResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.uibase.Served;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SimulateRevokeListActTest {

    private static EntrustResponse.Entrust_Response.Entrust entrust(long no, String name, String flag, int price, int amount) {
        return new EntrustResponse.Entrust_Response.Entrust().setEntrustNo(no).setStockCode(600001).setStockName(name).setCodeName("600001")
                .setCategory(2L).setBusinessflag(flag).setEntrustprice(price).setEntrustamt(amount).setStatuscode(2).setStatusmsg("未成交");
    }

    /**
     * The revoke list shows the served pending entrusts with price and amount; a row asks for confirmation with the
     * entrust's details, and 撤单 sends the revoke and says it succeeded.
     */
    @Test
    public void pendingEntrustsAreListedAndRevoked() throws Exception {
        EntrustResponse.Entrust_Response answer = new EntrustResponse.Entrust_Response();
        answer.entrust = new EntrustResponse.Entrust_Response.Entrust[]{entrust(9001, "星河科技", "B", 125000, 500), entrust(9002, "远山电力", "S", 87000, 300)};
        Map<String, byte[]> answers = new HashMap<>();
        answers.put("/vtrade/6600", SimulateScreens.pb(answer));
        answers.put("/vtrade/6400", SimulateScreens.pb(new OrderEntrustResponse.OrderEntrust_Response()));
        HttpServer server = SimulateScreens.signedIn(answers);
        try {
            Activity act = SimulateScreens.open("skstock://simulate-revoke");
            View root = act.getWindow().getDecorView();
            assertTrue(Served.texts(root).toString(), Served.idleUntil(() -> Served.texts(root).containsAll(Arrays.asList("星河科技", "12.50", "500", "远山电力", "8.70", "300"))));

            Served.find(root, RecyclerView.class).getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View check = dialog.getWindow().getDecorView();
            assertTrue(Served.texts(check).toString(), Served.idleUntil(() -> Served.texts(check).containsAll(Arrays.asList("撤单确认", "星河科技", "600001", "撤买入单", "12.50", "500", "撤单后重新买入"))));
            check.findViewById(R.id.btn_revoke_cancel).performClick();
            assertTrue(Served.idleUntil(() -> "撤单成功".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(2, Served.hits.stream().filter("/vtrade/6600"::equals).count());
        } finally {
            Served.stop(server);
        }
    }
}
