/*
 * Builds recommendation requests from the current user session and a device session ID, sends them
 * through injected action objects, and turns the responses into shelf products or a formatted rank
 * string. The session ID is created once, kept in shared preferences and reused by both the
 * product and the rank request. Product responses pass through RecommendedProductsDelegate, which
 * records the title and raw response, maps items to shelf products via
 * parseRecommendationResponse, filters them and hands at most five to the caller. Rank responses
 * pass through UserRankDelegate, which reformats the string before forwarding it, and errors from
 * either request reach the caller unchanged.
 */
package com.lanlevio.edrive.manager.recommendation;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.recommendation.actions.RecommendedProductsAction;
import com.lanlevio.edrive.manager.recommendation.actions.UserRankingAction;
import com.lanlevio.edrive.manager.recommendation.network.RecommendationBlock;
import com.lanlevio.edrive.manager.recommendation.network.RecommendationItem;
import com.lanlevio.edrive.manager.recommendation.network.RecommendationResponse;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationManagerImpl implements RecommendationManager {

    private static final String TAG = RecommendationManagerImpl.class.getSimpleName();
    /**
     * Preference file holding the session ID; createNewSession and getSessionID both open it with
     * mode 0 (private).
     */
    private static final String PREF_NAME = "shared_preferences_show_recommendations";
    private static final String KEY_TARGET2SELL_SESSION = "shared_preferences_KEY_TARGET2SELL_SESSION";
    /**
     * Cut width for the seed: the first segments end at offsets 8, 12, 16 and 20, and the last
     * runs from 20 up to SESSION_LENGTH.
     */
    private static final int SESSION_LENGTH_STEP_LENGTH = 4;
    private static final int SESSION_LENGTH = 36;
    private static final char SESSION_DEFAULT_CHAR = '0';

    @Inject
    Provider<RecommendedProductsAction> recommendedProductsProvider;

    @Inject
    Provider<UserRankingAction> userRankingProvider;

    /**
     * Title of the first block of the latest successful product response; null until then, which
     * getRecommendationTitle turns into an empty string.
     */
    private String recommendationTitle;
    @Inject
    ShelvesManager shelvesManager;

    @Inject
    UserManager userManager;

    @Inject
    Context context;
    /**
     * Latest product response, stored by RecommendedProductsDelegate and exposed by
     * getLastRecommendationResponse.
     */
    private RecommendationResponse recommendationResponse;

    public RecommendationManagerImpl() {
        // Fields are filled here, at construction, so every method can use the injected managers;
        // they are package-visible so the members injector can assign them directly.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void getRecommendedProductsAction(JSONObject params, Callback<List<Product>> callback) {
        // The user fields are added to the caller's own params object, so the caller sees them
        // afterwards; a JSONException is only printed, and the request is still sent with whatever
        // fields were added by then.
        try {
            params.put("uEM", TextUtils.isEmpty(userManager.getUserSession().getEmail()) ? "" :
                    userManager.getUserSession().getEmail());
            params.put("uID", userManager.getUserSession().getID());
            // Reading the session ID creates and stores one if none exists yet.
            params.put("tID", getSessionID().toLowerCase());//Please use lower case
            params.put("setID", userManager.getUserSession().getShopID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wraps the caller's callback so the raw response is converted to filtered products before
        // the caller sees it.
        recommendedProductsProvider.get().perform(params, new RecommendedProductsDelegate(callback));
    }

    @Override
    public String createNewSession() {
        // The seed is the device's ANDROID_ID followed by the current time in milliseconds.
        long now = (new Date()).getTime();
        String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + now;

        // Groups the seed as 8-4-4-4 characters joined by hyphens, then the rest up to index 36;
        // for a 29-character seed the last group has 9 characters, giving 33 in all, and the loop
        // below adds three '0' to reach 36. The substring calls throw if the seed is shorter than
        // 20 characters.
        StringBuilder sb = new StringBuilder(SESSION_LENGTH);
        sb.append(seed.substring(0, SESSION_LENGTH_STEP_LENGTH*2));
        sb.append('-');
        sb.append(seed.substring(SESSION_LENGTH_STEP_LENGTH*2, (SESSION_LENGTH_STEP_LENGTH*3)));
        sb.append('-');
        sb.append(seed.substring(SESSION_LENGTH_STEP_LENGTH*3, (SESSION_LENGTH_STEP_LENGTH*4)));
        sb.append('-');
        sb.append(seed.substring(SESSION_LENGTH_STEP_LENGTH*4, (SESSION_LENGTH_STEP_LENGTH*5)));
        sb.append('-');
        sb.append(seed.substring(SESSION_LENGTH_STEP_LENGTH*5, Math.min(SESSION_LENGTH, seed.length())));
        // Pads with '0' only while the built string is shorter than 36; a longer one is left as it
        // is.
        for (int i = sb.length(); i < SESSION_LENGTH; i++)
            sb.append(SESSION_DEFAULT_CHAR);

        String session = sb.toString();

        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_TARGET2SELL_SESSION, session);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getSessionID already returns the new value.
        editor.apply();

        return session;
    }

    @Override
    public String getSessionID() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        String session = pref.getString(KEY_TARGET2SELL_SESSION, null);
        // Creates and persists a session the first time, so later calls return the same ID until
        // createNewSession replaces it.
        if (session == null)
            session = createNewSession();

        return session;
    }

    @Override
    public String getRecommendationTitle() {
        return TextUtils.isEmpty(recommendationTitle) ? "" : recommendationTitle;
    }

    @Override
    public String getCugList(Collection<Product> products) {

        // A null collection yields an empty string; otherwise identifiers are joined in iteration
        // order, so products with identifiers A and B give "A|B", and an empty collection gives
        // "".
        if (products == null) return "";
        List<String> cugListNames = Stream.of(products).map(new Function<Product, String>() {
            @Override
            public String apply(Product product) {
                return product.getIdentifier();
            }
        }).toList();

        return TextUtils.join("|", cugListNames);
    }

    @Override
    public void getUserRankAction(Callback<String> callback) {
        JSONObject params = new JSONObject();
        // Only the email goes into params; the session ID is passed to perform as its own
        // argument. Unlike the product request, perform sits inside the try, so after a
        // JSONException no request is made and the callback is never called.
        try {
            params.put("uEM", TextUtils.isEmpty(userManager.getUserSession().getEmail()) ? "" :
                    userManager.getUserSession().getEmail());

            userRankingProvider.get().perform(params, getSessionID(), new UserRankDelegate(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Null until a product request has succeeded.
     */
    @Nullable
    public RecommendationResponse getLastRecommendationResponse() {
        return recommendationResponse;
    }

    /**
     * Sits between the product action and the caller's callback, updating this manager's title and
     * last response on each success.
     */
    private class RecommendedProductsDelegate implements Callback<RecommendationResponse> {
        private final Callback<List<Product>> next;

        public RecommendedProductsDelegate(Callback<List<Product>> next) {
            this.next = next;
        }

        @Override
        public void onSuccess(RecommendationResponse response) {
            // Title and response are stored before parsing, so they reflect this response even
            // when the filtered list ends up empty.
            recommendationTitle = response.getFirstBlockTitle();
            recommendationResponse = response;
            List<Product> products =
                    parseRecommendationResponse(response);
            Log.e("DBG-PRS", "size : " + products.size());
            if (products != null) {
                // Keeps products that are available in store and that the shelves manager does not
                // report as out of stock.
                List<Product> filteredProducts = Stream.of(products)
                        .filter(new Predicate<Product>() {
                            @Override
                            public boolean test(Product product) {
                                return product.isAvailableInStore();
                            }
                        })
                        .filterNot(new Predicate<Product>() {
                            @Override
                            public boolean test(Product product) {
                                return shelvesManager.isStockout(product);
                            }
                        }).toList();
                // The limit is at most 5, so the caller gets at most five filtered products, in
                // the order parseRecommendationResponse produced them.
                int limit = Math.min(products.size(), 5);
                next.onSuccess(Stream.of(filteredProducts).limit(limit).toList());
            } else {
                next.onSuccess(new ArrayList<Product>());
            }
        }

        @Override
        public void onError(Exception error) {
            next.onError(error);
        }
    }

    /**
     * Maps each item of each block, in block order then item order, to the shelf product with its
     * external ID, skipping IDs for which getProduct returns null. The indices set are positions
     * in the response, so a skipped item leaves a gap: if item 0 of block 0 is unknown, the first
     * product gets block 0, item 1. The setters act on the objects getProduct returns.
     */
    private List<Product> parseRecommendationResponse(RecommendationResponse responses) {
        Log.e(TAG, "responses : " + responses);
        List<Product> listProductRe = new ArrayList<>();
        for (int i = 0; i < responses.getBlocks().size(); i++) {

            RecommendationBlock block = responses.getBlocks().get(i);
            for (int j = 0; j < block.getItems().size(); j++) {
                Product product = shelvesManager.getProduct(block.getItems().get(j).getExternalID());
                if (product == null) continue;
                product.setIndexRecommendationBlock(i);
                product.setIndexItemInRecommendationBlock(j);
                product.setRecommendedProduct(true);
                product.setRecommendationAlgo(block.getItems().get(j).getAlgorithm());
                product.setRecommendationBlockId(block.getId());
                listProductRe.add(product);
            }
        }
        return listProductRe;
    }

    /**
     * Reformats the rank before passing it on; errors are forwarded unchanged.
     */
    private class UserRankDelegate implements Callback<String> {
        private final Callback<String> next;

        public UserRankDelegate(Callback<String> next) {
            this.next = next;
        }

        @Override
        public void onSuccess(String userRank) {
            // Removes every occurrence of "rank" and prefixes nine '0' characters, without
            // trimming to a fixed width: "rank42" becomes "00000000042".
            String formatedUserRank = "000000000" + userRank.replace("rank", "");
            next.onSuccess(formatedUserRank);
        }

        @Override
        public void onError(Exception error) {
            next.onError(error);
        }
    }
}
