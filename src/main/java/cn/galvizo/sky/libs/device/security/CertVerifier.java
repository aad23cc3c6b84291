package cn.galvizo.sky.libs.device.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * 证书指纹校验: compares the MD5 fingerprint of the app's signing certificate with the expected
 * hex string.
 */
public class CertVerifier {

    private final Context context;
    private final String expectedMd5;

    public CertVerifier(Context context, String expectedMd5) {
        this.context = context;
        this.expectedMd5 = expectedMd5;
    }

    @SuppressWarnings("deprecation")
    private Signature[] signatures() throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // From Android P (API 28), the signing info replaces the deprecated signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo != null) {
                return info.signingInfo.getApkContentsSigners();
            }
            return null;
        }
        return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Upper-case MD5 hex of the first signing certificate, or null when there is none.
     */
    public String getFingerprint() {
        try {
            Signature[] sigs = signatures();
            if (sigs == null || sigs.length == 0) {
                return null;
            }
            // Only the first certificate is hashed; any further signers are not looked at.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sigs[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // %02X gives two upper-case hex digits per byte, negative bytes included (-1 gives
                // FF), so 16 bytes make 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean verify() {
        String fp = getFingerprint();
        // Case is ignored, so expectedMd5 may be lower case, but it must be plain hex without
        // separators. A null expectedMd5 never matches.
        return fp != null && fp.equalsIgnoreCase(expectedMd5);
    }
}
