/*
 * Holds a status code, a message and a list of strings as mutable fields. The list starts empty,
 * so getFiles is non-null until setFiles is given null.
 */
package com.weldazo.avis.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AddExpenseResponse {
    private List<String> files;
    private String Message;
    private int Status;

    public AddExpenseResponse() {
        files = new ArrayList<>();
    }

    public List<String> getFiles() {
        return files;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
