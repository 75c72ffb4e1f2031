/*
 * Fetches all pictures of one product over HTTP and hands the parsed result to a caller's
 * callback. perform stores the callback, builds an authenticated GET for the given reference and
 * adds it to the injected queue, giving this same object to the request as both its success and
 * its error listener. onResponse re-decodes the body and runs the injected parser, then reports
 * success or error. onErrorResponse logs and forwards the Volley error.
 */
package fr.lanlevio.datamanager.manager.productImage.actions;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;
import fr.lanlevio.datamanager.manager.productImage.parser.ProductImagesParser;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Named;

public class ProductImagesAction implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ProductImagesAct";

    @Inject
    protected RequestQueue queue;

    @Inject
    protected AuchanDriveConfig config;

    /**
     * Set by perform and read by both listener methods, so perform must run first; a second
     * perform on the same instance replaces it, and any pending response then reports to the
     * newest callback.
     */
    protected Callback<ProductImagesResponse> callback;

    @Inject
    @Named(ProductImagesParser.NAME)
    protected Parser<ProductImagesResponse> parser;

    @Inject
    AuchanDriveConfig auchanConfig;

    public ProductImagesAction() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void onResponse(String response) {

        // An empty or null body becomes a ServerError built on an empty NetworkResponse instead of
        // reaching the parser.
        if (TextUtils.isEmpty(response)) {
            callback.onError(new ServerError(new NetworkResponse(new byte[0])));
            return;
        }

        try {
            // Each char is turned back into one byte and the bytes are read as UTF-8; if the body
            // was decoded as Latin-1, this restores multi-byte text, e.g. "Ã©" becomes bytes C3 A9
            // and then "é".
            byte[] bytes = response.getBytes("ISO-8859-1");
            String converted = new String(bytes, "UTF-8");
            callback.onSuccess(parser.parse(converted));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (Exception e) {
            // Parser failures, such as a missing JSON key, reach the callback here without being
            // logged.
            callback.onError(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(TAG, Log.getStackTraceString(error));
        callback.onError(error);
    }

    public void perform(Callback<ProductImagesResponse> callback, String reference) {
        this.callback = callback;

        // The reference is appended as-is, so reference "123" gives the configured base followed
        // by "123/pictures/all".
        String serviceURL = this.auchanConfig.getALL_IMAGE_PRODUCT_FTP() + reference + "/pictures/all";

        AuthRequest req = new AuthRequest(this.auchanConfig, Request.Method.GET, serviceURL, this, this);
        req.addHeader("Content-Type", "application/json");
        req.addParam("api-key", this.auchanConfig.getIMAGE_PRODUCT_FTP_API_KEY());

        Log.d(TAG, "Call to " + serviceURL);

        queue.add(req);
    }

}
