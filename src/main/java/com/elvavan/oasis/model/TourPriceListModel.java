/*
 * Response of getTourPriceList, fetched from the tour calendar path: the JSON "data" array maps to
 * TourPrice items, and the list is empty when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TourPriceListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<TourPrice> data = new ArrayList<TourPrice>();

    /**
     * 
     * @return
     *     The data
     */
    public List<TourPrice> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<TourPrice> data) {
        this.data = data;
    }

}
