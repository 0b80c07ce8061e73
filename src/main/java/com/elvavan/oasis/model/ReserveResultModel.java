package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a booking: the new, unpaid order.
 */
public class ReserveResultModel extends BaseModel {
    @Expose
    @SerializedName("data")
    private Order data;

    public Order getData() {
        return data;
    }
}
