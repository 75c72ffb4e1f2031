/*
 * Receives impression and click callbacks for MHC2 ad banners, with one-based list positions.
 */
package com.lanlevio.auchandrive.home.adapter.adsBanner;

import com.lanlevio.edrive.manager.monetisation.model.MHC2;

public interface AdsBannerMHC2Listener {

  void onBannerImpressed(MHC2 mhc2, int position);

  void onBannerClicked(MHC2 mhc2, int position);
}
