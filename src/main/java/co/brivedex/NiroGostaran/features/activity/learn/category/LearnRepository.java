/*
 * Source of the learning screen's data: the slider list and the category list, each returned as an
 * Observable built from a Context.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.Context;

import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import d.app.model.ListResponse;

import io.reactivex.Observable;

public interface LearnRepository {

    Observable<ListResponse> getSliders(Context context);

    Observable<CategoryLearn> getCategories(Context context);
}
