/*
 * Gson fills these fields by their serialized names; each is marked @Expose, so a Gson built to
 * require that annotation maps them too.
 */
package com.lanlevio.edrive.manager.recommendation.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping for one block of recommended entries.
 */
public class RecommendationBlock {

  @Expose @SerializedName("id") private String id;
  @Expose @SerializedName("title") private String title;
  /**
   * Starts as an empty list, so a block whose JSON lacks "items" still returns a list.
   */
  @Expose @SerializedName("items") private List<RecommendationItem> items = new ArrayList<>();

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public List<RecommendationItem> getItems() {
    return items;
  }
}
