/*
 * Captures logcat output into logcat.txt under the app's external files directory. The constructor
 * fixes the path, initialize starts a logcat process writing to it, and getLogcat hands the file
 * out.
 */
package fr.lanlevio.datamanager.manager.logger;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class LoggerManager {

    private static final String fileName = "/logcat.txt";

    private final File mLogFile;

    public LoggerManager(Context context) {
        mLogFile = new File(context.getExternalFilesDir(null) +fileName );
    }

    public void initialize(){
        // Drops any previous capture before the new logcat process starts writing.
        mLogFile.delete();
        try {
            Runtime.getRuntime().exec(new String[]{"logcat", "-f", mLogFile.getPath(), "fr.lanlevio.auchandrive:V"});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getLogcat(){
        return mLogFile;
    }
}
