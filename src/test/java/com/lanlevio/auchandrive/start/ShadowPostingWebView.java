package com.lanlevio.auchandrive.start;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/**
 * Robolectric shadow of WebView.postUrl, which Robolectric's ShadowWebView does not shadow (the
 * post goes nowhere): the posted address becomes the last loaded URL, as loadUrl makes it, and the
 * form body is kept, so that the start command loads the page with the form posted
 * (CheckoutActivity posts its checkout page this way). Also restoreState with no saved state,
 * which a device's WebView ignores and Robolectric's throws on.
 */
@Implements(WebView.class)
public class ShadowPostingWebView extends ShadowWebView {

    private String postedUrl;
    private byte[] postData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url);
        this.postedUrl = url;
        this.postData = postData;
    }

    /** The form body the app posted to url, or null when its last load of url was not a post. */
    public String postedForm(String url) {
        return postData != null && url != null && url.equals(postedUrl) ? new String(postData, StandardCharsets.UTF_8) : null;
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        postedUrl = null;
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
