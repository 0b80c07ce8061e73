/*
 * Splits the ticket payload into two JSON arrays, ticketsAdult and ticketsChild, each mapped to
 * Ticket items; both start as empty lists, so a missing key reads back as empty.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketListData {

    /**
     * Adult and child tickets are kept in separate fields, so a ticket lands in whichever array
     * the server put it under. The getters hand back these same list objects, not copies.
     */
    @SerializedName("ticketsAdult")
    @Expose
    private List<Ticket> ticketsAdult = new ArrayList<Ticket>();
    @SerializedName("ticketsChild")
    @Expose
    private List<Ticket> ticketsChild = new ArrayList<Ticket>();

    /**
     * 
     * @return
     *     The ticketsAdult
     */
    public List<Ticket> getTicketsAdult() {
        return ticketsAdult;
    }

    /**
     * 
     * @param ticketsAdult
     *     The ticketsAdult
     */
    public void setTicketsAdult(List<Ticket> ticketsAdult) {
        this.ticketsAdult = ticketsAdult;
    }

    /**
     * 
     * @return
     *     The ticketsChild
     */
    public List<Ticket> getTicketsChild() {
        return ticketsChild;
    }

    /**
     * 
     * @param ticketsChild
     *     The ticketsChild
     */
    public void setTicketsChild(List<Ticket> ticketsChild) {
        this.ticketsChild = ticketsChild;
    }

}
