/*
 * Declares two constants, ITEM and DEPARTMENT, for classifying coupons.
 */
package com.lanlevio.edrive.manager.ecouponing.model;

public enum Type {
    ITEM, DEPARTMENT
}
