package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import app.attributes.QueryNode;
import cn.galvizo.emstock.R;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassPage;
import com.galvizo.trade.ui.EmClassTitlebar;

/**
 * The broker's trade pages as TradeView loads them: a page is found by the id the parser stores, and a theme
 * style reaches the controls of the type it names.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void brokerPagesAreFoundByTheirIds() {
        ControlFactory pages = ControlFactory.getInstance();
        // Empties the control registry first so the lookups below see only what res_hs loads, not
        // what earlier tests registered.
        pages.clearControls();
        ConfigParser.getInstance(context).loadDataConfig(R.xml.res_hs);

        assertTrue(pages.createById(context, 1) instanceof EmClassTitlebar);
        // The name lookup takes the id as text: "40" reaches the same page that findById(40)
        // returns below.
        assertTrue(pages.createByName(context, "40") instanceof EmClassPage);
        assertEquals(3, pages.findById(40).getChildren().size());
    }

    @Test
    public void themeStyleReachesControlsOfItsType() throws Exception {
        ThemeManager theme = ThemeManager.getInstance();
        // Cleared so styles parsed by other tests cannot satisfy or spoil the colour check.
        theme.clear();
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader("<root><class id=\"1\" type=\"theme\"><item id=\"2\" type=\"style\" targets=\"page\">"
                + "<i type=\"background_color\" value=\"#FF0000\"/></item></class></root>"));
        ConfigParser.getInstance(context).parseClassConfig(xml);
        theme.loadTheme("");

        EmBaseCtrl page = ControlFactory.getInstance().createControl(context, "page");
        page.setInitialObject(new QueryNode("40", "login", "page"));
        page.registerCtrl();
        // The colour is read only after registerCtrl, and the node's type "page" is the one the
        // style's targets attribute names.
        assertEquals("#FF0000", page.getStringAttr(ThemeManager.backgroundColorKey, null));
    }
}
