/*
 * Drives the profile screens end to end under Robolectric. Tests log in through the inherited
 * logIn helper and open ProfileActivity either from the main screen's header or by its own intent,
 * then run the main looper until server data is shown. openEditor is the shared path into
 * ProfileEditActivity and holds until both province and city spinners have adapters, so every
 * editor test starts from loaded lists. Saved edits are checked by pausing and resuming the same
 * ProfileActivity controller. settle reads the app's OkHttp dispatcher by reflection to wait out
 * chains of requests that one visible condition cannot capture.
 */
package co.brivedex.NiroGostaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.fragment.profile.ProfileActivity;
import co.brivedex.NiroGostaran.features.fragment.profile.ProfileEditActivity;
import d.app.network.ApiClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The profile from the main screen's header, and its editor against the stand-in. */
public class ProfileTest extends AppTest {

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException, and a missing id throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the controller without creating the activity, so callers keep it and drive the
     * lifecycle later; the explicit intent targets ProfileActivity by class.
     */
    private static ActivityController<ProfileActivity> profileScreen() {
        return Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
    }

    /** Opens ProfileActivity by its own intent, waits for the profile, then opens the editor. */
    private ProfileEditActivity openEditor(ActivityController<ProfileActivity> profile, String mobile) throws Exception {
        // The session must exist before setup, because setup runs create, start and resume, and
        // the screen asks for data during them.
        logIn(mobile, "[{\"id\":1}]");
        ProfileActivity screen = profile.setup().get();
        // An empty name means the profile has not arrived yet; waiting for any non-empty text
        // ensures the edit button is pressed on a loaded screen.
        waitUntil(() -> !text(screen, R.id.txtProfileName).isEmpty());
        profile.get().findViewById(R.id.toolbar_edit).performClick();
        ProfileEditActivity edit = follow(profile.get(), ProfileEditActivity.class);
        Spinner state = edit.findViewById(R.id.spProfileState), city = edit.findViewById(R.id.spProfileCity);
        // Both spinners have no adapter until their lists load; the expected three provinces and
        // two cities fix the positions that chosenProvinceAndCityComeBackInTheEditor selects.
        waitUntil(() -> state.getAdapter() != null && city.getAdapter() != null);
        assertEquals(3, state.getAdapter().getCount());
        assertEquals(2, city.getAdapter().getCount());
        return edit;
    }

    @Test
    public void headerOpensProfileWithServerData() throws Exception {
        // Goes the user's way: the main screen's header layout is clicked, and the screen that
        // opens must show the fields the server returned for this mobile number.
        logIn("09121111111", "[{\"id\":1}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ConstraintLayout).performClick();
        ProfileActivity profile = follow(main, ProfileActivity.class);
        waitUntil(() -> text(profile, R.id.txtProfileName).equals("علی"));
        // Only the name is waited for; the other fields are read at once, so they must be filled
        // in the same pass as the name.
        assertEquals("رضایی", text(profile, R.id.txtProfileFamily));
        assertEquals("09121111111", text(profile, R.id.txtProfileMobile));
        assertEquals("1368/04/21", text(profile, R.id.txtProfileBirth));
        assertEquals("ali@example.com", text(profile, R.id.txtProfileEmail));
        // endsWith allows any text before the suggester's name.
        assertTrue(text(profile, R.id.txtProfileSugg).endsWith("مریم احمدی"));
    }

    @Test
    public void editSavedComesBackInProfile() throws Exception {
        // The controller is kept so the same ProfileActivity can be paused and resumed after the
        // editor closes, instead of a new one being built.
        ActivityController<ProfileActivity> profile = profileScreen();
        ProfileEditActivity edit = openEditor(profile, "09125555555");
        ((EditText) edit.findViewById(R.id.edtName)).setText("رضا");
        // The editor's toolbar button saves; the editor finishing is taken as the sign that the
        // save went through.
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        // Pausing and resuming the original screen must be enough to show the new name; the screen
        // is never recreated.
        profile.pause().resume();
        waitUntil(() -> text(profile.get(), R.id.txtProfileName).equals("رضا"));
        // txtName joins the new first name with the unchanged family name of this account,
        // separated by one space.
        assertEquals("رضا احمدی", text(profile.get(), R.id.txtName));
    }

    /** Runs the main looper until the app's HTTP client has had no call under way for a few rounds. */
    private static void settle() throws Exception {
        // The client is a private static field, so it is read by reflection; get(null) works only
        // because the field is static, and renaming it makes this throw NoSuchFieldException.
        Field field = ApiClient.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        // A one-element array lets the lambda keep a counter across polls.
        int[] quiet = {0};
        // The counter resets to zero whenever a call is running and must pass 3, so four polls in
        // a row without a running call are needed; this also catches a request that starts only
        // after another one answers, which a single idle check would miss.
        waitUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 3);
    }

