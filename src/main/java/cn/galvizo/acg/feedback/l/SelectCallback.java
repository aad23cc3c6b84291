/*
 * Callback receiving the image source a user picked in a dialog.
 */
package cn.galvizo.acg.feedback.l;

public interface SelectCallback	{
    void onSelect(int result);//1：拍照  2：相册
}
