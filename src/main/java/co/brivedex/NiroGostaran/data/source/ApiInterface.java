/*
 * Declares the app's Retrofit HTTP endpoints, each returning an RxJava Observable that emits one
 * parsed response per call. Paths are relative and resolve against the base URL of whatever
 * Retrofit instance builds this interface. The calls fall into groups: OTP login and app start,
 * user profile and addresses, locations, shop search, cart, orders and payment, blog categories
 * and posts, and car, plaque and warranty lookups. Several Java methods share one server path and
 * differ only in the body type they send. Some names differ only by their parameters and hit
 * different paths.
 */
package co.brivedex.NiroGostaran.data.source;

import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;
import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.AppMenuResponse;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;
import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import d.app.model.ProfileResponse;
import d.app.model.ListResponse;
import d.app.network.BaseResponse;
import d.app.model.auth.LoginRequest;
import d.app.model.auth.RegisterResponse;
import d.app.model.auth.TokenResponse;
import d.app.model.auth.VersionResponse;
import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.PlaqueTypesResponse;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {
    /**
     * Sends the LoginRequest as the JSON body, serialized by the converter set on the Retrofit
     * instance, and returns the token response.
     */
    @POST("users/login/otp")
    Observable<TokenResponse> checkConfirm(@Body LoginRequest loginRequest);

    @GET("users/profile")
    Observable<Profile> getProfile();

    /**
     * Retrofit puts the string into the {content} segment and URL-encodes it, so a value
     * containing a slash does not open a new path level.
     */
    @GET("application/usual/{content}")
    Observable<ProfileResponse> about_Contanct(@Path("content") String content);

    @Multipart
    @POST("users/update")
    Observable<Profile> updateProfile(@Part("first_name") RequestBody first_name,
                               @Part("last_name") RequestBody last_name,
                               @Part("email") RequestBody email,
                               @Part("tel") RequestBody tel,
                               @Part("birth_date") RequestBody birth_date,
                               @Part("delete_avatar") RequestBody delete_avatar,
                               @Part("gender") RequestBody gender,
                               @Part("province_id") RequestBody province_id,
                               @Part("city_id") RequestBody city_id,
                               @Part MultipartBody.Part photo);

    /**
     * Form-encoded POST: mobile is sent as a single mobile=... field, not as JSON.
     */
    @FormUrlEncoded
    @POST("users/send/otp")
    Observable<RegisterResponse> checkLogin(
            @Field("mobile") String mobile);

    @GET("application/index")
    Observable<AppMenuResponse> getAppMenu();

    //car

    @GET("car/car-types")
    Observable<CarTypesResponse> getCarTypes();

    /**
     * The id is placed in the path as a number; the overload below requests the same resource with
     * no id segment.
     */
    @GET("application/slideshow/{slideshow_id}")
    Observable<ListResponse> getSlider(@Path("slideshow_id") int slideshow_id);

    @GET("application/slideshow")
    Observable<ListResponse> getSlider();

    @POST("shop/cart/details")
    Observable<Basket> getDetailBasket(@Body BasketRequest basketRequest);

    /**
     * This method and the next two post to the same search path. Only the body class differs, so
     * what is sent depends on the fields of CarTypesRequest, SearchKeyRequest or LimitRequest.
     */
    @POST("shop/products/search")
    Observable<ShopNewCategory> getShopProductList(@Body CarTypesRequest carTypesRequest);

    @POST("shop/products/search")
    Observable<ShopNewCategory> getShopSearch(@Body SearchKeyRequest searchKeyRequest);

    @POST("shop/products/search")
    Observable<ShopNewCategory> getNewShopCategory(@Body LimitRequest limitRequest);

    @GET("users/addresses")
    Observable<Address> getAddressList();

    /**
     * The body carries the new address data, and the id picks which address is edited by filling
     * the {id} segment.
     */
    @POST("users/addresses/{id}/edit")
    Observable<BaseResponse> editAddress(@Body AddressRequest addressRequest, @Path("id") int id);

    @POST("users/addresses/create")
    Observable<BaseResponse> addNewAddress(@Body AddressRequest addressRequest);

    @GET("application/start")
    Observable<VersionResponse> getUpdate();

    //bank
    @GET("payment/banks")
    Observable<Bank> getBankList();

    /**
     * Without an argument this hits a separate cities path. The int overload below requests the
     * cities of one province instead.
     */
    @GET("locations/cities/exist/worker")
    Observable<GroupsResponse> getCities();

    /**
     * The country id fills the path segment; the response type differs from the city calls.
     */
    @GET("locations/provinces/{country_id}")
    Observable<ItemsResponse> getStates(@Path("country_id") int country_id);

    @GET("locations/cities/{province_id}")
    Observable<GroupsResponse> getCities(@Path("province_id") int province_id);

    //car
    @POST("car/car-types/{parent_id}")
    Observable<ShopCarTypeCategory> getCarTypeCategories(@Path("parent_id") int parent_id);

    /**
     * Returns the created order as OrderCreate; its data can then feed the payment call below,
     * which takes an order id in its path.
     */
    @POST("shop/orders/create")
    Observable<OrderCreate> orderCreate(@Body OrderRequest orderRequest);


    //payment
    @POST("payment/pay/order/{order_id}")
    Observable<PaymentResponse> setPaymentRequest(@Path("order_id") int id, @Body PaymentRequest request);

    @GET("blog/categories")
    Observable<CategoryLearn> getCategories();


    /**
     * A POST carrying a CategoryIdList body, not a GET, because the ids travel in the request
     * body.
     */
    @POST("blog/posts/search")
    Observable<SubCategory> getSubCategories(@Body CategoryIdList body);

    //car pelak
    @GET("car/plaque-types")
    Observable<PlaqueTypesResponse> getCarPelakTypes();

    @GET("car/cars/age-models")
    Observable<AgeModelsResponse> getCarAgeModels();

    //car pelak
    @POST("shop/products/active/warranty")
    Observable<BaseResponse> checkWarranty(@Body PlaqueRegistration plaqueRegistration);

    /**
     * This call and the warranty calls around it post JSON bodies keyed on a product's unique code
     * or plaque data.
     */
    @POST("shop/products/details")
    Observable<ProductResponse> getDetailData(@Body ProductUniqueCode productUniqueCode);

    /**
     * Returns only the generic BaseResponse, so callers learn success or failure but receive no
     * product data.
     */
    @POST("shop/products/use/warranty")
    Observable<BaseResponse> rejectWarranty(@Body UniqueCodeChange uniqueCodeChange);


}
