/*
 * Fragment showing a background picture with a non-cancelable DefaultStoreDialogFragment on top.
 * The picture arrives asynchronously from the injected BackgroundImageManager and is set only if
 * the fragment still has a view. onStart adds the dialog to the child fragment manager under a
 * fixed tag unless one is already there, so later starts do not stack a second dialog.
 */
package com.lanlevio.auchandrive.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class DefaultStoreFragment extends BaseFragment {
    public static final String TAG = "DefaultStoreFragment";
    @Inject
    BackgroundImageManager backgroundImageManager;
    public static DefaultStoreFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.DefaultStoreFragment", "newInstance", null);
        return new DefaultStoreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate precedes onCreateView, where backgroundImageManager is first used.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_default_store, null);
        // Picture background
        backgroundImageManager.getImage(new BackgroundImageManagerImpl.BackgroundImageProvider() {
            @Override
            public void onImageLoaded(Bitmap background) {
                Meldelio.evaluateEvent(this, "onImageLoaded", new Object[]{background});
                // getView() is null if the image arrives before onCreateView has returned or after
                // the view is destroyed; the image is then dropped.
                if (getView() != null && background != null) {
                    try {
                        ImageView iv = (ImageView) getView().findViewById(R.id.activity_synchro_iv_background);
                        iv.setImageBitmap(background);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tag lookup reuses a dialog already present, for example one left from an earlier
        // start or restored by the fragment manager, instead of adding another.
        if (getChildFragmentManager().findFragmentByTag("DefaultStoreDialogFragment") == null) {
            DefaultStoreDialogFragment dialogFragment = DefaultStoreDialogFragment.newInstance();
            // Not cancelable, so Back or a tap outside does not dismiss the dialog.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), "DefaultStoreDialogFragment");
        }
    }
}
