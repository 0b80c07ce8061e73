/*
 * Response wrapper for the insurance plan calls: Gson maps the JSON "data" array to InsurancePlan
 * items, and the list stays empty when that key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InsurancePlanListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<InsurancePlan> data = new ArrayList<InsurancePlan>();

    public List<InsurancePlan> getData() {
        return data;
    }

    public void setData(List<InsurancePlan> data) {
        this.data = data;
    }
}
