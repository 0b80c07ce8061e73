package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response whose "data" array maps to the countries that have visas.
 */
public class CountryListModel extends BaseModel {
    @Expose
    @SerializedName("data")
    private List<Country> data = new ArrayList<Country>();

    public List<Country> getData() {
        return data;
    }
}
