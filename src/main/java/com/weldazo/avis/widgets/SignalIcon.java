package com.weldazo.avis.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.weldazo.avis.driver.R;

/**
 * Network status button of the ERA screen. setConnected records the state; refresh shows it as
 * the top compound drawable.
 */
public class SignalIcon extends AppCompatButton {
    private boolean connected;

    public SignalIcon(Context context) {
        super(context);
    }

    public SignalIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Shows the recorded state. */
    public void refresh() {
        setCompoundDrawablesWithIntrinsicBounds(0,
                connected ? R.drawable.status_signal_connected : R.drawable.status_signal_disconnected, 0, 0);
    }
}
