package com.weldazo.avis.model;

/**
 * A rental type: its code and its display label. Built by Avis.getRlTypeByCode.
 */
public class RLType {

    int code;
    String value;

    public RLType(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
