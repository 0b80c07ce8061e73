/*
 * Plain holder with a getter and a setter for each field and no logic, so nothing is validated,
 * derived or recomputed. Every value is exactly what the last setter call stored, or the Java
 * default (null, false, 0) before that. All fields are strings or primitives, which lets Java
 * serialization carry the object between steps; adding a field of a non-serializable type would
 * make passing it in arguments fail.
 */
package com.elvavan.oasis.model;

import java.io.Serializable;

/**
 * What booking step 1 collected, handed to step 2 in its arguments (not sent as JSON). The contact
 * gender is "男" or "女"; the three numbers are the person counts of the plan's price rows.
 */
public class InsuranceParameters implements Serializable {

    /**
     * Id of the chosen insurance, stored as given.
     */
    private String insuranceID;
    private String plan;
    /**
     * False until set, so a fresh object describes non-annual cover.
     */
    private boolean annual;
    /**
     * Dates stay plain strings in whatever format the setter passed; no parsing happens here.
     */
    private String startDate;
    private String endDate;
    private String contactName;
    private String contactPhone;
    private String contactGender;
    /**
     * Birthday, ID type and ID number are likewise stored as raw strings.
     */
    private String contactBirthday;
    private String contactIDType;
    private String contactIDNumber;
    private String relation;
    private String remark;
    /**
     * Counts are not bounded here: any int, negative included, is kept as given, and each starts
     * at 0.
     */
    private int number1;
    private int number2;
    private int number3;
    /**
     * Kept as an int, separate from the double totalFee.
     */
    private int credit;
    /**
     * Stays whatever setTotalFee stored; this class does not derive it from the counts or the
     * plan.
     */
    private double totalFee;

    public String getInsuranceID() {
        return insuranceID;
    }

    public void setInsuranceID(String insuranceID) {
        this.insuranceID = insuranceID;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public boolean isAnnual() {
        return annual;
    }

    public void setAnnual(boolean annual) {
        this.annual = annual;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactGender() {
        return contactGender;
    }

    public void setContactGender(String contactGender) {
        this.contactGender = contactGender;
    }

    public String getContactBirthday() {
        return contactBirthday;
    }

    public void setContactBirthday(String contactBirthday) {
        this.contactBirthday = contactBirthday;
    }

    public String getContactIDType() {
        return contactIDType;
    }

    public void setContactIDType(String contactIDType) {
        this.contactIDType = contactIDType;
    }

    public String getContactIDNumber() {
        return contactIDNumber;
    }

    public void setContactIDNumber(String contactIDNumber) {
        this.contactIDNumber = contactIDNumber;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNumber1() {
        return number1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public int getNumber2() {
        return number2;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public int getNumber3() {
        return number3;
    }

    public void setNumber3(int number3) {
        this.number3 = number3;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
