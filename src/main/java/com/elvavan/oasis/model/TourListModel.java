/*
 * Tour list response: the BaseModel fields plus a "data" array of Tour rows.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TourListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<Tour> data = new ArrayList<Tour>();

    public List<Tour> getData() {
        return data;
    }

}
