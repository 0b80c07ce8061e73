/*
 * Declares the app's HTTP calls for Retrofit: each method maps to one server path, and Retrofit
 * builds the request from the annotations, then hands either the parsed response model or the
 * error to the Callback. Read calls use GET with path segments and query parameters. Account
 * actions and bookings use form-encoded POSTs, built from single fields or from a map the caller
 * supplies. Several calls share one response model, so changing a model class affects every method
 * that returns it.
 */
package com.elvavan.oasis.api;

import com.elvavan.oasis.model.ArticleListModel;
import com.elvavan.oasis.model.CodeSendModel;
import com.elvavan.oasis.model.CountryListModel;
import com.elvavan.oasis.model.InsuranceListModel;
import com.elvavan.oasis.model.InsurancePlanListModel;
import com.elvavan.oasis.model.NodeInfoModel;
import com.elvavan.oasis.model.NodePhotosModel;
import com.elvavan.oasis.model.NodeSearchModel;
import com.elvavan.oasis.model.OrderListModel;
import com.elvavan.oasis.model.PrePayModel;
import com.elvavan.oasis.model.ProductInsuranceModel;
import com.elvavan.oasis.model.RecommendModel;
import com.elvavan.oasis.model.ReserveResultModel;
import com.elvavan.oasis.model.ScenicIntroListModel;
import com.elvavan.oasis.model.ScenicListModel;
import com.elvavan.oasis.model.TicketListModel;
import com.elvavan.oasis.model.TourDetailModel;
import com.elvavan.oasis.model.TourListModel;
import com.elvavan.oasis.model.TourPriceListModel;
import com.elvavan.oasis.model.UserEditModel;
import com.elvavan.oasis.model.UserLoginModel;
import com.elvavan.oasis.model.VisaCountryModel;
import com.elvavan.oasis.model.VisaDetailModel;
import com.elvavan.oasis.model.VisaListModel;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit service definition of the backend calls; results are delivered asynchronously
 * through the given {@link Callback}.
 */
public interface LZApi {

    //============================= GET =============================//
    @GET("/ticket/scenic_list/{nodeID}")
    void getScenicList(@Path("nodeID") String nodeID, @Query("page") int page,
                       @Query("theme") String theme, @Query("price") String price,
                       @Query("level") String level, Callback<ScenicListModel> results);

    /**
     * Paths are used exactly as written, so the trailing slash here and on several other calls is
     * part of the URL; adding or dropping one changes the request the server receives.
     */
    @GET("/ticket/all_tickets/{nodeID}/")
    void getTicketList(@Path("nodeID") String nodeID, Callback<TicketListModel> result);

    @GET("/ticket/photos/{nodeID}/")
    void getNodePhotos(@Path("nodeID") String nodeID, Callback<NodePhotosModel> result);

    @GET("/node/node_info/{nodeID}/")
    void getNodeInfo(@Path("nodeID") String nodeID, Callback<NodeInfoModel> result);

    /**
     * Search is driven only by the kw and type query parameters; unlike the other node calls, no
     * node ID goes in the path.
     */
    @GET("/node/search")
    void getNodeSearch(@Query("kw") String kw, @Query("type") String type,
                       Callback<NodeSearchModel> result);

    /**
     * The nodeID picks the listing in the path, while page and the four filter strings go in the
     * query; page is an int, so it is sent on every request, even when it is 0.
     */
    @GET("/tour/list/{nodeID}")
    void getTourList(@Path("nodeID") String nodeID, @Query("page") int page,
                     @Query("month") String month, @Query("days") String days,
                     @Query("vehicle") String vehicle, @Query("city") String city,
                     Callback<TourListModel> result);

    @GET("/tour/detail/{lineID}/")
    void getTourDetail(@Path("lineID") String lineID, Callback<TourDetailModel> result);

    /**
     * Fetches the tour's calendar path, and the reply parses into a TourPriceListModel list.
     */
    @GET("/tour/calendar/{tourID}")
    void getTourPriceList(@Path("tourID") String tourID, Callback<TourPriceListModel> result);

    /**
     * Shares ProductInsuranceModel and the product_insurance path with getVisaInsuranceList; only
     * the product-type segment differs, line here and visa there.
     */
    @GET("/order/product_insurance/line/{tourID}")
    void getTourInsuranceList(@Path("tourID") String tourID,
                              Callback<ProductInsuranceModel> result);

