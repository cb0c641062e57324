package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.Context;

import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import d.app.model.ListResponse;

import f.c.l_2;

/**
 * Source of the slider list and the category list. Both need a Context to reach the API.
 */
public interface LearnRepository {

    l_2<ListResponse> getSliders(Context context);

    l_2<CategoryLearn> getCategories2(Context context);
}
