/*
 * Holds a list of tags and a list of entries, each pairing a Goods with groups of words; every
 * list is created empty, never null, when the object is built.
 */
package cn.galvizo.acg.helper.ocr.model;

import cn.galvizo.acg.share.model.Goods;

import java.util.ArrayList;
import java.util.List;

public class WatchlistData {

    public static class Entry2 {
        public Goods goods;// 股票
        public List<TagGroup> groups = new ArrayList<>();//标签分组
    }

    public static class TagGroup {
        public List<String> words = new ArrayList<>();
    }

    public List<String> tags = new ArrayList<>();
    public List<Entry2> items = new ArrayList<>();
}
