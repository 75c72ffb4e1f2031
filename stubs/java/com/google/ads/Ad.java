// Stand-in for com.google.ads.Ad of the legacy AdMob SDK (not served by any registry).
package com.google.ads;

public interface Ad {
}
