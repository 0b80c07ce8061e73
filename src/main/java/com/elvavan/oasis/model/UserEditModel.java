package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a profile edit: the stored user.
 */
public class UserEditModel extends BaseModel {
    @Expose
    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }
}
