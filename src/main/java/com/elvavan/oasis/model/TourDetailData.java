package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One tour line as the detail screen shows it; carried whole to the date list and the booking form. */
public class TourDetailData extends Tour {

    @SerializedName("feature")
    @Expose
    private String feature;

    public String getFeature() {
        return feature;
    }

}
