package cn.galvizo.acg.util.cos;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * 文件上传到对象存储：每个文件以 HTTP PUT 传到 endpoint + 目录 + "/" + 文件名。
 * endpoint 由 setEndpoint 设定 (如调试设置指向的本机服务)；未设定时不上传。
 * 在后台线程里依次上传，deleteAfter 时上传成功的文件随后删除。
 */
public class CosService {

    public interface UploadListener {
        void onFinish(int succeeded, int total);
    }

    private static final CosService INSTANCE = new CosService();

    private volatile String endpoint;

    public static CosService instance() {
        return INSTANCE;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void upload(String remoteDir, UploadListener listener, File[] files, boolean deleteAfter) {
        upload(remoteDir, listener, files == null ? null : Arrays.asList(files), deleteAfter);
    }

    public void upload(String remoteDir, UploadListener listener, List<File> files, boolean deleteAfter) {
        // The endpoint is read once, so a setEndpoint call during a batch does not split it across
        // two servers.
        final String base = endpoint;
        if (base == null || files == null || files.isEmpty()) {
            // Without an endpoint or files, the listener is called at once on the caller's thread;
            // otherwise it is called on the upload thread.
            if (listener != null) listener.onFinish(0, files == null ? 0 : files.size());
            return;
        }
        new Thread(() -> {
            int ok = 0;
            for (File f : files) {
                // Null entries and paths that are not regular files count toward the total but
                // never succeed.
                if (f != null && f.isFile() && put(base, remoteDir, f)) {
                    ok++;
                    // A file is deleted only after a successful upload; a failed file is kept.
                    if (deleteAfter) f.delete();
                }
            }
            if (listener != null) listener.onFinish(ok, files.size());
        }, "cos-upload").start();
    }

    private static boolean put(String base, String remoteDir, File file) {
        HttpURLConnection conn = null;
        try {
            // Trailing slashes on the endpoint are stripped and the directory gets one leading
            // slash: endpoint "e/", dir "logs" and file a.txt give "e/logs/a.txt". A null dir
            // gives "e/a.txt".
            String dir = remoteDir == null ? "" : remoteDir.startsWith("/") ? remoteDir : "/" + remoteDir;
            URL url = new URL(base.replaceAll("/+$", "") + dir + "/" + file.getName());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            // Streams with a fixed Content-Length equal to the file size instead of buffering the
            // whole body.
            conn.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            // Reading the response code completes the request; only 2xx counts as success.
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException e) {
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
