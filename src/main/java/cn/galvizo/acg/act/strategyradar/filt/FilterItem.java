package cn.galvizo.acg.act.strategyradar.filt;

import java.util.List;

/**
 * One strategy-radar filter chip: its name and the value sent to the server, its choice state and,
 * for an indicator group, the children chosen in its popup.
 */
public class FilterItem {
    public String name;
    public int value;
    public boolean selected;
    public boolean expanded;
    public List<FilterItem> children;

    public boolean isSelected() {
        return selected;
    }

    /**
     * False for null or empty children. Only direct children are checked.
     */
    public boolean hasSelectedChild() {
        if (children != null) {
            for (FilterItem child : children) {
                if (child.selected) {
                    return true;
                }
            }
        }
        return false;
    }
}
