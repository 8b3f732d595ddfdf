/*
 * Holds one PictureInfo record: text codes, name, type, size and path, audit fields with Date
 * times, two byte arrays and oldPicName. Each field is reached through a plain getter and setter
 * with no checks.
 */
package com.draletia.product.yichao.model;

import java.util.Date;

public class PictureInfo {
    /**
     * picid is a boxed Integer, so it is null until set.
     */
    private Integer picid;
    private String piccode;
    private String pictypecode;
    private String picname;
    private String pictype;
    /**
     * picsize is text, not a number, so callers must parse it for any size comparison.
     */
    private String picsize;
    private String picpath;
    private String crtoper;
    /**
     * The Date fields are mutable and passed by reference, so changing a Date after setting it
     * changes the stored time.
     */
    private Date crttime;
    private String updoper;
    private Date updtime;
    /**
     * The byte arrays are stored and returned as the same array objects. Changes a caller makes
     * after setContent, or to the array returned by getContent, alter this object's data.
     */
    private byte[] content;//内容
    private byte[] thumb;//缩略图
    /**
     * Nothing here links oldPicName to picname; each is set on its own.
     */
    private String oldPicName;

    public Integer getPicid() {
        return picid;
    }

    public void setPicid(Integer picid) {
        this.picid = picid;
    }

    public String getPiccode() {
        return piccode;
    }

    public void setPiccode(String piccode) {
        this.piccode = piccode;
    }

    public String getPictypecode() {
        return pictypecode;
    }

    public void setPictypecode(String pictypecode) {
        this.pictypecode = pictypecode;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPictype() {
        return pictype;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public String getPicsize() {
        return picsize;
    }

    public void setPicsize(String picsize) {
        this.picsize = picsize;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getCrtoper() {
        return crtoper;
    }

    public void setCrtoper(String crtoper) {
        this.crtoper = crtoper;
    }

    public Date getCrttime() {
        return crttime;
    }

    public void setCrttime(Date crttime) {
        this.crttime = crttime;
    }

    public String getUpdoper() {
        return updoper;
    }

    public void setUpdoper(String updoper) {
        this.updoper = updoper;
    }

    public Date getUpdtime() {
        return updtime;
    }

    public void setUpdtime(Date updtime) {
        this.updtime = updtime;
    }

    public byte[] getContent() {
        return content;
    }

    /**
     * Accepts null or an array of any length, with no size check.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

    public String getOldPicName() {
        return oldPicName;
    }

    public void setOldPicName(String oldPicName) {
        this.oldPicName = oldPicName;
    }
}
