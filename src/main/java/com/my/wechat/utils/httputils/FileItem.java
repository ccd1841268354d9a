/*
 * Serializable holder for one uploaded file: its bytes, its file name, and the form parameter name
 * it is sent under.
 */
package com.my.wechat.utils.httputils;

import java.io.Serializable;

public class FileItem implements Serializable {
    /**
     * Stays "media" unless the three-argument constructor or setParamName replaces it.
     */
    private String paramName = "media";
    private String fileName;
    private byte[] file;

    public FileItem() {
    }

    public FileItem(String fileName, byte[] file) {
        this.fileName = fileName;
        this.file = file;
    }

    public String getParamName() {
        return paramName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the held array itself, so changes through it affect this item.
     */
    public byte[] getFile() {
        return file;
    }

    public void setParamName(final String paramName) {
        this.paramName = paramName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setFile(final byte[] file) {
        this.file = file;
    }

    public FileItem(final String paramName, final String fileName, final byte[] file) {
        this.paramName = paramName;
        this.fileName = fileName;
        this.file = file;
    }
}