    @GET("/wxpay/prepay/{orderID}/")
    void getPrepay(@Path("orderID") String orderID, Callback<PrePayModel> result);

    /**
     * The order list is selected by the UserID and Password query parameters rather than by a path
     * ID, so the caller must supply both on each request.
     */
    @GET("/user/order_list")
    void getOrders(@Query("UserID") String userID, @Query("Password") String password,
                   Callback<OrderListModel> result);

    @GET("/visa/visa_list/{countryID}")
    void getVisaList(@Path("countryID") String countryID, Callback<VisaListModel> result);

    /**
     * Takes no parameters; the whole country list comes back in one response.
     */
    @GET("/visa/country_list/")
    void getCountryList(Callback<CountryListModel> result);

    @GET("/visa/detail/{visaID}/")
    void getVisaDetail(@Path("visaID") String visaID, Callback<VisaDetailModel> result);

    @GET("/order/product_insurance/visa/{visaID}")
    void getVisaInsuranceList(@Path("visaID") String visaID,
                              Callback<ProductInsuranceModel> result);

    @GET("/visa/country/{countryID}/")
    void getVisaCountry(@Path("countryID") String countryID, Callback<VisaCountryModel> result);

    /**
     * Unlike getArticles, the page number here is a String placed in the path, so the caller
     * formats it.
     */
    @GET("/recommend/list/{page}/")
    void getRecommend(@Path("page") String page, Callback<RecommendModel> result);

    @GET("/article/list/")
    void getArticles(@Query("page") int page, Callback<ArticleListModel> result);

    /**
     * Lists insurance products as InsuranceListModel; the two plan calls below take an insuranceID
     * in the path and return InsurancePlanListModel instead.
     */
    @GET("/insurance/list/")
    void getInsuranceList(Callback<InsuranceListModel> result);

    @GET("/insurance/plan_list/{insuranceID}/")
    void getInsurancePlanList(@Path("insuranceID") String insuranceID,
                              Callback<InsurancePlanListModel> result);

    /**
     * Uses the same response model as getInsurancePlanList and adds a plan query parameter to the
     * plan_all_price path.
     */
    @GET("/insurance/plan_all_price/{insuranceID}/")
    void getInsurancePlanAllPriceList(@Path("insuranceID") String insuranceID,
                                      @Query("plan") String plan,
                                      Callback<InsurancePlanListModel> result);

    @GET("/ticket/scenic_intro/{nodeID}/")
    void getScenicIntro(@Path("nodeID") String nodeID, Callback<ScenicIntroListModel> result);

    //============================= POST =============================//
    @FormUrlEncoded
    @POST("/code/send")
    void sendCode(@Field("tel") String tel, Callback<CodeSendModel> result);

    @FormUrlEncoded
    @POST("/user/create_account")
    void createAccount(@Field("tel") String tel, @Field("code") String code,
                       @Field("pwd") String pwd, Callback<UserLoginModel> result);

    @FormUrlEncoded
    @POST("/user/login")
    void userLogin(@Field("username") String username, @Field("password") String password,
                   Callback<UserLoginModel> result);

    /**
     * The request body is built from whatever keys the caller puts in the map, so the field names
     * for editing are chosen at the call site, not here.
     */
    @FormUrlEncoded
    @POST("/user/edit_info")
    void userInfoEdit(@FieldMap Map<String, String> options, Callback<UserEditModel> result);

    /**
     * All four booking calls post a map built by the caller and parse the reply into
     * ReserveResultModel; they differ only by the product path.
     */
    @FormUrlEncoded
    @POST("/ticket/booking")
    void reserveTicket(@FieldMap Map<String, String> options, Callback<ReserveResultModel> result);

    @FormUrlEncoded
    @POST("/tour/booking")
    void reserveTour(@FieldMap Map<String, String> params, Callback<ReserveResultModel> result);

    @FormUrlEncoded
    @POST("/visa/booking")
    void reserveVisa(@FieldMap Map<String, String> params, Callback<ReserveResultModel> result);

    @FormUrlEncoded
    @POST("/insurance/booking")
    void reserveInsurance(@FieldMap Map<String, String> options,
                          Callback<ReserveResultModel> result);
}
