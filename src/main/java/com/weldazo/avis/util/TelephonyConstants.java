package com.weldazo.avis.util;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * This class provides helpers to look up TelephonyManager
 * constant names and to split PLMN codes
 */
public final class TelephonyConstants {

    /**
     * This method is used to find the corresponding name
     * of a constant value in TelephonyManager
     */
    public static String findConstantName(String prefix,
                            String exceptPrefix, int value) {
        String key = (prefix + ":" + value);
        String cached = cache.get(key);

        if (cached != null)
            return cached;

        for (Field field : TelephonyManager.class.getFields()) {
            try {
                String name = field.getName();

                if (name.startsWith(prefix) && (TextUtils.isEmpty(exceptPrefix)
                        || !name.startsWith(exceptPrefix))
                        && field.getInt(null) == value) {
                    String label = field.getName().substring(prefix.length() + 1);
                    cache.put(key, label);
                    return label;
                }
            } catch (IllegalArgumentException igonred) {
            } catch (IllegalAccessException ignored) {
            }
        }

        return "";
    }

    /**
     * This method is used to split the PLMN code into MCC and MNC
     */
    public static String[] splitCode(String plmn) {
        if (TextUtils.isEmpty(plmn) || plmn.length() < 5) return new String[] {"", ""};
        return new String[] {plmn.substring(0, 3), plmn.substring(3)};
    }

    /**
     * This variable is to ensure that constant value is not calculated everytime
     */
    private static final HashMap<String, String> cache = new HashMap<String, String>();
}
