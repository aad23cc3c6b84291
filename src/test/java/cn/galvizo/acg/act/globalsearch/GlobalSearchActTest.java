package cn.galvizo.acg.act.globalsearch;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The global search as a new user opens it: the typed text finds the stock in the stock table the service filled
 * (by code or name) and the funds and news the server answers; tapping the stock opens its quote screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GlobalSearchActTest {

    @Test
    public void typedTextFindsStocksFundsAndNewsAndOpensTheStock() throws Exception {
        // Two stocks fill the stock table. Only the first matches the code prefix 6005 or the name
        // 星河; the second never should.
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000)
                .stock(1001, "远山电子", "000001", 1234000, 1250000).start()) {
            server.json.put("Search/Search/Search", "{\"result\":{\"code\":0},\"detail\":{\"catalogStreamList\":["
                    + stream(23, "基金", "{\\\"fundId\\\":510300,\\\"fundCode\\\":\\\"510300\\\",\\\"fundAbbr\\\":\\\"星河成长混合\\\"}")
                    + "," + stream(3, "新闻", "{\\\"id\\\":\\\"n1\\\",\\\"title\\\":\\\"星河科技发布三季报\\\",\\\"publishTime\\\":1765430000000}")
                    + "]}}");
            Activity main = server.open(AppStart.launch());
            GlobalSearchAct.start((BindingActivityImpl) main);
            Activity search = server.open(AppStart.follow(main, 1000));
            View root = search.getWindow().getDecorView();

            // A code prefix can only find the stock through the stock table, since the server
            // answer holds no stocks.
            edit(root).setText("6005");
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("600519")));
            // The name finds the stock again, along with the fund and news streams that the server
            // answers.
            edit(root).setText("星河");
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(Arrays.asList("星河科技", "600519", "星河成长混合", "510300", "星河科技发布三季报"))));

            // row starts at root, so if no RecyclerView holds the text, the click falls on the
            // whole window.
            View row = root;
            // The last ancestor whose parent is a RecyclerView is the list row. Clicking that row,
            // not the text view, opens the stock.
            for (View v = find(root, "600519"); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) row = v;
            }
            row.performClick();
            Intent quote = shadowOf(search).getNextStartedActivity();
            assertEquals(QuoteHomeAct.class.getName(), quote.getComponent().getClassName());
            // The goods list handed to the quote screen must hold the clicked stock's name.
            assertTrue(quote.getStringExtra("key_goodslist_json").contains("\"星河科技\""));
        }
    }

    /**
     * Builds one catalog stream in which category and feedType share the id, with code "#" plus
     * the id. model is a JSON string, so its quotes are written escaped as \\\" in the source.
     */
    private static String stream(int id, String name, String model) {
        return "{\"category\":{\"id\":" + id + ",\"code\":\"#" + id + "\",\"description\":\"" + name + "\"},\"streamList\":[{\"feedType\":{\"id\":"
                + id + ",\"categoryCode\":\"#" + id + "\"},\"model\":\"" + model + "\"}]}";
    }

    /**
     * Returns the first EditText in depth-first order, or null when the tree has none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Only a shown TextView whose whole text equals the given text matches; the first one in
     * depth-first order wins.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
