package app.web;

/** A certificate named in the update configuration: where to download it and which version it is. */
public class CrtInfo {
    public String id;
    public String dir;
    public String name;
    public String version;
    public String indate;
    /**
     * Only the url goes through accessors; the other fields are set directly.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
