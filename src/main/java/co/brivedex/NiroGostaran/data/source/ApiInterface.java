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

import app.data.api.model.ProfileResponse;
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

import f.c.l_2;

import i.b0;
import i.w;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {
    @POST("users/login/otp")
    l_2<TokenResponse> checkConfirm(@Body LoginRequest loginRequest);

    @GET("users/profile")
    l_2<Profile> getProfile();

    /**
     * content goes into the path as given, so the caller picks which usual page is fetched.
     */
    @GET("application/usual/{content}")
    l_2<ProfileResponse> about_Contanct(@Path("content") String content);

    @Multipart
    @POST("users/update")
    l_2<Profile> updateProfile(@Part("first_name") b0 first_name,
                               @Part("last_name") b0 last_name,
                               @Part("email") b0 email,
                               @Part("tel") b0 tel,
                               @Part("birth_date") b0 birth_date,
                               @Part("delete_avatar") b0 delete_avatar,
                               @Part("gender") b0 gender,
                               @Part w.b_2 photo);

    /**
     * mobile is sent as a form field rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("users/send/otp")
    l_2<RegisterResponse> checkLogin(
            @Field("mobile") String mobile);

    @GET("application/index")
    l_2<AppMenuResponse> getAppMenu();

    //car

    @GET("car/car-types")
    l_2<CarTypesResponse> getCarTypes();

    /**
     * getSlider is overloaded: with an id it fetches that slideshow; without one it hits the bare
     * collection path.
     */
    @GET("application/slideshow/{slideshow_id}")
    l_2<ListResponse> getSlider(@Path("slideshow_id") int slideshow_id);

    @GET("application/slideshow")
    l_2<ListResponse> getSlider();

    @POST("shop/cart/details")
    l_2<Basket> getDetailBasket(@Body BasketRequest basketRequest);

    /**
     * getShopProductList, getShopSearch and getNewShopCategory all POST to the same search
     * endpoint. Only the body type differs, so filters depend on which request object is sent.
     */
    @POST("shop/products/search")
    l_2<ShopNewCategory> getShopProductList(@Body CarTypesRequest carTypesRequest);

    @POST("shop/products/search")
    l_2<ShopNewCategory> getShopSearch(@Body SearchKeyRequest searchKeyRequest);

    @POST("shop/products/search")
    l_2<ShopNewCategory> getNewShopCategory(@Body LimitRequest limitRequest);

    @GET("users/addresses")
    l_2<Address> getAddressList();

    /**
     * The address body and the id in the path are sent together; the id selects the record to
     * edit.
     */
    @POST("users/addresses/{id}/edit")
    l_2<BaseResponse> editAddress(@Body AddressRequest addressRequest, @Path("id") int id);

    @POST("users/addresses/create")
    l_2<BaseResponse> addNewAddress(@Body AddressRequest addressRequest);

    @GET("application/start")
    l_2<VersionResponse> getUpdate();

    //bank
    @GET("payment/banks")
    l_2<Bank> getBankList();

    /**
     * This overload takes no id and calls a different path from getCities(int).
     */
    @GET("locations/cities/exist/worker")
    l_2<GroupsResponse> getCities();

    /**
     * The path segment is named country_id, although the result is a list of provinces.
     */
    @GET("locations/provinces/{country_id}")
    l_2<ItemsResponse> getStates(@Path("country_id") int country_id);

    @GET("locations/cities/{province_id}")
    l_2<GroupsResponse> getCities(@Path("province_id") int province_id);

    //car
    @POST("car/car-types/{parent_id}")
    l_2<ShopCarTypeCategory> getCarTypeCategories(@Path("parent_id") int parent_id);

    @POST("shop/orders/create")
    l_2<OrderCreate> orderCreate(@Body OrderRequest orderRequest);


    //payment
    @POST("payment/pay/order/{order_id}")
    l_2<PaymentResponse> setPaymentRequest(@Path("order_id") int id, @Body PaymentRequest request);

    @GET("blog/categories")
    l_2<CategoryLearn> getCategories();


    @POST("blog/posts/search")
    l_2<SubCategory> getSubCategories(@Body CategoryIdList body);

    //car pelak
    @GET("car/plaque-types")
    l_2<PlaqueTypesResponse> getCarPelakTypes();

    @GET("car/cars/age-models")
    l_2<AgeModelsResponse> getCarAgeModels();

    //car pelak
    @POST("shop/products/active/warranty")
    l_2<BaseResponse> checkWarranty(@Body PlaqueRegistration plaqueRegistration);

    @POST("shop/products/details")
    l_2<ProductResponse> getDetailData(@Body ProductUniqueCode productUniqueCode);

    @POST("shop/products/use/warranty")
    l_2<BaseResponse> rejectWarranty(@Body UniqueCodeChange uniqueCodeChange);


}
