/*
 * Receives impression and click callbacks for MHC1 ad banners, with one-based list positions.
 */
package com.lanlevio.auchandrive.home.adapter.adsBanner;

import com.lanlevio.edrive.manager.monetisation.model.MHC1;

public interface AdsBannerMHC1Listener {

  void onBannerImpressed(MHC1 mhc1, int position);

  void onBannerClicked(MHC1 mhc1, int position);
}
