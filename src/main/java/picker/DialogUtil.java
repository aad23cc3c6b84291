package picker;

import android.app.Activity;
import android.app.AlertDialog;

import cn.galvizo.acg.act.market.financial.fundcahrt.PeriodSelector;

import java.util.List;

public class DialogUtil {
    /** A list of the periods' names; the one tapped is handed on as its number (first = 1). */
    public static void showPeriodSelector(Activity activity, List<String> periods, PeriodSelector.OnPeriodSelectedListener listener) {
        // which counts rows from 0, hence the +1, so the third row reports 3. Dismissing without a
        // tap calls nothing.
        new AlertDialog.Builder(activity)
                .setItems(periods.toArray(new String[0]), (dialog, which) -> listener.onPeriodSelected(which + 1))
                .show();
    }
}
