/*
 * Base RecyclerView view holder for a product row. Subclasses bind their views into the protected
 * fields, then call handleHeader, handlePriceView and handleDisponibility to style the promo
 * banner, the price block and the availability label from a Product and its cart entry. Those
 * handlers also add spoken text to the shared mAccessibility builder through notifyAccessibility,
 * which only accepts visible views. The e-coupon methods build a one-unit Item for mProduct and
 * send it to the injected EcouponingManager. On success they update its coupon lists and either
 * announce a saving or broadcast a filtered coupon for display. ProductRecycler_MembersInjector
 * must fill the four managers before any of these methods run.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.ui.PriceView;
import com.lanlevio.auchandrive.ui.PromoHeader;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.drivewin.DriveWin;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Subclasses supply onClick, and attachClick wires a view to it or unwires it. mContext, mProduct
 * and the view fields are not assigned in this class, so subclasses must set them before the
 * handlers below run.
 */
public abstract class ProductRecycler extends RecyclerView.ViewHolder implements View.OnClickListener{
	protected PromoHeader mProductPromoHeader;
	protected TextView mTextViewAvailable;
	protected QuantityView mQuantityView;
	protected ToggleButton mSuggestView;
	protected Context mContext;
	/**
	 * When false, handlePriceView greys the price, the unit price and the description text.
	 */
	protected boolean mCanBuy;
	protected PriceView mPriceView;
	/**
	 * Only ever appended to, so each notifyAccessibility call adds to what earlier calls left.
	 */
	protected final StringBuilder mAccessibility = new StringBuilder();
	/**
	 * Symbol of the default locale's currency, resolved once when the holder is created.
	 */
	protected String mCurrencySymbol = NumberFormat.getCurrencyInstance(Locale.getDefault()).getCurrency().getSymbol();
	protected CartElement mCartProduct;
	protected TextView mTextViewDescription;
	protected Product mProduct;

	/**
	 * Set by ProductRecycler_MembersInjector and null until that injection has run.
	 */
	@Inject DriveWinManager mDriveWinManager;
	@Inject ShelvesManager mShelvesManager;
	@Inject EcouponingManager mEcouponingManager;
	@Inject SubstitutionManager substitutionManager;

	public ProductRecycler(View v) {
		super(v);
	}

	/**
	 * Sends the product as a one-unit item for removal. The item counts as coupon-eligible only
	 * when the product has no jackpot.
	 */
	public void callEcouponDeleteItem() {Meldelio.evaluateEvent(this, "callEcouponDeleteItem", null);
		Item item = new Item();
		item.setBarcode(mProduct.getIdentifier());
		item.setQuantity(1);
		item.setEligibleForCoupons(!mProduct.hasJackpot());

		// On success, the unused coupon in the result's first slot is passed to removeUsedCoupon,
		// and the list in the second slot is ignored.
		mEcouponingManager.deleteItem(ScreenUtils.isTablet(mContext), item, new Callback<Pair<UnusedCoupon, List<UsedCoupon>>>() {
			@Override
			public void onSuccess(Pair<UnusedCoupon, List<UsedCoupon>> couponResult) {Meldelio.evaluateEvent(this, "onSuccess", new Object[] { couponResult });
				mEcouponingManager.removeUsedCoupon(couponResult.first);
			}

			@Override
			public void onError(Exception e) {Meldelio.evaluateEvent(this, "onError", new Object[] { e });
				// Failures are only logged, and no coupon state changes.
				e.printStackTrace();
				Log.e("EcouponingManagerImpl", "deleteItem-Error");
			}
		});
	}

