/*
 * An immutable event that pairs an MBF with an integer position. Both values are fixed in the
 * constructor and are only read back through the getters.
 */
package com.lanlevio.auchandrive.productlist.event;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.monetisation.model.MBF;

public class PositionButterflyEvent {

    private MBF mbf;
    private int position;

    public PositionButterflyEvent( MBF mbf, int position ) {
        this.mbf = mbf;
        this.position = position;
    }

    public MBF getMbf() {
        Meldelio.evaluateEvent( this, "getMbf", null );
        return mbf;
    }

    public int getPosition() {
        Meldelio.evaluateEvent( this, "getPosition", null );
        return position;
    }
}
