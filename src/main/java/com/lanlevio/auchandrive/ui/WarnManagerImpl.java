/*
 * Builds and shows SuperCardToast cards and dialog fragments for the app's warnings, and builds
 * plain AlertDialogs. Each toast method calls makeCustomToast for the text, style colours, timing
 * and a text-click hook. It then adds its own extra (an icon, a button or a progress bar), shows
 * the card, and wraps it with getNotifier in a ToastNotifier that the caller uses to update
 * progress or dismiss. The two fragment dialog methods share one tag, so showing a new one removes
 * the one already attached. The AlertDialog methods return the dialog unshown, and every method
 * first passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.meldelio.Meldelio;
import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.OnDismissWrapper;
import com.github.johnpersano.supertoasts.util.Wrappers;

import fr.lanlevio.auchandrive.R;

public class WarnManagerImpl implements WarnManager {
    /**
     * Tag under which dialog fragments are shown; makeDialog looks it up to remove the previous
     * dialog before showing the next one.
     */
    private static final String DIALOG_TAG = "dialog_tag";

    /**
     * Creates the card but does not show it, so callers must call show(). The text view's click
     * listener forwards to listener.onTextClicked only when a listener is given, so a null
     * listener is allowed.
     */
    private SuperCardToast makeCustomToast(final Activity activity, SuperToast.Type type, String text, int style,
                                           int duration, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeCustomToast",
                new Object[]{activity, type, text, Integer.valueOf(style), Integer.valueOf(duration), listener});
        final SuperCardToast toast = new SuperCardToast(activity, type);

        toast.setText(text);
        toast.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                if (listener != null) {
                    listener.onTextClicked();
                }
            }
        });
        // style is matched against style resource ids only to pick colours; any other id, 0
        // included, leaves the library's default colours.
        switch (style) {
            case R.style.error_warm:
                toast.setBackground(R.color.dark_white);
                toast.setTextColor(activity.getResources().getColor(R.color.red));
                toast.setButtonTextColor(activity.getResources().getColor(R.color.red));
                break;
            case R.style.blue_warm:
                toast.setBackground(R.color.blue);
                toast.setTextColor(activity.getResources().getColor(R.color.dark_white));
                toast.setButtonTextColor(activity.getResources().getColor(R.color.dark_white));
                break;
            case R.style.yellow_warm:
                toast.setBackground(R.color.yellow);
                toast.setTextColor(activity.getResources().getColor(R.color.darkest_red));
                toast.setButtonTextColor(activity.getResources().getColor(R.color.dark_white));
                break;
            case R.style.normal_warm:
                toast.setBackground(R.color.green);
                toast.setTextColor(activity.getResources().getColor(R.color.dark_white));
                toast.setButtonTextColor(activity.getResources().getColor(R.color.dark_white));
                break;
            default:
                break;
        }

        // A positive duration sets a timed card, e.g. 3000 calls setDuration(3000). Zero or a
        // negative value makes the card indeterminate instead, leaving it to touch-to-dismiss or
        // ToastNotifier.dismiss rather than a timer.
        if (duration > 0) {
            toast.setDuration(duration);
        } else {
            toast.setIndeterminate(true);
        }
        toast.setTouchToDismiss(true);
        toast.setAnimations(SuperToast.Animations.POPUP);
        return toast;
    }

    /**
     * Wraps an already built card in a ToastNotifier. With a listener, dismiss and click callbacks
     * are attached through wrapper objects whose ids are "SuperCardToast" plus the current time in
     * milliseconds, and both wrappers are collected so getWrapper can return them. With a null
     * listener no callbacks are attached and the Wrappers collection stays empty.
     */
    private ToastNotifier getNotifier(final SuperCardToast toast, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "getNotifier", new Object[]{toast, listener});
        final Wrappers wrappers = new Wrappers();
        if (listener != null) {
            OnDismissWrapper onDismissWrapper = new OnDismissWrapper("SuperCardToast" + System.currentTimeMillis(),
                    new SuperToast.OnDismissListener() {
                        @Override
                        public void onDismiss(View view) {
                            Meldelio.evaluateEvent(this, "onDismiss", new Object[]{view});
                            listener.onDismiss();
                        }
                    });
            // The dismiss wrapper calls listener.onDismiss when the card is dismissed.
            toast.setOnDismissWrapper(onDismissWrapper);
            wrappers.add(onDismissWrapper);

            OnClickWrapper clickWrapper = new OnClickWrapper("SuperCardToast" + System.currentTimeMillis(),
                    new SuperToast.OnClickListener() {
                        @Override
                        public void onClick(View view, Parcelable token) {
                            Meldelio.evaluateEvent(this, "onClick", new Object[]{view, token});
                            listener.onActionClicked();
                        }
                    });
            wrappers.add(clickWrapper);
            // Only makeActionToast gives its card a button, so in practice only those cards reach
            // listener.onActionClicked through this wrapper.
            toast.setOnClickWrapper(clickWrapper);
        }

        // The notifier keeps the card and the wrappers; onProgress forwards to setProgress, which
        // matters for the progress-bar card built by makeLoaderToast.
        return new ToastNotifier() {
            @Override
            public void onProgress(int progress) {
                Meldelio.evaluateEvent(this, "onProgress", new Object[]{Integer.valueOf(progress)});
                toast.setProgress(progress);
            }

            @Override
            public void dismiss() {
                Meldelio.evaluateEvent(this, "dismiss", null);
                toast.dismiss();
            }

            @Override
            public Object getWrapper() {
                Meldelio.evaluateEvent(this, "getWrapper", null);
                return wrappers;
            }
        };
    }

    @Override
    public ToastNotifier makeToast(Activity activity, String text, int style, int duration, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeToast",
                new Object[]{activity, text, Integer.valueOf(style), Integer.valueOf(duration), listener});
        SuperCardToast toast = makeCustomToast(activity, SuperToast.Type.STANDARD, text, style, duration, listener);
        toast.show();
        toast.getView().setContentDescription(text);

        toast.getView().setFocusable(true);
        toast.getView().setFocusableInTouchMode(true);
        toast.getView().requestFocus();

        return getNotifier(toast, listener);
    }

    @Override
    public ToastNotifier makeImageToast(Activity activity, String text, int resId, int style, int duration, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeImageToast",
                new Object[]{activity, text, Integer.valueOf(resId), Integer.valueOf(style), Integer.valueOf(duration), listener});
        SuperCardToast toast = makeCustomToast(activity, SuperToast.Type.STANDARD, text, style, duration, listener);

        toast.setIcon(resId, SuperToast.IconPosition.LEFT);
        toast.show();
        return getNotifier(toast, listener);
    }

    @Override
    public ToastNotifier makeActionToast(Activity activity, String text, int style, int duration, String buttonText, int actionResId, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeActionToast",
                new Object[]{activity, text, Integer.valueOf(style), Integer.valueOf(duration), buttonText, Integer.valueOf(actionResId), listener});
        SuperCardToast toast = makeCustomToast(activity, SuperToast.Type.BUTTON, text, style, duration, listener);
        toast.setButtonIcon(actionResId);
        toast.setButtonText(buttonText);
        toast.show();
        return getNotifier(toast, listener);
    }

    @Override
    public ToastNotifier makeLoaderToast(Activity activity, String text, int style, int duration, boolean isIndeterminate, final ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeLoaderToast",
                new Object[]{activity, text, Integer.valueOf(style), Integer.valueOf(duration), Boolean.valueOf(isIndeterminate), listener});
        SuperCardToast toast = makeCustomToast(activity, SuperToast.Type.PROGRESS_HORIZONTAL, text, style, duration, listener);
        toast.setProgressIndeterminate(isIndeterminate);
        toast.show();
        return getNotifier(toast, listener);
    }

    /**
     * Shared by both public dialog methods. The removal of any fragment tagged DIALOG_TAG and the
     * show go into the same transaction, which show(ft, tag) commits, so a new dialog replaces the
     * previous one instead of stacking on it. The listener is set before show so it is in place
     * when the fragment starts; the same fragment instance is returned.
     */
    private DialogFragment makeDialog(FragmentActivity activity, AuchanDialogFragment dialogFragment, ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeDialog", new Object[]{activity, dialogFragment, listener});
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }
        dialogFragment.setListener(listener);
        dialogFragment.show(ft, DIALOG_TAG);
        return dialogFragment;
    }

    @Override
    public DialogFragment makeDialog(FragmentActivity activity, String text, int titleResId, int descriptionResId, ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeDialog",
                new Object[]{activity, text, Integer.valueOf(titleResId), Integer.valueOf(descriptionResId), listener});
        return makeDialog(activity, AuchanDialogFragment.newMessageInstance(text, titleResId, descriptionResId), listener);
    }

    @Override
    public DialogFragment makeLoaderDialog(FragmentActivity activity, String text, int titleResId, ToastListener listener) {
        Meldelio.evaluateEvent(this, "makeLoaderDialog",
                new Object[]{activity, text, Integer.valueOf(titleResId), listener});
        return makeDialog(activity, AuchanDialogFragment.newLoadingInstance(text, titleResId), listener);
    }

    @Override
    public AlertDialog makeAlertDialog(Activity activity, String text) {
        Meldelio.evaluateEvent(this, "makeAlertDialog", new Object[]{activity, text});
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        final AlertDialog alert = dialogBuilder.create();
        alert.setMessage(text);
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getResources().getString(R.string.warning_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, Integer.valueOf(which)});
                dialog.dismiss();
            }
        });
        return alert;
    }

    @Override
    public AlertDialog makeAlertDialog(Activity activity, String text, String buttonTitle) {
        Meldelio.evaluateEvent(this, "makeAlertDialog", new Object[]{activity, text, buttonTitle});
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        final AlertDialog alert = dialogBuilder.create();
        alert.setMessage(text);
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, buttonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{dialog, Integer.valueOf(which)});
                dialog.dismiss();
            }
        });
        return alert;
    }
}
