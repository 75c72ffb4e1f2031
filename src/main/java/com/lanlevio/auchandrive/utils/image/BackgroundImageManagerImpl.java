/*
 * Downloads background descriptors, keeps them in shared preferences and serves the one that
 * currently applies as a bitmap. loadImagesFromServer runs the injected action. Its success
 * callback stores the list under "backgrounds" and prefetches every image into Picasso's cache.
 * getImage reads that stored list, picks a descriptor valid for the current time and the user's
 * shop, and decodes its image on an AsyncTask for the caller's BackgroundImageProvider. getImage
 * therefore sees new descriptors only after a download has succeeded and been saved.
 */
package com.lanlevio.auchandrive.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;
import com.lanlevio.edrive.manager.user.parsers.Background;
import com.lanlevio.edrive.utils.Callback;
import com.squareup.picasso.Picasso;

import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class BackgroundImageManagerImpl implements BackgroundImageManager {
    private static final String TAG = BackgroundImageManagerImpl.class.getCanonicalName();
    private final Context context;
    @Inject
    Provider<BackgroundImageAction> backgroundImageProvider;

    @Inject
    UserManager userManager;

    @Inject
    public BackgroundImageManagerImpl(Context context) {
        this.context = context;
        // Fills both @Inject fields from the app component; loadImagesFromServer needs
        // backgroundImageProvider and getUserShopId reads userManager, so this must run before
        // either is used.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public void loadImagesFromServer() {
        Meldelio.evaluateEvent(this, "loadImagesFromServer", null);
        backgroundImageProvider.get().perform(new BackgroundImageDefinitionsLoaderCallback());
    }

    /**
     * Get the saved background image.
     *
     * @param callback The callback where to deliver the bitmap on success or failure.
     */
    @Override
    public void getImage(BackgroundImageProvider callback) {
        Meldelio.evaluateEvent(this, "getImage", new Object[]{callback});
        Background backgroundDescriptor = getSavedBackground(context);
        // With no applicable descriptor the callback gets null immediately on the caller's thread;
        // otherwise it is called later from onPostExecute.
        if (backgroundDescriptor == null) {
            callback.onImageLoaded(null);
        }else {
            new LoadImageTask(callback).execute(backgroundDescriptor);
        }
    }

    /**
     * We have the descriptors of the background images in the shared preferences,
     * and the images in the disk cache
     * Load the appropriated descriptor depending on the descriptor parameters,
     * this is if the shop is in the list and if the background is active (current date between start and end date)
     * And return it, or null otherwise
     *
     * @return A descriptor or null
     */
    @Nullable
    private Background getSavedBackground(Context context) {
        Meldelio.evaluateEvent(this, "getSavedBackground", new Object[]{context});
        // The double cast through raw List turns the returned list into List<Background> without a
        // checked conversion; the entries are the objects saveBackgrounds stored.
        final List<Background> backgrounds = (List<Background>) (List) new SharedPreferencesManager(context)
                .getListObject("backgrounds", Background.class);

        //Convert the current timestamp to the same base (seconds)
        Long timestamp = System.currentTimeMillis() / 1000;

        for (Background background : backgrounds) {
            // Both bounds are inclusive and in seconds: with start 1000 and end 2000, a timestamp
            // of 2000 still matches and 2001 does not.
            if (timestamp >= background.getStartDate() && timestamp <= background.getEndDate()) {
                //test for shopId
                if (background.getShopIdList().isEmpty() || background.getShopIdList().contains(getUserShopId())) {
                    // The first match in stored order wins; an empty shop list applies to every
                    // shop, otherwise the user's shop id string must be in the list.
                    return background;
                }
            }
        }
        return null;
    }

    @NonNull
    private String getUserShopId() {
        Meldelio.evaluateEvent(this, "getUserShopId", null);
        // String.valueOf makes the numeric shop ID comparable with the string entries of the shop
        // list; without a user manager or session an empty string is returned instead of null.
        return userManager == null || userManager.getUserSession() == null ? "" : String.valueOf(userManager.getUserSession().getShopID());
    }

    private void saveBackgrounds(List<Background> backgrounds) {
        Meldelio.evaluateEvent(this, "saveBackgrounds", new Object[]{backgrounds});
        new SharedPreferencesManager(context)
                .putListObject("backgrounds", new ArrayList<>(backgrounds));
    }

    private void fetchAndStoreIntoCache(List<Background> backgrounds) {
        Meldelio.evaluateEvent(this, "fetchAndStoreIntoCache", new Object[]{backgrounds});
        Picasso picasso = Picasso.with(context);
        picasso.setLoggingEnabled(true);
        for (Background background : backgrounds) {
            // fetch() only warms Picasso's cache for the later get() in LoadImageTask; the
            // tablet/smartphone URL choice must match the one there or the prefetched file is not
            // the one requested.
            picasso
                    .load(ScreenUtils.isTablet(context) ? background.getImages().getUrlImageTablet()
                            : background.getImages().getUrlImageSmartphone()).fetch();
        }
    }

    /**
     * Loads a bitmap of the background asynchronously.
     */
    private class LoadImageTask extends AsyncTask<Background, Void, Bitmap> {

        private final BackgroundImageProvider callback;

        LoadImageTask(BackgroundImageProvider callback) {
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(Background... params) {
            Meldelio.evaluateEvent(this, "doInBackground", new Object[]{params});
            Bitmap bitmap = null;
            String url = ScreenUtils.isTablet(context) ? params[0].getImages().getUrlImageTablet()
                    : params[0].getImages().getUrlImageSmartphone();

            Picasso picasso = Picasso.with(context);
            picasso.setLoggingEnabled(true);
            try {
                // Picasso's get() blocks until the image is loaded from cache or network, which is
                // why it runs in doInBackground rather than on the main thread.
                bitmap = picasso
                        .load(url).get();
            } catch (IOException e) {
                // On failure the bitmap stays null and onPostExecute hands that null to the
                // callback.
                Log.e(TAG, "Error getting the background from server/cache");
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{bitmap});
            callback.onImageLoaded(bitmap);
        }
    }

    //Callback for downloading the background images definitions
    private class BackgroundImageDefinitionsLoaderCallback implements Callback<List<Background>> {
        @Override
        public void onSuccess(List<Background> backgrounds) {
            // Saving before prefetching lets getImage pick a new descriptor while its image is
            // still downloading; LoadImageTask then loads it itself.
            Meldelio.evaluateEvent(this, "onSuccess", new Object[]{backgrounds});
            Log.d(TAG, "Downloaded new background definitions from the server");
            // save the list of backgrounds
            saveBackgrounds(backgrounds);
            // fetch and store the background images into the cache
            fetchAndStoreIntoCache(backgrounds);
        }

        @Override
        public void onError(Exception exception) {
            Meldelio.evaluateEvent(this, "onError", new Object[]{exception});
            // Nothing is saved on error, so the previously stored descriptors stay in use.
            Log.e(TAG, "Error downloading backgrounds from the server");
        }
    }

    /**
     * Receives the loaded bitmap, or null when no descriptor applies or loading failed.
     */
    public interface BackgroundImageProvider {
        void onImageLoaded(Bitmap bitmap);
    }
}
