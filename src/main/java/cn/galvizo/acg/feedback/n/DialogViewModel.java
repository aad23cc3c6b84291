/*
 * Model bound into the image source dialog's layout; it holds no state.
 */
package cn.galvizo.acg.feedback.n;

import android.content.Context;

public class DialogViewModel {

    public DialogViewModel(Context context) {
    }
}
