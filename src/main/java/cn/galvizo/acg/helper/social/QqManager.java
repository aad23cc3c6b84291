package cn.galvizo.acg.helper.social;

/**
 * Holds the QQ sign-in entry point (a stand-in, see QqApi).
 */
public class QqManager {

    /**
     * Created eagerly; every caller shares this one QqApi.
     */
    private static final QqManager INSTANCE = new QqManager();

    private final QqApi api = new QqApi();

    public static QqManager getInstance() {
        return INSTANCE;
    }

    public QqApi getApi() {
        return api;
    }
}
