/*
 * Gson-mapped entry of a recommendation reply, holding the JSON "algorithm" and "externalID"
 * strings. A key missing from the JSON leaves its field null, and toString then prints null.
 */
package com.lanlevio.edrive.manager.recommendation.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendationItem {

  @Expose @SerializedName("algorithm") private String algorithm;
  @Expose @SerializedName("externalID") private String externalID;

  public String getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

  public String getExternalID() {
    return externalID;
  }

  public void setExternalID(String externalID) {
    this.externalID = externalID;
  }

  @Override public String toString() {
    return "RecommendationItem{" +
        "algorithm='" + algorithm + '\'' +
        ", externalID='" + externalID + '\'' +
        '}';
  }
}
