package com.lanlevio.auchandrive.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Factory for the toasts and dialogs shown to the user. Toast methods return a ToastNotifier
 * handle, and dialog methods return the AlertDialog or DialogFragment created.
 */
public interface WarnManager {

    /**
     * Display a toast informing about something
     *
     * @param text Toast text
     * @param style The toast's style resource
     * @param duration The toast's duration in milliseconds
     */
    ToastNotifier makeToast(Activity activity, String text, int style, int duration, ToastListener listener);

    /**
     * Display a toast with an action
     */
    ToastNotifier makeActionToast(Activity activity, String text, int style, int duration, String buttonText, int actionResId, ToastListener listener);

    /**
     * Display a loader notification about something
     *
     * @param text Toast text
     * @param style The toast's style resource
     * @param duration The toast's duration in milliseconds
     */
    ToastNotifier makeLoaderToast(Activity activity, String text, int style, int duration, boolean isIndeterminate, ToastListener listener);

    /**
     * Display an alert dialog
     *
     * @param msg Message of the dialog
     */
    AlertDialog makeAlertDialog(Activity activity, String msg);

    /**
     * Display an alert dialog
     *
     * @param text Message of the dialog
     * @param buttonTitle Title of the dialog's button
     */
    AlertDialog makeAlertDialog(Activity activity, String text, String buttonTitle);

    /**
     * Display a dialog
     */
    DialogFragment makeDialog(FragmentActivity activity, String text, int titleResId, int descriptionResId, ToastListener listener);

    /**
     * Display an progress dialog
     *
     * @param text The dialog's text
     * @param titleResId The dialog's title resource
     * @param listener {@link ToastListener} or null
     */
    DialogFragment makeLoaderDialog(FragmentActivity activity, String text, int titleResId, ToastListener listener);

    /**
     * Display a toast with an image
     *
     * @param activity
     * @param text Toast text
     * @param resId the resource id of the image to display
     * @param style The toast's style resource
     * @param duration The toast's duration in milliseconds
     * @param listener {@link ToastListener} or null
     */
    ToastNotifier makeImageToast(Activity activity, String text, int resId, int style, int duration, ToastListener listener);

    /**
     * Handle returned by the toast methods so callers can push progress or dismiss the toast after
     * it is shown.
     */
    public interface ToastNotifier {
        public void onProgress(int progress);

        public void dismiss();

        public Object getWrapper();
    }

    /**
     * Callbacks for a toast or dialog. Some methods document that this listener may be null.
     */
    public interface ToastListener {
        public void onTextClicked();

        public void onDismiss();

        public void onActionClicked();
    }

}
