package fr.lanlevio.datamanager.base;

import com.android.volley.RequestQueue;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.user.UserManager;

import javax.inject.Inject;

/**
 * The data manager's twin of com.lanlevio.base.BaseAction, with the config field named
 * auchanConfig. The fields stay null until a members injector fills them in on the instance.
 */
public abstract class BaseAction {

    @Inject
    protected RequestQueue requestQueue;

    @Inject
    protected AuchanDriveConfig auchanConfig;

    @Inject
    protected UserManager userManager;

}