	public void callEcouponAddItem() {Meldelio.evaluateEvent(this, "callEcouponAddItem", null);
		// Nothing is sent unless the manager reports a coupon for this product's identifier.
		if (mEcouponingManager.hasCoupoun(mProduct.getIdentifier())) {

			Item item = new Item();
			item.setBarcode(mProduct.getIdentifier());
			item.setQuantity(1);
			item.setEligibleForCoupons(!mProduct.hasJackpot());
			mEcouponingManager.addItem(ScreenUtils.isTablet(mContext), item, new Callback<Pair<UsableCoupon, List<UsedCoupon>>>() {
				@Override
				public void onSuccess(Pair<UsableCoupon, List<UsedCoupon>> couponResult) {Meldelio.evaluateEvent(this, "onSuccess", new Object[] { couponResult });
					UsableCoupon coupon = couponResult.first;
					// The returned coupon is recorded as usable before either branch runs.
					mEcouponingManager.addToUsableCouponList(coupon);
					// A product already linked to a coupon gets a savings toast built from the
					// used-coupon list. Otherwise the usable coupon is filtered and broadcast.
					if (mProduct.isCouponAssociated()) {
						handleEcouponsResponseUsedCoupon(couponResult.second);
					} else {
						handleEcouponsResponse(coupon);
					}
				}

				@Override
				public void onError(Exception e) {Meldelio.evaluateEvent(this, "onError", new Object[] { e });
					e.printStackTrace();
					Log.e("EcouponingManagerImpl", "addItem-Error");
				}
			});
		}
	}

	private void handleEcouponsResponse(UsableCoupon coupon) {Meldelio.evaluateEvent(this, "handleEcouponsResponse", new Object[] { coupon });

		// Only item coupons are broadcast. Other types stay recorded as usable but are never shown
		// from here.
		if (coupon.getType() == UsableCoupon.Type.ITEM) {
			List<Target> targetList = coupon.getTargetList();

			List<Target> filteredList = new ArrayList<>();
			Product product;
			// Keeps targets whose product is in the store range and not out of stock. For example,
			// of A (available), B (stockout) and C (not in store), only A remains.
			for (Target target : targetList) {
				product = mShelvesManager.getProduct(target.getCode());
				boolean productStore = product.isAvailableInStore();
				boolean productStockOut = mShelvesManager.isStockout(product);

				if (productStore && !productStockOut) {
					filteredList.add(target);
				}
			}
			// The coupon's own target list is replaced, so the filtered list is what travels in
			// the broadcast.
			coupon.setTargetList(filteredList);
			broadcastEcouponIntent(coupon);
		}
	}

