package com.lanlevio.edrive.manager.youmiam.model;

/**
 * Gson mapping for one entry of "recipes": the name and the picture address shown when the recipe
 * is added. Fields missing from the JSON stay null.
 */
public class RecipesYoumiam {

    private String name;
    private String picture;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
