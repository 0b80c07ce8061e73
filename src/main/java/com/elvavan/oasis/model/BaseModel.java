/*
 * Gson fills these three envelope fields for every subclass, and with getters only, the values
 * come from deserialization alone.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Envelope of every response; subclasses declare their own data field. */
public class BaseModel {

    /**
     * A missing "success" key leaves this false, so such a response reads as a failure.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("total")
    @Expose
    private int total;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

}
