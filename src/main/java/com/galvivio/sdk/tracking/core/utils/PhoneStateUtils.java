/*
 * Tracks the phone's call state and signal level in public static fields that telephony callbacks
 * overwrite, and maps the current network type to a generation label. startListen registers two
 * static listener instances with TelephonyManager, and stopListen unregisters those same instances
 * with LISTEN_NONE. Until the first callback after startListen, callState and signalStrength keep
 * their default of 0, so a reader cannot tell an unset value from a real zero. The class is
 * abstract and holds only static members, so it is never instantiated.
 */
package com.galvivio.sdk.tracking.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public abstract class PhoneStateUtils {


    /**
     * The last CALL_STATE_* value passed to onCallStateChanged.
     */
    public static int callState;
    /**
     * A level from 0 to 4; non-GSM readings and callback errors set it to 0.
     */
    public static int signalStrength;
    private static Context mContext;
    private static PhoneStateListener phoneStateListener = new InnerPhoneStateListener();
    private static CallStateListener callStateListener = new CallStateListener();

    /**
     * Groups network types into 2G, 3G and 4G, with IWLAN counted as 4G; any type not listed,
     * including newer ones, returns "Unknown", as does a missing TelephonyManager.
     */
    public static String getGPRSType(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "Unknown";
        }
        int netType = tm.getNetworkType();
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            default:
                return "Unknown";
        }
    }

    public static void startListen(Context context) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold on to an Activity.
        mContext = context.getApplicationContext();
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);//监听信号强度
            // 监听拨号状态
            mTelephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Any exception, such as one from a missing telephony service, is swallowed, so stopping never
     * throws to the caller.
     */
    public static void stopListen(Context context) {
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                mTelephonyManager.listen(phoneStateListener,
                        PhoneStateListener.LISTEN_NONE);//取消监听
                mTelephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    private static class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            callState = state;
        }
    }

    private static class InnerPhoneStateListener extends PhoneStateListener {

        public void onSignalStrengthsChanged(SignalStrength sss) {
            super.onSignalStrengthsChanged(sss);
            try {
                // Only readings where isGsm() is true produce a level; all others report 0.
                if (sss != null && sss.isGsm()) {
                    // From API 23 the platform's own 0–4 level is used; older releases map the raw
                    // ASU value through getGsmLevel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        signalStrength = sss.getLevel();
                    } else {
                        signalStrength = getGsmLevel(sss.getGsmSignalStrength());
                    }
                } else {
                    signalStrength = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                signalStrength = 0;
            }
        }

        /**
         * Maps GSM ASU to a level: 99 (unknown) or 2 and below give 0, 26 and up give 4, 21–25
         * give 3, 16–20 give 2 and 3–15 give 1; for example, asu 18 reaches the >= 16 branch and
         * yields 2.
         */
        int getGsmLevel(int asu) {
            int level;
            if ((asu <= 2) || (asu == 99)) level = 0;
            else if (asu >= 26) level = 4;
            else if (asu >= 21) level = 3;
            else if (asu >= 16) level = 2;
            else level = 1;
            return level;
        }
    }
}
