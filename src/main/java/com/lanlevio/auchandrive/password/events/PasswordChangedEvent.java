/*
 * Carries a login and password pair as a mutable event object; each getter and setter first passes
 * its own name and any argument to Meldelio.evaluateEvent, then reads or writes the field.
 */
package com.lanlevio.auchandrive.password.events;

import com.meldelio.Meldelio;

/* Évent pour rediriger vers l'accueil */
public class PasswordChangedEvent {

    /**
     * Package-private, so classes in the events package can read and write these fields without
     * the getters.
     */
    String login;
    String password;

    public PasswordChangedEvent(String login, String password){
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        Meldelio.evaluateEvent(this, "getLogin", null);
        return login;
    }

    public void setLogin(String login) {
        Meldelio.evaluateEvent(this, "setLogin", new Object[]{login});
        this.login = login;
    }

    public String getPassword() {
        Meldelio.evaluateEvent(this, "getPassword", null);
        return password;
    }

    public void setPassword(String password) {
        Meldelio.evaluateEvent(this, "setPassword", new Object[]{password});
        this.password = password;
    }

}
