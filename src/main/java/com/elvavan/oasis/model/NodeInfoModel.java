/*
 * Holds the node-info response: the JSON "data" object maps to a single Node, which is left null
 * when the key is absent.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NodeInfoModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private Node data;

    public Node getData() {
        return data;
    }

    public void setData(Node data) {
        this.data = data;
    }

}
