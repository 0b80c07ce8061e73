/*
 * Maps a response whose "data" key holds one VisaDetailData object, alongside the BaseModel
 * fields. A missing key leaves it null.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisaDetailModel extends BaseModel{
    @Expose
    @SerializedName("data")
    private VisaDetailData data;

    public VisaDetailData getData() {
        return data;
    }

    public void setData(VisaDetailData data) {
        this.data = data;
    }
}
