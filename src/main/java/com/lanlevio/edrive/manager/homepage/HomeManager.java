package com.lanlevio.edrive.manager.homepage;

import com.lanlevio.edrive.utils.Callback;

import java.util.List;

/**
 * Gerencia as informações referentes à home. Atualmente informações sobre
 * os banners fixos e sobre os banners dinâmicos no carrossel.
 */
public interface HomeManager {

    /**
     * Loads the home cards and reports either the filtered list or an error through the callback.
     */
    void getHomeCardsAction(Callback<List<Card>> callback);

}
