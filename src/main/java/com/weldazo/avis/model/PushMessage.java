/*
 * Holds the fields of a push notification: three integer codes, a template number and two text
 * values, filled through setters and read back through getters. toString renders all of them
 * except the template as one multi-line string for display or logging.
 */
package com.weldazo.avis.model;

public class PushMessage {

    private int type;
    private int subNo;
    private int eraNumber;
    private int template;
    private String message;
    private String vehNumber;



    @Override
    public String toString() {
        // Each field is written as "name=value" followed by a newline, so the result always ends
        // with "\n". A null message or vehNumber is printed as the text "null".
        StringBuilder builder= new StringBuilder();
        builder.append("subNo=").append(subNo).append("\n");
        builder.append("eraNumber=").append(eraNumber).append("\n");
        builder.append("type=").append(type).append("\n");
        builder.append("message=").append(message).append("\n");
        builder.append("vehNumber=").append(vehNumber).append("\n");

        return builder.toString();
    }

    public int getEraNumber() {
        return eraNumber;
    }

    public String getMessage() {
        return message;
    }

    public int getSubNo() {
        return subNo;
    }

    public int getTemplate() {
        return template;
    }

    public int getType() {
        return type;
    }

    public String getVehNumber() {
        return vehNumber;
    }

    public void setEraNumber(int eraNumber) {
        this.eraNumber = eraNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubNo(int subNo) {
        this.subNo = subNo;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehNumber(String vehNumber) {
        this.vehNumber = vehNumber;
    }
}
