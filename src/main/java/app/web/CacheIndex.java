package app.web;

/** Index of the certificates kept on the device (see CertSaver). */
public class CacheIndex {

    /** One kept certificate: its key (name_version), its bytes, and whether a connection found it abnormal. */
    public static class CacheEntry {
        public String certPath;
        public byte[] certData;
        public int state;

        public boolean isAbnormal() {
            // Any state other than 1 counts as normal.
            return state == 1;
        }
    }
}
