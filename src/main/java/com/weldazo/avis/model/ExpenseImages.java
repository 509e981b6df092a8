/*
 * Pairs a path string with an isSent flag; the constructor sets both, and setters can change
 * either later.
 */
package com.weldazo.avis.model;

public class ExpenseImages {
    String path;
    boolean isSent;

    public ExpenseImages(String path, boolean isSent) {
        this.path = path;
        this.isSent = isSent;
    }

    public String getPath() {
        return path;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSent(boolean sent) {
        this.isSent = sent;
    }
}
