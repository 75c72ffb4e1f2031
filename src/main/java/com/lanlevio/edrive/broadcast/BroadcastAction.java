/*
 * Defines string constants naming broadcast actions for application and main activity lifecycle,
 * cart, search, user, shop, order, list, login and discount events; each value is this interface's
 * fully qualified name, a dot and a suffix.
 */
package com.lanlevio.edrive.broadcast;

/**
 * Fields of an interface are implicitly public, static and final, so each value is computed once
 * when the interface is initialized and cannot be reassigned.
 */
public interface BroadcastAction {
	
	/**
	 * Common action for all applications.
	 */
	String ACTION_APPLICATION_LAUNCHED = BroadcastAction.class.getName() + ".APPLICATION_LAUNCHED";
	String ACTION_APPLICATION_FINISHED = BroadcastAction.class.getName() + ".APPLICATION_FINISHED";
	String ACTION_MAIN_ACTIVITY_LAUNCHED = BroadcastAction.class.getName() + ".MAIN_ACTIVITY_LAUNCHED";
	String ACTION_MAIN_ACTIVITY_FINISHED = BroadcastAction.class.getName() + ".MAIN_ACTIVITY_FINISHED";


	/**
	 * Add to cart
	 */
	String ACTION_ADD_TO_CART_ERROR_BROADCAST = BroadcastAction.class.getName() + ".ACTION_ADD_TO_CART_ERROR_BROADCAST";
	String ACTION_CART_MODIFIED = BroadcastAction.class.getName() + ".ACTION_CART_MODIFIED";


	/**
	 * Common action
	 */
	String ACTION_CLOSE_SEARCH = BroadcastAction.class.getName() + ".SEARCH_CLOSE";
	String ACTION_PANIER = BroadcastAction.class.getName() + ".PANIER";
	String ACTION_USER = BroadcastAction.class.getName() + ".USER";
    String ACTION_CHANGE_SHOP = BroadcastAction.class.getName() + ".CHANGE_SHOP";


    String ACTION_ORDERS = BroadcastAction.class.getName() + ".ORDERS";
    String ACTION_LISTS = BroadcastAction.class.getName() + ".LISTS";

    String ACTION_TOP_CART = BroadcastAction.class.getName() + ".TOP_CART";
    /**
     * Suffixes follow no single pattern: this one keeps the ACTION_ prefix, ACTION_USER ends in
     * ".USER" and ACTION_CLOSE_SEARCH in ".SEARCH_CLOSE", so compare against the constants, not
     * strings rebuilt from field names.
     */
    String ACTION_LOGIN = BroadcastAction.class.getName() + ".ACTION_LOGIN";


	String ACTION_LOGOUT = BroadcastAction.class.getName() + ".ACTION_LOGOUT";

	String ACTION_ERROR_DISCOUNT = BroadcastAction.class.getName() + ".ACTION_ERROR_DISCOUNT";

}
