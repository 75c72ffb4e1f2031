/*
 * Wraps a TabletParamResponse under the field monetization, the tablet counterpart of
 * MobileResponse; toString prints the nested value's own text.
 */
package com.lanlevio.edrive.manager.monetisation.model;

public class TabletResponse {


    private TabletParamResponse monetization;

    public TabletParamResponse getMonetization() {
        return monetization;
    }

    public void setMonetization(TabletParamResponse monetization) {
        this.monetization = monetization;
    }

    @Override
    public String toString() {
        return "TabletResponse{" +
                "monetization=" + monetization +
                '}';
    }
}
