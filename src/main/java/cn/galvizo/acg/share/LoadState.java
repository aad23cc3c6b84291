package cn.galvizo.acg.share;

/**
 * 加载相关的常量：页面加载状态、请求方向 (刷新或加载更多) 与请求结果。
 */
public class LoadState {

    // 加载状态。请求结束后回到 IDLE 的页面，空视图在 STATE_CONTENT 时出空提示；结束时置 FINISHED 的页面看 empty
    public static final int IDLE = 0;
    /**
     * Several names share each value, so one switch cannot list two aliases of the same value,
     * because duplicate case labels don't compile.
     */
    public static final int DEFAULT = IDLE;
    public static final int INITIAL = IDLE;
    public static final int STATE_CONTENT = IDLE;
    public static final int LOADING = 1;
    public static final int loading = LOADING;
    public static final int STATE_LOADING = LOADING;
    public static final int DONE = 2;
    public static final int LOADED = DONE;
    public static final int FINISHED = DONE;
    /**
     * empty equals DONE and is not a separate state. A page with no data is told apart by its own
     * empty flag.
     */
    public static final int empty = DONE;
    public static final int ERROR = 3;
    public static final int LOADING_MORE = 6;
    public static final int REFRESHING = 7;

    // 请求方向
    public static final int LOAD_INITIAL = 0;
    public static final int LS_LOAD_INIT = LOAD_INITIAL;
    public static final int REFRESH = 1;
    public static final int LOAD_REFRESH = REFRESH;
    public static final int LOAD_MORE = 2;
    public static final int LS_LOAD_MORE = LOAD_MORE;
    /**
     * 3 here is the same value as ERROR in the state group.
     */
    public static final int LS_LOAD_PART_ERROR = 3;

    // 请求结果
    public static final int SUCCESS = 0;
    public static final int RESULT_SUCCESS = SUCCESS;
    public static final int REQUEST_SUCCESS = SUCCESS;
    public static final int FAIL = -1;
    public static final int HAS_MORE = 1;
    public static final int COMPLETE = HAS_MORE;
    public static final int NO_MORE = 2;
    public static final int RESULT_NO_MORE = NO_MORE;
    public static final int END = NO_MORE;
    public static final int NO_MORE_DATA = NO_MORE;
}
