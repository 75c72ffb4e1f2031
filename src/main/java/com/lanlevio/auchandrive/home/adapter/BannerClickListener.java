/*
 * Callback fired when the user taps a home-page banner, with its card.
 */
package com.lanlevio.auchandrive.home.adapter;

import com.lanlevio.edrive.manager.homepage.Banner;
import com.lanlevio.edrive.manager.homepage.Card;

public interface BannerClickListener {

  void onBannerClicked(Card card, Banner banner);
}
