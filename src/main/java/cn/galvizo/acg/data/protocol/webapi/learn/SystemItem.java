/*
 * One unit of a learning system, with its classes and their sections, plus getters for the UI. The
 * isStudying flags drive the unit's icon and title color, each class's text color and icon, and
 * which class id and video id are reported as currently studied. The index-based getters check the
 * classes list first and fall back to a default when it is null or shorter than the index.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import android.text.TextUtils;
import android.view.View;

import cn.galvizo.acg.util.ThemeUtil;

import java.util.List;

public class SystemItem {

    public double progress;
    public String id;
    public String name;
    public int index;
    public String introduction;
    public String focusIcon;
    public String icon;

    public boolean isStudying;

    public List<SystemItemClass> classes;

    public String getIcon() {
        if (isStudying)
            return focusIcon;
        return icon;
    }

    /**
     * Prefixes the position number; for example, index 3 and name Basics give 3.Basics. An empty
     * or null name yields an empty string.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(name))
            return index + "." + name;
        return "";
    }

    public int getTitleColor() {
        if (isStudying)
            return ThemeUtil.getTheme().z;
        return ThemeUtil.getTheme().t;
    }

    /**
     * A class being studied takes precedence over progress. A class with any progress gets the
     * second color, and a missing class or one with zero progress gets the third.
     */
    public int getClassNameColor(int i) {
        if (classes != null && classes.size() > i)
            if (classes.get(i).isStudying)
                return ThemeUtil.getTheme().z;
            else if (classes.get(i).progress > 0)
                return ThemeUtil.getTheme().t;

        return ThemeUtil.getTheme().u;
    }

    /**
     * Returns the studying icon resource only when the class exists and is flagged as studying.
     */
    public int getClassIcon(int i) {
        if (classes != null && classes.size() > i)
            if (classes.get(i).isStudying)
                // 正在学习的图标资源
                return 2131231435;

        // 普通课程图标资源
        return 2131231434;
    }

    public int getClassVisible(int i) {
        if (classes != null && classes.size() > i)
            return View.VISIBLE;
        return View.GONE;
    }

    public String getClassName(int i) {
        if (classes != null && classes.size() > i)
            return classes.get(i).name;
        return "";
    }

    /**
     * Returns the id of the first class flagged as studying, or an empty string when none is.
     */
    public String getStudyingClassID() {
        if (classes != null && classes.size() > 0)
            for (int i = 0; i < classes.size(); i++)
                if (classes.get(i).isStudying)
                    return classes.get(i).id;
        return "";
    }

    /**
     * Searches the flagged classes in order and returns the videoIdentity of the first flagged
     * section found. A flagged class with no flagged section does not stop the search.
     */
    public String getStudyingVideoID() {
        if (classes != null && classes.size() > 0)
            for (int i = 0; i < classes.size(); i++)
                if (classes.get(i).isStudying) {
                    SystemItemClass sic = classes.get(i);
                    if (sic.sections != null && sic.sections.size() > 0)
                        for (int j = 0; j < sic.sections.size(); j++)
                            if (sic.sections.get(j).isStudying)
                                return sic.sections.get(j).videoIdentity;
                }
        return "";
    }

    public static class SystemItemClass {

        public double progress;
        public String id;
        public String name;
        public boolean isStudying;

        public List<SystemItemClassSection> sections;
    }

    public static class SystemItemClassSection {

        public String id;
        public String name;
        public String videoIdentity;
        public double progress;
        public boolean isStudying;
    }
}
