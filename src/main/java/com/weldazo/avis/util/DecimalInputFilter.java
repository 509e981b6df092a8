package com.weldazo.avis.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rejects input that would make the text not a number with at most one digit after the decimal point.
 */
public final class DecimalInputFilter implements InputFilter {
    private Pattern pattern;

    public DecimalInputFilter() {
        pattern = Pattern.compile("[0-9]+((\\.[0-9]{0,1})?)||(\\.)?");
    }

    @Override
    public final CharSequence filter(CharSequence source, int sstart, int send, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(sstart, send)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches())
            return "";
        return null;
    }
}
