/*
 * A mutable bean for one store row. StoreDefaultComparator sorts on its order and
 * StoreGpsComparator on its location. Whether the store is open is derived from the status alone.
 */
package com.lanlevio.edrive.manager.store;

import android.location.Location;

/**
 * A drive store, read from the ListeMag table.
 */
public class Store {
    /**
     * The status StoreDaoImpl gives the placeholder of a store that does not exist.
     */
    private static final int STATUS_CLOSED = 2;

    /**
     * StoreDefaultComparator's key; equal orders compare as equal, so a sorted set would keep only
     * one of them.
     */
    private int order;
    private String identifier;
    private String name;
    /**
     * Starts at 0 until setStatus is called, so a fresh Store reports open.
     */
    private int status;
    /**
     * StoreGpsComparator measures from here; null makes the distance Float.MAX_VALUE, so such
     * stores sort last.
     */
    private Location location;
    private String streetAndNumber;
    private String zipCode;
    private String city;
    private String departement;
    private String tel;
    private String opening;
    private String closing;
    private String director;
    private String mail;
    private String contactMail;
    /**
     * Defaults to false until set.
     */
    private boolean miniBasketDiscountActivation;

    /**
     * Any status but 2 counts as open, e.g. 0 or 1 gives true, 2 gives false.
     */
    public boolean isOpen() {
        return status != STATUS_CLOSED;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only isOpen reads this; no getter exposes it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStreetAndNumber(String streetAndNumber) {
        this.streetAndNumber = streetAndNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDepartement() {
        return departement;
    }

    public void setDepartement(String departement) {
        this.departement = departement;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public boolean isMiniBasketDiscountActivated() {
        return miniBasketDiscountActivation;
    }

    public void setMiniBasketDiscountActivation(boolean miniBasketDiscountActivation) {
        this.miniBasketDiscountActivation = miniBasketDiscountActivation;
    }
}
