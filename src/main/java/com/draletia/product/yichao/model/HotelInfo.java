/*
 * Holds the data of one HotelInfo record as a mutable bean, with one getter and setter per field
 * and no other logic. Its fields are text codes and flags, boxed room counts, address and
 * coordinate text, audit fields with Date times, several BigDecimal prices, and lists of
 * PictureInfo and OrderCommentWithBLOBs. Nothing here validates, converts or links fields, so any
 * consistency between them rests with whoever fills the object.
 */
package com.draletia.product.yichao.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HotelInfo {
    /**
     * Identifiers and codes are all String, so values with letters or leading zeros are kept
     * exactly. None is checked for null or format.
     */
    private String hotelid;
    private String hotelcode;
    private String hotelname;
    private String description;
    private String merid;
    private String storeid;
    private String businesstypecode;
    private String businesstypename;
    /**
     * The three flags are text, not boolean. No method here limits which values they take, and
     * each can be null on its own.
     */
    private String fulldayflag;
    private String midnightflag;
    private String hourflag;
    private String piccode;
    private String lockid;
    private String hoteltypecode;
    private String putawayflag;
    /**
     * floors is text, while the room counts that follow are Integer.
     */
    private String floors;
    /**
     * Room counts are boxed Integer, so an unset null stays distinct from 0. Unboxing a null count
     * into an int throws NullPointerException.
     */
    private Integer bedroom;
    private Integer livingroom;
    private Integer restroom;
    private Integer kitchen;
    private Integer balcony;
    /**
     * area and capacity are text, so any arithmetic on them needs parsing by the caller.
     */
    private String area;
    private String capacity;
    private String orientationtypecode;
    private String orientationtypename;
    private String keywords;
    private String facilitycode;
    private String city;
    private String district;
    private String streetcommunity;
    private String hotelnumber;
    private String fulladdress;
    /**
     * Coordinates are kept as strings. Turning them into numbers, and handling null or malformed
     * text, is left to callers.
     */
    private String longitude;
    private String latitude;
    private String checkstate;
    private String checkoper;
    /**
     * checktime, like crttime and updtime, is a java.util.Date, which is mutable. The setter and
     * getter pass the same instance, so changing that Date elsewhere changes the value held here.
     */
    private Date checktime;
    private String checknote;
    /**
     * Prices use BigDecimal, so decimal amounts such as 0.10 are held exactly. Each price starts
     * null rather than zero, so callers must test for null before arithmetic.
     */
    private BigDecimal showprice;
    private BigDecimal basicprice;
    private BigDecimal firstprice;
    private BigDecimal weekendprice;
    private BigDecimal tendayprice;
    private BigDecimal monthprice;
    private BigDecimal hourprice;
    private BigDecimal midnightprice;
    /**
     * midnightbegin and midnightend are strings rather than Date, so their format is whatever the
     * supplier used.
     */
    private String midnightbegin;
    private String midnightend;
    /**
     * minhour is a boxed Integer and stays null until it is set.
     */
    private Integer minhour;
    private String validflag;
    private String crtoper;
    private Date crttime;
    private String updoper;
    private Date updtime;
    /**
     * isfirst is an Integer, not a boolean, so it can hold any int value or null.
     */
    private Integer isfirst;
    private List<PictureInfo> pics;
    /**
     * commoncount is a primitive int that starts at 0, while commonscore is a BigDecimal that
     * starts null.
     */
    private int commoncount;
    private BigDecimal commonscore;
    private List<OrderCommentWithBLOBs> commons;
    private String mername;
    private String picpath;

    /**
     * These six fields hold free text with no structure imposed here.
     */
    private String traffic;//交通
    private String travel;//旅游
    private String shopping;//购物
    private String catering;//餐饮
    private String hospital;//医疗
    private String bank;//银行

    public String getHotelid() {
        return hotelid;
    }

    public void setHotelid(String hotelid) {
        this.hotelid = hotelid;
    }

    public String getHotelcode() {
        return hotelcode;
    }

    public void setHotelcode(String hotelcode) {
        this.hotelcode = hotelcode;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getBusinesstypecode() {
        return businesstypecode;
    }

    public void setBusinesstypecode(String businesstypecode) {
        this.businesstypecode = businesstypecode;
    }

    public String getBusinesstypename() {
        return businesstypename;
    }

    public void setBusinesstypename(String businesstypename) {
        this.businesstypename = businesstypename;
    }

    public String getFulldayflag() {
        return fulldayflag;
    }

    public void setFulldayflag(String fulldayflag) {
        this.fulldayflag = fulldayflag;
    }

    public String getMidnightflag() {
        return midnightflag;
    }

    public void setMidnightflag(String midnightflag) {
        this.midnightflag = midnightflag;
    }

    public String getHourflag() {
        return hourflag;
    }

    public void setHourflag(String hourflag) {
        this.hourflag = hourflag;
    }

    public String getPiccode() {
        return piccode;
    }

    public void setPiccode(String piccode) {
        this.piccode = piccode;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getHoteltypecode() {
        return hoteltypecode;
    }

    public void setHoteltypecode(String hoteltypecode) {
        this.hoteltypecode = hoteltypecode;
    }

    public String getPutawayflag() {
        return putawayflag;
    }

    public void setPutawayflag(String putawayflag) {
        this.putawayflag = putawayflag;
    }

    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }

    /**
     * Returns null when no count was set, so assigning the result straight to an int can throw.
     */
    public Integer getBedroom() {
        return bedroom;
    }

    public void setBedroom(Integer bedroom) {
        this.bedroom = bedroom;
    }

    public Integer getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(Integer livingroom) {
        this.livingroom = livingroom;
    }

    public Integer getRestroom() {
        return restroom;
    }

    public void setRestroom(Integer restroom) {
        this.restroom = restroom;
    }

    public Integer getKitchen() {
        return kitchen;
    }

    public void setKitchen(Integer kitchen) {
        this.kitchen = kitchen;
    }

    public Integer getBalcony() {
        return balcony;
    }

    public void setBalcony(Integer balcony) {
        this.balcony = balcony;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getOrientationtypecode() {
        return orientationtypecode;
    }

    public void setOrientationtypecode(String orientationtypecode) {
        this.orientationtypecode = orientationtypecode;
    }

    public String getOrientationtypename() {
        return orientationtypename;
    }

    public void setOrientationtypename(String orientationtypename) {
        this.orientationtypename = orientationtypename;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getFacilitycode() {
        return facilitycode;
    }

    public void setFacilitycode(String facilitycode) {
        this.facilitycode = facilitycode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreetcommunity() {
        return streetcommunity;
    }

    public void setStreetcommunity(String streetcommunity) {
        this.streetcommunity = streetcommunity;
    }

    public String getHotelnumber() {
        return hotelnumber;
    }

    public void setHotelnumber(String hotelnumber) {
        this.hotelnumber = hotelnumber;
    }

    public String getFulladdress() {
        return fulladdress;
    }

    public void setFulladdress(String fulladdress) {
        this.fulladdress = fulladdress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored text unchanged; for example, a value set as "30.5" comes back as the same
     * string, not as a number.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCheckstate() {
        return checkstate;
    }

    public void setCheckstate(String checkstate) {
        this.checkstate = checkstate;
    }

    public String getCheckoper() {
        return checkoper;
    }

    public void setCheckoper(String checkoper) {
        this.checkoper = checkoper;
    }

    public Date getChecktime() {
        return checktime;
    }

    /**
     * Stores the caller's Date instance itself, so a later setTime on that object also changes
     * checktime here.
     */
    public void setChecktime(Date checktime) {
        this.checktime = checktime;
    }

    public String getChecknote() {
        return checknote;
    }

    public void setChecknote(String checknote) {
        this.checknote = checknote;
    }

    public BigDecimal getShowprice() {
        return showprice;
    }

    /**
     * Accepts null. BigDecimal is immutable, so sharing the instance cannot change the stored
     * price.
     */
    public void setShowprice(BigDecimal showprice) {
        this.showprice = showprice;
    }

    public BigDecimal getBasicprice() {
        return basicprice;
    }

    public void setBasicprice(BigDecimal basicprice) {
        this.basicprice = basicprice;
    }

    public BigDecimal getFirstprice() {
        return firstprice;
    }

    public void setFirstprice(BigDecimal firstprice) {
        this.firstprice = firstprice;
    }

    public BigDecimal getWeekendprice() {
        return weekendprice;
    }

    public void setWeekendprice(BigDecimal weekendprice) {
        this.weekendprice = weekendprice;
    }

    public BigDecimal getTendayprice() {
        return tendayprice;
    }

    public void setTendayprice(BigDecimal tendayprice) {
        this.tendayprice = tendayprice;
    }

    public BigDecimal getMonthprice() {
        return monthprice;
    }

    public void setMonthprice(BigDecimal monthprice) {
        this.monthprice = monthprice;
    }

    public BigDecimal getHourprice() {
        return hourprice;
    }

    public void setHourprice(BigDecimal hourprice) {
        this.hourprice = hourprice;
    }

    public BigDecimal getMidnightprice() {
        return midnightprice;
    }

    public void setMidnightprice(BigDecimal midnightprice) {
        this.midnightprice = midnightprice;
    }

    public String getMidnightbegin() {
        return midnightbegin;
    }

    public void setMidnightbegin(String midnightbegin) {
        this.midnightbegin = midnightbegin;
    }

    public String getMidnightend() {
        return midnightend;
    }

    public void setMidnightend(String midnightend) {
        this.midnightend = midnightend;
    }

    /**
     * May return null; callers that need a number must handle that case.
     */
    public Integer getMinhour() {
        return minhour;
    }

    public void setMinhour(Integer minhour) {
        this.minhour = minhour;
    }

    public String getValidflag() {
        return validflag;
    }

    public void setValidflag(String validflag) {
        this.validflag = validflag;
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

    public Integer getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(Integer isfirst) {
        this.isfirst = isfirst;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's pictures.
     */
    public List<PictureInfo> getPics() {
        return pics;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null; later changes to
     * that list show through getPics.
     */
    public void setPics(List<PictureInfo> pics) {
        this.pics = pics;
    }

    /**
     * Returns 0 when the count was never set, since the field is a primitive int.
     */
    public int getCommoncount() {
        return commoncount;
    }

    public void setCommoncount(int commoncount) {
        this.commoncount = commoncount;
    }

    public BigDecimal getCommonscore() {
        return commonscore;
    }

    public void setCommonscore(BigDecimal commonscore) {
        this.commonscore = commonscore;
    }

    public List<OrderCommentWithBLOBs> getCommons() {
        return commons;
    }

    /**
     * Like setPics, this stores the list reference as given, so the caller and this object share
     * one list.
     */
    public void setCommons(List<OrderCommentWithBLOBs> commons) {
        this.commons = commons;
    }

    public String getMername() {
        return mername;
    }

    public void setMername(String mername) {
        this.mername = mername;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getTravel() {
        return travel;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    public String getShopping() {
        return shopping;
    }

    public void setShopping(String shopping) {
        this.shopping = shopping;
    }

    public String getCatering() {
        return catering;
    }

    public void setCatering(String catering) {
        this.catering = catering;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getBank() {
        return bank;
    }

    /**
     * Stores the text as given, with null accepted, like every other setter in this class.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }
}
