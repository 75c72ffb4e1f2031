/*
 * Holds one button read from a positional JSON array: where it goes, its text, whether it is
 * unavailable and the product IDs it refers to. It is Serializable, which Java serialization of
 * the MbfValues that holds it requires.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * See ButtonsDeserializer for deserialization. Serialisation to JSON won't work.
 */

public class Button implements Serializable {
    private String position;

    private String label;

    private boolean notAvailable;

    /**
     * Starts as an empty list so IDs can be added straight away without a null check.
     */
    private ArrayList<String> productsIDs = new ArrayList<>();

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isNotAvailable() {
        return notAvailable;
    }

    public void setNotAvailable(boolean notAvailable) {
        this.notAvailable = notAvailable;
    }

    /**
     * Returns the stored list itself, so adding to it changes this button; ButtonsDeserializer
     * relies on that to fill the IDs.
     */
    public ArrayList<String> getProductsIDs() {
        return productsIDs;
    }

    public void setProductsIDs(ArrayList<String> productsIDs) {
        this.productsIDs = productsIDs;
    }

    @Override
    public String toString() {
        return "Button{" +
                "position='" + position + '\'' +
                ", label='" + label + '\'' +
                ", notAvailable='" + notAvailable + '\'' +
                ", products=" + productsIDs +
                '}';
    }
}
