/*
 * Gson-mapped entry of a home recommendation list: title, subtitle, optional price, image, and the
 * Module that a tap opens.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recommendation {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /** 0 when the entry has no price. */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("img")
    @Expose
    private Img img;
    /**
     * The home listeners pass this to startActivity on the hosting fragment when the entry is
     * tapped, so a null module reaches that call unchanged.
     */
    @SerializedName("module")
    @Expose
    private Module module;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getPrice() {
        return price;
    }

    public Img getImg() {
        return img;
    }

    public Module getModule() {
        return module;
    }

}
