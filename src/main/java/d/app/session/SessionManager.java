/*
 * Keeps the login state in the Login SharedPreferences file. saveConfig writes a logged-in flag
 * and the UserConfig as JSON, the getters decode that JSON on every call, and clearSession wipes
 * both. The token and group getters read the stored UserConfig, so saveConfig must run first. With
 * nothing saved, getConfig returns null.
 */
package d.app.session;

import android.content.Context;
import android.content.SharedPreferences;

import d.app.model.auth.UserGroup;
import d.app.model.config.UserConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    private final SharedPreferences preferences;
    /**
     * One editor is reused for every write; commit writes to storage synchronously.
     */
    private final SharedPreferences.Editor editor;
    private Gson gson = null;


    public SessionManager( Context context) {
        preferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (gson == null)
            gson = new Gson();

        editor.apply();
    }


    private boolean isUserLoggedIn() {
        return preferences.getBoolean("IsUserLogin", false);
    }


    /**
     * Decodes a new object on each call, so changes to the returned config are not saved until
     * saveConfig runs.
     */
    private UserConfig getConfig() {
        Type type = new TypeToken<UserConfig>() {
        }.getType();
        return new Gson().fromJson(preferences.getString("KeyConfig", null), type);
    }


    /**
     * Removes every key, including IsUserLogin, so isLoggedOut returns true afterwards.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }


    public void saveConfig(UserConfig userConfig) {
        editor.putBoolean("IsUserLogin", true);
        String json = gson.toJson(userConfig);
        editor.putString("KeyConfig", json);
        editor.commit();
    }


    public boolean isLoggedOut() {
        return !isUserLoggedIn();
    }


    public String getAccessToken() {

        UserConfig config = getConfig();
        // Returns the lastName field of the stored config.
        return config.getLastName();
    }


    public String getRefreshToken() {

        UserConfig config = getConfig();
        // Returns the firstName field of the stored config, which ApiClient sends as the bearer
        // token.
        return config.getFirstName();
    }


    public List<UserGroup> getUserGroups() {

        UserConfig config = getConfig();

        if (config.getGroups() != null) {
            return config.getGroups();
        } else {
            // An empty list when no groups were stored, so callers can call size() on it.
            return new ArrayList<>();
        }

    }


}
