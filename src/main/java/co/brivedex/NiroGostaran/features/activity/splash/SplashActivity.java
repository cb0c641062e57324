/*
 * Runs the startup screen. initViews creates the session and asks the presenter for the server's
 * version info, and the reply decides where the user goes. A reply marks the user invalid when
 * userLogin is not 1, and then either moves on or offers an update; errors and failed requests
 * also move on and then show a snackbar. Accepting the update opens a market link, or downloads a
 * direct APK link once the storage permission is granted, or else opens a store app's details
 * page. The download runs in DownloadApkTask behind a progress dialog, and the installer starts
 * only when the APK's package and signatures match this app.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.wang.avi.AVLoadingIndicatorView;

import d.app.model.auth.VersionResponse;
import d.app.session.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Landing screen for splash view
 */

public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.Loading)
    AVLoadingIndicatorView loading;
    @BindString(R.string.serverErorr)
    String serverErorr;
    private Context context;
    private SplashPresenter presenter;
    private SessionManager session;
    /**
     * Starts true and is set false only in onUpdateReceived. navigateNext then clears the session
     * and goes to login.
     */
    private boolean isValid = true;
    /**
     * Filled by initSession, which therefore has to run before requestPermissions reads it.
     */
    private String[] permissions;
    /**
     * Keeps the direct link while the permission request is open, so onRequestPermissionsResult
     * can download it once the permission is granted.
     */
    private String apkPath = "";
    /**
     * Created in onCreateDialog, which onPreExecute reaches through showDialog, so it exists
     * before onProgressUpdate writes to it.
     */
    private ProgressDialog progressDialog;

    /**
     * Asks, with request code 1, only for the permissions that are not yet granted. When every
     * permission is already granted, no request is made and no callback follows.
     */
    private void requestPermissions() {

        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsToRequest.add(permission);

        if (!permissionsToRequest.isEmpty())
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
    }

    /**
     * A logged-out or invalid user has the session cleared and goes to LoginActivity, and this
     * screen is finished. Everyone else opens MainActivity through Navigator.
     */
    private void navigateNext() {
        if (
                session.isLoggedOut() ||
                        !isValid
        ) {
            session.clearSession();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            finish();
        } else {
            Navigator.openActivity(context, MainActivity.class, true);
        }

    }

    /**
     * Must run before the update check, because navigateNext uses session and a reply can come
     * back at any time after that.
     */
    private void initSession() {
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        session = new SessionManager(context);


    }

    /**
     * Each call starts a new task, and the URL is its only parameter.
     */
    private void downloadApk(String url) {
        new DownloadApkTask().execute(new String[]{url});
    }

    /**
     * Returns true only when the archive parses, has at least one signature, carries this app's
     * package name, and its signature array equals the installed one element by element in order.
     * Any failed lookup gives false.
     */
    private boolean hasAppSignature(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName))
            return false;
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void prepareView() {
        // setStatusBarColor exists only from Lollipop, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        context = this;
        // The presenter's constructor calls setPresenter on this view, which stores the same
        // instance again.
        presenter = new SplashPresenterImpl(this, this, RemoteUpdateSource.getInstance());
    }

    @Override
    public void releaseResources() {
        // Delegates to the presenter's onPause, which clears its subscriptions.
        presenter.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onLoadFailed() {
        // A failed request is treated like a reply that offers no update: the user moves on, and
        // the snackbar reports the error.
        navigateNext();
        AppUtils.showSnackbar(context, loading, serverErorr);
    }

    @Override
    public void initViews(Bundle savedInstance) {
        initSession();

        presenter.checkUpdate();
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpdateReceived(VersionResponse response) {

        // Another value does not stop the update prompt. It only sends the user to login whenever
        // navigateNext later runs.
        if (response.getResults().getUserLogin() != 1)
            isValid = false;

        // only a server version above 26 asks the user to update
        if (response.getResults().getUpdate().getAndroid().getLastVersion() == null || Double.parseDouble(response.getResults().getUpdate().getAndroid().getLastVersion()) <= 26.0)
            navigateNext();

        else {
            // Declining dismisses the dialog and moves on. Accepting never calls navigateNext, so
            // this screen stays open after that choice.
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(context.getResources().getString(R.string.update))
                    .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {


                        // A market link wins over a direct link, and an empty string counts as
                        // absent.
                        if (response.getResults().getUpdate().getAndroid().getMarketLink() != null && !response.getResults().getUpdate().getAndroid().getMarketLink().equals(""))
                            AppUtils.openUrl(context, response.getResults().getUpdate().getAndroid().getMarketLink());
                        else if (response.getResults().getUpdate().getAndroid().getDirectLink() != null && !response.getResults().getUpdate().getAndroid().getDirectLink().equals("")) {

                            apkPath = response.getResults().getUpdate().getAndroid().getDirectLink();
                            // Without the permission, the link waits in apkPath until
                            // onRequestPermissionsResult handles the answer.
                            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                requestPermissions();
                            else {
                                downloadApk(apkPath);
                            }


                        } else {
                            // The last fallback opens this package's page in a store app. If that
                            // app is missing, startActivity throws, and the catch shows a short
                            // toast instead.
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("bazaar://details?id=co.brivedex.NiroGostaran"));
                                i.setPackage("com.farsitel.bazaar");
                                startActivity(i);
                            } catch (Exception e) {
                                Toast.makeText(context, "اپلیکیشن بازار یافت نشد !", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                        navigateNext();
                    })
                    .show();
        }
    }

    @Override
    public void onLoadError(String msg) {
        navigateNext();
        AppUtils.showSnackbar(context, loading, msg);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Reached through showDialog(0) in onPreExecute. It builds a horizontal dialog that cannot
        // be cancelled, resets its progress to 0 and shows it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("در حال دریافت از سرور \n لطفا کمی صبر کنید");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        while (progressDialog.getProgress() != progressDialog.getMax() && !progressDialog.isShowing()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                break;
            }

            progressDialog.incrementProgressBy(1);
        }

        progressDialog.setProgress(0);

        progressDialog.show();
        return progressDialog;

    }

    @Override
    public void onPause() {
        super.onPause();
        // The update check goes on across a pause; releaseResources cancels it at destroy.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches requestPermissions. Only the first result is checked, since the list
        // holds a single permission, and a denial asks again unless the user chose not to be asked.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // apkPath was set by the update dialog before the permission request went out.
                downloadApk(apkPath);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onResume is empty, so resuming starts no new request.
        presenter.onResume();
    }


    /**
     * Downloads the APK to a fixed file, checks its signature, then launches the installer. Any
     * exception shows the server error and ends the task with null, so onPostExecute still closes
     * the dialog.
     */
    private class DownloadApkTask extends AsyncTask<String, String, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // A fixed directory and file name mean each download deletes the previous file and
                // then replaces it.
                File downloadDir = new File("/mnt/sdcard/download/");
                downloadDir.mkdir();
                File outputFile = new File(downloadDir, "DownloadAPK.apk");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = connection.getInputStream();
                int total_size = connection.getContentLength();
                byte[] buffer = new byte[1024];
                int bytesRead = 0;
                int percent = 0;
                int downloaded = 0;
                while ((bytesRead = is.read(buffer)) != -1) {
                    downloaded += bytesRead;
                    fos.write(buffer, 0, bytesRead);
                    // Multiplying by 100L does the arithmetic in long, so large sizes do not
                    // overflow int. For example, 512000 of 2048000 bytes gives 25.
                    percent = (int) (downloaded * 100L / total_size);
                    // The percent travels as a string, and onProgressUpdate parses it back on the
                    // UI thread.
                    publishProgress("" + percent);
                }

                fos.flush();
                fos.close();
                is.close();

                File data = new File(downloadDir, "DownloadAPK.apk");

                // An APK that fails the check is deleted, and no installer starts. onPostExecute
                // still closes the dialog.
                if (!hasAppSignature(data)) {
                    data.delete();
                    return null;
                }

                Intent install = null;

                // From N, a file Uri cannot be handed to another app, so a FileProvider content
                // Uri with a read grant is used instead. The authority string has to match the
                // app's provider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    Uri apkUri = FileProvider.getUriForFile(context, "co.brivedex.NiroGostaran.provider", data);

                    install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    install.setData(apkUri);
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    Uri apkUri = Uri.fromFile(data);
                    install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // The NEW_TASK flag set in both branches allows the start from this background
                // thread's context call.
                context.startActivity(install);

            } catch (Exception ex) {
                // Views may only be touched on the UI thread, so the snackbar is posted there.
                runOnUiThread(() -> AppUtils.showSnackbar(context, loading, serverErorr));
            }
            return null;
        }

        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Id 0 matches the showDialog(0) in onPreExecute.
            dismissDialog(0);
        }

        protected void onProgressUpdate(String... values) {
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }


    }
}
