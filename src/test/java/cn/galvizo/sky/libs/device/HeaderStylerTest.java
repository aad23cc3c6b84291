package cn.galvizo.sky.libs.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sortable list headers: a click moves the header to its next allowed state, descending first,
 * and clears the other header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderStylerTest {

    @Test
    public void clicksCycleTheAllowedStatesAndClearTheOthers() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        TextView change = new TextView(RuntimeEnvironment.getApplication());
        HeaderStyler styler = new HeaderStyler();
        List<Integer> states = new ArrayList<>();
        styler.setOnHeaderClickListener((view, state) -> states.add(state));
        styler.setAscText("+");
        styler.setDescText("-");
        // price allows all three states and change allows only ascending and descending, so change
        // never turns off.
        styler.addHeader(price, HeaderStyler.SORT_ASC | HeaderStyler.SORT_DESC | HeaderStyler.SORT_OFF, "price");
        styler.addHeader(change, HeaderStyler.SORT_ASC | HeaderStyler.SORT_DESC, "change");
        styler.setSortState(change, HeaderStyler.SORT_DESC);

        price.performClick();
        // The sort text follows the label. Clicking price clears change back to its plain label.
        assertEquals("price-", price.getText().toString());
        assertEquals("change", change.getText().toString());
        price.performClick();
        price.performClick();
        price.performClick();
        change.performClick();
        change.performClick();
        change.performClick();
        // price runs descending, ascending, off, then descending again. change, cleared by price,
        // restarts at descending and, lacking off, goes descending, ascending, descending.
        assertEquals(Arrays.asList(2, 1, 4, 2, 2, 1, 2), states);
        // Index 1 is change, the header added second and clicked last.
        assertEquals(1, styler.getSelectedIndex());
        assertEquals(-1, HeaderStyler.toSortType(HeaderStyler.SORT_DESC));
    }
}
