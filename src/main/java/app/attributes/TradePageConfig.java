/*
 * Holds the settings parsed for one page control: strings, integer keys and flags, each stored by
 * a setter and read back by a getter that often has a different name, such as setValueId with
 * getValueKey or setDisplayAll with isForceShow. Several setters take text and turn it into a flag
 * or a code. Some of them only ever switch a flag on, so a later "false" leaves an earlier true in
 * place. setCacheEnabled, setStatusCode, setDisplayAll and setDataDriven overwrite their field on
 * every call. Fields keep their declared defaults until a setter runs, and some have no getter
 * here.
 */
package app.attributes;

public class TradePageConfig extends QueryNode {
    
    private String stockCode = null;
    /**
     * Backs the getLabel and setLabel overrides below.
     */
    private String title2 = null;
    private String subtitle2 = null;
    /**
     * Starts at Java's default false. fullScreen, showLoading, hideNavBar and noCache take
     * booleans directly, while flags such as showSearch, autoLoad and showFooter are parsed from
     * text.
     */
    private boolean fullScreen;
    private boolean showLoading;
    private boolean showSearch = false;
    private boolean autoLoad = false;
    /**
     * The only text-parsed flag that starts true; setCacheEnabled clears it only for the text
     * "false".
     */
    private boolean cacheEnabled = true;
    private boolean forceRefresh = false;
    private boolean showFooter = false;
    private boolean hideNavBar;
    private boolean noCache;
    /**
     * Stays -1 until setStatusCode sees a recognised value; after that 0 stands for "false" and 1
     * for "true", and unrecognised text puts it back to -1.
     */
    private int statusCode = -1;
    /**
     * Backs getPrompt and setPrompt.
     */
    private String url2 = null;
    private String extra = null;
    private String referer = null;
    /**
     * minWidth2 starts at -1 and maxWidth2 at 0; their setters store any int without comparing the
     * two.
     */
    private int minWidth2 = -1;
    private int maxWidth2 = 0;
    private String hint2 = null;
    private String placeholder2 = null;
    private String message2 = null;
    /**
     * setTextAlign maps left to 3, right to 5 and center to 17, so this code stays until
     * setTextAlign receives one of those exact words.
     */
    private int textAlign = 5;  //right
    /**
     * Starts empty rather than null, so getDefaultText returns null only after
     * setDefaultText(null).
     */
    private String defaultText = "";
    private int index2 = -1;
    private String tag2 = null;
    private int[] pageSizes = null;
    private boolean allowZoom = false;
    
    /** Text shown instead of the value while the control is not edited; null for none. */
    private String uneditFlag = null;

    public TradePageConfig(String name, String alias, String type) {
        super(name, alias, type);
    }
    
    /**
     * Trims the text and matches it case-sensitively: "true" gives 1 and "false" gives 0. Null or
     * any other text, such as "TRUE" or "yes", resets the code to -1, so every call overwrites it.
     */
    public void setStatusCode(String code) {
        if (code != null) {
            if (code.trim().equals("false")) {
                statusCode = 0;
            } 
            else if (code.trim().equals("true")) {
                statusCode = 1;
            } 
            else {
                statusCode = -1;
            }
        } 
        else {
            statusCode = -1;
        }
    }
    
    public boolean isShowSearch() {
        return showSearch;
    }
    
    /**
     * Only an exact, case-sensitive "true" after trimming switches the flag on. Null or any other
     * text leaves it unchanged, so once it is true this setter cannot turn it off.
     */
    public void setShowSearch(String show) {
        if (show != null && show.trim().equals("true")) {
            showSearch = true;
        }
    }
    
    /**
     * Unlike setShowSearch, the match ignores case, so " True " also turns the flag on; no input
     * turns it back off.
     */
    public void setForceRefresh(String refresh) {
        if (refresh != null && refresh.trim().toLowerCase().equals("true")) {
            forceRefresh = true;
        }
    }
    
    public String getUneditFlag() {
        return uneditFlag;
    }

    public void setUneditFlag(String flag) {
        uneditFlag = flag;
    }

    /** Attributes of the input tag (value_id, ext_id, theme_id, color_id, image_success, image_error) as the controls read them. */
    private String valueId = null;
    private int extId = -1;
    private int themeId = -1;
    private int colorId = -1;
    private String successImage = null;
    private String errorImage = null;

    public void setValueId(String id) {
        valueId = id;
    }

    /**
     * Returns what setValueId stored. The other keyed attributes pair up under different names in
     * the same way: setExtId with getExtraKey, setThemeId with getThemeKey and setColorId with
     * getStatusColorKey.
     */
    public String getValueKey() {
        return valueId;
    }

