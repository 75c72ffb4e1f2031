/*
 * Wraps a MobileParamResponse under the field monetization, one level above the category and
 * search parameters; toString prints the nested value's own text.
 */
package com.lanlevio.edrive.manager.monetisation.model;

public class MobileResponse {
    private MobileParamResponse monetization;

    public MobileParamResponse getMonetization() {
        return monetization;
    }

    public void setMonetization(MobileParamResponse monetization) {
        this.monetization = monetization;
    }

    @Override
    public String toString() {
        return "MobileResponse{" +
                "monetization=" + monetization +
                '}';
    }
}
