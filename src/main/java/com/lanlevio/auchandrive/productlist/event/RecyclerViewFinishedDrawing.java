/*
 * An event class with no fields, so its type alone carries the signal.
 */
package com.lanlevio.auchandrive.productlist.event;

public class RecyclerViewFinishedDrawing {

    public RecyclerViewFinishedDrawing() {

    }

}
