/*
 * Turns a Bundle of string extras into a DeepLink by finding the first recognised key that has a
 * non-null string value. Keys are tested in a fixed order, so when a bundle holds several of them,
 * the earliest in the chain wins and the rest are ignored. The matched key's value becomes the
 * link's params, and coupon and drive stay null. A bundle with none of the keys throws
 * ParsingException.
 */
package com.lanlevio.auchandrive.deeplinking;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meldelio.Meldelio;
import com.lanlevio.parser.GenericParser;

public class DeepLinkingAccengageCustomParamsParser implements GenericParser<Bundle, DeepLink>
{
	/**
	 * Bundle keys; each maps to the DeepLinkType of the same name, except DRIVE and MY_FAVORITES.
	 */
	protected static final String CATEGORY = "CATEGORY";
	protected static final String PROMO = "PROMO";
	protected static final String PRODUCT = "PRODUCT";
	protected static final String ORDER = "ORDER";
	protected static final String CART = "CART";
	protected static final String SCANPRODUCT = "SCANPRODUCT";
	protected static final String URL = "URL";
	/**
	 * The bundle key for the DRIVE type is SELECT_DRIVE, not DRIVE.
	 */
	protected static final String DRIVE = "SELECT_DRIVE";
	protected static final String WAOOH = "WAOOH";
	protected static final String EXPRESS_SHOPPING = "EXPRESS_SHOPPING";
	protected static final String FREQUENT_PURCHASE = "FREQUENT_PURCHASE";
	protected static final String MY_FAVORITES = "MY_FAVORITES";
	protected static final String MY_LISTS = "MY_LISTS";
	protected static final String DISCOUNT_VOUCHER = "DISCOUNT_VOUCHER";
	protected static final String SELECTIONS = "SELECTIONS";
	protected static final String SCAN = "SCAN";
	protected static final String FAQ_CGV = "FAQ_CGV";

	@Override
	public DeepLink parse (Bundle in, @Nullable DeepLink out) throws ParsingException
	{
		Meldelio.evaluateEvent(this, "parse", new Object[] { in, out });

		// Example: a bundle with PROMO="12" and CART="x" yields type PROMO with params "12",
		// because PROMO is checked before CART.
		if (in.getString(CATEGORY) != null)
		{
			return new DeepLink(DeepLinkType.CATEGORY, in.getString(CATEGORY));
		}
		else if (in.getString(PROMO) != null)
		{
			return new DeepLink(DeepLinkType.PROMO, in.getString(PROMO));
		}
		else if (in.getString(PRODUCT) != null)
		{
			return new DeepLink(DeepLinkType.PRODUCT, in.getString(PRODUCT));
		}
		else if (in.getString(ORDER) != null)
		{
			return new DeepLink(DeepLinkType.ORDER, in.getString(ORDER));
		}
		else if (in.getString(CART) != null)
		{
			return new DeepLink(DeepLinkType.CART, in.getString(CART));
		}
		else if (in.getString(SCANPRODUCT) != null)
		{
			return new DeepLink(DeepLinkType.SCANPRODUCT, in.getString(SCANPRODUCT));
		}
		else if (in.getString(URL) != null)
		{
			return new DeepLink(DeepLinkType.URL, in.getString(URL));
		}
		else if (in.getString(DRIVE) != null)
		{
			return new DeepLink(DeepLinkType.DRIVE, in.getString(DRIVE));
		}
		else if (in.getString(WAOOH) != null)
		{
			return new DeepLink(DeepLinkType.WAOOH, in.getString(WAOOH));
		}
		else if (in.getString(EXPRESS_SHOPPING) != null)
		{
			return new DeepLink(DeepLinkType.EXPRESS_SHOPPING, in.getString(EXPRESS_SHOPPING));
		}
		else if (in.getString(FREQUENT_PURCHASE) != null ||
				in.getString(MY_FAVORITES) != null)
		{
			// MY_FAVORITES is an alias: either key yields FREQUENT_PURCHASE, and when both are
			// present the value stored under FREQUENT_PURCHASE is taken.
			String data = in.getString(FREQUENT_PURCHASE) != null ? FREQUENT_PURCHASE : MY_FAVORITES;
			return new DeepLink(DeepLinkType.FREQUENT_PURCHASE, in.getString(data));
		}
		else if (in.getString(MY_LISTS) != null)
		{
			return new DeepLink(DeepLinkType.MY_LISTS, in.getString(MY_LISTS));
		}
		else if (in.getString(DISCOUNT_VOUCHER) != null)
		{
			return new DeepLink(DeepLinkType.DISCOUNT_VOUCHER, in.getString(DISCOUNT_VOUCHER));
		}
		else if (in.getString(SELECTIONS) != null)
		{
			return new DeepLink(DeepLinkType.SELECTIONS, in.getString(SELECTIONS));
		}
		else if (in.getString(SCAN) != null)
		{
			return new DeepLink(DeepLinkType.SCAN, in.getString(SCAN));
		}
		else if (in.getString(FAQ_CGV) != null)
		{
			return new DeepLink(DeepLinkType.FAQ_CGV, in.getString(FAQ_CGV));
		}
		else
		{
			// Also reached when keys are present but hold non-string values, because getString
			// returns null for those.
			throw new ParsingException(new IllegalArgumentException());
		}
	}
}
