package com.lanlevio.auchandrive.password.events;

/* Évent pour redonner la view de login */

public class PasswordBackLoginEvent {
    public PasswordBackLoginEvent(){

    }
}
