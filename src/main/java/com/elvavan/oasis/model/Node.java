package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A destination node: a region (city, province...) or, with type "poi", a single scenic spot. The
 * spot fields (img, level, theme, price = lowest ticket price) fill the scenic list rows.
 */
public class Node implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("img")
    private Img img;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("theme")
    private String theme;
    @Expose
    @SerializedName("price")
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public Img getImg() {
        return img;
    }

    public String getLevel() {
        return level;
    }

    public String getTheme() {
        return theme;
    }

    public double getPrice() {
        return price;
    }

    /** The search list shows nodes through a plain ArrayAdapter, which prints this. */
    @Override
    public String toString() {
        return name;
    }
}
