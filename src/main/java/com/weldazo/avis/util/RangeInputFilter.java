package com.weldazo.avis.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {

    /**
     * This method is called when the buffer is going to replace the range dstart .. dend of dest with the new text from the range sstart .. send of source.
     * Return the CharSequence that you would like to have placed there instead, including an empty string if appropriate, or null to accept the original replacement.
     *
     * @param source Specifies the new text being typed.
     * @param sstart Specifies the beginning of the new text.
     * @param send   Specifies the end of the new text.
     * @param dest   Specifies the old text that is replaced by the new text.
     * @param dstart Specifies the beginning of the text that will be replaced within dest
     * @param dend   Specifies the end of the text that will be replaced within dest.
     * @return the CharSequence to be used instead of the source text.
     */
    @Override
    public final CharSequence filter(CharSequence source, int sstart, int send, Spanned dest, int dstart, int dend) {
        try {
            String newVal = dest.subSequence(0, dstart).toString() + source +
                    dest.subSequence(dend, dest.length());
            double input = Double.parseDouble(newVal);
            if (input >= 0.0 && input <= 9999)
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }
}
