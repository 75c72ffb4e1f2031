/*
 * Root model that Gson builds from the response string: a servings count, a list of recipes and
 * the cart. The cart is a list of product groups, and each group is a list of product entries.
 */
package com.lanlevio.edrive.manager.youmiam.model;

import java.util.List;

public class YoumiamResponse {

    private int servings;
    private List<RecipesYoumiam> recipes;
    /**
     * The outer list holds the groups and each inner list holds one group's products. The field
     * stays null when the JSON has no "cart" key.
     */
    private List<List<ProductYoumiam>> cart;

    public YoumiamResponse() {
    }

    public int getServings() {
        return servings;
    }

    public void setServings(int servings) {
        this.servings = servings;
    }

    public List<RecipesYoumiam> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<RecipesYoumiam> recipes) {
        this.recipes = recipes;
    }

    public List<List<ProductYoumiam>> getCart() {
        return cart;
    }

    public void setCart(List<List<ProductYoumiam>> cart) {
        this.cart = cart;
    }

    @Override
    public String toString() {
        return "YoumiamResponse{" +
                "servings='" + servings + '\'' +
                ", recipes=" + recipes +
                ", cart=" + cart +
                '}';
    }
}
