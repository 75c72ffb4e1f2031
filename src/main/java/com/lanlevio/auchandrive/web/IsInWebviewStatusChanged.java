/*
 * Event object carrying one flag that says whether the app is now inside a web view; the setter
 * lets the same instance be changed after creation.
 */
package com.lanlevio.auchandrive.web;

import com.meldelio.Meldelio;

public class IsInWebviewStatusChanged {

    private boolean isInWebview;

    public IsInWebviewStatusChanged(boolean isInWebview) {
        this.isInWebview = isInWebview;
    }

    public boolean isInWebview() {
        Meldelio.evaluateEvent(this, "isInWebview", null);
        return isInWebview;
    }

    public void setInWebview(boolean inWebview) {
        Meldelio.evaluateEvent(this, "setInWebview", new Object[]{new Boolean(inWebview)});
        isInWebview = inWebview;
    }
}
