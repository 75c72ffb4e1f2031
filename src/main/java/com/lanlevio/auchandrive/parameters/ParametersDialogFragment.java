/*
 * Dialog fragment that shows app and device information in a single text view. Its three
 * dependencies are injected in onCreate, and onCreateView then reads them. onCreateView joins the
 * app version, the last synchronisation time and the Android release, maker and model into one
 * block of lines. Outside the production environment it also adds the qualification endpoint and
 * the database choice, read from the shared preferences file named "MainActivity". onCreateDialog
 * removes the title bar from the dialog window.
 */
package com.lanlevio.auchandrive.parameters;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import fr.lanlevio.auchandrive.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ParametersDialogFragment extends BaseDialogFragment {

    public static final String TAG = "DialogFragmentParameters";

    @Inject
    UserManager userManager;

    @Inject
    SyncServiceManager syncServiceManager;

    @Inject
    Config config;

    /**
     * Formats day/month/year, a spaced dash, then the hour without padding, a literal "h" and
     * two-digit minutes.
     */
    public static final DateFormat formater = new SimpleDateFormat("dd/MM/yyyy - H'h'mm",
            Locale.getDefault());

    public static ParametersDialogFragment newInstance() {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.parameters.ParametersDialogFragment", "newInstance", null);

        return new ParametersDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected fields are still null until this runs, so it must come before onCreateView
        // reads userManager, syncServiceManager or config.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parameters, container, false);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_param_infos);

        userManager.getUserSession().getID();
        String androidVersion = String.format("%s %s %s", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
        // The value is treated as epoch milliseconds; if no sync has happened and it is 0, the
        // text shows the epoch start in local time.
        long lastDate = syncServiceManager.getLastSynchroDate();
        Date lastSyncDate = new Date(lastDate);
        // The version number shown is the fixed string given here, not a value read from the
        // package.
        String version = String.format(getString(R.string.params_infos_version), "3.28");
        String lastSynchro = String.format(getString(R.string.params_infos_synchro),formater.format(lastSyncDate));
        String androidVersionText = String.format(getString(R.string.params_infos_android_version),androidVersion);

        // These keys live in the preferences file named after MainActivity, so the values shown
        // are whatever that file currently holds.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MainActivity",
                Context.MODE_PRIVATE);

        // When "ws_qlf" has never been stored, the default comes from Config; for "db_prod", the
        // fallback is "PROD" if config.isProdDatabase() is true, else "QLF".
        String qualification = sharedPreferences.getString("ws_qlf", config.getDefaultQLF());
        String database = sharedPreferences.getString("db_prod", config.isProdDatabase() ? "PROD" : "QLF");

        String qlf = String.format(getString(R.string.params_infos_qlf),qualification);
        String db = String.format(getString(R.string.params_infos_db),database);

        StringBuilder sb = new StringBuilder();
        sb.append(version).append("\n");
        sb.append(lastSynchro).append("\n");
        sb.append(androidVersionText).append("\n");

        // The qlf and db strings are always built, but they are only added to the text when the
        // environment is not production.
        if (!config.isProdEnvironment()) {
            sb.append(qlf).append("\n");
            sb.append(db).append("\n");
        }

        tv_info.setText(sb.toString());

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {Meldelio.evaluateEvent(this, "onCreateDialog", new Object[]{savedInstanceState});

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to be called before the dialog's content is set, which is why
        // it happens here on the fresh dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

}
