/*
 * WebView client that keeps http and https pages inside the WebView and passes any other scheme to
 * the system as a view intent. It cancels the load on any SSL error and replaces a failed load
 * with a blank page.
 */
package d.app.session;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels on every certificate error, so a page with such an error is never shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning false lets the WebView load web URLs itself. A mailto: or tel: link falls
        // through to the intent below.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }

        // Otherwise allow the OS to handle it
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When no installed app handles the scheme, the link does nothing.
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // True tells the WebView not to load the URL itself, whether or not an app took the
        // intent.
        return true;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Stops the failed load and shows an empty page, so the failed content is not left on
        // screen.
        view.stopLoading();
        view.loadUrl("about:blank");
    }
}
