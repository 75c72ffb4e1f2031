/*
 * Holds the T2Sell tracking reply, a display flag and a long abDate, read-only after construction.
 * Gson fills the private fields by name, so the JSON keys must be abDisplay and abDate.
 */
package com.lanlevio.edrive.manager.t2sell.response;

public class T2SellTrackingResponse {
    private boolean abDisplay;
    private long abDate;

    public T2SellTrackingResponse(boolean abDisplay, long abDate) {
        this.abDisplay = abDisplay;
        this.abDate = abDate;
    }

    public boolean isAbDisplay() {
        return abDisplay;
    }

    public long getAbDate() {
        return abDate;
    }

    @Override
    public String toString() {
        return "T2SellTrackingResponse{" +
                "abDisplay=" + abDisplay +
                ", abDate=" + abDate +
                '}';
    }
}
