/*
 * Runs fingerprint authentication through the TradeView context and reports each outcome to a
 * FingerprintListener. authenticate checks, in order, for sensor hardware, a secure lock screen
 * and enrolled fingerprints, reports the first one missing and stops there; otherwise it calls
 * onStart and begins authentication. The CancellationSignal of the latest run is kept in a static
 * field so that cancelAuthentication can stop it. Every callback is guarded, so a null listener
 * just runs without reporting.
 */
package com.galvizo.trade.utils;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.web.TradeView;

/**
 * 指纹
 * 
 */
public class FingerprintHelper {

    /**
     * Set by each authenticate call that reaches the sensor; a newer call replaces it, so
     * cancelAuthentication only stops the most recent session.
     */
    public static CancellationSignal cancellationSignal;

    /**
     * 开始认证
     */
    public static void authenticate(final FingerprintListener listener) {
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(TradeView.instance
                .getContext());
        //判断设备是否支持指纹解锁
        if (!fingerprintManagerCompat.isHardwareDetected()) {
            if (listener != null) {
                listener.onNoHardware();
            }
            return;
        }
        KeyguardManager keyguardManager =
                (KeyguardManager) TradeView.instance.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (!keyguardManager.isKeyguardSecure()) {
            if (listener != null) {
                listener.onNoSecureLock();
            }
            return;
        }
        //判断用户是否录入了指纹
        if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
            if (listener != null) {
                listener.onNoEnrolled();
            }
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        cancellationSignal = new CancellationSignal();
        // No crypto object is passed, so success is not tied to a key; flags are 0, and each
        // platform callback is relayed one-to-one to the listener.
        fingerprintManagerCompat.authenticate(null, 0, cancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        if (listener != null) {
                            listener.onError(errMsgId, errString);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        if (listener != null) {
                            listener.onHelp(helpMsgId, helpString);
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        if (listener != null) {
                            listener.onSucceeded(result);
                        }
                    }
                }, null);
    }

    /**
     * 停止认证
     */
    public static void cancelAuthentication() {
        // Before any session has started there is nothing to cancel.
        if (cancellationSignal == null) {
            return;
        }
        cancellationSignal.cancel();
    }

    /**
     * 指纹认证监听器
     */
    public interface FingerprintListener {
        /**
         * The first three methods report a failed precondition, onStart fires just before the
         * sensor starts, and the rest mirror the platform authentication callbacks.
         */
        void onNoHardware();

        void onNoSecureLock();

        void onNoEnrolled();

        void onStart();

        void onError(int errMsgId, CharSequence errString);

        void onFailed();

        void onHelp(int helpMsgId, CharSequence helpString);

        void onSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }
}
