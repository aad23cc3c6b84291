/*
 * Receives payment status changes and user-facing messages from the payment manager.
 */
package app.pay;

public interface TradeStateListener {
    void onStatusChanged(TradeStatus status);

    void onMessage(String message);
}
