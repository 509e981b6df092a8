package com.weldazo.avis.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The network check and the list of voice prompts.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /** True when the active network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Voice prompts by type; type n is at index n-1. Types 1-5 are the ERA reminders, 6 a control-room
     * message, 7 the expense reminder. The raw id is 0 while no recorded prompt is shipped, and
     * MusicService then speaks the text.
     */
    public static List<VoiceMessage> voiceMessages() {
        List<VoiceMessage> list = new ArrayList<>();
        list.add(new VoiceMessage(1, R.string.msg_1, 0));
        list.add(new VoiceMessage(2, R.string.msg_2, 0));
        list.add(new VoiceMessage(3, R.string.msg_3, 0));
        list.add(new VoiceMessage(4, R.string.msg_4, 0));
        list.add(new VoiceMessage(5, R.string.msg_5, 0));
        list.add(new VoiceMessage(6, R.string.msg_6, 0));
        list.add(new VoiceMessage(7, R.string.expense_pending, 0));
        return list;
    }
}
