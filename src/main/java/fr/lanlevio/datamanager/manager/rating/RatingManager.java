package fr.lanlevio.datamanager.manager.rating;

import java.util.ArrayList;

public interface RatingManager {

    interface RatingPopupListener {

        /**
         * Receives the reason labels in the order the server sent them.
         */
        void showRatingPopin(ArrayList<String> reasons);

    }

    /**
     * Returns the rating web service, creating the REST adapter on first call.
     */
    RatingWebService getRatingWebservice();


    /**
     * Fetches the reasons asynchronously and calls the listener only on success.
     */
    void doShowRatingPopup(RatingPopupListener listener);


}
