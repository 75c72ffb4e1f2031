package fr.lanlevio.auchandrive;

import com.lanlevio.auchandrive.globals.Config;

/**
 * Written by hand in the shape of the build's generated BuildConfig: the fields the code reads.
 * The environment is a non-PROD one, whose hosts the stand-in servers answer.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "fr.lanlevio.auchandrive";
    public static final Config.Environment ENVIRONMENT = Config.Environment.QLF;
}
