/*
 * Gson target for the recommendation reply, holding the list of blocks and the user id.
 * getFirstBlockTitle returns the first block's title, or an empty string when the list is empty.
 */
package com.lanlevio.edrive.manager.recommendation.network;

import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendationResponse {

  /**
   * Initialised empty, so a reply without a "blocks" key still leaves a list for
   * getFirstBlockTitle to test.
   */
  @Expose @SerializedName("blocks") private List<RecommendationBlock> blocks = new ArrayList<>();
  @Expose @SerializedName("userId") private String userId;

  public List<RecommendationBlock> getBlocks() {
    return blocks;
  }

  public void setBlocks(List<RecommendationBlock> blocks) {
    this.blocks = blocks;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getFirstBlockTitle() {
    return getBlocks().isEmpty() ? ""
        : Stream.of(getBlocks()).findFirst().get().getTitle();
  }

  @Override public String toString() {
    return "RecommendationResponse{" +
        "blocks=" + blocks +
        ", userId='" + userId + '\'' +
        '}';
  }
}
