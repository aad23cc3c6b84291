/*
 * Image entry with two ids: the inherited resourceId, which getId and getItemId return, and a
 * separate resId that has its own getter and setter.
 */
package cn.galvizo.sky.libs.bar;

import android.widget.ImageView;

public class ImageItem extends BarItem
{

    private int resId = 0;

    public ImageItem(int id, int resId)
    {
        this.resourceId = id;
        this.resId = resId;
    }

    public int getResId()
    {
        return resId;
    }

    @Override
    public ImageView getView()
    {
        return (ImageView) this.view;
    }

    public void setResId(int resId)
    {
        this.resId = resId;
    }

}
