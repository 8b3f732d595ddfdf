/*
 * Plain mutable bean for one customer record: the full constructor fills every field at once, and
 * each getter and setter reads or writes one field with no checks or conversion.
 */
package com.draletia.product.yichao.model;

public class CustomerInfo {

    /**
     * Boxed Long, so the id can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private String checkstatecode; //审核状态代码
    /**
     * Creation and update times are stored as plain strings; nothing here parses them or checks
     * their format.
     */
    private String crttime;        //创建时间
    private String customerid;     //用户ID
    private String customername;   //用户名称
    private String customerpwd;    //用户系统登录密码
    private String papersno;       //证件号码
    private String paperstypecode; //证件类型代码
    private String phoneno;         //手机号码
    private String pwd;            //密码
    private String sex;            //性别
    private String updtime;        //修改时间
    /**
     * Primitive long, so the score reads 0, never null, until it is set.
     */
    private long score;         //积分

    /**
     * Starts false and changes only through setIsLogin or the full constructor; no other field
     * affects it.
     */
    private boolean isLogin = false;

    /**
     * Leaves every reference field null, score at 0 and isLogin false.
     */
    public CustomerInfo() {
    }

    /**
     * Takes all fourteen values in field order, with isLogin last. Each value is stored as given,
     * so a null id or null string stays null.
     */
    public CustomerInfo(Long id, String checkstatecode, String crttime, String customerid, String customername, String customerpwd, String papersno, String paperstypecode, String phoneno, String pwd, String sex, String updtime, long score,boolean isLogin) {
        this.id = id;
        this.checkstatecode = checkstatecode;
        this.crttime = crttime;
        this.customerid = customerid;
        this.customername = customername;
        this.customerpwd = customerpwd;
        this.papersno = papersno;
        this.paperstypecode = paperstypecode;
        this.phoneno = phoneno;
        this.pwd = pwd;
        this.sex = sex;
        this.updtime = updtime;
        this.score = score;
        this.isLogin = isLogin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCheckstatecode() {
        return checkstatecode;
    }

    public void setCheckstatecode(String checkstatecode) {
        this.checkstatecode = checkstatecode;
    }

    public String getCrttime() {
        return crttime;
    }

    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCustomerpwd() {
        return customerpwd;
    }

    public void setCustomerpwd(String customerpwd) {
        this.customerpwd = customerpwd;
    }

    public String getPapersno() {
        return papersno;
    }

    public void setPapersno(String papersno) {
        this.papersno = papersno;
    }

    public String getPaperstypecode() {
        return paperstypecode;
    }

    public void setPaperstypecode(String paperstypecode) {
        this.paperstypecode = paperstypecode;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUpdtime() {
        return updtime;
    }

    public void setUpdtime(String updtime) {
        this.updtime = updtime;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /**
     * The accessor pair is named getIsLogin/setIsLogin after the field, so the property these
     * accessors expose is called isLogin.
     */
    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin = login;
    }
}
