/*
 * Actions the sub-category screen calls: load posts for category ids, start, and cancel pending
 * work.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import core.app.BasePresenter;
import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;

public interface SubLearnPresenter extends BasePresenter {

    void loadSubCategories(CategoryIdList ids);

    void start();

    void dispose();
}
