package com.weldazo.avis.navigation.utils;

/**
 * Reads a coordinate that Double.parseDouble rejects: surrounding text, a decimal comma or a
 * degree sign around the number. Gives 0 when no number is found.
 */
public final class CoordinateParser {

    private CoordinateParser() {
    }

    public static double parse(String text) {
        if (text == null) return 0d;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[-+]?\\d+(?:[.,]\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group().replace(',', '.')) : 0d;
    }
}
