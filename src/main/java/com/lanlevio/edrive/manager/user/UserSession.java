/*
 * Holds one user's identity, shop, login and token as a mutable bean that the manager saves and
 * reloads. The getters for ID, token and email turn null into an empty string, while the other
 * getters return the raw field. isLogged requires both a non-empty ID and a non-empty token.
 * setLogin also overwrites email, which keeps the two in step.
 */
package com.lanlevio.edrive.manager.user;

import android.text.TextUtils;

/**
 * Class containing every user related data
 */
public class UserSession {
    public static String RANK = "rank";
    private String ID;
    private String name;
    private String surname;
    private String title;
    private String email;
    private String rank;
    /**
     * A primitive int, so a session made with the no-argument constructor has shop 0.
     */
    private int shopID;
    private String login;
    private String token;

    public UserSession() {

    }

    /**
     * Email and rank are not set here, so getEmail returns "" until setLogin or setEmail is
     * called, even when a login is given.
     */
    public UserSession(String ID, String name, String surname, String title, int shopID, String token, String login) {
        this.ID = ID;
        this.name = name;
        this.surname = surname;
        this.title = title;
        this.shopID = shopID;
        this.token = token;
        this.login = login;
    }

    public boolean hasLogin() {
        return this.login != null && this.login.length() > 0;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getID() {
        return ID == null ? "" : ID;
    }

    public boolean isLogged() {
        // Example: ID "12" with token "" gives false, because both values must be non-null and
        // non-empty.
        return ID != null && ID.length() > 0 && token != null && token.length() > 0;
    }

    public String getUserParams() {
        // Builds semicolon-separated name=value pairs; a null name, surname, login or title prints
        // as the text null, as in IdClient=12;Nom=null;Prenom=null;Email=null;Genre=null for a
        // session holding only ID "12".
        return "IdClient=" + getID() + ";Nom=" + getName() + ";Prenom=" + getSurname() + ";Email=" + getLogin() + ";Genre=" + getTitle();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
        this.setEmail(login);
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

}
