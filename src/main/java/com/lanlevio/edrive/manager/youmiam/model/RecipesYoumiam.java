package com.lanlevio.edrive.manager.youmiam.model;

/**
 * Gson mapping for one entry of "recipes". The app reads none of its fields, so none are mapped.
 */
public class RecipesYoumiam {
}
