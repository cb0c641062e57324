/*
 * Static helpers that start activities and pass their arguments as intent extras. Each open method
 * builds an explicit intent for the target class and attaches extras, either plain values or a
 * model wrapped into a Parcelable by Parceler under a fixed key. It then starts the target and
 * plays a slide-in-right and fade-out transition when the context is an AppCompatActivity. If
 * finish is true, it calls AppUtils.closeWithSlide on the caller. The target activity has to read
 * the same keys; "model" is shared by the post, basket, car type and product helpers, so the type
 * it unwraps must match the caller. showCheckInternetOnFirstRun stands apart: it shows the
 * internet check screen once and records that in shared preferences.
 */
package co.brivedex.NiroGostaran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.CheckInternetActivity;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;
import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.profile.Profile;
import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

public class Navigator {

    /**
     * firstRun defaults to false when absent. So the first call starts CheckInternetActivity and
     * stores true, and every later call does nothing until the app data is cleared.
     */
    public static void showCheckInternetOnFirstRun(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        boolean firstRun = preferences.getBoolean("firstRun",false);
        if(!firstRun) {
            Intent intent = new Intent(context, CheckInternetActivity.class);
            // NEW_TASK is needed because the context may not be an activity, for example the one
            // handed to a broadcast receiver.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstRun", true);
            // apply writes to disk in the background, but the in-memory value is true at once, so
            // a second call made right after still skips.
            editor.apply();
        }
    }

    public static void openActivity(Context context, Class<? extends Activity> targetActivity, boolean finish) {
        Intent intent = new Intent(context, targetActivity);
        context.startActivity(intent);
        // Only an activity can override its transition; with any other context the target opens
        // with the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        // When finish is false the caller stays on the back stack under the target.
        if (finish) AppUtils.closeWithSlide(context);

    }

    public static void openActivityWithId(Context context, Class<? extends Activity> targetActivity, boolean finish, int id, String Key) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra("id", id);
        // key is attached only for a non-null, non-empty string, so a target that reads it with
        // getStringExtra gets null when it was not passed; id is always attached.
        if (Key != null && !Key.equals("")) intent.putExtra("key", Key);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }

    public static void openActivityWithPost(Context context, Class<? extends Activity> targetActivity, boolean finish, SubCategory.Posts subCategory) {
        Bundle bundle = new Bundle();
        // The target gets the post back by reading the "model" parcelable and passing it to
        // Parcels.unwrap.
        Parcelable postParcelable = org.parceler.Parcels.wrap(subCategory);
        bundle.putParcelable("model", postParcelable);
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }
    public static void openActivityWithAddress(Context context, Class<? extends Activity> targetActivity, boolean finish, Address.Results address, String whichPage) {
        Bundle bundle = new Bundle();
        Parcelable addressParcelable = org.parceler.Parcels.wrap(address);
        bundle.putParcelable("address", addressParcelable);
        // whichPage travels as a plain string next to the wrapped address; a null value is stored
        // as null.
        bundle.putString("whichPage", whichPage);
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }

    public static void openActivityWithProfile(Context context, Class<? extends Activity> targetActivity, boolean finish, Profile profile) {
        Bundle bundle = new Bundle();
        Parcelable profileParcelable = org.parceler.Parcels.wrap(profile);

        // Stored under "profile", not "model", so the target must read that key.
        bundle.putParcelable("profile", profileParcelable);

        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {

            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);
    }

    public static void openActivityWithBasket(Context context, Class<? extends Activity> targetActivity, boolean finish, Basket.Results basket, int Key) {
        Bundle bundle = new Bundle();
        Parcelable basketParcelable = org.parceler.Parcels.wrap(basket);
        bundle.putParcelable("model", basketParcelable);
        Intent intent = new Intent(context, targetActivity);
        // The int key is put on the intent first, and putExtras then merges in the bundle; the
        // bundle holds only "model", so key survives the merge.
        intent.putExtra("key", Key);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finish) AppUtils.closeWithSlide(context);
    }

    public static void openActivityWithCarType(Context context, Class<? extends Activity> targetActivity, boolean finish, ShopCarTypeCategory.Car_types car_types) {
        Bundle bundle = new Bundle();
        Parcelable carTypeParcelable = org.parceler.Parcels.wrap(car_types);
        // Uses the same "model" key as the post, basket and product helpers, so the target must
        // unwrap a car type and not one of those.
        bundle.putParcelable("model", carTypeParcelable);

        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }
    public static void openActivityWithProduct(Context context, Class<? extends Activity> targetActivity, boolean finish, ShopNewCategory.Products products) {
        Bundle bundle = new Bundle();
        Parcelable productParcelable = org.parceler.Parcels.wrap(products);
        // Wrapped product goes under "model" as well; the target's unwrap type decides how it is
        // read.
        bundle.putParcelable("model", productParcelable);

        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }
    public static void openActivityWithTitleAndUrl(Context context, Class<? extends Activity> targetActivity, boolean finish, String title, String url) {
        Intent intent = new Intent(context, targetActivity);
        // Title and url are plain string extras, read back as "titlePage" and "url".
        intent.putExtra("titlePage", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }
        if (finish) AppUtils.closeWithSlide(context);

    }
}
