/*
 * Callback receiving a success flag and the uploaded image URLs, null on failure.
 */
package cn.galvizo.acg.feedback.l;

import java.util.List;

public interface UploadCallback	{
    void onUploaded(boolean result,List<String> urls);
}
