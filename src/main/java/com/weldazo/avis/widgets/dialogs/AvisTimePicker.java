package com.weldazo.avis.widgets.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * TimePicker used by the app's time dialogs; setUp() switches it to 24-hour input.
 */
public class AvisTimePicker extends TimePicker {

    public AvisTimePicker(Context context) {
        super(context);
    }

    public AvisTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvisTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUp() {
        setIs24HourView(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
