package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import android.content.Context;

import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

import io.reactivex.Observable;

public interface SubLearnRepository {


    /**
     * Fetches the posts for the given category ids. The caller subscribes to the returned
     * stream.
     */
    Observable<SubCategory> fetchSubCategories(Context context, CategoryIdList ids);
}
