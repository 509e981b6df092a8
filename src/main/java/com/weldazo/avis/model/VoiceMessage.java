/*
 * Groups three integers (a type, a message value and a resource ID) that are set at construction
 * and can be changed later through setters.
 */
package com.weldazo.avis.model;

public class VoiceMessage {

    int type,resID,msg;

    /**
     * The parameter order is type, msg, resID, which differs from the field declaration order, so
     * callers must pass msg second and resID third.
     */
    public VoiceMessage(int type, int msg, int resID) {
        this.type = type;
        this.resID = resID;
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public int getResID() {
        return resID;
    }

    public int getType() {
        return type;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
