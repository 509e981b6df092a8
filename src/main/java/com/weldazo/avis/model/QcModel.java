/*
 * Bundles a card name, an image file and an integer type into one mutable value that a caller
 * builds in a single constructor call.
 */
package com.weldazo.avis.model;

import java.io.File;

public class QcModel {

    String cardName;
    File imageFile;
    int type;

    /**
     * The arguments are stored as given, with no null or range checks, so a null file or name is
     * kept as is.
     */
    public QcModel(String cardName, File imageFile, int type) {
        this.cardName = cardName;
        this.imageFile = imageFile;
        this.type = type;
    }


    public String getCardName() {
        return cardName;
    }

    public File getImageFile() {
        return imageFile;
    }

    public int getType() {
        return type;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
