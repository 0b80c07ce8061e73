/*
 * Wraps the node-photos response: the JSON "data" array maps to a list of Img entries, which stays
 * an empty list when the response leaves out that key.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NodePhotosModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private List<Img> data = new ArrayList<Img>();

    /**
     * 
     * @return
     *     The data
     */
    public List<Img> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<Img> data) {
        this.data = data;
    }

}
