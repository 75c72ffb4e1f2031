/*
 * Holder for one menu entry: an int text value and a DataType, both fixed, plus an Intent that,
 * unlike them, can be replaced after construction.
 */
package com.lanlevio.auchandrive.menu;

import android.content.Intent;

public class MenuData {

    public enum DataType {

        PICTURE,
        STORE,
        TEXT,
        WAOOH,
        CHECKBOX
    }

    public final int text;
    public final DataType type;
    public Intent intent;

    public MenuData(int text, DataType type, Intent intent) {
        this.type = type;
        this.text = text;
        this.intent = intent;
    }
}