	public void broadcastEcouponIntent(UsableCoupon coupon) {Meldelio.evaluateEvent(this, "broadcastEcouponIntent", new Object[] { coupon });
		// Sent through LocalBroadcastManager, so only receivers registered in this app process for
		// DISPLAY_ECOUPON_BROADCAST get it. The coupon rides in the usable_coupon extra, with
		// SHOW_IMMEDIATELY_COUPON_EXTRA set to false.
		Intent intent = new Intent();
		intent.setAction("DISPLAY_ECOUPON_BROADCAST");
		intent.putExtra("usable_coupon", coupon);
		intent.putExtra("SHOW_IMMEDIATELY_COUPON_EXTRA", false);
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	private void handleEcouponsResponseUsedCoupon(List<UsedCoupon> usedCoupons) {Meldelio.evaluateEvent(this, "handleEcouponsResponseUsedCoupon", new Object[] { usedCoupons });
		// Stops at the first used target whose code equals this product's identifier, ignoring
		// case. At most one toast is sent and the whole list is stored once. If no target matches,
		// nothing is stored.
		for (UsedCoupon coupon : usedCoupons) {
			List<UsedTarget> usedTarget = coupon.getUsedTargetList();
			for (UsedTarget target : usedTarget) {
				if (target.getCode().equalsIgnoreCase(mProduct.getIdentifier())) {
					// Uses the context's global sendBroadcast, not the local manager. The discount
					// amount is divided by 100, so 250 becomes 2.5.
					mContext.sendBroadcast(NotificationActionReceiver.showEconomiseToast(coupon.getDiscountAmount() / 100F));
					mEcouponingManager.addToUsedCouponList(usedCoupons);
					return;
				}

			}
		}
	}

	/**
	 * Hides and resets the header first because a recycled holder may still show another product's
	 * banner, then shows at most one banner. The order is: active DriveWin, CT jackpot, CM
	 * jackpot, promo with teaser, coupon, new product, promo without teaser. With promo false, or
	 * no match, the header stays invisible.
	 */
	public void handleHeader(Product product, boolean promo) {Meldelio.evaluateEvent(this, "handleHeader", new Object[] { product, new Boolean(promo) });
		if (mProductPromoHeader != null) {
			mProductPromoHeader.setVisibility(View.INVISIBLE);
			mProductPromoHeader.resetDrawables();
			String teaser = product.getTeaser();
			Product.JackpotType jackpotType = product.getJackpotType();

			DriveWin driveWin = mDriveWinManager.getSpecificDriveWinWithCUG(product.getIdentifier());
			if (promo) {
				hasAvailableDriveWin(driveWin);
				if (hasAvailableDriveWin(driveWin)) {
					showProductHeader(R.color.white, R.color.gray_drivewin, getPromoText(teaser, R.string.drive_win_banner));
				} else if (jackpotType == Product.JackpotType.CT) {
					// The CT jackpot shows a rounded percentage, so 12.6 becomes "13%".
					showProductHeader(R.color.white, R.color.blue, String.format(Locale.getDefault(), "%d%%", Math.round(product.getJackpotValue())));
					mProductPromoHeader.setNextToTextDrawable(R.drawable.ic_tetiere_waaoh);
				} else if (jackpotType == Product.JackpotType.CM) {
					// The CM jackpot shows the amount rounded by PriceView.roundForPrice, followed
					// by the devise string.
					showProductHeader(R.color.white, R.color.blue, String.format(Locale.getDefault(), "%s%s", PriceView.roundForPrice(product.getJackpotValue()), mContext.getString(R.string.devise)));
					mProductPromoHeader.setNextToTextDrawable(R.drawable.ic_tetiere_waaoh);
				} else if (product.isPromo() && teaser != null && !teaser.equals("")) {
					showProductHeader(R.color.red, R.color.yellow, getPromoText(teaser, R.string.product_promo));
				} else if (product.isCouponAssociated()) {
					showProductHeader(R.color.red, R.color.yellow, getPromoText(teaser, R.string.product_reduction_coupon));
				} else if (product.isNew()) {
					showProductHeader(R.color.white, R.color.purple, getPromoText(teaser, R.string.product_new));
				} else if (product.isPromo()) {
					showProductHeader(R.color.red, R.color.yellow, mContext.getResources().getString(R.string.product_promo));
				}
			}
		}
	}

	private boolean hasAvailableDriveWin(DriveWin driveWin) {Meldelio.evaluateEvent(this, "hasAvailableDriveWin", new Object[] { driveWin });
		// getDateFin is compared with current epoch seconds, so an end time at or before now
		// counts as expired, and null means no DriveWin.
		return driveWin != null && driveWin.getDateFin() > System.currentTimeMillis() / 1000;
	}

	@NonNull
	private String getPromoText(String teaser, int stringResId) {Meldelio.evaluateEvent(this, "getPromoText", new Object[] { teaser, new Integer(stringResId) });
		// Falls back to the given string resource when the teaser is null or empty.
		return teaser == null || teaser.isEmpty() ? mContext.getResources().getString(stringResId) : teaser;
	}

	/**
	 * The text color is passed as a resource id, and the arrow is tinted with the same color as
	 * the background.
	 */
	private void showProductHeader(@ColorRes int textColor, @ColorRes int backColor, String text) {Meldelio.evaluateEvent(this, "showProductHeader", new Object[] { new Integer(textColor), new Integer(backColor), text });
		mProductPromoHeader.setVisibility(View.VISIBLE);
		mProductPromoHeader.getPromoHeaderRl().setBackgroundColor(mContext.getResources().getColor(backColor));
		mProductPromoHeader.setTitleColor(textColor);
		mProductPromoHeader.setTitle(text);
		mProductPromoHeader.getPromoHeaderArrowIv().setColorFilter(ContextCompat.getColor(mContext, backColor));
	}

	/**
	 * Replaces the literal unit placeholder with spoken French wording. For unit "K", "2,50%s/K"
	 * becomes "2,50 euro le kilo". Any other unit returns an empty string, and a message without
	 * the exact placeholder comes back unchanged.
	 */
	public String formatAccessibilityForQtyPrice(String varUnity, String sMessage) {Meldelio.evaluateEvent(this, "formatAccessibilityForQtyPrice", new Object[] { varUnity, sMessage });

		String newIntro = "";

		if (varUnity.equalsIgnoreCase("K")) {

			newIntro = sMessage.replace("%s/K", " euro le kilo");

		} else if (varUnity.equalsIgnoreCase("L")) {
			newIntro = sMessage.replace("%s/L", " euro le litre");

		} else if (varUnity.equalsIgnoreCase("Pi\u00e8ce")) {

			newIntro = sMessage.replace("%s/Pi\u00e8ce", " euro la pi\u00e8ce");
		}

		return newIntro;
	}

	/**
	 * Rewrites pack sizes into spoken French after removing commas. Each token of optional x,
	 * digits, optional x and ASCII letters is replaced: a single leading or trailing x becomes
	 * portions, and g, k, l, kg, cl or ml become " de N" plus the unit word. For example, "2x500g"
	 * yields "2 portions " and then " de 500 grammes". Unknown units such as "gr" stay as they
	 * are.
	 */
	public String formatAccessibilityForProductName(String Ques) {Meldelio.evaluateEvent(this, "formatAccessibilityForProductName", new Object[] { Ques });
		Ques = Ques.replaceAll(",", "");

		String regex = "[x]*\\d+[x]*\\p{Alpha}*";
		String chiffre = "\\d+";
		String algo = "\\D";

		Pattern pattern = Pattern.compile(regex);
		Matcher searcher = pattern.matcher(Ques);

		StringBuffer buf = new StringBuffer();

		while (searcher.find()) {
			String motif = searcher.group();

			// Search keeps only the digits and Unite keeps everything else, so "500g" gives "500"
			// and "g".
			String Search = motif.replaceAll(algo, "");

			String Unite = motif.replaceAll(chiffre, "");

			if (motif.matches("[x]" + chiffre)) {
				motif = Search + " portions ";
			} else if (motif.matches(chiffre + "[x]")) {
				motif = motif.replaceAll("x", " portions ");
			}

			// A unit match overwrites any portions text set above. For "6x" the unit is "x", so
			// only the portions text applies.
			if (Unite.equalsIgnoreCase("g")) {
				motif = " de " + Search + " grammes";
			} else if (Unite.equalsIgnoreCase("k")) {
				motif = " de " + Search + " kilos";
			} else if (Unite.equalsIgnoreCase("l")) {
				motif = " de " + Search + " litres";
			} else if (Unite.equalsIgnoreCase("kg")) {
				motif = " de " + Search + " kilo grammes";
			} else if (Unite.equalsIgnoreCase("cl")) {
				motif = " de " + Search + " centilitres";
			} else if (Unite.equalsIgnoreCase("ml")) {
				motif = " de " + Search + " millilitres";
			}

			// Copies the text before the token and then the new wording. The wording holds only
			// letters, digits and spaces, so no $ or backslash gets interpreted.
			searcher.appendReplacement(buf, motif);

		}

		searcher.appendTail(buf);

		// After the tail is copied, "%mg" becomes a fat-content phrase and every hyphen is
		// dropped.
		return buf.toString().replaceAll("%mg", "% de mati\u00e8re grasses").replaceAll("-", "");
	}

	/**
	 * Only a visible view with a non-empty description adds text, so hidden or invisible views
	 * stay silent.
	 */
	public void notifyAccessibility(View view, String description) {Meldelio.evaluateEvent(this, "notifyAccessibility", new Object[] { view, description });
		if (view != null && view.getVisibility() == View.VISIBLE) {
			if (description != null && !description.isEmpty()) {
				mAccessibility.append(description);
			}
		}
	}

	/**
	 * Requires mTextViewDescription to be set whenever mPriceView is, and prod to be non-null when
	 * isCaddie is true. Colors follow mCanBuy, then the price and its secondary lines are filled.
	 */
	public void handlePriceView(boolean isCaddie, Product product, boolean showPrice, CartElement prod) {Meldelio.evaluateEvent(this, "handlePriceView", new Object[] { new Boolean(isCaddie), product, new Boolean(showPrice), prod });
		if (mPriceView != null) {
			showIf(showPrice, mPriceView, true);
			if (!mCanBuy) {
				mPriceView.setTextColor(mContext.getResources().getColor(R.color.gray_unavailable_product));
				mPriceView.setKiloPriceColor(mContext.getResources().getColor(R.color.gray_unavailable_product));
				mTextViewDescription.setTextColor(mContext.getResources().getColor(R.color.gray_unavailable_product));
			} else {
				mPriceView.setTextColor(mContext.getResources().getColor(R.color.red));
				mPriceView.setKiloPriceColor(mContext.getResources().getColor(R.color.dark_gray));
				mTextViewDescription.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
			}

			float price = product.getPrice();
			// In the cart with a nonzero quantity, the shown price is a total. With an immediate
			// discount it is (price - reduction/100) × quantity, so 3.00 with 50 and quantity 2
			// gives 5.00. With a coupon it is price × quantity minus the used-coupon discount.
			// Otherwise the unit price is shown.
			if (isCaddie && prod.getQuantity() != 0) {
				if (product.hasRemiseImmediate()) {
					float wholePrice = product.getPrice();
					float reductionValue = product.getReduction() / 100f;
					float priceReduction = wholePrice - reductionValue;
					price = priceReduction * prod.getQuantity();
				} else if (product.isCouponAssociated()) {
					price = (product.getPrice() * prod.getQuantity()) -
							mEcouponingManager.getProductDiscountFromUsedCoupons(product.getIdentifier());
				}
			} else {
				price = product.getPrice();
			}
			mPriceView.setPrice(price);

			// The spoken price always uses the unit price in the default number format, even when
			// the shown price is a cart total.
			String priceDes = "Prie de " + NumberFormat.getNumberInstance().format(product.getPrice()) + " euro";
			notifyAccessibility(mPriceView, ", " + priceDes);

			// Both secondary lines are cleared first, so a recycled holder keeps no earlier
			// product's values.
			mPriceView.setEconomisePrice(null);
			mPriceView.setUnitaryPrice(null);

			if (isCaddie) {
				// A reduction takes priority over a coupon. The saving is reduction/100 ×
				// quantity, so 50 with quantity 3 gives 1.5.
				if (product.getReduction() > 0) {
					float discountPrice = product.getReduction() / 100f * prod.getQuantity();
					String ecoPrice = "j'economise " + PriceView.roundForPrice(discountPrice) + "\u20ac";
					mPriceView.setEconomisePrice(ecoPrice);
					notifyAccessibility(mPriceView, ", soit, " + ecoPrice);

				} else if (product.isCouponAssociated()) {
					float discount = mEcouponingManager.getProductDiscountFromUsedCoupons(product.getIdentifier());
					if (discount > 0) {
						String ecoPrice = "j'economise " + PriceView.roundForPrice(discount) + "\u20ac";
						mPriceView.setEconomisePrice(ecoPrice);
						notifyAccessibility(mPriceView, ", soit, " + ecoPrice);
					}
				}

				// The unit price line appears only when more than one unit is in the cart.
				if (prod.getQuantity() > 1) {
					String unitiaryPrice = "Prix unitaire: " + PriceView.roundForPrice(product.getPrice()) + "\u20ac";
					mPriceView.setUnitaryPrice(unitiaryPrice);
					notifyAccessibility(mPriceView, ", soit, " + unitiaryPrice);
				}
			} else {
				// Outside the cart, the per-unit price is set when the product has one and cleared
				// otherwise, so a recycled row drops the earlier value.
				if (product.hasPriceQuantityUnit()) {
					String quantityPrice = product.getUnitPrice();
					mPriceView.setKiloPrice(quantityPrice);
					String desPriceQuant = formatAccessibilityForQtyPrice(product.getUnit(), quantityPrice);
					notifyAccessibility(mPriceView, ", soit, " + desPriceQuant);

				} else {
					mPriceView.setKiloPrice("");

				}
			}
		}
	}

	public void handleDisponibility(boolean isAvailableInStore, boolean isStockout, Product product) {Meldelio.evaluateEvent(this, "handleDisponibility", new Object[] { new Boolean(isAvailableInStore), new Boolean(isStockout), product });
		if (mTextViewAvailable != null) {
			// The suggestion button is only offered for unavailable products that can be substituted
			if ((isAvailableInStore && !isStockout) || mSuggestView == null || !substitutionManager.isSubstituable(product)) {
				// Hiding the suggestion button also shows the quantity view and drops the button's
				// click handler. Showing the button leaves the quantity view as it was.
				if (mSuggestView != null) {
					mSuggestView.setVisibility(View.GONE);
					mQuantityView.setVisibility(View.VISIBLE);
					attachClick(false, mSuggestView);
				}
			} else {
				mSuggestView.setVisibility(View.VISIBLE);
				attachClick(true, mSuggestView);
			}

			// Not-in-store is checked before stockout, so a product that is both shows the
			// not-in-store text.
			if (!isAvailableInStore) {
				mTextViewAvailable.setVisibility(View.VISIBLE);
				mTextViewAvailable.setText(mContext.getString(R.string.product_not_in_store));
				mTextViewAvailable.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_indispo_gamme, 0, 0);
			} else if (isStockout) {
				mTextViewAvailable.setVisibility(View.VISIBLE);
				mTextViewAvailable.setText(mContext.getString(R.string.product_stockout));
				mTextViewAvailable.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_indispo_gamme, 0, 0);
			} else {
				mTextViewAvailable.setVisibility(View.INVISIBLE);
			}

			// The label is read after being set. When it is invisible, notifyAccessibility ignores
			// it, so available products add no text.
			notifyAccessibility(this.mTextViewAvailable, this.mTextViewAvailable.getText().toString());
		}
	}

	/**
	 * visible wins. Otherwise gone picks GONE, which frees the space, over INVISIBLE, which keeps
	 * it. A null view is ignored.
	 */
	public void showIf(boolean visible, View view, boolean gone) {Meldelio.evaluateEvent(this, "showIf", new Object[] { new Boolean(visible), view, new Boolean(gone) });
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : gone ? View.GONE : View.INVISIBLE);
		}
	}

	/**
	 * The annotation only tells lint that the call needs API 16. No runtime version check is made
	 * here.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setNonImportantForAccessibility(View imgView) {Meldelio.evaluateEvent(this, "setNonImportantForAccessibility", new Object[] { imgView });
		imgView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	/**
	 * Routes clicks of the view to this holder's onClick, or removes any listener. A null view is
	 * ignored.
	 */
	public void attachClick(boolean on, View view) {Meldelio.evaluateEvent(this, "attachClick", new Object[] { new Boolean(on), view });
		if (view != null) {
			if (on) {
				view.setOnClickListener(this);
			} else {
				view.setOnClickListener(null);
			}
		}
	}


}
