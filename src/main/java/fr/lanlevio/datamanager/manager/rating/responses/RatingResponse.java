/*
 * Top-level Gson target whose "motifs" JSON key is read into a Motifs object.
 */
package fr.lanlevio.datamanager.manager.rating.responses;

import com.google.gson.annotations.SerializedName;

public class RatingResponse {
    @SerializedName("motifs")
    Motifs motifs;


    public Motifs getMotifs() {
        return motifs;
    }
}
