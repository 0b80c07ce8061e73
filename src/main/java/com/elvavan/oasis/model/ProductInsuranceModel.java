/*
 * Response shape shared by the tour and visa product-insurance calls: the JSON "data" array maps
 * to ProductInsurance items, and the list is empty when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductInsuranceModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<ProductInsurance> data = new ArrayList<ProductInsurance>();

    /**
     * 
     * @return
     *     The data
     */
    public List<ProductInsurance> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<ProductInsurance> data) {
        this.data = data;
    }

}
