/*
 * Holds one JSON reason entry; Gson reads its "message" key into choice.
 */
package fr.lanlevio.datamanager.manager.rating.responses;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("message")
    String choice;

    public String getChoice() {
        return choice;
    }
}
