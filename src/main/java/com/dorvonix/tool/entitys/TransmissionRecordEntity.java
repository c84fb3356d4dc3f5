/*
 * Room entity for one file transfer record: name and its first letter, path, size text, transfer
 * type, file type, play time, phone number and creation time. Room maps each private field to a
 * column through the getters and setters.
 */
package com.dorvonix.tool.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TransmissionRecordEntity {
    /**
     * Boxed Long so a new record can leave it null; Room then generates the key on insert, and
     * rows read back carry the assigned id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * TransmissionRecordAdapter passes this as is to VTBTimeUtils.formatDateTime to get the row's
     * time text.
     */
    private long createTime;
    private String name;//名称
    private String nameHead;//首字母
    private String path;//路径
    private String size;//大小
    private String type;//传输类型
    /**
     * TransmissionRecordAdapter picks the row icon from this: bitmap, video and audio each have
     * their own, and any other value gets a shared default.
     */
    private String fileType;//文件类型
    private String playTime;//时间
    private String phoneNumber;//手机号码


    private static final long serialVersionUID = 11999339999222L;

    public long getCreateTime() {
        return createTime;
    }

    public String getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public String getNameHead() {
        return nameHead;
    }

    public String getPath() {
        return path;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHead(String nameHead) {
        this.nameHead = nameHead;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