    public void setExtId(int id) {
        extId = id;
    }

    public int getExtraKey() {
        return extId;
    }

    public void setThemeId(int id) {
        themeId = id;
    }

    public int getThemeKey() {
        return themeId;
    }

    public void setColorId(int id) {
        colorId = id;
    }

    public int getStatusColorKey() {
        return colorId;
    }

    public void setSuccessImage(String image) {
        successImage = image;
    }

    /**
     * Returns the successImage that setSuccessImage writes; getUnselectedIcon likewise returns
     * errorImage.
     */
    public String getSelectedIcon() {
        return successImage;
    }

    public void setErrorImage(String image) {
        errorImage = image;
    }

    public String getUnselectedIcon() {
        return errorImage;
    }

    /** displayAll: the control's value is shown even when it is hidden or "0". */
    private boolean displayAll = false;

    /**
     * Unlike setShowSearch, every call overwrites the flag: "TRUE" or "true" sets it, while null,
     * "false" or an untrimmed " true" clear it. This is because equalsIgnoreCase on the literal
     * accepts null and trims nothing.
     */
    public void setDisplayAll(String all) {
        displayAll = "true".equalsIgnoreCase(all);
    }

    public boolean isForceShow() {
        return displayAll;
    }

    /** datediff (days from today) and dateformat of a date edit. */
    private int dateDiff = 0;
    private String dateFormat = null;

    public void setDateDiff(int days) {
        dateDiff = days;
    }

    public int getDateDiff() {
        return dateDiff;
    }

    public void setDateFormat(String format) {
        dateFormat = format;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getStockCode() {
        return stockCode;
    }
    
    public void setStockCode(String code) {
        stockCode = code;
    }
    
    public String getSubtitle2() {
        return subtitle2;
    }
    
    public void setSubtitle2(String sub) {
        subtitle2 = sub;
    }
    
    public boolean isFullScreen() {
        return fullScreen;
    }
    
    public boolean isShowLoading() {
        return showLoading;
    }
    
    public boolean isHideNavBar() {
        return hideNavBar;
    }
    
    public boolean isNoCache() {
        return noCache;
    }
    
    public boolean isAutoLoad() {
        return autoLoad;
    }
    
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }
    
    public boolean isShowFooter() {
        return showFooter;
    }
    
    public boolean isForceRefresh() {
        return forceRefresh;
    }
    
    public boolean isAllowZoom() {
        return allowZoom;
    }
    
    public String getDefaultText() {
        return defaultText;
    }
    
    public void setHideNavBar(boolean hide) {
        hideNavBar = hide;
    }
    
    public void setNoCache(boolean nc) {
        noCache = nc;
    }
    
    public void setFullScreen(boolean full) {
        fullScreen = full;
    }
    
    public void setShowLoading(boolean load) {
        showLoading = load;
    }
    
    /**
     * Same rule as setShowSearch: only a trimmed, case-sensitive "true" switches autoLoad on, and
     * nothing here switches it off.
     */
    public void setAutoLoad(String auto) {
        if (auto != null && auto.trim().equals("true")) {
            autoLoad = true;
        }
    }
    
    /**
     * Inverted sense: only a trimmed, case-sensitive "false" disables caching. Null, "true" or any
     * other text, such as "False", sets it back to true.
     */
    public void setCacheEnabled(String cache) {
        if (cache != null && cache.trim().equals("false")) {
            cacheEnabled = false;
        } 
        else {
            cacheEnabled = true;
        }
    }
    
    /**
     * Works like setAutoLoad: a trimmed "true" turns the footer on, while "false" or null leaves
     * it as it was.
     */
    public void setShowFooter(String show) {
        if (show != null && show.trim().equals("true")) {
            showFooter = true;
        }
    }
    
    public void setAllowZoom(boolean zoom) {
        allowZoom = zoom;
    }
    
    public void setIndex2(int idx) {
        index2 = idx;
    }
    
    public void setMaxWidth2(int width) {
        maxWidth2 = width;
    }
    
    public void setMinWidth2(int width) {
        minWidth2 = width;
    }
    
    /**
     * Exact, untrimmed, case-sensitive match; null or unknown values such as "Left" leave the
     * previous code in place.
     */
    public void setTextAlign(String align) {
        if ("left".equals(align)) {
            textAlign = 3;  //left
        } 
        else if ("right".equals(align)) {
            textAlign = 5;  //right
        } 
        else if ("center".equals(align)) {
            textAlign = 17;  //center
        }
    }
    
    public void setDefaultText(String def) {
        defaultText = def;
    }
    
    public void setMessage2(String msg) {
        message2 = msg;
    }
    
