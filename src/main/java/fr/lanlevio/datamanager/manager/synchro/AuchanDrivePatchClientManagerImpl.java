/*
 * Starts data synchronizations on top of PatchClientManagerImpl, using the context, config and
 * database manager it inherits. Each path that starts syncs itself stores the progress delegate,
 * checks connectivity once and passes that result to every sync it starts. It also records the
 * current mag database file name before resetting tags.
 */
package fr.lanlevio.datamanager.manager.synchro;

import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressCallback;
import com.lanlevio.patchclient.PatchClientManagerImpl;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

public class AuchanDrivePatchClientManagerImpl extends PatchClientManagerImpl {

    public AuchanDrivePatchClientManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void launchAllSynchronization(ProgressCallback<String> delegate) {
        this.delegate = delegate;
        boolean networkConnexion = NetworkUtils.isConnected(mContext);

        // Read before the tags are reset and the syncs start, so the file name in use before this
        // run is kept.
        previousMagDBFileName = mDatabaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());

        putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
        putTag(config.getPERSISTENCE_MAG_FILENAME(), 0);
        putTag(config.getPERSISTENCE_RANKING_FILENAME(), 0);

        startSynchroNat(networkConnexion);
        startSynchroMag(networkConnexion);
        startSynchroRanking(networkConnexion);
    }

    @Override
    public void launchNatSynchronization(ProgressCallback<String> delegate) {
        UserSession userSession = mDatabaseManager.getUserSession();
        // A logged-in session takes the superclass path; otherwise only the nat sync starts, after
        // the same preparation as a full run.
        if (userSession != null && userSession.isLogged()) {
            super.launchNatSynchronization(delegate);
        } else {
            this.delegate = delegate;
            boolean networkConnexion = NetworkUtils.isConnected(mContext);

            previousMagDBFileName = mDatabaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());

            putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);

            startSynchroNat(networkConnexion);
        }
    }
}
