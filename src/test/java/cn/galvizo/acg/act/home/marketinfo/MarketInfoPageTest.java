package cn.galvizo.acg.act.home.marketinfo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import cn.galvizo.acg.act.Screens;
import cn.galvizo.acg.act.home.layout.panmian.LableCircle;
import cn.galvizo.acg.act.home.layout.panmian.PanmianIndexFsChart;
import cn.galvizo.acg.uibase.Served;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.MinutePreviewResponse.MinutePreview_Response.MinuteData;
import nano.MinutePreviewResponse.MinutePreview_Response;
import nano.MixHomeExResponse.MixHomeEx_Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 盘面 on served quote answers: the index cards draw each index's name and change, the capital-flow rings their
 *  figure and name, the hot sectors their name, change and leader ("--" for a sector without one). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MarketInfoPageTest {

    private HttpServer server;

    @After
    public void stop() {
        Served.stop(server);
    }

    /**
     * Code 0, with the message's bytes packed into Any.value.
     */
    private static byte[] wrap(MessageNano message) {
        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        base.detail.value = MessageNano.toByteArray(message);
        return MessageNano.toByteArray(base);
    }

    /** The texts the views of this type under v draw inside their bounds. */
    private static List<String> drawn(View v, Class<? extends View> type) {
        List<String> texts = new ArrayList<>();
        if (type.isInstance(v)) {
            // createBitmap rejects a zero width or height, so an unlaid view gets a 1×1 bitmap.
            v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    // Text with its baseline outside the view is dropped, so clipped or
                    // scrolled-away text does not count.
                    if (y > 0 && y <= v.getHeight()) texts.add(text);
                }
            });
        } else if (v instanceof ViewGroup) {
            // A matched view is drawn whole and not walked further, so its children are never
            // counted twice.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(drawn(((ViewGroup) v).getChildAt(i), type));
        }
        return texts;
    }

    @Test
    public void indexCardsFlowsAndHotSectorsShowTheServedQuotes() throws Exception {
        MinutePreview_Response minutes = new MinutePreview_Response();
        // Index changes come in hundredths of a percent: 120 draws as 1.20% and -35 as -0.35%.
        minutes.outputParam = new MinuteData[]{new MinuteData().setClose(33000000).setChange(120).setDate(20261211),
                new MinuteData().setClose(105000000).setChange(-35).setDate(20261211)};
        minutes.outputParam[0].index = new MinuteData.IndexDetail().setId(1);
        minutes.outputParam[1].index = new MinuteData.IndexDetail().setId(1399001);
        // The first index gets one minute point, so its chart has a line to draw.
        minutes.outputParam[0].line = new MinuteData.LineData[]{new MinuteData.LineData().setTime(930).setPrice(33400000)};
        MixHomeEx_Response mix = new MixHomeEx_Response();
        mix.main = new MixHomeEx_Response.NetCapitalFlow[]{new MixHomeEx_Response.NetCapitalFlow().setName("北向资金").setVal("+52.3亿").setColor(1)};
        mix.groups = new MixHomeEx_Response.ValueData[]{new MixHomeEx_Response.ValueData().setGoodsId(2001),
                new MixHomeEx_Response.ValueData().setGoodsId(2002)};
        // Field 0 is the sector name. 85, -1 and -3 give the sector's change and its leader's name
        // and change: 320 shows as 3.20% and 1002 as 10.02%.
        mix.groups[0].fieldValue = new MixHomeEx_Response.ValueData.id_val[]{new MixHomeEx_Response.ValueData.id_val().setId(0).setVal("半导体"),
                new MixHomeEx_Response.ValueData.id_val().setId(85).setVal("320"), new MixHomeEx_Response.ValueData.id_val().setId(-1).setVal("星河科技"),
                new MixHomeEx_Response.ValueData.id_val().setId(-3).setVal("1002")};
        mix.groups[1].fieldValue = new MixHomeEx_Response.ValueData.id_val[]{new MixHomeEx_Response.ValueData.id_val().setId(0).setVal("银行")};
        server = Screens.serve("/home10100", wrap(minutes), "/home10001", wrap(mix));
        View root = Screens.open(MarketInfoPage.class).getWindow().getDecorView();

        assertTrue(Served.texts(root).toString(), Screens.shows(root, "半导体", "3.20%", "星河科技　10.02%", "银行", "--　--", "更多板块"));
        // The charts draw once the minute answer arrives, so this polls for the drawn names and
        // changes.
        assertTrue(Served.idleUntil(() -> drawn(root, PanmianIndexFsChart.class).containsAll(List.of("上证指数", "1.20%", "深证成指", "-0.35%"))));
        assertTrue(drawn(root, LableCircle.class).toString(), drawn(root, LableCircle.class).containsAll(List.of("北向资金", "+52.3亿")));
    }
}
