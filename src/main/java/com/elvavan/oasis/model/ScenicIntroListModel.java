/*
 * Response of getScenicIntro: the JSON "data" array maps to a list of ScenicIntro items, which
 * stays an empty list when the response leaves out that key.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenicIntroListModel extends BaseModel {
    @SerializedName("data")
    @Expose
    private List<ScenicIntro> data = new ArrayList<ScenicIntro>();

    /**
     * @return The data
     */
    public List<ScenicIntro> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<ScenicIntro> data) {
        this.data = data;
    }


}
