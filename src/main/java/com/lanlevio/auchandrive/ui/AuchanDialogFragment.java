/*
 * Shows a titleless dialog containing a text, either with a progress bar (loading) or with an
 * optional image and the progress bar hidden (message). The two factory methods store the text, a
 * style resource id and a type code in the arguments Bundle, and onCreateView reads them back to
 * build the view. The style id picks the background and text colours. A click anywhere on the root
 * view and the dialog's dismissal are both forwarded to an optional ToastListener set through
 * setListener.
 */
package com.lanlevio.auchandrive.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;

import fr.lanlevio.auchandrive.R;

public class AuchanDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by the factory methods and onCreateView; both sides must use the same
     * key.
     */
    private static final String STYLE = "style";
    private static String IMAGE;
    private static final String TYPE = "type";
    private static final String TEXT = "txt";
    /**
     * Type codes stored under TYPE that select the branch in onCreateView.
     */
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_MESSAGE = 1;
    private ImageView imageView;
    private TextView text;
    /**
     * Held only in this field and never put into the arguments, so a fragment the system recreates
     * has no listener until setListener is called again. Every use checks for null.
     */
    private WarnManager.ToastListener listener;

    public static AuchanDialogFragment newLoadingInstance(String text, int
            style) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.AuchanDialogFragment", "newLoadingInstance", new Object[]{text, new Integer(style)});
        AuchanDialogFragment f = new AuchanDialogFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        args.putInt(STYLE, style);
        args.putInt(TYPE, TYPE_LOADING);
        f.setArguments(args);
        return f;
    }

    /**
     * The image is shown only when imgRes is greater than 0; passing 0 leaves the image view
     * untouched.
     */
    public static AuchanDialogFragment newMessageInstance(String text, int imgRes,
                                                          int style) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ui.AuchanDialogFragment", "newMessageInstance", new Object[]{text, new Integer(imgRes), new Integer(style)});
        AuchanDialogFragment f = new AuchanDialogFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        args.putInt(STYLE, style);
        args.putInt(IMAGE, imgRes);
        args.putInt(TYPE, TYPE_MESSAGE);
        f.setArguments(args);
        return f;
    }

    /**
     * Adds and commits the transaction itself. An IllegalStateException, such as the one commit
     * throws after the host has saved its state, is printed and swallowed, so the dialog silently
     * does not appear. The return value is always 1, not the commit id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        Meldelio.evaluateEvent(this, "show", new Object[]{transaction, tag});
        try {
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int type = getArguments().getInt(TYPE);
        int style = getArguments().getInt(STYLE);
        int imageResourceId = getArguments().getInt(IMAGE, 0);
        View view = null;
        String textToDisplay;
        // Both types inflate the same dialog_loading layout. The message type differs only in
        // showing an image and hiding the progress bar.
        switch (type) {
            case TYPE_LOADING:
                textToDisplay = getArguments().getString(TEXT);
                view = inflater.inflate(R.layout.dialog_loading, container, false);
                text = (TextView) view.findViewById(R.id.dialog_editText);
                text.setText(textToDisplay);
                break;
            case TYPE_MESSAGE:
                textToDisplay = getArguments().getString(TEXT);
                view = inflater.inflate(R.layout.dialog_loading, container, false);
                if (imageResourceId > 0) {
                    imageView = (ImageView) view.findViewById(R.id.dialog_image);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(imageResourceId);
                }
                text = (TextView) view.findViewById(R.id.dialog_editText);
                text.setText(textToDisplay);
                view.findViewById(R.id.dialog_progressBar).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The whole root view acts as the action button for the listener.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                if (listener != null) {
                    listener.onActionClicked();
                }
            }
        });
        // The style is compared against resource ids. error_warm gives a dark_white background
        // with red text, white_warm gives white with dark_gray text, and normal_warm or any other
        // id keeps the layout's own colours.
        switch (style) {
            case R.style.normal_warm:
                break;
            case R.style.error_warm:
                view.setBackgroundColor(getResources().getColor(R.color.dark_white));
                text.setTextColor(getResources().getColor(R.color.red));
                break;
            case R.style.white_warm:
                view.setBackgroundColor(getResources().getColor(R.color.white));
                text.setTextColor(getResources().getColor(R.color.dark_gray));
                break;
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onDismiss", new Object[]{dialog});
        // The base class handles the dismissal first; the listener is notified afterwards.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The listener is read at click or dismiss time, so setting it after show still takes effect.
     */
    public void setListener(WarnManager.ToastListener listener) {
        Meldelio.evaluateEvent(this, "setListener", new Object[]{listener});
        this.listener = listener;
    }
}
