/*
 * Downloads a JSON list of user IDs over FTP in the background, then records in shared preferences
 * whether the given user is on it. execute must receive the user ID as its first argument.
 * doInBackground returns the parsed object, or null on any failure, and onPostExecute searches it
 * on the main thread.
 */
package com.lanlevio.auchandrive.voice.dialogflow;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.meldelio.Meldelio;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class GetVoiceClientListTask extends AsyncTask<String, String, JsonObject> {
    public static final String TAG = "VoiceClientListTask";
    private static final String FILENAME = "mixAD/12/auchan_voice_users_ids.json";
    private SharedPreferencesManager preferencesManager;
    private String userID = "";

    public GetVoiceClientListTask(Context context) {
        preferencesManager = new SharedPreferencesManager(context);
    }

    @Override
    protected JsonObject doInBackground(String... params) {
        Meldelio.evaluateEvent(this, "doInBackground", new Object[]{params});
        JsonObject jsonObject = null;
        FTPClient ftpClient = new FTPClient();
        // Requires at least one parameter; calling execute with none throws
        // ArrayIndexOutOfBoundsException here.
        userID = params[0];

        try {

            ftpClient.setControlEncoding("UTF-8");
            ftpClient.connect("ftp.example");
            Log.d(TAG, "Connected. Reply: " + ftpClient.getReplyString());

            Log.d(TAG, "Logged in :" + ftpClient.login("uploads", "FTP_PASSWORD"));

            // Binary type keeps the file's bytes unchanged, and passive mode is set before
            // retrieveFileStream so that the client opens the data connection.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            ftpClient.enterLocalPassiveMode();

            InputStream inputStream = ftpClient.retrieveFileStream(FILENAME);
            Log.d(TAG, "Retrieve file stream");

            if (inputStream != null) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(new InputStreamReader(inputStream, "UTF-8"));
                    // A top-level array or primitive is ignored, so the result stays null.
                    if (jsonElement instanceof JsonObject) {
                        jsonObject = (JsonObject) jsonElement;
                    }
                } finally {
                    // The stream must be closed before completePendingCommand, which reads the
                    // server reply that ends the transfer.
                    inputStream.close();
                    ftpClient.completePendingCommand();
                }
            }

        } catch (JsonIOException | JsonSyntaxException | IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a failed connect; errors from logout or disconnect are only printed.
            try {
                ftpClient.logout();
                ftpClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JsonObject jsonObject) {
        Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{jsonObject});
        super.onPostExecute(jsonObject);

        if (jsonObject != null) {
            Log.d(TAG, "JSONObject : " + jsonObject.toString());

            JsonElement usersArrayJson = jsonObject.get("ids");
            if (usersArrayJson != null && usersArrayJson.isJsonArray()) {
                JsonArray usersArray = usersArrayJson.getAsJsonArray();

                // The search stops at the first match. Example: with ids ["AB12", 7] and userID
                // "ab12", it matches at i = 0 because case is ignored; the number 7 would be
                // compared as "7".
                boolean isVoiceUser = false;
                for (int i = 0; !isVoiceUser && i < usersArray.size(); i++) {
                    if (usersArray.get(i).isJsonPrimitive() && this.userID.equalsIgnoreCase(usersArray.get(i).getAsString())) {
                        // Only true is ever written, so a stored true remains even after the user
                        // drops off the list.
                        preferencesManager.putBoolean("IS_VOICE_USER", true);
                        Log.d(TAG, this.userID + " is Voice user");
                        isVoiceUser = true;
                    }
                }
                if (!isVoiceUser) {
                    Log.d(TAG, this.userID + " is not voice user");
                }
            }
        }
    }
}
