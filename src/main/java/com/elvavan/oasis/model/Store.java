/*
 * A store is built in code through its constructor rather than parsed. It has no Gson annotations
 * and no setters, so its values are fixed once constructed.
 */
package com.elvavan.oasis.model;

/**
 * A branch of the agency, as listed on the stores page.
 */
public class Store {

    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private String tel;
    private String fax;

    /**
     * Arguments follow field order: title, address, latitude, longitude, tel, fax. The compiler
     * cannot catch swapped doubles or swapped strings.
     */
    public Store(String title, String address, double latitude, double longitude, String tel, String fax) {
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tel = tel;
        this.fax = fax;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }
}
