/*
 * Mutable progress record for one download built by HttpClient.startDownload. It is filled with
 * the size, the file name, the directory and values from the response headers, then
 * downloadedBytes is updated after each chunk and the same instance is emitted each time, so a
 * subscriber that keeps it sees later counts.
 */
package cn.galvizo.sky.libs.http;

public class DownloadInfo {
    private String fileName;
    private String directory;
    private String etag;
    private String lastModified;
    private String contentType;
    /**
     * Copied from the response's content length, so it is -1 when the server sent none.
     */
    private long totalBytes;
    private long downloadedBytes;
    /**
     * Set only after the temp file has been renamed to fileName.
     */
    private boolean complete = false;

    public DownloadInfo() {
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDirectory() {
        return this.directory;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
