/*
 * Gson fills data from the "data" array; the initial empty list keeps getData non-null when the
 * key is absent, so callers can iterate without a null check.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's orders, newest first.
 */
public class OrderListModel extends BaseModel {
    @Expose
    @SerializedName("data")
    private List<Order> data = new ArrayList<Order>();

    public List<Order> getData() {
        return data;
    }
}
