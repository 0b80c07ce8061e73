package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One tour line as the detail screen shows it; carried whole to the date list and the booking form. */
public class TourDetailData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("img")
    @Expose
    private Img img;
    @SerializedName("startCity")
    @Expose
    private String startCity;
    @SerializedName("playDays")
    @Expose
    private String playDays;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("feature")
    @Expose
    private String feature;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Img getImg() {
        return img;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getPlayDays() {
        return playDays;
    }

    public double getPrice() {
        return price;
    }

    public String getFeature() {
        return feature;
    }

}
