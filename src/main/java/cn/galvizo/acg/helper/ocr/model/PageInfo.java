/*
 * Holds a page index, page size and total count, plus a list of names that starts out empty.
 */
package cn.galvizo.acg.helper.ocr.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页信息
 **/

public class PageInfo {

    public int pageIndex;
    public int pageSize;
    public int total;

    public List<String> names = new ArrayList<>();
}
