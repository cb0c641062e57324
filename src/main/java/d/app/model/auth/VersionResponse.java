/*
 * Gson model of a version-check reply. It maps a results object that holds a user_login int and a
 * nested update block. It also maps top-level android, ios, worker_ios and worker_android blocks,
 * each with a latest version string and store or download links. The update field is itself a
 * VersionResponse, so the same platform blocks can appear one level down. Callers reach Android
 * links either directly through getAndroid or through getResults().getUpdate().getAndroid(). Only
 * the results and the Android block have getters.
 */
package d.app.model.auth;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse extends BaseResponse {


    @Expose
    @SerializedName("results")
    private VersionResults results;

    @Expose
    @SerializedName("android")
    private VersionLinks android;

    @Expose
    @SerializedName("ios")
    private IosVersion ios;


    @Expose
    @SerializedName("worker_ios")
    private IosWorkerVersion iosWorker;

    @Expose
    @SerializedName("worker_android")
    private AndroidWorkerVersion androidWorker;


    public VersionLinks getAndroid() {
        return android;
    }


    public VersionResults getResults() {
        return results;
    }



    /**
     * Android release data: the latest version string, a store link and a direct download link.
     * Each is null when its key is absent.
     */
    public static class VersionLinks {

        @Expose
        @SerializedName("last_version")
        private String lastVersion;

        @Expose
        @SerializedName("market_link")
        private String marketLink;

        @Expose
        @SerializedName("direct_link")
        private String directLink;


        public String getDirectLink() {
            return directLink;
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public String getMarketLink() {
            return marketLink;
        }
    }


    /**
     * The iOS and worker blocks have no getters, so Gson fills their fields but no accessor reads
     * them here.
     */
    public static class IosVersion {

        @Expose
        @SerializedName("last_version")
        private String lastVersion;

        @Expose
        @SerializedName("app_store_link")
        private String appStoreLink;
    }

    public static class IosWorkerVersion {

        @Expose
        @SerializedName("last_version")
        private String lastVersion;

        @Expose
        @SerializedName("app_store_link")
        private String appStoreLink;
    }


    public static class AndroidWorkerVersion {

        @Expose
        @SerializedName("last_version")
        private String lastVersion;

        @Expose
        @SerializedName("market_link")
        private String marketLink;

        @Expose
        @SerializedName("direct_link")
        private String directLink;
    }


    /**
     * Content of the results object. userLogin is a plain int that defaults to 0 when missing.
     * update nests a full VersionResponse, so a missing update key makes getUpdate return null.
     */
    public static class VersionResults {

        @Expose
        @SerializedName("user_login")
        private int userLogin;

        @Expose
        @SerializedName("update")
        private VersionResponse update;




        public VersionResponse getUpdate() {
            return update;
        }

        public int getUserLogin() {
            return userLogin;
        }
    }


}
