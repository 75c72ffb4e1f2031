/*
 * Declares subscriber registration, getting, setting and clearing a DeepLink given a Context, and
 * post and used, which each take a DeepLink.
 */
package com.lanlevio.auchandrive.deeplinking;

import android.content.Context;

public interface DeepLinkingManager
{
	void register (Object subscriber);

	void unregister (Object subscriber);

	DeepLink getDeeplink (Context context);

	void post (DeepLink deepLink);

	void used(DeepLink deepLink);

	void setDeeplink (Context context, DeepLink deepLink);

	void clearDeeplink (Context context);
}
