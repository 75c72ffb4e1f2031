/*
 * Turns a URI into a DeepLink. The type comes from the URI's host, the data from its last path
 * segment, and the optional coupon and drive from the query parameters of those names. The host is
 * matched against a chain of constants, and the first match sets the type. A missing or unmatched
 * host throws ParsingException. The three nested classes are empty event types with no members.
 */
package com.lanlevio.auchandrive.deeplinking;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.parser.GenericParser;

public class DeepLinkingAccengageUrlParser implements GenericParser<Uri, DeepLink>
{
	public static final String TAG = DeepLinkingAccengageUrlParser.class.getSimpleName();

	protected static final String CATEGORY = "CATEGORY";
	protected static final String PROMO = "PROMO";
	protected static final String PRODUCT = "PRODUCT";
	protected static final String ORDER = "ORDER";
	protected static final String CART = "CART";
	protected static final String SCANPRODUCT = "SCANPRODUCT";
	protected static final String URL = "URL";
	/**
	 * The host for DeepLinkType.DRIVE is SELECT_DRIVE.
	 */
	protected static final String DRIVE = "SELECT_DRIVE";
	protected static final String EXPRESS_SHOPPING = "EXPRESS_SHOPPING";
	protected static final String FREQUENT_PURCHASE = "FREQUENT_PURCHASE";
	protected static final String MY_FAVORITES = "MY_FAVORITES";
	protected static final String MY_LISTS = "MY_LISTS";
	protected static final String DISCOUNT_VOUCHER = "DISCOUNT_VOUCHER";
	protected static final String SELECTIONS = "SELECTIONS";
	protected static final String SCAN = "SCAN";
	protected static final String FAQ_CGV = "FAQ_CGV";
	protected static final String AVIS = "AVIS";
	protected static final String COUPONS = "COUPONS";
	protected static final String NOTATION_POPUP = "NOTATION_POPUP";
	protected static final String NOTATION_PLAYSTORE = "NOTATION_PLAYSTORE";
	protected static final String NOTATION_LATER = "NOTATION_LATER";
	protected static final String WAOOH = "WAOOH";
	/**
	 * Unlike the other host constants this one is lower case, and it is matched with equals, so
	 * the host must be lower case as well.
	 */
	protected static final String YOUMIAM = "youmiam";
	protected static final String NEW = "NEW";
	protected static final String MY_DRIVE = "MY_DRIVE";
	protected static final String LOGIN = "LOGIN";
	protected static final String RATE = "RATE";
	protected static final String CHECKOUT = "CHECKOUT";

	@Override
	public DeepLink parse (Uri in, @Nullable DeepLink out) throws ParsingException
	{
		Meldelio.evaluateEvent(this, "parse", new Object[] { in, out });

		DeepLinkType type = null;
		String data = null;
		String coupon = null;
		String drive = null;
		// Example: a URI with host PRODUCT, path /a/123 and query coupon=ABC gives key PRODUCT,
		// data 123, coupon ABC and drive null.
		String key = in.getHost();
		data = in.getLastPathSegment();
		coupon = in.getQueryParameter("coupon");
		drive = in.getQueryParameter("drive");
		if (key != null)
		{
			// Logged for every non-null host, whether it matches or not.
			Log.e(TAG, "DEEPLINK TYPE == " + key);

			// The three NOTATION hosts match ignoring case; every later host must match its
			// constant exactly, so cart or Cart is rejected.
			if (key.equalsIgnoreCase(NOTATION_POPUP))
			{
				type = DeepLinkType.NOTATION_POPUP;
			}
			else if (key.equalsIgnoreCase(NOTATION_PLAYSTORE))
			{
				type = DeepLinkType.NOTATION_PLAYSTORE;
			}
			else if (key.equalsIgnoreCase(NOTATION_LATER))
			{
				type = DeepLinkType.NOTATION_LATER;
			}
			else if (key.equals(CATEGORY))
			{
				type = DeepLinkType.CATEGORY;
			}
			else if (key.equals(PRODUCT))
			{
				type = DeepLinkType.PRODUCT;
			}
			else if (key.equals(PROMO))
			{
				type = DeepLinkType.PROMO;
			}
			else if (key.equals(ORDER))
			{
				type = DeepLinkType.ORDER;
			}
			else if (key.equals(CART))
			{
				type = DeepLinkType.CART;
			}
			else if (key.equals(SCANPRODUCT))
			{
				type = DeepLinkType.SCANPRODUCT;
			}
			else if (key.equals(URL))
			{
				type = DeepLinkType.URL;
				// URL links keep the whole path rather than its last segment, minus the leading
				// slash at index 0; for example, path /foo/bar gives data foo/bar. An empty or
				// missing path throws instead of producing a URL link with no target.
				data = in.getPath();
				if (data == null || data.isEmpty())
				{
					throw new ParsingException(new IllegalArgumentException("Chemin vide"));
				}
				data = data.substring(1, data.length());
			}
			else if (key.equals(DRIVE))
			{
				type = DeepLinkType.DRIVE;
			}
			else if (key.equals(EXPRESS_SHOPPING))
			{
				type = DeepLinkType.EXPRESS_SHOPPING;
			}
			else if (key.equals(FREQUENT_PURCHASE) || key.equals(MY_FAVORITES))
			{
				type = DeepLinkType.FREQUENT_PURCHASE;
			}
			else if (key.equals(MY_LISTS))
			{
				type = DeepLinkType.MY_LISTS;
			}
			else if (key.equals(DISCOUNT_VOUCHER))
			{
				type = DeepLinkType.DISCOUNT_VOUCHER;
			}
			else if (key.equals(SELECTIONS))
			{
				type = DeepLinkType.SELECTIONS;
			}
			else if (key.equals(SCAN))
			{
				type = DeepLinkType.SCAN;
			}
			else if (key.equals(FAQ_CGV))
			{
				type = DeepLinkType.FAQ_CGV;
			}
			else if (key.equals(AVIS))
			{
				type = DeepLinkType.AVIS;
			}
			else if (key.equals(COUPONS))
			{
				type = DeepLinkType.COUPONS;
			}
			else if (key.equals(WAOOH))
			{
				type = DeepLinkType.WAOOH;
			}
			else if(key.equals(YOUMIAM))
			{
				type = DeepLinkType.YOUMIAM;
			}
			else if(key.equals(NEW))
			{
				type = DeepLinkType.NEW;
			}
			else if(key.equals(MY_DRIVE))
			{
				type = DeepLinkType.MY_DRIVE;
			}
			else if(key.equals(LOGIN))
			{
				type = DeepLinkType.LOGIN;
			}
			else if(key.equals(RATE))
			{
				type = DeepLinkType.RATE;
			}
			else if(key.equals(CHECKOUT))
			{
				type = DeepLinkType.CHECKOUT;
			}
		}
		// Type is still null for a null host or for any host that no branch matched. In the
		// returned link, data, coupon and drive may each be null.
		if (type == null)
		{
			throw new ParsingException(new IllegalArgumentException("Type inconnu"));
		}
		else
		{
			return new DeepLink(type, data, coupon, drive);
		}
	}

	public static class OnAccengageYesEvent
	{
	}

	public static class OnAccengageNoEvent
	{
	}

	public static class OnAccengageLaterEvent
	{
	}
}
