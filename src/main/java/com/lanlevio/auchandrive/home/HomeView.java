/*
 * Defines what HomePresenter asks of the home screen: loading and error state, showing cards and
 * banner slots, navigation, and the monetization response the presenter hands over and later reads
 * back.
 */
package com.lanlevio.auchandrive.home;

import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.model.MHC1;
import com.lanlevio.edrive.manager.monetisation.model.MHC2;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.List;

public interface HomeView {

    void showLoading();

    void hideLoading();

    void showCards(List<Card> cards);

    void showCardsOffline();

    void showError();

    void hideError();

    /**
     * May receive null when a routed action carries no id.
     */
    void navigateToShelves(String shelfId);

    void navigateToProductDetail(Product product);

    void navigateToWebView(String url);

    void popBackStack();

    void showProductNotAvailableError();

    void setMonetisationMhc(MonetizationResponse response);

    MonetisationParametersManager getManagerParamMonetization();

    MonetizationResponse getResult();

    void showAdsMHC1(MHC1 banner, int position);

    void showAdsMHC2(MHC2 banner, int position);

    /**
     * When true, loadAdsBanner makes no request and reads getResult() instead.
     */
    boolean isRotate();

}
