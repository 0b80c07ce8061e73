/*
 * One Gson pass fills the inherited envelope and these pay fields together, each kept as the plain
 * string received, with getters only and no checks.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay answer of the billing service: the pay request's fields sit beside the envelope's,
 * not under "data".
 */
public class PrePayModel extends BaseModel {
    @Expose
    @SerializedName("appid")
    private String appid;
    @Expose
    @SerializedName("partnerid")
    private String partnerid;
    @Expose
    @SerializedName("prepayid")
    private String prepayid;
    @Expose
    @SerializedName("noncestr")
    private String noncestr;
    /**
     * Timestamp stays a string, so it is passed on exactly as the server wrote it.
     */
    @Expose
    @SerializedName("timestamp")
    private String timestamp;
    /** "package" is a Java keyword. */
    @Expose
    @SerializedName("package")
    private String packageValue;
    /**
     * Sign is read as received; nothing here computes or verifies it.
     */
    @Expose
    @SerializedName("sign")
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Named after the JSON key rather than the field.
     */
    public String getPackage() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
