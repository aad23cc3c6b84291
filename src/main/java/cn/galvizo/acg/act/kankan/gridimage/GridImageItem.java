/*
 * Holds one grid cell: its kind (0 for an image, 1 for the trailing add placeholder) and its image
 * path.
 */
package cn.galvizo.acg.act.kankan.gridimage;

import androidx.annotation.Nullable;

public class GridImageItem {

    // 0: 图片项，1: 末尾的“添加”占位项
    public int type;
    public String path;

    public GridImageItem(int type, @Nullable String path) {
        this.type = type;
        this.path = path;
    }

    public GridImageItem(String path) {
        this.type = 0;
        this.path = path;
    }
}
