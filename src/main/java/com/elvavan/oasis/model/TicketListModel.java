/*
 * Ticket list response: the BaseModel fields plus one TicketListData object under "data".
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketListModel extends BaseModel {

    @SerializedName("data")
    @Expose
    private TicketListData data;

    public TicketListData getData() {
        return data;
    }

}
