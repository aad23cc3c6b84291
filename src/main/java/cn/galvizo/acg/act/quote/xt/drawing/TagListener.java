/*
 * Callback that receives a text tool and its newly changed tag.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

public interface TagListener {
    void onTagChanged(TextTool target, String newTag);
}
