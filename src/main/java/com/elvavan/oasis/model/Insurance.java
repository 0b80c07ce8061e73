package com.elvavan.oasis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Insurance implements Serializable {

    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("clause")
    @Expose
    private String clause;
    @SerializedName("clauseList")
    @Expose
    private String clauseList;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;
    @SerializedName("durition")
    @Expose
    private String durition;
    @SerializedName("explain")
    @Expose
    private String explain;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("marketPrice")
    @Expose
    private String marketPrice;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("right")
    @Expose
    private String right;
    @SerializedName("rightImg")
    @Expose
    private Img rightImg;
    @SerializedName("rightPhotoID")
    @Expose
    private String rightPhotoID;
    @SerializedName("rightPicHeight")
    @Expose
    private Object rightPicHeight;
    @SerializedName("rightPicWidth")
    @Expose
    private Object rightPicWidth;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The pic
     */
    public String getPic() {
        return pic;
    }

    /**
     * 
     * @param pic
     *     The pic
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The marketPrice
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * 
     * @param marketPrice
     *     The marketPrice
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * 
     * @return
     *     The right
     */
    public String getRight() {
        return right;
    }

    /**
     * 
     * @param right
     *     The right
     */
    public void setRight(String right) {
        this.right = right;
    }

    /**
     * 
     * @return
     *     The rightPhotoID
     */
    public String getRightPhotoID() {
        return rightPhotoID;
    }

    /**
     * 
     * @param rightPhotoID
     *     The rightPhotoID
     */
    public void setRightPhotoID(String rightPhotoID) {
        this.rightPhotoID = rightPhotoID;
    }

    /**
     * 
     * @return
     *     The explain
     */
    public String getExplain() {
        return explain;
    }

    /**
     * 
     * @param explain
     *     The explain
     */
    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * 
     * @return
     *     The clause
     */
    public String getClause() {
        return clause;
    }

    /**
     * 
     * @param clause
     *     The clause
     */
    public void setClause(String clause) {
        this.clause = clause;
    }

    /**
     * 
     * @return
     *     The clauseList
     */
    public String getClauseList() {
        return clauseList;
    }

    /**
     * 
     * @param clauseList
     *     The clauseList
     */
    public void setClauseList(String clauseList) {
        this.clauseList = clauseList;
    }

    /**
     * 
     * @return
     *     The durition
     */
    public String getDurition() {
        return durition;
    }

    /**
     * 
     * @param durition
     *     The durition
     */
    public void setDurition(String durition) {
        this.durition = durition;
    }

    /**
     * 
     * @return
     *     The age
     */
    public String getAge() {
        return age;
    }

    /**
     * 
     * @param age
     *     The age
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * 
     * @return
     *     The createdTime
     */
    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * 
     * @param createdTime
     *     The createdTime
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * 
     * @return
     *     The rightPicWidth
     */
    public Object getRightPicWidth() {
        return rightPicWidth;
    }

    /**
     * 
     * @param rightPicWidth
     *     The rightPicWidth
     */
    public void setRightPicWidth(Object rightPicWidth) {
        this.rightPicWidth = rightPicWidth;
    }

    /**
     * 
     * @return
     *     The rightPicHeight
     */
    public Object getRightPicHeight() {
        return rightPicHeight;
    }

    /**
     * 
     * @param rightPicHeight
     *     The rightPicHeight
     */
    public void setRightPicHeight(Object rightPicHeight) {
        this.rightPicHeight = rightPicHeight;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The rightImg
     */
    public Img getRightImg() {
        return rightImg;
    }

    /**
     * 
     * @param rightImg
     *     The rightImg
     */
    public void setRightImg(Img rightImg) {
        this.rightImg = rightImg;
    }

}
