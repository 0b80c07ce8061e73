package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One departure date of a tour with its unit prices; a price of 0 means that category is not offered. */
public class TourPrice implements Serializable {

    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("adultPrice")
    @Expose
    private double adultPrice;
    @SerializedName("childPrice")
    @Expose
    private double childPrice;
    @SerializedName("roomPrice")
    @Expose
    private double roomPrice;
    /** Seats left on that date. */
    @SerializedName("available")
    @Expose
    private int available;

    public String getStartDate() {
        return startDate;
    }

    public double getAdultPrice() {
        return adultPrice;
    }

    public double getChildPrice() {
        return childPrice;
    }

    public double getRoomPrice() {
        return roomPrice;
    }

    public int getAvailable() {
        return available;
    }

}
