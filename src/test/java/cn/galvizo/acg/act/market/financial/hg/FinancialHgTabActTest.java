package cn.galvizo.acg.act.market.financial.hg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.galvizo.acg.act.market.QuoteScreens;

import nano.SortedListRequest;
import nano.SortedListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FinancialHgTabActTest {

    /** skstock://financialnihg: each served Shenzhen repo row shows its name, code and term, then its yield, income and days over their captions. */
    @Test
    public void repoRowsShowTheirValuesUnderCaptions() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            SortedListResponse.SortedList_Response list = new SortedListResponse.SortedList_Response();
            list.requestParams = new SortedListRequest.SortedList_Request();
            // fieldsId and fieldValue pair by index. 235 shows as 2.35% 年化利率, 6500 as 0.65 深市收益,
            // and 20261214 as 2026-12-14.
            list.requestParams.fieldsId = new int[]{0, 1, 1047, 6, 63, -25, 1026, 1025};
            list.valueList = new SortedListResponse.SortedList_Response.ValueData[]{new SortedListResponse.SortedList_Response.ValueData().setGoodsId(1131810)};
            list.valueList[0].fieldValue = new String[]{"R-001", "131810", "1", "235", "6500", "12", "1", "20261214"};
            quotes.bin.put("2100", QuoteScreens.wrap(list));
            quotes.launch();
            Activity act = quotes.route("skstock://financialnihg");
            // missing returns the texts it could not find, so "" means every one is shown.
            assertEquals("", quotes.missing(act, "逆回购", "深市(1千起)", "R-001", "131810", "1天期", "2.35%", "年化利率", "0.65", "深市收益",
                    "1.00天", "占款天数", "资金可用日", "2026-12-14"));
        }
    }
}
