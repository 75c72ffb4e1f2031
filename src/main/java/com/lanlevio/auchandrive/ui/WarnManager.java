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
     * @param duration See {@link Toast}'s *_DURATION
     * @param gravity See {@link Gravity}
     */
    ToastNotifier makeToast(Activity context, String text, int duration, int gravity, ToastListener toastListener);

    /**
     * Display a toast with an action
     */
    ToastNotifier makeActionToast(Activity context, String text, int duration, int gravity, String action, int res, ToastListener toastListener);

    /**
     * Display a loader notification about something
     *
     * @param text Toast text
     * @param duration See {@link Toast}'s *_DURATION or -1 to not display duration text
     * @param gravity See {@link Gravity}
     */
    ToastNotifier makeLoaderToast(Activity context, String text, int duration, int gravity, boolean updateText, ToastListener toastListener);

    /**
     * Display an alert dialog
     *
     * @param msg Message of the dialog
     */
    AlertDialog makeAlertDialog(Activity activity, String msg);

    /**
     * Display an alert dialog
     *
     * @param title Title of the dialog
     * @param msg Message of the dialog
     */
    AlertDialog makeAlertDialog(Activity activity, String title, String msg);

    /**
     * Display a dialog
     */
    DialogFragment makeDialog(FragmentActivity activity, String text, int duration, int res, ToastListener toastListener);

    /**
     * Display an progress dialog
     *
     * @param title The dialog's title
     * @param duration See {@link Toast}'s *_DURATION or -1 to not display duration text
     * @param toastListener {@link ToastListener} or null
     */
    DialogFragment makeLoaderDialog(FragmentActivity activity, String title, int duration, ToastListener toastListener);

    /**
     * Display a toast with an image
     *
     * @param context
     * @param text Toast text
     * @param duration See {@link Toast}'s *_DURATION or -1 to not display duration text
     * @param gravity See {@link Gravity}
     * @param res the resource id of the image to display
     * @param toastListener {@link ToastListener} or null
     */
    ToastNotifier makeImageToast(Activity context, String text, int duration, int gravity, int res, ToastListener toastListener);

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
