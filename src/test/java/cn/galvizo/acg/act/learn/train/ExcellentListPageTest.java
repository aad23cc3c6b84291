package cn.galvizo.acg.act.learn.train;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.ServedApp;
import cn.galvizo.emstock.databinding.ItemExcellentTrainingBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ServedApp.texts joins the shown texts with "|", so each "\\|" in the pattern below closes one
 * whole text and ".*" skips the texts between.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExcellentListPageTest {

    /** 优秀训练: a served training shows its stock, figures and reason, and the chart the page fills is the row's chart. */
    @Test
    public void aTrainingIsListedWithItsChart() throws Exception {
        try (ServedApp app = new ServedApp()) {
            // The figures arrive scaled: maxProfit 56700 reads 5.67%, maxLoss 12300 reads /1.23%
            // and targetRate 50000 reads (5.00%), as the pattern expects.
            app.detail("SmartInvestment/Learning/NiceTraining", "[{\"moduleName\":\"均线突破\",\"selectPrice\":123400,\"targetRate\":50000,"
                    + "\"planDays\":10,\"sylTtm\":\"18.50\",\"days\":6,\"reason\":\"放量突破年线\",\"maxProfit\":56700,\"maxLoss\":12300,"
                    + "\"selectDateTime\":1796000000000,\"stockInfo\":{\"name\":\"星河科技\",\"code\":\"600519\",\"exchange\":1,\"id\":600519}}]");
            Activity main = app.start();
            ActivityShell.start((EMActivity) main, ExcellentListPage.class, null);
            Activity act = ServedApp.next(main);
            assertTrue(ServedApp.texts(act), ServedApp.until(() -> ServedApp.texts(act).matches(
                    "(?s).*星河科技\\|600519\\|.*均线突破\\|.*18.50\\|.*放量突破年线\\|.*5.67%\\|/1.23%\\|.*10天\\|\\(5.00%\\)\\|.*6天\\|.*")));
            // Only one training is served, so the first chart in the window belongs to its row.
            View row = ServedApp.find(act.getWindow().getDecorView(), "星河科技").getRootView().findViewById(R.id.train_kline_chart);
            while (DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            assertSame(((ItemExcellentTrainingBinding) binding).chartLayout, row.findViewById(R.id.train_kline_chart));
        }
    }
}
