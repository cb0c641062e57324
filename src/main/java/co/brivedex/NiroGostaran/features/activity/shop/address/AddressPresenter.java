/*
 * Declares what the address screen can ask of its presenter: load the city list, add a new
 * address, or edit an existing one by id, between start and stop.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import co.brivedex.NiroGostaran.model.address.AddressRequest;

import core.app.BasePresenter;

// Presenter (P) (MVP)
public interface AddressPresenter extends BasePresenter {
    void start();
    void stop();
    void loadCities();
    void addNewAddress(AddressRequest request);
    /**
     * address_id selects the stored address that the request's data replaces.
     */
    void editAddress(AddressRequest request,int address_id);
}
