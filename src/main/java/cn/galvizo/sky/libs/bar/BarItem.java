/*
 * Base holder for one title-bar entry: an id, a free-form tag, a size, an order and the View later
 * built for it. Subclasses fill the protected fields, and TitleBar reads the tag as the region
 * that decides where the entry is placed.
 */
package cn.galvizo.sky.libs.bar;

import android.view.View;

public abstract class BarItem
{
    protected int resourceId = 0; // 资源ID
    /**
     * Holds the placement region once setRegion, setAlign or setPosition is called, and each of
     * them overwrites any earlier tag. TitleBar casts this field to Region2, so any other object
     * stored here makes that cast throw.
     */
    protected Object tag = null; // 携带信息
    protected int width = 0;
    protected int height = 0;
    protected int order = 0; // 排序
    protected View view = null;// 视图实例

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    public View getView()
    {
        return view;
    }

    public int getOrder()
    {
        return order;
    }

    public Object getTag()
    {
        return tag;
    }

    public void setView(View view)
    {
        this.view = view;
    }

    public void setTag(Object tag)
    {
        this.tag = tag;
    }

    // The callers' other names of the id and of the region tag.

    public int getItemId()
    {
        return resourceId;
    }

    public int getId()
    {
        return resourceId;
    }

    public void setRegion(TitleBar.Region2 region)
    {
        this.tag = region;
    }

    public void setAlign(TitleBar.Region2 region)
    {
        this.tag = region;
    }

    public void setPosition(TitleBar.Region2 region)
    {
        this.tag = region;
    }

}
