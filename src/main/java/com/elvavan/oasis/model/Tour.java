/*
 * Gson maps one tour list row into this class. It is Serializable so whole instances can go into
 * Intent extras, and TourDetailData extends it with a feature text.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One row of the tour list. */
public class Tour implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Because Tour is Serializable, writing an instance with a non-null img succeeds only if the
     * Img type is Serializable too.
     */
    @SerializedName("img")
    @Expose
    private Img img;
    @SerializedName("startCity")
    @Expose
    private String startCity;
    /** Text such as "5天4晚"; shown as is. */
    @SerializedName("playDays")
    @Expose
    private String playDays;
    /**
     * Both prices are doubles, and a key missing from the JSON leaves 0.0.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("marketPrice")
    @Expose
    private double marketPrice;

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

    public double getMarketPrice() {
        return marketPrice;
    }

}
