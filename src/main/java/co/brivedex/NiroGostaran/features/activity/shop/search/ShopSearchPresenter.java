/*
 * Presenter contract for the search screen: lifecycle hooks plus search, which sends one
 * SearchKeyRequest.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;

import core.app.BasePresenter;

public interface ShopSearchPresenter extends BasePresenter {
    void onStart();
    void onStop();
    void search(SearchKeyRequest request);

}
