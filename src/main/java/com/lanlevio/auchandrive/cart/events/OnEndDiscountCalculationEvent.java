/*
 * Empty event class carrying no data; subscribers can only match its type.
 */
package com.lanlevio.auchandrive.cart.events;

public class OnEndDiscountCalculationEvent { }
