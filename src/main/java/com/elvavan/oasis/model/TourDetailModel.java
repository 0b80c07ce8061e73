/*
 * Response of getTourDetail: the JSON "data" object maps to a single TourDetailData, which stays
 * null until deserialization or setData supplies one.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourDetailModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private TourDetailData data;

    /**
     * 
     * @return
     *     The data
     */
    public TourDetailData getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(TourDetailData data) {
        this.data = data;
    }

}
