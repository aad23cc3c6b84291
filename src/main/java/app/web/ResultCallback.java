/*
 * Reports an operation's outcome together with a message, or an error string.
 */
package app.web;

public interface ResultCallback {
    void onResult(boolean success, String message);
    void onError(String error);
}
