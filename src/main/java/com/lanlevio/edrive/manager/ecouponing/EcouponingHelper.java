/*
 * Static helpers that link e-couponing results to the cart and to a private preferences file. Used
 * coupons are flattened into their targets, and targets with the same product code are summed.
 * Each summed discount is then spread over the quantity of the matching cart line, which gets a
 * flagged product carrying the per-unit reduction. The PARAM_KEY constants are request parameter
 * names, and the prefs helpers read and write strings in the PREFS_ECOUP file.
 */
package com.lanlevio.edrive.manager.ecouponing;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcouponingHelper {

	public static final String PARAM_KEY_SHOPPER_EMAIL = "shopperEmail";
	public static final String PARAM_KEY_SHOPPER_ID = "shopperId";
	public static final String PARAM_KEY_STORE_ID = "storeId";
	public static final String PARAM_KEY_ITEMS = "items";
	public static final String PARAM_KEY_ITEM = "item";
	public static final String PARAM_KEY_QUANTITY = "quantity";
	public static final String PARAM_KEY_BASKET_ID = "basketId";
	public static final String PARAM_KEY_SHOP_ID = "shopId";
	public static final String PARAM_KEY_DEVICE_TYPE = "deviceType";
	public static final String PARAM_KEY_BARCODE = "barcode";
	public static final String PARAM_KEY_ELIGIBLE_FOR_COUPONS = "isEligibleForCoupons";

	public static final String PREFS_FILE_NAME = "PREFS_ECOUP";
	public static final String PREFS_KEY_STORE_ID = "ECOUP_STORE_ID";
	
	/**
	 * 
	 * @param usedTargetList
	 * @return the list of the grouped used target
	 */
	public static List<UsedTarget> getGroupUsedTargets(List<UsedTarget> usedTargetList){
		// Sums the discount amounts per product code. Codes are matched exactly, with case
		// counting, unlike usableCouponHasTarget. Example: targets (A,100), (B,50), (A,30) give
		// A=130 and B=50.
		Map<String, Integer> groupMap = new HashMap<String, Integer>();
		for(int i=0; i<usedTargetList.size(); i++){
			String code = usedTargetList.get(i).getCode();
			int value = usedTargetList.get(i).getDiscountAmount();
			if(!groupMap.containsKey(code)){
				groupMap.put(code, value);
			}else{
				groupMap.put(code, groupMap.get(code) + value);
			}
		}
		// The output order follows HashMap iteration, not input order.
		List<UsedTarget> groupUsedTargets = new ArrayList<UsedTarget>();
		for (Map.Entry<String, Integer> entry : groupMap.entrySet()) {
			UsedTarget usedTarget = new UsedTarget();
			usedTarget.setCode(entry.getKey());
			usedTarget.setDiscountAmount(entry.getValue());
			groupUsedTargets.add(usedTarget);
		}
		return groupUsedTargets;
	}
	
	/**
	 * 
	 * @param product
	 * @param amount
	 * @param quantity
	 * @return a copy of the product with the reduction spread over the quantity
	 */
	public static Product adjustedReductionProduct(Product product, int amount, int quantity){
		// Float division keeps the fraction: an amount of 100 over a quantity of 3 gives about
		// 33.33 per unit. A quantity of 0 gives Infinity, or NaN for an amount of 0, instead of
		// throwing.
		Product usedProduct = new Product(product);
		usedProduct.setReduction(amount / (float)quantity);
		return usedProduct;
	}
	
	/**
	 * Get the list of used target of the list of used coupon
	 * @param usedCouponList
	 * @return
	 */
	public static List<UsedTarget> getUsedTargets(List<UsedCoupon> usedCouponList){
		List<UsedTarget> usedTargetList = new ArrayList<UsedTarget>();
		for(int i=0; i<usedCouponList.size(); i++){
			// Concatenates the targets in coupon order and keeps duplicates, which
			// getGroupUsedTargets merges later.
			List<UsedTarget> preUsedTargetList = usedCouponList.get(i).getUsedTargetList();
			for(int j=0; j<preUsedTargetList.size(); j++)
				usedTargetList.add(preUsedTargetList.get(j));
		}
		return usedTargetList;
	}
	
	/**
	 * Check whether the coupon in the usable coupon has the product or not
	 * @param usableCoupon
	 * @param productCode
	 * @return
	 */
	public static boolean usableCouponHasTarget(UsableCoupon usableCoupon, String productCode){
		// A null target list counts as no match, and codes are compared ignoring case.
		if(usableCoupon.getTargetList() != null)
			for(Target target : usableCoupon.getTargetList()){
				if(target.getCode().equalsIgnoreCase((productCode)))
					return true;
			}
		return false;
	}
	
	/**
	 * Apply the used target to the cart so that the product will have reduction
	 * @param cart
	 * @param usedTarget
	 * @return
	 */
	public static boolean applyUsedTargetToCart(Cart cart, UsedTarget usedTarget){
		// Returns false and leaves the cart unchanged when no element has the target's code.
		CartElement cartElement = cart.getElement(usedTarget.getCode());
		if(cartElement != null){
			Product originalProduct = cartElement.getProduct();
			int quantity = cartElement.getQuantity();
			// The amount is the grouped total for this code, divided by the line's quantity so
			// that each unit carries its share.
			Product usedProduct = adjustedReductionProduct(originalProduct, usedTarget.getDiscountAmount(), quantity);
			usedProduct.setCouponAssociated(true);
			// Removing the product and adding it back with the same quantity swaps the product on
			// that line. The coupon flag lets CouponsCallback find these reductions later and
			// reset them.
			cart.clearProduct(originalProduct);
			cart.addProduct(usedProduct, quantity);
			return true;
		}
		return false;
	}
	
	public static void saveInPrefs(Context context, String key, String value) {
		// Mode 0 is MODE_PRIVATE. apply() writes in the background and returns without reporting
		// failure.
		SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public static String readFromPrefs(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
		// A missing key reads as "". Example in changeStore: stored "" against "42" differs, so
		// "42" is saved and the request is sent.
		String value = settings.getString(key, "");
		return value;
	}
	
}
