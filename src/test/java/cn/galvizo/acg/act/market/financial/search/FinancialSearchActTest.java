package cn.galvizo.acg.act.market.financial.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.emstock.databinding.ActivityFinancialSearchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FinancialSearchActTest {

    /** The wealth search shows its input and the served hot list, the app's own keyboards hidden (the input types through the system's). */
    @Test
    public void wealthSearchShowsTheHotListUncovered() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The hot-search reply is a bare array, not wrapped in flush/end/list.
            app.detail("news/financing/hotsearch", "[{\"fundId\":\"2001\",\"fundAbbr\":\"余额宝货币A\",\"fundCode\":\"000198\",\"type\":2,\"fundType\":5}]");
            Activity main = app.start();
            main.startActivity(new Intent(main, FinancialSearchAct.class));
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(".*取消\\|.*热门搜索\\|余额宝货币A\\|.*000198.*")));
            // The binding is found through a view inside the activity's layout.
            ActivityFinancialSearchBinding binding = DataBindingUtil.findBinding(act.findViewById(R.id.recyclerView));
            // isShown is false if the view or any ancestor is hidden. Either keyboard being up
            // anywhere in the tree fails the test.
            assertFalse(binding.keyboardDigit.getRoot().isShown() || binding.keyboardEnglish.getRoot().isShown());
        }
    }
}
