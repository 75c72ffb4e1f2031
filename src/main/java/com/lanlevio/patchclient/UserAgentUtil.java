/*
 * Composes one English-locale user-agent string from the app package and version, OS release,
 * manufacturer, model, active network type, carrier name, screen size in pixels, a CRC32 of the
 * Android ID and the session ID. Fallback text is used where a value is unavailable.
 */
package com.lanlevio.patchclient;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.lanlevio.edrive.manager.user.UserSession;

import java.util.Locale;
import java.util.zip.CRC32;

public class UserAgentUtil {
	/**
	 * Not instantiable; every member is static.
	 */
	private UserAgentUtil() { }
	
	public static String getUserAgent(Context context, UserSession session) {
	    // This method returns a string similar to the following:
	    //
	    // eDrive PatchClient Android (com.example.app1.0 ; 6.0 ; Samsung ; GT-I9100T ; WIFI ; T-M; 1196px/768px; 0xadf21234; session-ID)
	    String packageName = "" + context.getPackageName();
	    // Stays empty if the package lookup fails, because the exception is swallowed.
	    String versionName = "";
	
	    try {
	        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	    }
	    catch(PackageManager.NameNotFoundException e) {
	    }
	
	    String osVersion = Build.VERSION.RELEASE;
	    String deviceManufacturer = Build.MANUFACTURER;
	    String deviceModel = Build.MODEL;
	    
		// A null session leaves the session ID at the end of the string empty.
		String sessionId = (session != null ? session.getID() : "");

	    // Package name and version are joined with no separator, so "com.example.app" and "1.0"
	    // appear as "com.example.app1.0".
	    String userAgent = String.format(Locale.ENGLISH, "eDrive PatchClient Android (%s ; %s ; %s ; %s ; %s ; %s; %s; %s; %s)",
	                                     packageName + versionName, osVersion,
	                                     deviceManufacturer, deviceModel, getConnectivityString(context), getCarrierString(context), getScreenSize(context), getUniqueID(context), sessionId);
	
	    return userAgent;
	}
	    
	/**
	 * Falls back to "carrier unknown" when there is no telephony service or the operator name is
	 * null; an empty operator name is kept as it is.
	 */
	private static String getCarrierString(Context context) {
	    String carrierStr = "carrier unknown";
	    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	    if (tm != null) {
	        String operator = tm.getNetworkOperatorName();
	        if (operator != null) {
	            carrierStr = operator;
	        }
	    }
	    return carrierStr;
	}
	
	/**
	 * Gives the active network's type name, "unknown" when no network is active, or "connectivity
	 * error" when the service is missing.
	 */
	private static String getConnectivityString(Context context) {
	    String connectivity = "";
	    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (connectivityManager != null) {
	        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	        if (networkInfo != null) {
	            connectivity = networkInfo.getTypeName();
	        } else {
	            connectivity = "unknown";
	        }
	    } else {
	        connectivity = "connectivity error";
	    }
	    return connectivity;
	}
	
	/**
	 * Width comes first, e.g. "1080px/1920px" for a display 1080 pixels wide and 1920 high.
	 */
	private static String getScreenSize(Context context) {
	    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    return display.getWidth() + "px/" + display.getHeight() + "px";
	}
	
	/**
	 * Only the CRC32 of the Android ID appears in the string, as hex without leading zeros, e.g. a
	 * checksum of 0x0000abcd gives "0xabcd"; a null ID gives "unknown".
	 */
	private static String getUniqueID(Context context) {
	    // We get the android ID
	    String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	    if (androidID == null) {
	        return "unknown";
	    }
	    
	    // We compute its CRC
	    CRC32 crc32Computer = new CRC32();
	    // getBytes uses the platform's default charset.
	    crc32Computer.update(androidID.getBytes());
	    long crc = crc32Computer.getValue();
	    
	    // We return its hexa value
	    return "0x" + Long.toHexString(crc);
	}
}
