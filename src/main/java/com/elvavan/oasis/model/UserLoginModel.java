package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login and account creation: the user, with the password echoed.
 */
public class UserLoginModel extends BaseModel {
    @Expose
    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }
}
