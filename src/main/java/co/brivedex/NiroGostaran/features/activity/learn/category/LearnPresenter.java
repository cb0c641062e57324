/*
 * Actions the learning screen asks of its presenter: loading the slider and categories, plus
 * lifecycle hooks.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import core.app.BasePresenter;

public interface LearnPresenter extends BasePresenter {

    void getSlider();

    void loadCategories();

    void onResume();

    void onPause();

}
