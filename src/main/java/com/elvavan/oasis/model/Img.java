/*
 * Image reference holding just a URL; it is Serializable so that models holding it, such as Node,
 * can be serialized too.
 */
package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Img implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
