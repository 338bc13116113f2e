/*
 * Declares the backend's HTTP endpoints as Retrofit service methods and holds one shared Retrofit
 * instance that can turn this interface into a working client. GET methods pass their arguments in
 * the query string or the URL path. Every POST method except PostFile sends a model object
 * serialized to JSON by Gson; PostFile sends a multipart form. Every method returns a Call of a
 * List, so the server is expected to answer each request with a JSON array, even for one record or
 * a single insert result. A Call does nothing until it is executed or enqueued, and each Call
 * instance can run only once.
 */
package com.solbetor.fxmaster.Utils;

import com.solbetor.fxmaster.NetworkModel.AboutUsNetworkModel;
import com.solbetor.fxmaster.NetworkModel.BannerDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.CashbackNetworkModel;
import com.solbetor.fxmaster.NetworkModel.CityNetworkModel;
import com.solbetor.fxmaster.NetworkModel.CountryNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DashboardNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DepostiRequestDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DirectIncomeNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DirectTeamNetworkModel;
import com.solbetor.fxmaster.NetworkModel.DownlineNetworkModel;
import com.solbetor.fxmaster.NetworkModel.InsertResponseModel;
import com.solbetor.fxmaster.NetworkModel.ManualShoppingCardNetworkModel;
import com.solbetor.fxmaster.NetworkModel.ManualShoppingTotalAmountNetworkModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.ApproveDepositRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.ApproveWithdrawlRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.BannerModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertBankAccountModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertDepositRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertManualShoppingAmountModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertUPIModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertUserModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.InsertWithdrawlRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.PayToStoreModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.RejectDepositRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.RejectWithdrawlRequestModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreAboutUsModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreAddToTableModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreChangePasswordModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.StoreModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UpdateProfilePhotoModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UpdateUserModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UserAddToTableModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UserChangePasswordModel;
import com.solbetor.fxmaster.NetworkModel.PostModel.UserManualShoppingFinalSubmitModel;
import com.solbetor.fxmaster.NetworkModel.StateNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreAccountDetailNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreLoginNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreNetworkModel;
import com.solbetor.fxmaster.NetworkModel.StoreUPINetworkModel;
import com.solbetor.fxmaster.NetworkModel.TotalCashbackIncome;
import com.solbetor.fxmaster.NetworkModel.UserDetailModel;
import com.solbetor.fxmaster.NetworkModel.UserLoginNetwrokModel;
import com.solbetor.fxmaster.NetworkModel.UserManualShoppingDetailItemNetworkModel;
import com.solbetor.fxmaster.NetworkModel.UserManualShoppingNetworkModel;
import com.solbetor.fxmaster.NetworkModel.WithdrawlBalanceNetworkModel;
import com.solbetor.fxmaster.NetworkModel.WithdrawlRequestNetworkModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitInterface {

   /**
    * Interface fields are implicitly public static final, so the base URL is read once, when the
    * interface is first initialized. It comes from the api.base.url system property when that is
    * set, and from the built-in default otherwise; setting the property later has no effect.
    * Retrofit requires it to end in a slash, and each relative path below, such as getcountry, is
    * appended after that slash.
    */
   String BASE_URL=System.getProperty("api.base.url", "https://api.store-portal.example/");
    Retrofit retrofit =new Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();


    /**
     * Takes no parameters, so it always requests the same unfiltered list.
     */
    @GET("getcountry")
    Call<List<CountryNetworkModel>>GetCountry();

    /**
     * Each map entry becomes one query parameter, with its key and value URL-encoded. An empty map
     * sends no parameters, and a null key or value makes Retrofit throw when the request is built.
     * Key names are not checked here, so they must match what the server expects.
     */
    @GET("getstate")
    Call<List<StateNetworkModel>>GetState(@QueryMap Map<String,String> params);

    @GET("getcity")
    Call<List<CityNetworkModel>>GetCity(@QueryMap Map<String,String> params);

    @POST("InsertStoreAboutUs")
    Call<List<InsertResponseModel>>InsertStoreAboutUs(@Body StoreAboutUsModel model);

    @GET("GetStoreAboutUs")
    Call<List<AboutUsNetworkModel>>GetStoreAboutUs(@QueryMap Map<String,String> params);

    /**
     * Sent as multipart/form-data. The first part takes its name and content from the
     * MultipartBody.Part the caller builds; the second is a part named file whose content is
     * fileName.
     */
    @Multipart
    @POST("PostFile")
    Call<List<InsertResponseModel>>PostFile(@Part MultipartBody.Part file,@Part("file") RequestBody fileName);

    /**
     * GetStoreDetail and GetStoreDetailForLogin call the same getstoredetail path. The second
     * sends no query parameters at all, so it gets the server's answer to an unfiltered request.
     */
    @GET("getstoredetail")
    Call<List<StoreNetworkModel>>GetStoreDetail(@QueryMap Map<String,String> params);

    @GET("getstoredetail")
    Call<List<StoreNetworkModel>>GetStoreDetailForLogin();

    @POST("UpdateStore")
    Call<List<InsertResponseModel>>UpdateStore(@Body StoreModel model);

    @GET("StoreLogin/{loginid}/{password}")
    Call<List<StoreLoginNetworkModel>>StoreLogin(@Path(value = "loginid") String loginid,
                                                    @Path(value = "password") String password);

    /**
     * The store id comes first in the path, so a login and password are looked up within one
     * store. Arguments must be passed in the order storeid, loginid, password.
     */
    @GET("UserLogin/{storeid}/{loginid}/{password}")
    Call<List<UserLoginNetwrokModel>>UserLogin(@Path(value = "storeid") String storeid,
                                              @Path(value = "loginid") String loginid,
                                              @Path(value = "password") String password);

    @GET("GetUserDetail")
    Call<List<UserDetailModel>>GetUserDetail(@QueryMap Map<String,String> params);

    /**
     * Sends UpdateUserModel as JSON keyed by its field names; fields left null are omitted from
     * the body rather than sent as null.
     */
    @POST("UpdateUser")
    Call<List<InsertResponseModel>>UpdateUser(@Body UpdateUserModel model);

    @GET("GetDirectTeam")
    Call<List<DirectTeamNetworkModel>>GetDirectTeam(@QueryMap Map<String,String> params);

    @GET("GetdirectIncome")
    Call<List<DirectIncomeNetworkModel>>GetdirectIncome(@QueryMap Map<String,String> params);

    @GET("GetdownlineTeam")
    Call<List<DownlineNetworkModel>>GetDownlineTeam(@QueryMap Map<String,String> params);

    @GET("GetManualShopping")
    Call<List<UserManualShoppingNetworkModel>>GetManualShopping(@QueryMap Map<String,String> params);

    @GET("GetManualShoppingItem")
    Call<List<UserManualShoppingDetailItemNetworkModel>>GetManualShoppingItem(@QueryMap Map<String,String> params);

    /**
     * GetDailyIncome decodes into the same model as GetdirectIncome, so a change to
     * DirectIncomeNetworkModel affects both responses.
     */
    @GET("GetDailyIncome")
    Call<List<DirectIncomeNetworkModel>>GetDailyIncome(@QueryMap Map<String,String> params);

    @GET("GetDashboardDetail")
    Call<List<DashboardNetworkModel>>GetDashboardDetail(@QueryMap Map<String,String> params);

    @GET("GetBanner")
    Call<List<BannerDetailNetworkModel>>GetBanner(@QueryMap Map<String,String> params);

    /**
     * DeleteManualAmount and UserRemoveToTable change data through GET with their parameters in
     * the query string, unlike the other writes, which POST a JSON body.
     */
    @GET("DeleteManualAmount")
    Call<List<InsertResponseModel>>DeleteManualAmount(@QueryMap Map<String,String> params);

    @GET("UserRemoveToTable")
    Call<List<InsertResponseModel>>UserRemoveToTable(@QueryMap Map<String,String> params);

    @POST("InsertManualShoppingAmountOfUserOrder")
    Call<List<InsertResponseModel>>InsertManualShoppingAmountOfUserOrder(@Body InsertManualShoppingAmountModel model);

    @GET("GetAllProductTable")
    Call<List<ManualShoppingCardNetworkModel>>GetAllProductTable(@QueryMap Map<String,String> params);

    @GET("GetTotalAmountDetail")
    Call<List<ManualShoppingTotalAmountNetworkModel>>GetTotalAmountDetail(@QueryMap Map<String,String> params);

    /**
     * InsertTotalAmount takes the same body class as InsertManualShoppingAmountOfUserOrder, so the
     * same object shape is posted to two different paths.
     */
    @POST("InsertTotalAmount")
    Call<List<InsertResponseModel>>InsertTotalAmount(@Body InsertManualShoppingAmountModel model);

    @POST("InsertManualShopping")
    Call<List<InsertResponseModel>>InsertManualShopping(@Body UserManualShoppingFinalSubmitModel model);

    @POST("UserChangePassword")
    Call<List<InsertResponseModel>>UserChangePassword(@Body UserChangePasswordModel model);

    @POST("ChangePassword")
    Call<List<InsertResponseModel>>ChangePassword(@Body StoreChangePasswordModel model);

    @POST("UserAddToTable")
    Call<List<InsertResponseModel>>UserAddToTable(@Body UserAddToTableModel model);

    @POST("PayToStore")
    Call<List<InsertResponseModel>>PayToStore(@Body PayToStoreModel model);

    @POST("InsertUser")
    Call<List<InsertResponseModel>>InsertUser(@Body InsertUserModel model);

    /**
     * UpdateProfilePhoto and UpdateStoreProfilePhoto share UpdateProfilePhotoModel and differ only
     * in path.
     */
    @POST("UpdateProfilePhoto")
    Call<List<InsertResponseModel>>UpdateProfilePhoto(@Body UpdateProfilePhotoModel model);

    @POST("UpdateStoreProfilePhoto")
    Call<List<InsertResponseModel>>UpdateStoreProfilePhoto(@Body UpdateProfilePhotoModel model);

    /**
     * InsertBanner and DeleteBanner both post a BannerModel; only the path tells the server which
     * action to take.
     */
    @POST("InsertBanner")
    Call<List<InsertResponseModel>>InsertBanner(@Body BannerModel model);

    @POST("DeleteBanner")
    Call<List<InsertResponseModel>>DeleteBanner(@Body BannerModel model);

    /**
     * The Insert and Update pairs here, and for bank details below, post the same model. Only the
     * path decides whether a record is created or changed.
     */
    @POST("InsertStoreUPIDetail")
    Call<List<InsertResponseModel>>InsertStoreUPIDetail(@Body InsertUPIModel model);

    @POST("UpdateStoreUPIDetail")
    Call<List<InsertResponseModel>>UpdateStoreUPIDetail(@Body InsertUPIModel model);

    @GET("GetStoreUPIDetail")
    Call<List<StoreUPINetworkModel>>GetStoreUPIDetail(@QueryMap Map<String,String> params);

    @POST("InsertStoreBankDetail")
    Call<List<InsertResponseModel>>InsertStoreBankDetail(@Body InsertBankAccountModel model);

    @POST("UpdateStoreBankDetail")
    Call<List<InsertResponseModel>>UpdateStoreBankDetail(@Body InsertBankAccountModel model);

    @GET("GetStoreAccountDetail")
    Call<List<StoreAccountDetailNetworkModel>>GetStoreAccountDetail(@QueryMap Map<String,String> params);

    /**
     * Both cashback detail calls decode into CashbackNetworkModel and differ only in path.
     */
    @GET("GetRepurchaseCashbackDetail")
    Call<List<CashbackNetworkModel>> GetRepurchaseCashbackDetail(@QueryMap Map<String,String> params);

    @GET("GetWithdrawlCashbackDetail")
    Call<List<CashbackNetworkModel>> GetWithdrawlCashbackDetail(@QueryMap Map<String,String> params);

    @GET("GetTotalCashbackIncome")
    Call<List<TotalCashbackIncome>> GetTotalCashbackIncome(@QueryMap Map<String,String> params);

    @POST("InsertWithdrawlRequest")
    Call<List<InsertResponseModel>>InsertWithdrawlRequest(@Body InsertWithdrawlRequestModel model);

    @GET("GetWithdrawlRequestDetail")
    Call<List<WithdrawlRequestNetworkModel> >GetWithdrawlRequestDetail(@QueryMap Map<String,String> params);

    @POST("ApproveWithdrawlRequest")
    Call<List<InsertResponseModel>>ApproveWithdrawlRequest(@Body ApproveWithdrawlRequestModel model);

    @POST("RejectWithdrawlRequest")
    Call<List<InsertResponseModel>>RejectWithdrawlRequest(@Body RejectWithdrawlRequestModel model);

    @GET("GetWithdrawlBalance")
    Call<List<WithdrawlBalanceNetworkModel> >GetWithdrawlBalance(@QueryMap Map<String,String> params);

    @POST("InsertDepositRequest")
    Call<List<InsertResponseModel>>InsertDepositRequest(@Body InsertDepositRequestModel model);

    @GET("GetDepositRequestDetail")
    Call<List<DepostiRequestDetailNetworkModel> >GetDepositRequestDetail(@QueryMap Map<String,String> params);

    @POST("ApproveDepositRequest")
    Call<List<InsertResponseModel>>ApproveDepositRequest(@Body ApproveDepositRequestModel model);

    @POST("RejectDepositRequest")
    Call<List<InsertResponseModel>>RejectDepositRequest(@Body RejectDepositRequestModel model);

    /**
     * All three values go into path segments in the order userid, merchantid, type. The response
     * is read as the same InsertResponseModel list that the write endpoints use.
     */
    @GET("SendPassword/{userid}/{merchantid}/{type}")
    Call<List<InsertResponseModel>>SendPassword(@Path(value = "userid") String userid,
                                                    @Path(value = "merchantid") String merchantid,
                                                    @Path(value = "type") String type);

    @POST("StoreAddToTable")
    Call<List<InsertResponseModel>>StoreAddToTable(@Body StoreAddToTableModel model);


}
