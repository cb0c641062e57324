/*
 * Actions the web screen asks of its presenter: load a page by URL, plus start and stop.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import core.app.BasePresenter;

public interface WebPresenter extends BasePresenter {
    void loadPage(String url);

    void start();

    void stop();
}
