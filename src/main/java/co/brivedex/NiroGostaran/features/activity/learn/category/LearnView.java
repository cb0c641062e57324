/*
 * Callbacks the presenter uses to show results, errors and the loading state on the learning
 * screen.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import d.app.model.ListResponse;

import core.app.BaseView;

public interface LearnView extends BaseView<LearnPresenter> {
    void showServerError();

    void showCategories(CategoryLearn categoryLearn);

    void showSliders(ListResponse slider);

    void showError(String error);

    void hideLoading();

    void showLoading();
}
