/*
 * Callback reporting whether a commit succeeded, with an optional server message.
 */
package cn.galvizo.acg.feedback.l;

public interface ResultCallback	{
    void onResult(boolean commitResult,String msg);
}
