package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<Recommendation> data = new ArrayList<>();

    public List<Recommendation> getData() {
        return data;
    }

}
