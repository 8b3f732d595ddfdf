/*
 * Mutable data holder for one promotion record, read and written only through its paired getters
 * and setters. Every field starts as null, and no setter checks or converts its input, so any
 * value, including null, is stored as given. Nothing here links one field to another; for example,
 * no code ties startdate to finishdate or cityareacode to cityAreaName.
 */
package com.draletia.product.yichao.model;

import java.util.Date;

/**
 * 促销
 */

public class PromotionsInfo {
    private String promotionsid;
    private String cityareacode;
    private String piccode;
    private String title;
    /**
     * No check keeps startdate before finishdate. Either may be null or the two may be in any
     * order, so code that compares them must handle those cases itself.
     */
    private Date startdate;
    private Date finishdate;
    /**
     * Held as a String rather than a boolean, so any text or null is kept exactly as set, and no
     * value is checked here.
     */
    private String isvalid;
    private String crtoper;
    private Date crttime;
    private String updoper;
    private Date updtime;
    private String content;
    private String picPath;
    private String cityAreaName;

    public String getPromotionsid() {
        return promotionsid;
    }

    public void setPromotionsid(String promotionsid) {
        this.promotionsid = promotionsid;
    }

    public String getCityareacode() {
        return cityareacode;
    }

    public void setCityareacode(String cityareacode) {
        this.cityareacode = cityareacode;
    }

    public String getPiccode() {
        return piccode;
    }

    public void setPiccode(String piccode) {
        this.piccode = piccode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the caller also
     * changes this record. The same holds for the other Date getters.
     */
    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getFinishdate() {
        return finishdate;
    }

    public void setFinishdate(Date finishdate) {
        this.finishdate = finishdate;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCityAreaName() {
        return cityAreaName;
    }

    public void setCityAreaName(String cityAreaName) {
        this.cityAreaName = cityAreaName;
    }
}
