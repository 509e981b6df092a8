package com.weldazo.avis.model;

/**
 * One ERA status as shown on screen: its code, the string resource of its label, its sort order
 * and the drawable resource of its indicator. Built by Avis.getStatusMap.
 */
public class Status {

    int code, textRes, order, drawableRes;

    public Status(int code, int textRes, int order, int drawableRes) {
        this.code = code;
        this.textRes = textRes;
        this.order = order;
        this.drawableRes = drawableRes;
    }

    /**
     * Drawable resource of the status indicator, despite the name.
     */
    public int getColor() {
        return drawableRes;
    }

    /**
     * String resource of the status label.
     */
    public int getMessage() {
        return textRes;
    }
}
