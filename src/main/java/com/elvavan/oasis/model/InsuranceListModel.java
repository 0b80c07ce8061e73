/*
 * Response whose "data" array Gson maps to Insurance items; the initial empty list keeps getData
 * non-null when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InsuranceListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<Insurance> data = new ArrayList<Insurance>();

    public List<Insurance> getData() {
        return data;
    }
}
