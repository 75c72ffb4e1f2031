package com.lanlevio.edrive.manager.ecouponing.model;

import java.io.Serializable;

/**
 * What a usable coupon targets: a product cug or a category id. Serializable with its coupon.
 */
public class Target implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
