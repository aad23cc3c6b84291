package cn.galvizo.acg.helper.audio;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * 语音消息的文件登记：录音文件以名称或上传后的地址登记，发送与上传时据此找到本地文件。
 */
public class AudioUploader {

    /**
     * One shared registry, so a file registered on one screen is found from any other.
     */
    private static final AudioUploader INSTANCE = new AudioUploader();

    /** 名称或远端地址 -> 本地文件路径 */
    private final Map<String, String> localFiles = new ConcurrentHashMap<>();

    public static AudioUploader getInstance() {
        return INSTANCE;
    }

    /** 录音以 name 登记，之后按 name 上传 */
    public void upload(String name, String filePath) {
        // Only registers the file; nothing is sent from here.
        putLocalFile(name, filePath);
    }

    /** 远端地址对应的本地文件，播放时不必再下载 */
    public void putLocalFile(String url, String localPath) {
        // A null key or path is dropped, since ConcurrentHashMap rejects nulls.
        if (url != null && localPath != null) {
            localFiles.put(url, localPath);
        }
    }

    public String getLocalFile(String urlOrPath) {
        if (urlOrPath == null) return null;
        String local = localFiles.get(urlOrPath);
        // An unregistered key is returned as it is and taken to be a local path itself.
        return local != null ? local : urlOrPath;
    }

    /** 发送前的检查：本地文件须存在；path 为本地文件，url 为发送用的地址 */
    public Observable<ProtocolInfo> prepare(String urlOrPath) {
        // Runs on subscription; a missing file ends the stream with onError instead of throwing to
        // the caller.
        return Observable.fromCallable(() -> {
            String path = getLocalFile(urlOrPath);
            if (path == null || !new File(path).isFile()) {
                throw new IllegalStateException("audio file not found: " + urlOrPath);
            }
            ProtocolInfo info = new ProtocolInfo();
            info.setPath(path);
            info.setUrl(urlOrPath);
            info.setContent(path);
            info.status = 0;
            return info;
        });
    }

    /** 上传前的准备：content 为要上传的本地文件 */
    public Observable<ProtocolInfo> prepareUpload(String urlOrPath) {
        return prepare(urlOrPath);
    }
}
