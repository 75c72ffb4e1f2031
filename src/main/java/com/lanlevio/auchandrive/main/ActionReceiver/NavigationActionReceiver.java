/*
 * Handles navigation and support broadcasts for the host activity: the static builders create the
 * Intents, getFilter registers all seven actions, and onReceive dispatches on the action. Its
 * branches open or close the drawers of R.id.drawer_layout, clear or pop the fragment back stack,
 * ask before launching a wrapped activity Intent, or email the log file with session details. The
 * three managers are injected afresh on each onReceive before any branch uses them.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.Toast;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NavigationActionReceiver extends AbstractFragmentActionReceiver {

    public static final String TAG = "NavigationActionReceiver";

    private static final String OPEN_LEFT_MENU_BROADCAST = "OPEN_LEFT_MENU_BROADCAST";
    private static final String OPEN_CART_BROADCAST = "OPEN_CART_BROADCAST";
    private static final String CLEAR_BACKSTACK = "NavigationActionReceiver.CLEAR_BACKSTACK";
    private static final String POP_BACKSTACK = "NavigationActionReceiver.POP_BACKSTACK";
    private static final String ACTIVITY_INTENT = "NavigationActionReceiver.ACTIVITY_INTENT";
    private static final String CLOSE_DRAWER_BROADCAST = "CLOSE_DRAWER_BROADCAST";
    /**
     * Action string for the branch that emails the log file; it must match the getFilter entry
     * exactly.
     */
    private static final String SEND_LOGCAT = "DOYOUTHNINKGITSAMOTHERFUCKINGGAME";
    @Inject
    LoggerManager mLoggerManager;
    @Inject
    UserManager mUserManager;
    @Inject
    TrackerManager trackerManager;

    public static final Intent openLeftMenu() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "openLeftMenu", null);
        return new Intent(OPEN_LEFT_MENU_BROADCAST);
    }

    /**
     * Wraps pIntent as a Parcelable extra stored under the same key as the action; onReceive reads
     * it back from there when the user accepts.
     */
    public static final Intent openActivityIntent(Intent pIntent) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "openActivityIntent", new Object[]{pIntent});
        Intent intent = new Intent(ACTIVITY_INTENT);
        intent.putExtra(ACTIVITY_INTENT, pIntent);
        return intent;
    }

    public static final Intent openCartMenu() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "openCartMenu", null);
        return new Intent(OPEN_CART_BROADCAST);
    }

    public static final Intent closeDrawers() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "closeDrawers", null);
        return new Intent(CLOSE_DRAWER_BROADCAST);
    }


    public static final Intent closeFragments() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "closeFragments", null);
        return new Intent(CLEAR_BACKSTACK);
    }

    public static final Intent popBackStack() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "popBackStack", null);
        return new Intent(POP_BACKSTACK);
    }

    public static Intent sendLogcat() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver", "sendLogcat", null);
        return new Intent(SEND_LOGCAT);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter filter = new IntentFilter(OPEN_LEFT_MENU_BROADCAST);
        filter.addAction(OPEN_CART_BROADCAST);
        filter.addAction(CLOSE_DRAWER_BROADCAST);
        filter.addAction(CLEAR_BACKSTACK);
        filter.addAction(POP_BACKSTACK);
        filter.addAction(ACTIVITY_INTENT);
        filter.addAction(SEND_LOGCAT);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        DIManagerAuchanDrive.getAppComponent().inject(this);
        if (OPEN_LEFT_MENU_BROADCAST.equals(intent.getAction())) {
            // The page view is tracked only for the left menu. START opens the left drawer here,
            // and END opens the right one in the cart branch.
            trackerManager.sendTrackPageView("/menu_coulissant");
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        } else if (OPEN_CART_BROADCAST.equals(intent.getAction())) {
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END);
        } else if (CLOSE_DRAWER_BROADCAST.equals(intent.getAction())) {
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
        } else if (CLEAR_BACKSTACK.equals(intent.getAction())) {
            // Delegates to the inherited clearBackStack, the same call MainActionReceiver makes
            // before switching tabs.
            clearBackStack();
        } else if (POP_BACKSTACK.equals(intent.getAction())) {
            // The pop is posted to a Handler on the thread running onReceive, so it runs as a
            // separate message on that looper after this dispatch returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Meldelio.evaluateEvent(this, "run", null);
                    fragmentManager.popBackStack();
                }
            });

        } else if (ACTIVITY_INTENT.equals(intent.getAction())) {
            // The dialog is built on the receiving context. The wrapped Intent is started only
            // from the yes-labelled button, which is registered as the negative button.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setMessage(context.getString(R.string.do_u_recommend));
            alertBuilder.setNegativeButton(R.string.dialog_btn_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, new Integer(which)});
                    activity.startActivity((Intent) intent.getParcelableExtra(ACTIVITY_INTENT));
                    dialog.dismiss();
                }
            });

            // The no-labelled button, registered as positive, starts nothing; it posts a
            // DoShowSatisfactionPopupEvent on the default EventBus instead.
            alertBuilder.setPositiveButton(context.getString(R.string.dialog_btn_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, new Integer(which)});
                    EventBus.getDefault().post(new DoShowSatisfactionPopupEvent());
                    dialog.dismiss();
                }
            });

            alertBuilder.show();
        } else if (SEND_LOGCAT.equals(intent.getAction())) {
            // Builds a plain-text send Intent. Account details go into the body only for a
            // logged-in session, while the shop id is always included.
            Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
            sendEmailIntent.setType("text/plain");
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@vendor.example"});
            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Grocery App Logs");
            StringBuilder sb = new StringBuilder();
            if (mUserManager.getUserSession().isLogged()) {
                sb.append("Numéro client : ").append(mUserManager.getUserSession().getID()).append("\n");
                sb.append("Email du compte : ").append(mUserManager.getUserSession().getEmail()).append("\n");
                // Only whether a token exists is written, never its value.
                sb.append("Token : ").append(mUserManager.getUserSession().getToken() != null ? "présent" : "absent").append("\n");
            }
            sb.append("ShopID : ").append(mUserManager.getUserSession().getShopID()).append("\n");
            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            File file = mLoggerManager.getLogcat();
            // A missing or unreadable log file ends the branch with a toast, and the chooser is
            // never opened.
            if (!(file.exists() && file.canRead())) {
                Toast.makeText(context,"Impossible d'envoyer les logs par mail", Toast.LENGTH_LONG).show();
                return;
            }
            // The log is attached as a file Uri in EXTRA_STREAM, and the chooser lets the user
            // pick the app to send it with.
            Uri uri = Uri.fromFile(file);
            sendEmailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(sendEmailIntent, null));

        }
    }

    /**
     * Carries no data: posting an instance is the whole signal, for whatever subscribes to this
     * type on the default EventBus.
     */
    public static class DoShowSatisfactionPopupEvent {

    }

}
