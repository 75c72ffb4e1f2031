/*
 * Declares the Retrofit calls of the rating service. Each is a POST with a trailing Callback, so
 * it returns nothing and delivers its parsed response asynchronously.
 */
package fr.lanlevio.datamanager.manager.rating;

import fr.lanlevio.datamanager.manager.rating.responses.RatingResponse;
import fr.lanlevio.datamanager.manager.rating.responses.SatisfactionResponse;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RatingWebService {

    @POST("/wsRest/motifAvis")
    void getRatingPopupReasons(Callback<RatingResponse> callback);

    /**
     * Every argument goes into the query string, not the request body, so this POST carries its
     * values in the URL.
     */
    @POST("/wsRest/newAvis")
    void sendUsersChoice(@Query("userId") String userId,
                         @Query("token") String token,
                         @Query("motif") String reasonId,
                         @Query("versionA") String versionA,
                         @Query("OS") String OS,
                         Callback<SatisfactionResponse> callback);

}
