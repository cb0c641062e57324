package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import android.content.Context;

import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

import f.c.l_2;

public interface SubLearnRepository {


    /**
     * Fetches the posts for the category ids in postMode. The caller subscribes to the returned
     * stream.
     */
    l_2<SubCategory> fetchSubCategories(Context context, CategoryIdList postMode);
}
