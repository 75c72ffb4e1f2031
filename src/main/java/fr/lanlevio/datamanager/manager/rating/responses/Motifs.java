/*
 * Gson target for a JSON object: the "motif" key fills a list of Message entries, and the "nb" key
 * fills nb.
 */
package fr.lanlevio.datamanager.manager.rating.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Motifs {
    @SerializedName("motif")
    List<Message> messages;
    @SerializedName("nb")
    int nb;

    public List<Message> getMessages() {
        return messages;
    }

    public int getNb() {
        return nb;
    }
}
