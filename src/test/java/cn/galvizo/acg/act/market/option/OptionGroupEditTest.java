package cn.galvizo.acg.act.market.option;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;

/**
 * The signed-in user's served groups (optional/4101) are listed under 设置分组: the default 自选股 fixed on top, the others
 * below; 重命名 on a row renames it and back submits the groups (optional/4201), which the app then keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OptionGroupEditTest {

    @Test
    public void servedGroupsAreListedAndARenameIsSubmitted() throws Exception {
        try (QuoteServer server = new QuoteServer().start()) {
            // The same guest reply serves login and ReLogin, so start-up is signed in whichever it
            // calls.
            String guest = "{\"result\":{\"code\":0},\"detail\":{\"accType\":4,\"uid\":9,\"token\":\"t0\"}}";
            server.json.put("user/auth/login", guest);
            server.json.put("user/auth/ReLogin", guest);
            // Empty but successful replies for the other start-up calls.
            server.json.put("user/info", "{\"result\":{\"code\":0},\"detail\":{}}");
            server.json.put("user/Authority/GetMyAuthority", "{\"result\":{\"code\":0},\"detail\":[]}");
            // Group 0 is the default 自选股, fixed on top of the list.
            server.groups.put(0L, "自选股");
            server.groups.put(1L, "科技");
            server.groups.put(2L, "银行");
            Activity main = server.open(AppStart.launch());
            // All three served groups must be loaded before the editor opens.
            assertTrue(idleUntil(() -> OptionGoodsManager.getInstance().getGroups().size() == 3));

            OptionGroupEditAct.start((EMActivity) main);
            Activity edit = server.open(AppStart.follow(main, 1000));
            View page = edit.getWindow().getDecorView();
            // On a timeout, the message lists what was on screen.
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).containsAll(Arrays.asList("设置分组", "自选股", "科技", "银行"))));

            // Clicking a row's name view opens the rename dialog.
            View bank = row(page, "科技").findViewById(R.id.act_group_edit_item_name);
            assertTrue(bank.performClick());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            EditText input = edit(dialog);
            // The input is filled with the current name, possibly later, so the test waits for it.
            assertTrue(idleUntil(() -> "科技".equals(input.getText().toString())));
            input.setText("半导体");
            TextView confirm = dialog.findViewById(R.id.title_text); // the button that confirms
            assertEquals("确认", confirm.getText().toString());
            confirm.performClick();
            // The new name must show and the old one must be gone.
            assertTrue(texts(page).toString(), idleUntil(() -> texts(page).contains("半导体") && !texts(page).contains("科技")));

            ((androidx.activity.ComponentActivity) edit).onBackPressed();
            assertTrue(idleUntil(edit::isFinishing));
            // Back must have posted the groups to optional/4201.
            assertFalse(server.bodies("optional/4201").isEmpty());
            // The app keeps the new name under group id 1.
            assertEquals("半导体", OptionGoodsManager.getInstance().findGroup(1L).groupName);
        }
    }

    /** The list row (child of the RecyclerView) that shows text. */
    private static View row(View v, String text) {
        // Walks up from the shown text to the direct child of the RecyclerView. Returns null if
        // the text is not inside one.
        for (View f = find(v, text); f != null; f = (View) f.getParent()) {
            if (f.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return f;
        }
        return null;
    }

    private static View find(View v, String text) {
        // Only shown TextViews match, so texts in hidden views are skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static EditText edit(View v) {
        // The first EditText in tree order.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
