package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "data" of the visa detail response: the visa and the country it belongs to.
 */
public class VisaDetailData {
    @Expose
    @SerializedName("visa")
    private Visa visa;
    @Expose
    @SerializedName("country")
    private Country country;

    public Visa getVisa() {
        return visa;
    }

    public Country getCountry() {
        return country;
    }
}
