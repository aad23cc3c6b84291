package ui;

import android.app.Activity;
import android.app.AlertDialog;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.financial.fundcahrt.PeriodSelector;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodCache;

import java.util.List;

public class UiHelper {
    public static void showToast(String text) {
        DialogHelper.showToast(text);
    }

    /** A list of the periods by their names; the one tapped is handed on. */
    public static void showPeriodDialog(Activity activity, List<Integer> periods, PeriodSelector.OnPeriodSelectedListener listener) {
        String[] names = new String[periods.size()];
        // Names are built in list order, so row i shows periods.get(i).
        for (int i = 0; i < names.length; i++) names[i] = MultiPeriodCache.getPeriodName(periods.get(i));
        // The tapped row is mapped back to the period value itself, not its position, unlike
        // DialogUtil, which reports the position plus one.
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> listener.onPeriodSelected(periods.get(which))).show();
    }
}
