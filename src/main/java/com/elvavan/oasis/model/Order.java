/*
 * Gson fills each field from the key of the same name, and with getters only, an Order is
 * read-only once deserialized.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order of the signed-in user (ticket, tour, visa or insurance booking). Serializable, as it travels
 * to the payment screen in an Intent.
 */
public class Order implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("orderType")
    private String orderType;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The amount is kept as the double received, and nothing here rounds it.
     */
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * False when the key is missing; it is kept apart from the free-text state.
     */
    @Expose
    @SerializedName("paid")
    private boolean paid;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("contact")
    private String contact;
    /**
     * Creation time is kept as the server's string and is not parsed to a date.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean getPaid() {
        return paid;
    }

    public String getState() {
        return state;
    }

    public String getContact() {
        return contact;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
