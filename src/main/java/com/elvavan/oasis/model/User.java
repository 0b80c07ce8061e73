/*
 * Gson maps the server's account object into this class. Every field has a getter, and setCredits
 * is the only mutator, so only the credit count can change on an instance after parsing.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account, as the server returns it and as LocalStore keeps it. Keys are PascalCase like
 * the server's form keys. The server echoes the password, which later requests send back.
 */
public class User {
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("RealName")
    private String realName;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("QQ")
    private String qq;
    /**
     * The ID type is kept as the raw string the server sends. Nothing here checks it against a set
     * of codes.
     */
    @Expose
    @SerializedName("IDType")
    private String idType;
    @Expose
    @SerializedName("IDNum")
    private String idNum;
    /**
     * The birthday stays a string in whatever format the server uses. Nothing here parses it.
     */
    @Expose
    @SerializedName("Birthday")
    private String birthday;
    /**
     * Sex is likewise an unchecked raw string.
     */
    @Expose
    @SerializedName("Sex")
    private String sex;
    /**
     * Credits is an int, so a missing key reads as 0 and a non-numeric value makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("Credits")
    private int credits;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getQQ() {
        return qq;
    }

    public String getIDType() {
        return idType;
    }

    public String getIDNum() {
        return idNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public int getCredits() {
        return credits;
    }

    /**
     * Lets a kept instance show a new credit count while every other field keeps the values from
     * the server.
     */
    public void setCredits(int credits) {
        this.credits = credits;
    }
}
