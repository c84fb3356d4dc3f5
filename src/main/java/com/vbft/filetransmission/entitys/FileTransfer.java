/*
 * Plain data holder passed between a transfer's two ends and its listener; FileSenderTask fills
 * md5 before sending, and FileReceiver fills every field from the header it reads.
 */
package com.vbft.filetransmission.entitys;

import java.io.File;

/**
 * A file on its way between two phones: name, path (the sender's file or the receiver's copy),
 * size in bytes, MD5 (hex) and the sender's name.
 */
public class FileTransfer {
    /**
     * Only the last path element once FileReceiver sets it, since it strips any folders from the
     * sent name.
     */
    private String fileName;
    private String filePath;
    private long fileSize;
    private String md5;
    private String senderName;

    public FileTransfer() {
    }

    /**
     * Takes name, path and length from the file; md5 and senderName stay null until set, and a
     * missing file gives size 0.
     */
    public FileTransfer(File file) {
        fileName = file.getName();
        filePath = file.getPath();
        fileSize = file.length();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String toString() {
        // Lists every field, printing null ones as null.
        return "FileTransfer{fileName='" + fileName + "', filePath='" + filePath + "', fileSize=" + fileSize
                + ", md5='" + md5 + "', senderName='" + senderName + "'}";
    }
}
