/*
 * Search response whose "data" array Gson maps to Node items; the list starts empty, so getData is
 * non-null when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NodeSearchModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<Node> data = new ArrayList<Node>();

    public List<Node> getData() {
        return data;
    }

}
