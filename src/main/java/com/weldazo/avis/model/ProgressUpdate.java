/*
 * Holds a progress int plus completion and error flags, set together by the constructor and
 * changeable through setters. toString joins the three values with " : ", so new
 * ProgressUpdate(40, false, false) prints "40 : false : false".
 */
package com.weldazo.avis.model;

public class ProgressUpdate {
    boolean error_occured;
    boolean download_complete;
    int progress;

    /**
     * The constructor takes progress first and the error flag last, the reverse of the field
     * declaration order.
     */
    public ProgressUpdate(int progress, boolean download_complete, boolean error_occured) {
        this.progress = progress;
        this.download_complete = download_complete;
        this.error_occured = error_occured;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownload_complete() {
        return download_complete;
    }

    public boolean isError_occured() {
        return error_occured;
    }

    public void setDownload_complete(boolean download_complete) {
        this.download_complete = download_complete;
    }

    public void setError_occured(boolean error_occured) {
        this.error_occured = error_occured;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString(){
        return getProgress() + " : " + isDownload_complete() + " : " + isError_occured();
    }
}
