package d.app.model.auth;

import d.app.network.BaseResponse;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

/**
 * The top-level android, ios and worker entries sit beside "results". Only android and results
 * have getters.
 */
public class VersionResponse extends BaseResponse {


    @a_2
    @c_2("results")
    private VersionResults results;

    @a_2
    @c_2("android")
    private VersionLinks android;

    @a_2
    @c_2("ios")
    private IosVersion ios;


    @a_2
    @c_2("worker_ios")
    private IosWorkerVersion iosWorker;

    @a_2
    @c_2("worker_android")
    private AndroidWorkerVersion androidWorker;


    public VersionLinks getAndroid() {
        return android;
    }


    public VersionResults getResults() {
        return results;
    }



    /**
     * Holds the latest version string and two download links, and any of them can be null.
     */
    public static class VersionLinks {

        @a_2
        @c_2("last_version")
        private String lastVersion;

        @a_2
        @c_2("market_link")
        private String marketLink;

        @a_2
        @c_2("direct_link")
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


    public static class IosVersion {

        @a_2
        @c_2("last_version")
        private String lastVersion;

        @a_2
        @c_2("app_store_link")
        private String appStoreLink;
    }

    public static class IosWorkerVersion {

        @a_2
        @c_2("last_version")
        private String lastVersion;

        @a_2
        @c_2("app_store_link")
        private String appStoreLink;
    }


    public static class AndroidWorkerVersion {

        @a_2
        @c_2("last_version")
        private String lastVersion;

        @a_2
        @c_2("market_link")
        private String marketLink;

        @a_2
        @c_2("direct_link")
        private String directLink;
    }


    public static class VersionResults {

        /**
         * userLogin is an int and stays 0 when unset.
         */
        @a_2
        @c_2("user_login")
        private int userLogin;

        /**
         * update is itself a VersionResponse, so its links are read through
         * getUpdate().getAndroid().
         */
        @a_2
        @c_2("update")
        private VersionResponse update;




        public VersionResponse getUpdate() {
            return update;
        }

        public int getUserLogin() {
            return userLogin;
        }
    }


}
