package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country that has visas. Serializable, as it travels in intents and fragment arguments.
 * firstLetter ("A"-"Z", "@" or "#") is never null: the country list is sorted and indexed by it.
 */
public class Country implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("enName")
    private String enName;
    @Expose
    @SerializedName("flagPic")
    private String flagPic;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("firstLetter")
    private String firstLetter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnName() {
        return enName;
    }

    public String getFlagPic() {
        return flagPic;
    }

    public String getDesc() {
        return desc;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
