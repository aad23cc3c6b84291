package cn.galvizo.acg.act.market.business.sector;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.acg.act.market.QuoteScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SectorAtyTest {

    /** The sector ranking (as the wind gap's rise/fall panel opens it): its category tabs over the served hot sectors. */
    @Test
    public void showsTheSectorRanking() throws Exception {
        try (QuoteScreens quotes = new QuoteScreens()) {
            Activity main = quotes.launch();
            // SectorAty is started straight away with keyPosition 0, without going through the
            // rise/fall panel.
            main.startActivity(new Intent(main, SectorAty.class).putExtra("keyPosition", 0));
            Activity sectors = quotes.follow(main);
            assertEquals("", quotes.missing(sectors, "热门板块", "行业板块", "概念板块", "名称", "星河科技", "9.87%"));
        }
    }
}
