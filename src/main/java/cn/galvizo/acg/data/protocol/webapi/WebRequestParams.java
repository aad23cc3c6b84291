/*
 * Parameter names and their allowed values for web requests: sort key and order, page size,
 * direction, view state, live type and thumbnail size.
 */
package cn.galvizo.acg.data.protocol.webapi;

public class WebRequestParams {
    public static final String SORT_TYPE = "sorttype";
    public static final String SORT_KEY = "sortkey";

    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;

    public static final String PAGE_SIZE = "pageSize";
    public static final String DIRECTION = "direction";

    public static final String VIEW_STATE = "viewState";
    public static final String LIVE_TYPE = "type";
    public static final String THUMBNAIL_SIZE = "thumbnailSize";

    /**
     * Values sent under the DIRECTION parameter.
     */
    public static final int DIRECTION_RENEW = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

}