    public String getMessage2() {
        return message2;
    }
    
    /**
     * Stores the label in title2 without calling the QueryNode version, so getLabel returns
     * whatever was last set here, or null.
     */
    @Override
    public void setLabel(String label) {
        title2 = label;
    }
    
    @Override
    public String getLabel() {
        return title2;
    }
    
    public void setPlaceholder2(String ph) {
        placeholder2 = ph;
    }
    
    public String getTag2() {
        return tag2;
    }
    
    public void setTag2(String tg) {
        tag2 = tg;
    }
    
    public String getPlaceholder2() {
        return placeholder2;
    }
    
    /**
     * Reads url2, which only setPrompt writes in this class; it stays null until then.
     */
    @Override
    public String getPrompt() {
        return url2;
    }
    
    @Override
    public void setPrompt(String u) {
        url2 = u;
    }
    
    public void setHint2(String hint) {
        hint2 = hint;
    }
    
    public String getHint2() {
        return hint2;
    }
    
    public void setReferer(String ref) {
        referer = ref;
    }
    
    public String getReferer() {
        return referer;
    }
    
    public void setExtra(String ex) {
        extra = ex;
    }
    
    public int getMaxWidth2() {
        return maxWidth2;
    }
    
    public int getMinWidth2() {
        return minWidth2;
    }
    
    public int getStatusCode() {
        return statusCode;
    }

    /** ext_text: drawn after the first label in a smaller, hint-coloured span. */
    private String labelSuffix = null;
    /** mid_id, pic_id, hide_id: field indexes of a cell's status text, selected flag and layout. */
    private int statusKey = -1;
    private int flagKey = -1;
    private int layoutMode = 0;
    /** splitexpress: two field keys "a*b" joined with the prefix and suffix. */
    private String format = null;
    /** loadsite: data rows replace the configured options. */
    private boolean dataDriven = false;

    public void setLabelSuffix(String suffix) {
        labelSuffix = suffix;
    }

    public String getLabelSuffix() {
        return labelSuffix;
    }

    public void setStatusKey(int key) {
        statusKey = key;
    }

    public int getStatusKey() {
        return statusKey;
    }

    public void setFlagKey(int key) {
        flagKey = key;
    }

    public int getFlagKey() {
        return flagKey;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setFormat(String fmt) {
        format = fmt;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Overwrites the flag on each call: only a trimmed, case-sensitive "true" sets it, so null or
     * "false" clears it.
     */
    public void setDataDriven(String driven) {
        dataDriven = driven != null && driven.trim().equals("true");
    }

    public boolean isDataDriven() {
        return dataDriven;
    }

    /** Read by the combo and the vertical label; no attribute of the tree's xml sets them. */
    private boolean unique = false;
    private int labelKey = -1;

    public boolean isUnique() {
        return unique;
    }

    public int getLabelKey() {
        return labelKey;
    }

    /** Attributes of the input tag that ConfigParser keeps and no control reads. */
    private int frequency = -1;
    private String dec = null;
    private String successAction = null;
    private String failedAction = null;
    private String successActionTargets = null;
    private String failedActionTargets = null;
    private int successFocusId = -1;
    private int failedFocusId = -1;
    private String actionExp = null;
    private String actionIdText = null;
    private String lastShow = null;
    private String showAlert = null;
    private int redirectId = -1;
    private String focusText = null;
    private int actionTargetId = -1;
    private String actionTargetAttr = null;
    private boolean positioned;

    public void setFrequency(int value) {
        frequency = value;
    }

    public void setDec(String value) {
        dec = value;
    }

    public void setSuccessAction(String value) {
        successAction = value;
    }

    public void setFailedAction(String value) {
        failedAction = value;
    }

    public void setSuccessActionTargets(String value) {
        successActionTargets = value;
    }

    public void setFailedActionTargets(String value) {
        failedActionTargets = value;
    }

    public void setSuccessFocusId(int value) {
        successFocusId = value;
    }

    public void setFailedFocusId(int value) {
        failedFocusId = value;
    }

    public void setActionExp(String value) {
        actionExp = value;
    }

    public void setActionIdText(String value) {
        actionIdText = value;
    }

    public void setLastShow(String value) {
        lastShow = value;
    }

    public void setShowAlert(String value) {
        showAlert = value;
    }

    public void setRedirectId(int value) {
        redirectId = value;
    }

    public void setFocusText(String value) {
        focusText = value;
    }

    public void setActionTargetId(int value) {
        actionTargetId = value;
    }

    public void setActionTargetAttr(String value) {
        actionTargetAttr = value;
    }

    public void setPositioned(boolean value) {
        positioned = value;
    }
}
