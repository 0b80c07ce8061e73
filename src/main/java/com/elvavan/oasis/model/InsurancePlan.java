package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A plan of an insurance (rows of /insurance/plan_list/) or a price row of a plan (rows of
 * /insurance/plan_all_price/, row i prices person group i). The fee per person for a trip of d
 * days is annualPrice for annual cover, else max(price, dayPrice * d); annualPrice 0 = no annual.
 */
public class InsurancePlan implements Serializable {

    @SerializedName("plan")
    @Expose
    private String plan;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("dayPrice")
    @Expose
    private double dayPrice;
    @SerializedName("annualPrice")
    @Expose
    private double annualPrice;

    public String getPlan() {
        return plan;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public double getAnnualPrice() {
        return annualPrice;
    }

    public double fee(int days, boolean annual) {
        return annual ? annualPrice : Math.max(price, dayPrice * days);
    }
}
