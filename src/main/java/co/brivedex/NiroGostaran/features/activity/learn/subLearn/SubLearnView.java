/*
 * Callbacks the sub-category presenter uses to show loading, results, a server message or a server
 * error.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import core.app.BaseView;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

public interface SubLearnView extends BaseView<SubLearnPresenter> {


    void showServerError();

    void showCategories(SubCategory list);

    void showMessage(String msg);

    /**
     * The presenter pairs these calls to hide and show the loading layout.
     */
    void hideLoading();
    void showLoading();
}
