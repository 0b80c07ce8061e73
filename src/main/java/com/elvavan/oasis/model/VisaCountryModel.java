/*
 * Maps a response whose "data" key holds one Country, alongside the fields BaseModel maps. The
 * field is null when that key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaCountryModel extends BaseModel{

    @Expose
    @SerializedName("data")
    private Country data;

    public Country getData() {
        return data;
    }

    public void setData(Country data) {
        this.data = data;
    }
}
