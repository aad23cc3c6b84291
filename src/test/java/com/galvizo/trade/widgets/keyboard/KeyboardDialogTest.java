package com.galvizo.trade.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;
import cn.galvizo.start.Main;
import com.galvizo.libemtrade.EmTrade;

/**
 * The broker engine's keyboard on its trading screen: the stock keypad types a code prefix and digits, ABC switches
 * to the letter rows, 123 back to the keypad, 确定 closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardDialogTest {

    @Test
    public void stockKeypadTypesCodesAndLetters() throws Exception {
        Intent intent = new Intent().putExtra(EmTrade.EXTRA_COMPANY_ID, "hs").putExtra(EmTrade.EXTRA_ACCOUNT, "13812345678");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, intent).setup();
        try {
            EditText code = new EditText(controller.get());
            // The dialog types into this EditText, which is checked directly after the keys are
            // clicked.
            KeyboardDialog keyboard = new KeyboardDialog(controller.get(), code, 6, 0);
            keyboard.show();
            View keys = keyboard.getWindow().getDecorView();
            assertTrue(Served.texts(keys).containsAll(java.util.Arrays.asList("600", "300", "9", "0", "ABC", "清空", "确定")));

            // The prefix key types all three digits; with 5 and then Q this gives "6005Q".
            assertTrue(SimulateScreens.click(keys, "600"));
            assertTrue(SimulateScreens.click(keys, "5"));
            assertTrue(SimulateScreens.click(keys, "ABC"));
            assertTrue(Served.texts(keys).containsAll(java.util.Arrays.asList("Q", "M", "123")));
            assertTrue(SimulateScreens.click(keys, "Q"));
            assertEquals("6005Q", code.getText().toString());
            assertTrue(SimulateScreens.click(keys, "123"));
            // After 123 the keypad is back, which shows because the 601 prefix is listed again.
            assertTrue(Served.texts(keys).contains("601"));

            assertTrue(SimulateScreens.click(keys, "确定"));
            assertFalse(keyboard.isShowing());
        } finally {
            // The finally block tears Main down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
