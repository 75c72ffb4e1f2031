/*
 * Shows a fixed HTTPS page inside a WebView. onCreateView inflates the layout and binds the
 * WebView through ButterKnife. onViewCreated configures the WebView and then loads the page, and
 * onDestroyView destroys the WebView before unbinding. initWebView enables JavaScript and lets
 * scripts open windows. It installs a default WebChromeClient and a WebViewClient that logs load
 * errors and finished pages, answers HTTP auth requests and turns SSL errors into a confirmation
 * dialog.
 */
package com.lanlevio.auchandrive.personalInformations;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;

import fr.lanlevio.auchandrive.R;

/**
 * Fenêtre mes informations personnelles faisant appel à une WebView.
 */
public class PersonalInformationsFragment extends BaseFragment {

    public static final String TAG = "PersonalInformationsFragment";

    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the bound WebView
     * field.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.personal_informations_wv) WebView personalInformationsWv;

    public static PersonalInformationsFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.personalInformations.PersonalInformationsFragment", "newInstance", null);
        return new PersonalInformationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout parameters from the container are not applied to the root
        // view; the fragment framework attaches the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_personal_informations, null);

        // After this call personalInformationsWv is set, which initWebView and onViewCreated
        // depend on.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    public void initWebView(){
        Meldelio.evaluateEvent(this, "initWebView", null);

        // Requests focus even when the device is in touch mode.
        personalInformationsWv.requestFocusFromTouch();
        personalInformationsWv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // These settings must be in place before loadUrl runs, which is why onViewCreated calls
        // initWebView first.
        personalInformationsWv.getSettings().setJavaScriptEnabled(true);

        personalInformationsWv.setWebChromeClient(new WebChromeClient());

        personalInformationsWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Meldelio.evaluateEvent(this, "onReceivedError", new Object[]{view, request, error});
                super.onReceivedError(view, request, error);
                // getDescription comes from the WebResourceError form of this callback, the only
                // form overridden here.
                Log.e(TAG, "onReceivedError : " + error.getDescription());
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                Meldelio.evaluateEvent(this, "onReceivedSslError", new Object[]{view, handler, error});
                Log.e(TAG, "onReceivedSslError : " + error.toString());
                // getActivity() gives the dialog its context, so the fragment must still be
                // attached when the SSL error arrives.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                String message = "Erreur de sécurité";
                // The message starts as the generic text and is replaced only for the four listed
                // primary errors; any other code keeps the generic text. Example: SSL_EXPIRED
                // gives "Le certificat a expiré." and the question is appended directly, producing
                // "Le certificat a expiré.Voulez-vous quand même afficher la page ?".
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        message = "Le certificat n'est pas encore valide.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "Le certificat a expiré.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "Le nom d'hôte du certificat ne correspond pas.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "Le certificat n'est pas approuvée.";
                        break;
                    default:
                        break;
                }
                message += "Voulez-vous quand même afficher la page ?";
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continuer",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("annuler",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, which});
                        handler.cancel();
                    }
                });
                // Dismissing the dialog without pressing a button also calls cancel, so the
                // handler receives an answer on every path out of the dialog.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                // The dialog is shown without waiting. The WebView keeps the request pending until
                // the handler is answered from one of the listeners above.
                builder.create().show();
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                Meldelio.evaluateEvent(this, "onReceivedHttpAuthRequest", new Object[]{view, handler, host, realm});
                Log.i(TAG, "onReceivedHttpAuthRequest : ");
                handler.proceed("", "");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Meldelio.evaluateEvent(this, "onPageFinished", new Object[]{view, url});
                super.onPageFinished(view, url);
                // Logs each URL that finishes loading, including redirects that reach completion.
                Log.i(TAG, "URL loaded : " + url);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        initWebView();

        // Loaded only after initWebView has set the clients and settings, so the first request
        // already goes through them.
        personalInformationsWv.loadUrl("https://mon-compte.drive.example/profil");

    }

    @Override
    public void onDestroyView() {
        // Destroyed before unbind nulls the field; reversing these two steps would leave no
        // reference through which to destroy the WebView.
        personalInformationsWv.destroy();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
