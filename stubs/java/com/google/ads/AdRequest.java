// Stand-in for com.google.ads.AdRequest of the legacy AdMob SDK (not served by any registry); only
// its ErrorCode type is used.
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
    }
}
