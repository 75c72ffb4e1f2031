package fr.lanlevio.datamanager.manager.drivewin;

/**
 * A loyalty-points offer on a product (nat.DriveWin row). Date limits are seconds since the epoch.
 */
public class DriveWin {
    private final int cug;
    private final int nbPoints;
    private final String description;
    private final int lowerDateLimit;
    private final int upperDateLimit;

    public DriveWin(int cug, int nbPoints, String description, int lowerDateLimit, int upperDateLimit) {
        this.cug = cug;
        this.nbPoints = nbPoints;
        this.description = description;
        this.lowerDateLimit = lowerDateLimit;
        this.upperDateLimit = upperDateLimit;
    }

    /**
     * The end of the offer.
     */
    public int getDateFin() {
        return upperDateLimit;
    }
}
