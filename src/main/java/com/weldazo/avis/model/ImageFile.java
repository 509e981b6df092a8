/*
 * Pairs a name with a File. The File is kept in the field fileType and returned by getFileType,
 * and it is the file object itself, not a type value.
 */
package com.weldazo.avis.model;

import java.io.File;

public class ImageFile {
    String name;
    File fileType;

    public ImageFile(String name, File file) {
        this.name = name;
        this.fileType = file;
    }

    public java.io.File getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public void setFileType(File fileType) {
        this.fileType = fileType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
