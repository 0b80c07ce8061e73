/*
 * Top-level response of getRecommend: the JSON "data" object maps to one RecommendData holding
 * four recommendation lists, and it is null when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private RecommendData data;

    /**
     * 
     * @return
     *     The data
     */
    public RecommendData getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(RecommendData data) {
        this.data = data;
    }

}
