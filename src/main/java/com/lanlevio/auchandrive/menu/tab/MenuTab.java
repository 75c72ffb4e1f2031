package com.lanlevio.auchandrive.menu.tab;

import android.content.Intent;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.menu.MenuData;

/**
 * Base for a menu tab. It holds the view id of the tab button and the rows it shows. Rows are
 * addressed by their index in getData().
 */
public abstract class MenuTab {
    private final int id;

    public MenuTab(final int id) {
        this.id = id;
    }

    public int getViewId() {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getViewId", null); /* MELDELIO_CODE_END */
        return id;
    }

    /**
     * Get menu datas.
     *
     * @return menu datas
     */
    public abstract MenuData[] getData();

    /**
     * Get intent of item at the specified index.
     *
     * @param index menu data index
     * @return intent
     */
    public Intent getItemIntent(final int index) {
        /* MELDELIO_CODE_START */Meldelio.evaluateEvent(this, "getItemIntent", new Object[]{new Integer(index)}); /* MELDELIO_CODE_END */
        // Throws ArrayIndexOutOfBoundsException when index is outside getData(). A row built with
        // a null intent returns null here.
        return getData()[index].intent;
    }
}
