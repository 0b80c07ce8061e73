/*
 * Maps a response whose "data" key holds an array of Visa records, alongside the BaseModel fields.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VisaListModel extends BaseModel{
    /**
     * The field starts as an empty list and stays empty if the key is absent. A JSON null, or
     * setData(null), leaves it null.
     */
    @Expose
    @SerializedName("data")
    private List<Visa> data = new ArrayList<Visa>();

    public List<Visa> getData() {
        return data;
    }

    public void setData(List<Visa> data) {
        this.data = data;
    }
}
