/*
 * Receives a page-loading progress value as an int.
 */
package app.webview.bridge;

public interface ProgressCallback
{
    void onProgress(int progress);
}
