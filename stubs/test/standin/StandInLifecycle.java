package standin;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Part of the stand-in servers: every Robolectric test runs the app with the stand-in servers
 * answering, each test from the seed state (as the start command starts them).
 */
public class StandInLifecycle implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        StandInServer.start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost/_standin/reset").openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server reset failed", e);
        }
    }
}
