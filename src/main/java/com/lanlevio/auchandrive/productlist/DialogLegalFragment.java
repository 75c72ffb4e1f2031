/*
 * Shows a PDF in a full-screen dialog. The URL and tracking data arrive through the argument
 * bundle built by openLegalDialog. onCreateView either reopens a file kept across a restore or,
 * once storage permission and a connection are present, starts DownloadTask. DownloadTask writes
 * the response to a fixed file on external storage off the main thread and hands it to showPdf,
 * which records it in mFile so onSaveInstanceState can keep it and the share button can act. While
 * the dialog is started, ConnectivityChangeReceiver retries the download when the network returns
 * after the no-connection panel was shown, and a denied permission leads to a toast whose action
 * asks again.
 */
package com.lanlevio.auchandrive.productlist;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import fr.lanlevio.auchandrive.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

/**
 * Implements OnPageChangeListener so the viewer reports the current page into pageNumber, which
 * showPdf passes as the default page the next time it loads a file.
 */
public class DialogLegalFragment extends BaseDialogFragment implements OnPageChangeListener {

    public static final String TAG = "DialogLegalFragment";
    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request apart from
     * any other.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 200;
    /**
     * Bundle keys for the arguments written by openLegalDialog and read back in onCreateView.
     */
    private static final String URL = "DialogLegalFragment.URL";
    private static final String MBF = "DialogLegalFragment.MBF";
    private static final String POSITION = "DialogLegalFragment.POSITION";
    private static final String PID = "DialogLegalFragment.PID";
    private static final String PL = "DialogLegalFragment.PL";
    /**
     * Key under which onSaveInstanceState keeps mFile; when it holds a file, onCreateView reopens
     * that file instead of downloading.
     */
    private static final String SAVE_FILE = "SAVE_FILE";
    private ImageView closeBtn;
    private ImageView shareBtn;
    private PDFView pdfView;
    private String url;
    private MBF mbf;
    private int position;
    private String pid;
    private String pl;
    private ProgressDialog mProgressDialog;
    /**
     * Running byte count, reset to zero at the start of each download and only written to the log.
     */
    private int mDownloadedSize = 0;
    private LinearLayout llNoConnection;
    /**
     * One receiver per fragment; it is registered in onStart and unregistered in onStop, so those
     * two calls must stay paired.
     */
    private ConnectivityChangeReceiver connectivityChange = new ConnectivityChangeReceiver();
    /**
     * Set only by showPdf; it stays null until a PDF has been shown, and while it is null the
     * share button does nothing.
     */
    private File mFile;
    /**
     * Last page reported by onPageChanged; used as the start page the next time showPdf loads a
     * file in this instance.
     */
    private int pageNumber = 0;

    /**
     * Filled by the injection call in onCreate and null before it.
     */
    @Inject
    MonetizationManager monetizationManager;

    @Inject
    WarnManager warnManager;

    @Inject
    protected ShelvesManager shelvesManager;

