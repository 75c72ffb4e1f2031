package com.lanlevio.auchandrive.password.events;

import com.meldelio.Meldelio;

/* Évent pour rediriger vers la bonne vue */
public class PasswordMailSentEvent {

    private String email;

    public PasswordMailSentEvent(String em){
        email = em;
    }

    public String getEmail() {
        Meldelio.evaluateEvent(this, "getEmail", null);
        return email;
    }
}
