/*
 * Plain mutable holder for one protocol entry: its id, content, path and url, plus a public status
 * that callers read and write directly. No method checks or links these values.
 */
package cn.galvizo.acg.helper.audio;

public class ProtocolInfo {

    private String protocolId;
    private String content;
    private String path;
    private String url;

    /**
     * 状态，初始为-1
     */
    public int status = -1;

    public String getContent() {
        return content;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
