/*
 * Ordered list of bar entries; TitleBar.reloadItems walks it from first to last to rebuild the
 * bar.
 */
package cn.galvizo.sky.libs.bar;

import java.util.ArrayList;
import java.util.List;

public class BarMenu
{

    private List<BarItem> items = new ArrayList<BarItem>();

    public BarItem add(BarItem item)
    {
        items.add(item);
        return item;
    }

    public BarItem addItem(BarItem item)
    {
        return add(item);
    }

    public void addAll(List<BarItem> list)
    {
        items.addAll(list);
    }

    public BarItem get(int index)
    {
        return items.get(index);
    }

    /**
     * Returns the field itself, so changes a caller makes to this list reach the menu directly.
     */
    public List<BarItem> getItems()
    {
        return items;
    }

    public void clear()
    {
        items.clear();
    }

}