    /**
     * Open Legal Dialog
     * @param url legal url
     * @param mbf Mbf model
     * @param position position in grid
     * @param pid product id
     * @param pl product pl
     * @return instance of dialogLegalFragment
     */
    public static DialogLegalFragment openLegalDialog(String url, MBF mbf, int position, String pid, String pl) {
        // The values go into the argument Bundle rather than fields so the framework can hand them
        // back when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putParcelable(MBF, mbf);
        bundle.putInt(POSITION, position);
        bundle.putString(PID, pid);
        bundle.putString(PL, pl);
        DialogLegalFragment dialog = new DialogLegalFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onCreateView, because the share listener and explain() use
        // the injected managers.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legal, container, false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a URL key the fields keep their defaults, so url is null; a later download then
        // fails when DownloadTask builds the URL and ends in the error toast.
        if (getArguments() != null && getArguments().containsKey(URL)) {
            url = getArguments().getString(URL);
            mbf = getArguments().getParcelable(MBF);
            position = getArguments().getInt(POSITION);
            pid = getArguments().getString(PID);
            pl = getArguments().getString(PL);
        }
        closeBtn = (ImageView) view.findViewById(R.id.legal_iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareBtn = (ImageView) view.findViewById(R.id.legal_iv_share);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFile != null) {
                    // Falls back to the literal origin "recherche" when the shelves manager has no
                    // monetisation path.
                    String origin = shelvesManager.getPathMonetization() != null ? shelvesManager.getPathMonetization() : "recherche";
                    SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getContext());
                    boolean research = mSharedPreferencesManager.getBoolean("is_search", false);
                    // Tracking runs before the chooser opens and reads the tb, to, tc and ti
                    // values of the MBF passed in the arguments.
                    monetizationManager.trackActBrowseMonetisation(origin, position, pid, pl, "act", "share-pdf", mbf.getTb(), mbf.getTo(), mbf.getTc(), mbf.getTi(), "MBF", research, "TrackActSharePdfMBF");
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String subject = getActivity().getResources().getString(R.string.object_share_pdf);
                    // The text shared is the remote URL appended to the body string, not the
                    // downloaded file; mFile only decides whether the button acts.
                    String body = getActivity().getResources().getString(R.string.body_share_pdf) + url;
                    share.putExtra(Intent.EXTRA_SUBJECT, subject);
                    share.putExtra(Intent.EXTRA_TEXT, body);
                    getContext().startActivity(Intent.createChooser(share, "Share using"));
                }
            }
        });
        llNoConnection = (LinearLayout) view.findViewById(R.id.layoutNoConnection);
        // One progress dialog per view, shown by downloadAndOpenPDF and dismissed by DownloadTask
        // or onDestroyView.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(false);
        pdfView = (PDFView)view.findViewById(R.id.legal_pdfView);
        // After a restore, the file kept by onSaveInstanceState is shown directly, with no
        // permission or network check.
        if (savedInstanceState != null && savedInstanceState.getSerializable(SAVE_FILE) != null) {
            File tempFile = (File) savedInstanceState.getSerializable(SAVE_FILE);
            showPdf(tempFile);
        } else {
            // Without storage permission nothing is downloaded here; onRequestPermissionsResult
            // starts the download once the permission is granted.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                askForPermission();
            } else {
                if (NetworkUtils.isConnected(inflater.getContext())) {
                    // A restored dialog with no saved file downloads the PDF again.
                    pdfView.setVisibility(View.VISIBLE);
                    llNoConnection.setVisibility(View.GONE);
                    downloadAndOpenPDF(url);
                } else {
                    // Offline, the no-connection panel is shown instead, and its visibility is
                    // what ConnectivityChangeReceiver checks before retrying.
                    llNoConnection.setVisibility(View.VISIBLE);
                    pdfView.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Registered in onStart so the receiver only runs while the dialog is started.
        getActivity().registerReceiver(connectivityChange, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the registration in onStart; unregistering a receiver that is not registered
        // throws.
        getActivity().unregisterReceiver(connectivityChange);
    }

    @Override
    public void onDestroyView() {
        // A download still running must not dismiss the progress dialog of a destroyed window.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here and not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // Centres the window; with MATCH_PARENT on both axes it fills the screen.
        windowAttributes.gravity = Gravity.CENTER;
        window.setAttributes(windowAttributes);
        return dialog;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mFile may be null here, and then the restore check in onCreateView falls through to the
        // permission and network path.
        outState.putSerializable(SAVE_FILE, mFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_REQUEST_CODE:
                // An empty grantResults array, which the platform gives when the request is
                // interrupted, is handled like a denial and leads to explain().
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadAndOpenPDF(url);
                } else {
                    explain();
                }
                break;
        }
    }

    /**
     * Ask for WRITE_EXTERNAL_STORAGE permission
     */
    private void askForPermission() {
        // Runtime permission requests exist only from API 23; on lower versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
        }
    }

    /**
     * Explain to user why we need this permission
     */
    private void explain() {
        // The toast's action button calls askForPermission again so the user gets another chance;
        // dismissing it or tapping its text does nothing.
        warnManager.makeActionToast(getActivity(), getString(R.string.error_permission_write_data), R.style.error_warm, getResources().getInteger(R.integer.toast_long_duration), getString(R.string.error_permission_write_data_action), SuperToast.Icon.Light.UNDO, new WarnManager.ToastListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onTextClicked() {

            }

            @Override
            public void onActionClicked() {
                askForPermission();
            }
        });
    }

    private void downloadAndOpenPDF(String pdfUrl) {
        // The viewer may have been hidden by the offline path in onCreateView, so it is made
        // visible again before loading.
        if (pdfView.getVisibility() == View.GONE) {
            pdfView.setVisibility(View.VISIBLE);
        }
        // Shown before the task starts so it covers the whole transfer; DownloadTask changes its
        // message and dismisses it at the end.
        mProgressDialog.show();
        String message = "Téléchargement du pdf en cours...";
        mProgressDialog.setMessage(message);
        new DownloadTask().execute(pdfUrl);
    }

    private void showPdf(File file) {
        // Recorded so onSaveInstanceState can keep the file and the share button becomes active.
        mFile = file;
        Uri path = Uri.fromFile(file);
        // Opens at pageNumber and registers this fragment for page changes so that number stays
        // current, with annotation rendering, a scroll handle and a spacing of 10 between pages.
        pdfView.fromUri(path).defaultPage(pageNumber).onPageChange(this).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(getContext())).spacing(10).load();

    }

    /**
     * Close errors are swallowed because this runs from the finally block, after the result or
     * failure has already been decided.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Takes the URL as its only parameter and yields the written file, or null on any exception or
     * an empty download; progress reaches the dialog through posted messages, not publishProgress.
     */
    private class DownloadTask extends AsyncTask<String, String, File> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        @Override
        protected File doInBackground(String... params) {
            HttpURLConnection connection = null;
            FileOutputStream fileOutputStream = null;
            InputStream myinputStream = null;
            try {

                URL downloadURL = new URL(params[0]);
                Log.v(TAG, "Download PDF file @" + downloadURL.toString());
                connection = (HttpURLConnection) downloadURL.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // doInBackground runs off the main thread, so the dialog message is changed by
                // posting to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        mProgressDialog.setMessage("Connexion en cours.");
                    }
                });

                // Every download writes the same recette.pdf in a fixed folder on external storage
                // and overwrites the previous one; mkdirs has no effect when the folder already
                // exists.
                File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Fiches_recette_AuchanDrive/");
                folder.mkdirs();
                File myFile = new File(folder, "recette.pdf");
                fileOutputStream = new FileOutputStream(myFile);
                myinputStream = connection.getInputStream();
                mDownloadedSize = 0;

                // Reads in chunks of 1024 * 1024 = 1,048,576 bytes; each chunk updates the byte
                // count, posts a message and logs the total.
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;

                // read returns -1 at end of stream, which ends the loop.
                while ((bufferLength = myinputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                    mDownloadedSize += bufferLength;
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.post(new Runnable() {

                        @Override
                        public void run() {
                            mProgressDialog.setMessage("Téléchargement en cours..");
                        }
                    });

                    Log.d(TAG, mDownloadedSize + " written.");
                }
                // Closed before the length check so every written byte is counted; the second
                // close in the finally block has no effect on a closed stream.
                fileOutputStream.close();

                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.post(new Runnable() {

                    @Override
                    public void run() {
                        mProgressDialog.setMessage("Le téléchargement de votre fiche produit est terminé");
                    }
                });
                // An empty file counts as a failure, so a response with no body leads to the error
                // toast rather than an empty viewer.
                return (myFile.length() != 0) ? myFile : null;
            } catch (MalformedURLException e) {
                mProgressDialog.dismiss();
            } catch (IOException e) {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                mProgressDialog.dismiss();
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(myinputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only after one of the catches; null tells onPostExecute to show the error
            // toast.
            return null;
        }

        @Override
        protected void onPostExecute(File pdfFile) {
            super.onPostExecute(pdfFile);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    mProgressDialog.dismiss();
                }
            });

            // The fragment may have been detached during the download; returning here keeps a null
            // context away from the viewer and the toast.
            if (getContext() == null) {
                return;
            }
            if (pdfFile != null) {
                showPdf(pdfFile);
            } else {
                Log.v(TAG, "Download failed.");
                Toast.makeText(getContext(), getContext().getString(R.string.error_dowload_pdf), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * ConnectivityChangeReceiver
     * Use this class to observe connectivity from system component
     */
    public class ConnectivityChangeReceiver extends BaseBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Acts only when the broadcast lacks the noConnectivity extra, meaning a connection is
            // available.
            if ((ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) && (!intent.hasExtra("noConnectivity"))) {
                // Retries only while the no-connection panel is visible, so a PDF that is already
                // shown or loading is not fetched again.
                if (llNoConnection.getVisibility() != View.GONE) {
                    llNoConnection.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        askForPermission();
                    } else {
                        downloadAndOpenPDF(url);
                    }
                }
            }
        }
    }


}
