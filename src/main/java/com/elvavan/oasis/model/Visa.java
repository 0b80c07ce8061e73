/*
 * Holds one visa record as a plain data object that Gson fills from JSON and writes back to JSON,
 * one field per JSON key, with a getter and setter for each field. Every field is a String, Double
 * or Boolean with no initializer, so any key missing from the JSON leaves its field null. The
 * class holds no logic and no shared state. VisaListModel carries a list of these records.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class's members. Adding, removing or renaming a member changes that value, and copies serialized
 * before the change then fail to deserialize.
 */
public class Visa implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Identifiers are kept as text, so compare them with equals rather than ==. A JSON number
     * under this key is stored in its text form.
     */
    @Expose
    @SerializedName("visaID")
    private String visaID;
    @Expose
    @SerializedName("nodeID")
    private String nodeID;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The price is a boxed Double, so a missing or JSON-null price stays null. Unboxing null into
     * a double throws NullPointerException, so check for null before any arithmetic or formatting.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("district")
    private String district;
    /**
     * This field, together with stayDays, validityDays and immigrationTimes, is held as text. Any
     * numeric use needs an explicit parse, such as Integer.parseInt, which throws
     * NumberFormatException on text that is not a plain integer.
     */
    @Expose
    @SerializedName("workDays")
    private String workDays;
    /**
     * The field is null when the key is absent, and a bare if (getEmergent()) would then throw on
     * unboxing. Boolean.TRUE.equals(getEmergent()) treats null as false.
     */
    @Expose
    @SerializedName("emergent")
    private Boolean emergent;
    @Expose
    @SerializedName("visaType")
    private String visaType;
    @Expose
    @SerializedName("stayDays")
    private String stayDays;
    @Expose
    @SerializedName("validityDays")
    private String validityDays;
    @Expose
    @SerializedName("immigrationTimes")
    private String immigrationTimes;
    @Expose
    @SerializedName("place")
    private String place;
    /**
     * This flag is a String, while preOrder below is a Boolean, so the two are read differently.
     * Compare this one as text; check the other for null before unboxing it.
     */
    @Expose
    @SerializedName("interviewNeeded")
    private String interviewNeeded;
    @Expose
    @SerializedName("preOrder")
    private Boolean preOrder;
    @Expose
    @SerializedName("interviewDesc")
    private String interviewDesc;
    @Expose
    @SerializedName("feeInclude")
    private String feeInclude;
    @Expose
    @SerializedName("feeExclude")
    private String feeExclude;
    /**
     * The general tips field is followed by four fields that repeat it for each prefix group
     * (staff, freelancer, old, kid). Each is mapped and stored on its own, with no fallback from a
     * group field to the general one.
     */
    @Expose
    @SerializedName("tips")
    private String tips;
    @Expose
    @SerializedName("staffTips")
    private String staffTips;
    @Expose
    @SerializedName("freelancerTips")
    private String freelancerTips;
    @Expose
    @SerializedName("oldTips")
    private String oldTips;
    @Expose
    @SerializedName("kidTips")
    private String kidTips;
    @Expose
    @SerializedName("staffIdentityInfo")
    private String staffIdentityInfo;
    @Expose
    @SerializedName("staffAssetInfo")
    private String staffAssetInfo;
    @Expose
    @SerializedName("staffWorkInfo")
    private String staffWorkInfo;
    @Expose
    @SerializedName("staffAuxiliaryInfo")
    private String staffAuxiliaryInfo;
    @Expose
    @SerializedName("freelancerIdentityInfo")
    private String freelancerIdentityInfo;
    @Expose
    @SerializedName("freelancerAssetInfo")
    private String freelancerAssetInfo;
    @Expose
    @SerializedName("freelancerWorkInfo")
    private String freelancerWorkInfo;
    @Expose
    @SerializedName("freelancerAuxiliaryInfo")
    private String freelancerAuxiliaryInfo;
    @Expose
    @SerializedName("oldIdentityInfo")
    private String oldIdentityInfo;
    @Expose
    @SerializedName("oldAssetInfo")
    private String oldAssetInfo;
    @Expose
    @SerializedName("oldWorkInfo")
    private String oldWorkInfo;
    @Expose
    @SerializedName("oldAuxiliaryInfo")
    private String oldAuxiliaryInfo;
    @Expose
    @SerializedName("kidIdentityInfo")
    private String kidIdentityInfo;
    @Expose
    @SerializedName("kidAssetInfo")
    private String kidAssetInfo;
    @Expose
    @SerializedName("kidWorkInfo")
    private String kidWorkInfo;
    @Expose
    @SerializedName("kidAuxiliaryInfo")
    private String kidAuxiliaryInfo;
    /**
     * The value is kept as raw text with no date parsing. Sorting by it compares strings, which
     * gives time order only when every value uses the same fixed-width, largest-unit-first format.
     */
    @Expose
    @SerializedName("createdTime")
    private String createdTime;

    /**
     * The getters return the stored reference directly, with nothing copied or defaulted, so
     * callers see null for any key the JSON lacked.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The setters accept any value, including null, without validation. A later Gson toJson leaves
     * out null fields unless that Gson was built with serializeNulls.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getVisaID() {
        return visaID;
    }

    public void setVisaID(String visaID) {
        this.visaID = visaID;
    }

    public String getNodeID() {
        return nodeID;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This getter may return null; see the note on the price field.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    /**
     * This getter may return null; see the note on the emergent field.
     */
    public Boolean getEmergent() {
        return emergent;
    }

    public void setEmergent(Boolean emergent) {
        this.emergent = emergent;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public String getStayDays() {
        return stayDays;
    }

    public void setStayDays(String stayDays) {
        this.stayDays = stayDays;
    }

    public String getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(String validityDays) {
        this.validityDays = validityDays;
    }

    public String getImmigrationTimes() {
        return immigrationTimes;
    }

    public void setImmigrationTimes(String immigrationTimes) {
        this.immigrationTimes = immigrationTimes;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getInterviewNeeded() {
        return interviewNeeded;
    }

    public void setInterviewNeeded(String interviewNeeded) {
        this.interviewNeeded = interviewNeeded;
    }

    /**
     * This getter returns null when preOrder was absent from the JSON, the same as getEmergent.
     */
    public Boolean getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(Boolean preOrder) {
        this.preOrder = preOrder;
    }

    public String getInterviewDesc() {
        return interviewDesc;
    }

    public void setInterviewDesc(String interviewDesc) {
        this.interviewDesc = interviewDesc;
    }

    public String getFeeInclude() {
        return feeInclude;
    }

    public void setFeeInclude(String feeInclude) {
        this.feeInclude = feeInclude;
    }

    public String getFeeExclude() {
        return feeExclude;
    }

    public void setFeeExclude(String feeExclude) {
        this.feeExclude = feeExclude;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getStaffTips() {
        return staffTips;
    }

    public void setStaffTips(String staffTips) {
        this.staffTips = staffTips;
    }

    public String getFreelancerTips() {
        return freelancerTips;
    }

    public void setFreelancerTips(String freelancerTips) {
        this.freelancerTips = freelancerTips;
    }

    public String getOldTips() {
        return oldTips;
    }

    public void setOldTips(String oldTips) {
        this.oldTips = oldTips;
    }

    public String getKidTips() {
        return kidTips;
    }

    public void setKidTips(String kidTips) {
        this.kidTips = kidTips;
    }

    /**
     * Each grid getter and setter reads or writes only its own cell; no value is shared or derived
     * across cells.
     */
    public String getStaffIdentityInfo() {
        return staffIdentityInfo;
    }

    public void setStaffIdentityInfo(String staffIdentityInfo) {
        this.staffIdentityInfo = staffIdentityInfo;
    }

    public String getStaffAssetInfo() {
        return staffAssetInfo;
    }

    public void setStaffAssetInfo(String staffAssetInfo) {
        this.staffAssetInfo = staffAssetInfo;
    }

    public String getStaffWorkInfo() {
        return staffWorkInfo;
    }

    public void setStaffWorkInfo(String staffWorkInfo) {
        this.staffWorkInfo = staffWorkInfo;
    }

    public String getStaffAuxiliaryInfo() {
        return staffAuxiliaryInfo;
    }

    public void setStaffAuxiliaryInfo(String staffAuxiliaryInfo) {
        this.staffAuxiliaryInfo = staffAuxiliaryInfo;
    }

    public String getFreelancerIdentityInfo() {
        return freelancerIdentityInfo;
    }

    public void setFreelancerIdentityInfo(String freelancerIdentityInfo) {
        this.freelancerIdentityInfo = freelancerIdentityInfo;
    }

    public String getFreelancerAssetInfo() {
        return freelancerAssetInfo;
    }

    public void setFreelancerAssetInfo(String freelancerAssetInfo) {
        this.freelancerAssetInfo = freelancerAssetInfo;
    }

    public String getFreelancerWorkInfo() {
        return freelancerWorkInfo;
    }

    public void setFreelancerWorkInfo(String freelancerWorkInfo) {
        this.freelancerWorkInfo = freelancerWorkInfo;
    }

    public String getFreelancerAuxiliaryInfo() {
        return freelancerAuxiliaryInfo;
    }

    public void setFreelancerAuxiliaryInfo(String freelancerAuxiliaryInfo) {
        this.freelancerAuxiliaryInfo = freelancerAuxiliaryInfo;
    }

    public String getOldIdentityInfo() {
        return oldIdentityInfo;
    }

    public void setOldIdentityInfo(String oldIdentityInfo) {
        this.oldIdentityInfo = oldIdentityInfo;
    }

    public String getOldAssetInfo() {
        return oldAssetInfo;
    }

    public void setOldAssetInfo(String oldAssetInfo) {
        this.oldAssetInfo = oldAssetInfo;
    }

    public String getOldWorkInfo() {
        return oldWorkInfo;
    }

    public void setOldWorkInfo(String oldWorkInfo) {
        this.oldWorkInfo = oldWorkInfo;
    }

    public String getOldAuxiliaryInfo() {
        return oldAuxiliaryInfo;
    }

    public void setOldAuxiliaryInfo(String oldAuxiliaryInfo) {
        this.oldAuxiliaryInfo = oldAuxiliaryInfo;
    }

    public String getKidIdentityInfo() {
        return kidIdentityInfo;
    }

    public void setKidIdentityInfo(String kidIdentityInfo) {
        this.kidIdentityInfo = kidIdentityInfo;
    }

    public String getKidAssetInfo() {
        return kidAssetInfo;
    }

    public void setKidAssetInfo(String kidAssetInfo) {
        this.kidAssetInfo = kidAssetInfo;
    }

    public String getKidWorkInfo() {
        return kidWorkInfo;
    }

    public void setKidWorkInfo(String kidWorkInfo) {
        this.kidWorkInfo = kidWorkInfo;
    }

    public String getKidAuxiliaryInfo() {
        return kidAuxiliaryInfo;
    }

    public void setKidAuxiliaryInfo(String kidAuxiliaryInfo) {
        this.kidAuxiliaryInfo = kidAuxiliaryInfo;
    }

    /**
     * The raw text is returned as received.
     */
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
