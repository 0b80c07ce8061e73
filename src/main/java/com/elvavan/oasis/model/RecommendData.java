/*
 * Payload inside the recommendation response: Gson deserializes four separate JSON arrays, list1
 * to list4, into Recommendation items. Each list starts out empty, so a key the server leaves out
 * reads back as an empty list rather than null.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendData {

    /**
     * The four lists share one element type and differ only by their JSON key. The getters return
     * the stored list itself, not a copy, so changes a caller makes to it are visible through this
     * object.
     */
    @SerializedName("list1")
    @Expose
    private List<Recommendation> list1 = new ArrayList<>();
    @SerializedName("list2")
    @Expose
    private List<Recommendation> list2 = new ArrayList<>();
    @SerializedName("list3")
    @Expose
    private List<Recommendation> list3 = new ArrayList<>();
    @SerializedName("list4")
    @Expose
    private List<Recommendation> list4 = new ArrayList<>();

    /**
     * 
     * @return
     *     The list1
     */
    public List<Recommendation> getList1() {
        return list1;
    }

    /**
     * 
     * @param list1
     *     The list1
     */
    public void setList1(List<Recommendation> list1) {
        this.list1 = list1;
    }

    /**
     * 
     * @return
     *     The list2
     */
    public List<Recommendation> getList2() {
        return list2;
    }

    /**
     * 
     * @param list2
     *     The list2
     */
    public void setList2(List<Recommendation> list2) {
        this.list2 = list2;
    }

    /**
     * 
     * @return
     *     The list3
     */
    public List<Recommendation> getList3() {
        return list3;
    }

    /**
     * 
     * @param list3
     *     The list3
     */
    public void setList3(List<Recommendation> list3) {
        this.list3 = list3;
    }

    /**
     * 
     * @return
     *     The list4
     */
    public List<Recommendation> getList4() {
        return list4;
    }

    /**
     * 
     * @param list4
     *     The list4
     */
    public void setList4(List<Recommendation> list4) {
        this.list4 = list4;
    }

}
