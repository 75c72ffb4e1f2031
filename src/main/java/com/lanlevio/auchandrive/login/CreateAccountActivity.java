/*
 * Shows the account-creation web page from the configured URL in a WebView and turns its outcome
 * into an activity result. When a finished page's URL carries a fragment starting with #connexion,
 * the login and password are read from it and passed to UserManager.login, and onSuccess and
 * onError then set the result code and finish. A matching fragment without both values finishes at
 * once with the login result code. Host-lookup and connection failures swap the WebView for a
 * no-connection panel, and SSL errors are put to the user in a dialog. The A4S instance is started
 * and stopped with the activity's resume and pause.
 */
package com.lanlevio.auchandrive.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad4screen.sdk.A4S;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseActivity;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import java.util.Locale;

import javax.inject.Inject;

public class CreateAccountActivity extends BaseActivity implements Callback<Void> {

    public static final int REQUEST_CODE = 10;
    /**
     * Result codes this activity finishes with: 3 when the confirmation fragment lacks
     * credentials, 4 after onSuccess, 5 after onError.
     */
    public static final int ACCOUNT_RESULT_CODE_LOGIN = 3;
    public static final int ACCOUNT_RESULT_CODE_DEFAULT_STORE = 4;
    public static final int ACCOUNT_RESULT_CODE_CANCELED = 5;
    public static final String TAG = "CreateAccountFragment";
    private WebView webView;
    @Inject
    TrackerManager trackerManager;
    @Inject
    AuchanDriveConfig config;
    @Inject
    UserManager userManager;
    private LinearLayout layoutNoConnection;
    private TextView tvExplain;
    private View loadingView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the config lookup below, which reads the injected config
        // field.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setContentView(R.layout.fragment_webview);
        loadingView = findViewById(R.id.webview_loading_view);
        layoutNoConnection = (LinearLayout) findViewById(R.id.layoutNoConnection);
        tvExplain = (TextView) findViewById(R.id.tv_explain);
        tvExplain.setText(getResources().getString(R.string.error_network_unavailable));

        webView = (WebView) this.findViewById(R.id.webview);
        String createAccountUrl = config.getCREATE_ACCOUNT();

        webView.loadUrl(createAccountUrl);
        webView.requestFocusFromTouch();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Meldelio.evaluateEvent(this, "onPageFinished", new Object[]{view, url});
                // Every finished page hides the loading overlay, and nothing in this class shows
                // it again.
                loadingView.setVisibility(View.GONE);
                int typeInfoIndex = url.indexOf("#");
                if (typeInfoIndex != -1) {
                    // The fragment keeps its leading '#', so '.../ok#Connexion_jdoe_pa_ss' gives
                    // '#Connexion_jdoe_pa_ss'.
                    String typeInfo = url.substring(typeInfoIndex, url.length());
                    // The test ignores case, so '#Connexion' and '#CONNEXION' match too; the fixed
                    // French locale keeps the lowering independent of the device's language.
                    if (typeInfo.toLowerCase(Locale.FRANCE).startsWith("#connexion")) {
                        trackerManager.sendTrackEvent("compte", "confirmation création compte", "clic");
                        // "#connexion_<login>_<password>": the password is the rest, underscores
                        // included.
                        String[] typeSlices = typeInfo.split("_", 3);
                        // With the example above, the split gives '#Connexion', 'jdoe' and
                        // 'pa_ss'; a fragment such as '#connexion' or '#connexion_jdoe' has fewer
                        // than three parts and takes the else branch.
                        if (typeSlices.length >= 3)
                            userManager.login(CreateAccountActivity.this, typeSlices[1], typeSlices[2]);
                        else {
                            setResult(ACCOUNT_RESULT_CODE_LOGIN);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Meldelio.evaluateEvent(this, "onReceivedError", new Object[]{view, errorCode, description, failingUrl});

                //Pas de réseau
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadingView.setVisibility(View.GONE);
                // Only host-lookup and connection failures count as no network; other error codes
                // leave the WebView visible.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT) {
                    webView.setVisibility(View.GONE);
                    layoutNoConnection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                Meldelio.evaluateEvent(this, "onReceivedHttpAuthRequest", new Object[]{view, handler, host, realm});
                handler.proceed("", "");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                Meldelio.evaluateEvent(this, "onReceivedSslError", new Object[]{view, handler, error});
                AlertDialog.Builder b = new AlertDialog.Builder(CreateAccountActivity.this);

                String message = "Erreur de sécurité";

                // Error types not listed here keep the generic message.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID: {
                        message = "Le certificat n'est pas encore valide.";
                    }
                    break;
                    case SslError.SSL_EXPIRED: {
                        message = "Le certificat a expiré.";
                    }
                    break;
                    case SslError.SSL_IDMISMATCH: {
                        message = "Le nom d'hôte du certificat ne correspond pas.";
                    }
                    break;
                    case SslError.SSL_UNTRUSTED: {
                        message = "Le certificat n'est pas approuvée.";
                    }
                    break;
                }
                message += "Voulez-vous quand même afficher la page ?";

                b.setTitle("SSL Certificate Error");
                b.setMessage(message);
                b.setPositiveButton("continuer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                        handler.cancel();
                    }
                });
                b.setNegativeButton("annuler", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                        handler.cancel();
                    }
                });
                // Dismissing the dialog with Back also cancels the request.
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                AlertDialog dialog = b.create();
                dialog.show();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopActivity in onPause, so A4S is handed this activity on each resume.
        getA4S().startActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Meldelio.evaluateEvent(this, "onNewIntent", new Object[]{intent});
        // setIntent makes later getIntent calls return the new intent, which is also passed on to
        // A4S.
        setIntent(intent);
        getA4S().setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getA4S().stopActivity(this);
    }


    @Override
    public void onSuccess(Void data) {
        Meldelio.evaluateEvent(this, "onSuccess", new Object[]{data});
        setResult(ACCOUNT_RESULT_CODE_DEFAULT_STORE);
        finish();
    }

    @Override
    public void onError(Exception e) {
        Meldelio.evaluateEvent(this, "onError", new Object[]{e});
        Logger.e(TAG, e.getMessage(), e);
        setResult(ACCOUNT_RESULT_CODE_CANCELED);
        finish();
    }

    public A4S getA4S() {
        // The A4S instance is looked up for this context on each call, not cached in a field.
        Meldelio.evaluateEvent(this, "getA4S", null);
        return A4S.get(this);
    }
}