    @Test
    public void chosenProvinceAndCityComeBackInTheEditor() throws Exception {
        ActivityController<ProfileActivity> profile = profileScreen();
        ProfileEditActivity edit = openEditor(profile, "09125555555");
        Spinner state = edit.findViewById(R.id.spProfileState), city = edit.findViewById(R.id.spProfileCity);
        // Each selection can start a request, so settle runs before and after choosing the
        // province and before choosing the city.
        settle();
        // Position 0 of the three provinces and position 1 of the two cities must come back by
        // name in a fresh editor.
        state.setSelection(0);
        settle();
        city.setSelection(1);
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        profile.pause().resume();
        // Lets every request started by the resume finish before the editor is opened again.
        settle();
        profile.get().findViewById(R.id.toolbar_edit).performClick();
        ProfileEditActivity again = follow(profile.get(), ProfileEditActivity.class);
        // The second editor has to load its own lists and select the saved province and city in
        // them.
        settle();
        assertEquals("تهران", ((Spinner) again.findViewById(R.id.spProfileState)).getSelectedItem().toString());
        assertEquals("شهریار", ((Spinner) again.findViewById(R.id.spProfileCity)).getSelectedItem().toString());
    }

    @Test
    public void blankFirstNameShowsItsError() throws Exception {
        ProfileEditActivity edit = openEditor(profileScreen(), "09121111111");
        EditText name = edit.findViewById(R.id.edtName);
        // A single space must raise the required-field error, so whitespace alone counts as empty.
        name.setText(" ");
        edit.findViewById(R.id.toolbar_edit).performClick();
        // String.valueOf turns a missing error into the text null, so a failure is a readable
        // mismatch rather than a NullPointerException.
        assertEquals(edit.getString(R.string.error_field_required), String.valueOf(name.getError()));
        // The error is checked right after the click without waiting, so validation has to run on
        // the click itself.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void rejectedUpdateShowsTheServersMessageAndKeepsTheEditor() throws Exception {
        ProfileEditActivity edit = openEditor(profileScreen(), "09121111111");
        ((EditText) edit.findViewById(R.id.edtPhone)).setText("021-abc");
        // The letters in the phone are not caught locally; the server's refusal must show in a
        // snackbar while the editor stays open.
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> "شماره تلفن معتبر نیست".equals(snackbar(edit)));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void cameraDeniedForGoodIsNotAskedAgain() throws Exception {
        ProfileEditActivity edit = openEditor(profileScreen(), "09121111111");
        edit.findViewById(R.id.txtEditAvatar).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        // Request code 2 is passed directly rather than taken from the recorded request, so this
        // relies on the editor asking for the camera with that code.
        edit.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same recorded request after the denial shows that no new permission request was
        // made.
        assertSame(asked, shadowOf(edit).getLastRequestedPermission());
    }

    @Test
    public void avatarPickedFromGalleryIsUploaded() throws Exception {
        ActivityController<ProfileActivity> profile = profileScreen();
        ProfileEditActivity edit = openEditor(profile, "09121111111");
        // The camera is granted up front, so the avatar click opens the source dialog instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.txtEditAvatar).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_attach);
        // Idling the main looper lets the dialog's list create its rows; position 1 is the gallery
        // option, as the ACTION_GET_CONTENT check below confirms.
        shadowOf(Looper.getMainLooper()).idle();
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(edit.getCacheDir(), "face.png");
        // A real 7 by 5 PNG in the cache directory is returned as the picked content, so the
        // editor has actual image bytes to read.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Back raises an AlertDialog; its positive button has to lead to the editor finishing.
        edit.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        profile.pause().resume();
        ImageView avatar = profile.get().findViewById(R.id.imgAvatar);
        // Compared by intrinsic width: any width other than the placeholder's means a loaded image
        // replaced it.
        int placeholder = edit.getDrawable(R.drawable.placeholder).getIntrinsicWidth();
        waitUntil(() -> avatar.getDrawable().getIntrinsicWidth() != placeholder); // the served image, fitted
    }
}
