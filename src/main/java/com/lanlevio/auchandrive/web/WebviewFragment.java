/*
 * Hosts a WebView that loads the URL passed in its arguments and shows a loading overlay until the
 * page is done. When a page finishes, the hash part of its URL is matched against #url=,
 * #category=, #product= and #retour, and a match becomes an app broadcast or a back-stack pop. The
 * WebViewClient and WebChromeClient callbacks share the progress, isCGV and vLoading state with
 * the fragment. Downloads go through DownloadManager, and mUri carries the pending URL across a
 * storage permission request. A connectivity receiver, active between onStart and onStop, reloads
 * the page when the network returns after the no-connection layout was shown.
 */
package com.lanlevio.auchandrive.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;

import fr.lanlevio.auchandrive.R;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WebviewFragment extends BaseFragment {

    public static final String TAG = "WebviewFragment";
    private static final String URL_PARAM = "url";
    /**
     * Request code matched in onRequestPermissionsResult so that a download held up by the storage
     * permission can be resumed.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 200;
    @Inject ShelvesManager shelvesManager;
    @Inject WarnManager warnManager;
    private WebView wvPrehome;
    /**
     * Last value from onProgressChanged, reset to 0 in onPageStarted and read by onPageFinished to
     * decide whether to fade the loading view.
     */
    private int progress;
    private View vLoading;
    /**
     * True while the current page's URL ends with PAGE_STATIQUE_CGV; set in onPageStarted and read
     * by shouldInterceptRequest.
     */
    private boolean isCGV = false;
    private LinearLayout llNoConnection;
    private Button bBeginOrder;
    private ConnectivityChangeReceiver connectivityChange = new ConnectivityChangeReceiver();
    private DownloadManager mManager;
    private Uri mUri;

    /**
     * Puts the URL under URL_PARAM in the arguments bundle, where getUrl reads it back, including
     * after the fragment is recreated.
     */
    public final static WebviewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_PARAM, url);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills shelvesManager and warnManager before onCreateView and the page callbacks use
        // them.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @TargetApi (21) @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);


        // Create the app folder on external storage if it doesn't exist
        File current_folder = new File(Environment.getExternalStorageDirectory(), getActivity().getPackageName());
        if (!current_folder.exists()) current_folder.mkdir();

        // Getting the download service from Android
        mManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        final View view = inflater.inflate(R.layout.fragment_webview, container, false);

        vLoading = view.findViewById(R.id.webview_loading_view);
        llNoConnection = (LinearLayout) view.findViewById(R.id.layoutNoConnection);

        bBeginOrder = (Button) view.findViewById(R.id.order_begin_shopping);
        bBeginOrder.setVisibility(View.VISIBLE);
        bBeginOrder.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
            }
        });

        wvPrehome = (WebView) view.findViewById(R.id.webview);
        wvPrehome.getSettings().setJavaScriptEnabled(true);
        wvPrehome.getSettings().setDomStorageEnabled(true);
        wvPrehome.setWebViewClient(webViewClient);
        wvPrehome.getSettings().setLoadWithOverviewMode(true);
        wvPrehome.getSettings().setUseWideViewPort(true);
        wvPrehome.getSettings().setAllowContentAccess(true);
        wvPrehome.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvPrehome.getSettings().setLoadsImagesAutomatically(true);
        wvPrehome.getSettings().setLoadWithOverviewMode(true);
        wvPrehome.getSettings().setSupportMultipleWindows(true);
        // Mixed content mode exists only from Lollipop, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) wvPrehome.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wvPrehome.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                Logger.d(TAG, "onProgressChanged: " + progress);
                WebviewFragment.this.progress = progress;
                // At 100% the overlay fades out; fadeOut ignores the call if the overlay is
                // already hidden.
                if (WebviewFragment.this.progress == 100) fadeOut(vLoading);
            }
        });

        wvPrehome.setDownloadListener(new DownloadListener() {
            @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Kept in a field so onRequestPermissionsResult can build the same request if the
                // permission has to be asked for first.
                mUri = Uri.parse(url);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Nothing is queued on this path; the download is rebuilt from mUri only if
                    // the permission result grants access, and below Android M askForPermission
                    // sends no request.
                    askForPermission();
                } else {
                    //Create Request
                    DownloadManager.Request request = new DownloadManager.Request(mUri);
                    //Show the notification, also once the download is complete
                    setNotificationVisibility(request);

                    // Set the destination location of the file

                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    //Show the file in download manager UI
                    request.setVisibleInDownloadsUi(true);
                    //Start the download
                    mManager.enqueue(request);
                }
            }
        });
        // With no network the page is not loaded, and the no-connection layout stays visible until
        // ConnectivityChangeReceiver sees a network and loads getUrl. When a saved state exists
        // the load is skipped, so that onViewStateRestored can restore the WebView history
        // instead.
        if (NetworkUtils.isConnected(inflater.getContext())) {
            if (savedInstanceState == null) wvPrehome.loadUrl(getUrl());
        } else {
            llNoConnection.setVisibility(View.VISIBLE);
            fadeOut(vLoading);
        }
        return view;
    }

    /**
     * Kept in its own method so the API annotation covers only this call; the notification stays
     * visible after the download completes.
     */
    @TargetApi (Build.VERSION_CODES.HONEYCOMB) public void setNotificationVisibility(DownloadManager.Request request) {
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // From Lollipop, on CGV pages any jquery.mobile stylesheet is answered with a response
        // that has no data, so its styles never apply. For example, a request ending in
        // jquery.mobile.min.css while isCGV is true is blocked. Other requests get the default
        // handling, and below Lollipop returning null lets the WebView load normally.
        @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (url.contains("jquery.mobile") && url.endsWith(".css") && isCGV) {
                    Log.d(TAG, "shouldInterceptRequest: We prevent " + url + " from loading");
                    return new WebResourceResponse("text/html", "UTF-8", null);
                } else return super.shouldInterceptRequest(view, request);
            }
            return null;
        }

        // Runs on every navigation: it recomputes isCGV from the new URL, reports on the EventBus
        // that the WebView is active, shows the overlay again and zeroes progress so that
        // onPageFinished can tell whether any progress arrived.
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isCGV = url.endsWith("PAGE_STATIQUE_CGV");
            EventBus.getDefault().post(new IsInWebviewStatusChanged(true));
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG, "onPageStarted: " + url);
            vLoading.setVisibility(View.VISIBLE);
            progress = 0;
        }

        @Override public void onPageFinished(WebView view, String url) {
            // Skipped once the fragment has no activity or is detached, because every branch below
            // uses getActivity().
            if (getActivity() != null && !isDetached()) {
                super.onPageFinished(view, url);
                Logger.d(TAG, "onPageFinished: " + url);
                // Fades only if some progress was reported since onPageStarted; otherwise the
                // overlay is left for onProgressChanged or onReceivedError to hide.
                if (progress > 0) {
                    fadeOut(vLoading);
                }
                // For .../page#category=12, hash_index points at the '#', virtual_uri is
                // "#category=12" and the text after "#category=" gives "12" for openShelves. Only
                // the prefix test is lowercased, with the French locale; the extracted value keeps
                // its original case.
                int hash_index = url.indexOf("#");
                if (hash_index != -1) {
                    String virtual_uri = url.substring(hash_index, url.length());
                    if (virtual_uri.toLowerCase(Locale.FRANCE).startsWith("#url")) {
                        // Skips the five characters of "#url=" and broadcasts the rest so it opens
                        // in a new WebView.
                        getActivity().sendBroadcast(WebviewActionReceiver.openWebView(url.substring(hash_index + "#url=".length())));
                    } else if (virtual_uri.toLowerCase(Locale.FRANCE).startsWith("#category")) {
                        getActivity().sendBroadcast(MainActionReceiver.openShelves(url.substring(hash_index + "#category=".length())));
                    } else if (virtual_uri.toLowerCase(Locale.FRANCE).startsWith("#product")) {
                        // An id that shelvesManager does not resolve to a product shows an error
                        // toast instead of the detail screen.
                        Product product = shelvesManager.getProduct(url.substring(hash_index + "#product=".length()));
                        if (product != null) {
                            getActivity().sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(product, null, ""));
                        } else warnManager.makeToast(getActivity(), getActivity().getString(R.string.error_product_not_available), R.style.error_warm, getActivity().getResources().getInteger
                                (R.integer.toast_long_duration), null);
                    } else if (virtual_uri.toLowerCase(Locale.FRANCE).startsWith("#retour")) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }

        @Override public void onLoadResource(WebView view, String url) {
            Logger.d(TAG, "onLoadResource: " + url);
            super.onLoadResource(view, url);
        }

        // Any load error hides the overlay, but only host lookup and connect failures show the
        // no-connection layout, which the connectivity receiver then watches for.
        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            fadeOut(vLoading);
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
                llNoConnection.setVisibility(View.VISIBLE);
            }
        }

        // Hosts whose name contains "qlf" get the fixed credential pair; every other host is
        // answered with an empty user and password.
        @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            if (host.contains("qlf")) handler.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER");
            else handler.proceed("", "");
        }

        @Override public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Builds a French message from the primary error type, keeps the generic text for any
            // other type, and then asks whether to show the page anyway.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message = "Erreur de sécurité";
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
            }
            message += " Voulez-vous quand même afficher la page ?";

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            builder.setPositiveButton("continuer", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("annuler", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView back/forward history into the fragment state, so a recreated view
        // restores it instead of loading the URL again.
        if (wvPrehome != null) wvPrehome.saveState(outState);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (wvPrehome != null) wvPrehome.restoreState(savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver runs only while the fragment
        // is started; the two calls must stay paired.
        getActivity().registerReceiver(connectivityChange, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(connectivityChange);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the in-WebView status that each onPageStarted sets to true.
        EventBus.getDefault().post(new IsInWebviewStatusChanged(false));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home steps back through the WebView history first, and the call still passes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) goBackIfPossible();
        return super.onOptionsItemSelected(item);
    }

    public void goBackIfPossible() {
        // When the history is exhausted, a CloseWebviewEvent is posted on the EventBus instead.
        if (wvPrehome.canGoBack()) wvPrehome.goBack();
        else EventBus.getDefault().post(new CloseWebviewEvent());
    }

    private void fadeOut(final View view) {
        // Ignores views that are already hidden and fragments without an activity, since
        // loadAnimation needs a context. Every caller passes vLoading, the view that the end
        // listener hides.
        if (view.getVisibility() == View.VISIBLE && getActivity() != null) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
            anim.setDuration(600);
            anim.setFillEnabled(false);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                }

                @Override public void onAnimationEnd(Animation animation) {
                    vLoading.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {
                }
            });

            view.startAnimation(anim);

        }

    }

    public String getUrl() {
        // Expects the arguments set by newInstance.
        return getArguments().getString(URL_PARAM);
    }

    public boolean isCGV() {
        return isCGV;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            // Rebuilds the request from mUri; unlike onDownloadStart, no content disposition or
            // MIME type is available here, so guessFileName works from the URL alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Create Request
                DownloadManager.Request request = new DownloadManager.Request(mUri);
                //Show the notification, also once the download is complete
                setNotificationVisibility(request);

                // Set the destination location of the file
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(mUri.toString(), null, null));
                //Show the file in download manager UI
                request.setVisibleInDownloadsUi(true);
                //Start the download
                mManager.enqueue(request);
            } else {
                // A denial, or an empty result from an interrupted request, shows a toast whose
                // action asks for the permission again.
                explain();
            }
        }
    }

    private void askForPermission() {
        // Runtime permission requests exist only from Android M; on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }
    }

    private void explain() {
        warnManager.makeActionToast(getActivity(), getString(R.string.error_permission_write_data), R.style.error_warm, getResources().getInteger(R.integer.toast_long_duration),
                getString(R.string.error_permission_write_data_action), SuperToast.Icon.Light.UNDO, new WarnManager.ToastListener() {
                    @Override public void onDismiss() {
                    }

                    @Override public void onActionClicked() {
                        askForPermission();
                    }

                    @Override public void onTextClicked() {
                    }
                });
    }

    public class ConnectivityChangeReceiver extends BaseBroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Only when connectivity is available
                if (!intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
                    // Check if the no-connection layout is shown
                    if (llNoConnection.getVisibility() != View.GONE) {
                        // Hide the layout
                        llNoConnection.setVisibility(View.GONE);
                        // Load the page
                        wvPrehome.loadUrl(getUrl());
                    }
                }
            }
        }
    }
}
