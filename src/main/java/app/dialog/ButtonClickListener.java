/*
 * Callback pair that the dialogs call when their cancel or confirm button is clicked.
 */
package app.dialog;

public interface ButtonClickListener {

    void onClickCancelBtn();
    void onClickConfirmBtn();

}
