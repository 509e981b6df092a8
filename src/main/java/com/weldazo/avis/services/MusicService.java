package com.weldazo.avis.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.VoiceMessage;
import com.weldazo.avis.util.AppHelper;

import java.util.List;
import java.util.Locale;

/**
 * Plays one prompt and stops. Extras: "message_id" 1..7 = voice prompt of that type
 * (AppHelper.voiceMessages()), 8 = the new-ERA ringtone; or "message_text" spoken by TextToSpeech.
 * Started without extras it only enters and leaves the foreground. stopService stops playback.
 */
public class MusicService extends Service {

    static final String CHANNEL_ID = "voice_prompts";
    static final int NOTIFICATION_ID = 4242;
    static final int RINGTONE_ID = 8;

    private MediaPlayer player;
    private TextToSpeech tts;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startInForeground();
        stopPlayback();

        int messageId = intent != null ? intent.getIntExtra("message_id", 0) : 0;
        String messageText = intent != null ? intent.getStringExtra("message_text") : null;

        boolean playing;
        if (messageId == RINGTONE_ID) {
            playing = playRingtone();
        } else if (messageId >= 1 && messageId < RINGTONE_ID) {
            playing = playVoice(messageId);
        } else if (messageText != null && !messageText.trim().isEmpty()) {
            playing = speak(messageText);
        } else {
            playing = false;
        }
        if (!playing) {
            finish();
        }
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.chain_voice_channel), NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_silent_mode_off)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.chain_voice_playing))
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /** The recorded prompt when one is shipped, else its text spoken. */
    private boolean playVoice(int messageId) {
        List<VoiceMessage> messages = AppHelper.voiceMessages();
        if (messageId > messages.size()) {
            return false;
        }
        VoiceMessage message = messages.get(messageId - 1);
        if (message.getResID() != 0) {
            player = MediaPlayer.create(this, message.getResID());
            if (player != null) {
                startPlayer();
                return true;
            }
        }
        return speak(getString(message.getMsg()));
    }

    private boolean playRingtone() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        if (uri == null) {
            return false;
        }
        player = MediaPlayer.create(this, uri, null, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(), 0);
        if (player == null) {
            return false;
        }
        startPlayer();
        return true;
    }

    private void startPlayer() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        player.start();
    }

    private boolean speak(final String text) {
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (tts == null) {
                    return;
                }
                if (status != TextToSpeech.SUCCESS) {
                    finish();
                    return;
                }
                tts.setLanguage(Locale.getDefault());
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        finish();
                    }

                    @Override
                    public void onError(String utteranceId) {
                        finish();
                    }
                });
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "message");
            }
        });
        return true;
    }

    private void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    private void finish() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }
}
