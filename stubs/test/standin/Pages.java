/*
 * Part of the stand-in for the app's servers (see StandInServer): the web pages the app's WebViews
 * open on hosts other than the drive web service: account creation, the account profile and the
 * review policy.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Pages {

    private final State state;

    Pages(State state) {
        this.state = state;
    }

    static Http.Reply page(String title, String body) {
        return Http.Reply.html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + Http.html(title) + "</title></head>"
                + "<body><h1>" + Http.html(title) + "</h1>" + body + "</body></html>");
    }

    /** account[-itgf] host: the creation form, and the account it creates. */
    Http.Reply accountCreation(Http.Call call) {
        if (!call.path.startsWith("/creation-compte")) {
            return Http.Reply.notFound(call);
        }
        String redirect = call.param("redirect_uri");
        if (!"POST".equals(call.method)) {
            return creationForm(redirect, "");
        }
        String email = call.param("email").trim();
        String password = call.param("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return creationForm(redirect, "Adresse e-mail invalide.");
        }
        if (password.length() < 8) {
            return creationForm(redirect, "Le mot de passe doit avoir au moins 8 caractères.");
        }
        if (state.accountByEmail(email) != null) {
            return creationForm(redirect, "Un compte existe déjà pour cette adresse.");
        }
        State.Account account = new State.Account();
        int id = 1001;
        while (state.accounts.containsKey(String.valueOf(id))) {
            id++;
        }
        account.userId = String.valueOf(id);
        account.email = email;
        account.password = password;
        account.title = call.param("title");
        account.name = call.param("name");
        account.surname = call.param("surname");
        state.accounts.put(account.userId, account);
        // redirect_uri is the base64 of the address to go back to.
        String back = new String(Base64.getMimeDecoder().decode(redirect), StandardCharsets.UTF_8);
        return page("Compte créé", "<p id=\"created\">Votre compte " + Http.html(email) + " est créé.</p>"
                + "<p><a href=\"" + Http.html(back) + "\">Se connecter</a></p>");
    }

    private Http.Reply creationForm(String redirect, String error) {
        return page("Création de compte", (error.isEmpty() ? "" : "<p class=\"error\">" + Http.html(error) + "</p>")
                + "<form method=\"post\" action=\"/creation-compte/\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + Http.html(redirect) + "\">"
                + "<p><select name=\"title\"><option>Mme</option><option>M.</option></select></p>"
                + "<p><input name=\"surname\" placeholder=\"Prénom\"> <input name=\"name\" placeholder=\"Nom\"></p>"
                + "<p><input name=\"email\" type=\"email\" placeholder=\"E-mail\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"Mot de passe\"></p>"
                + "<p><button type=\"submit\">Créer mon compte</button></p></form>");
    }

    /** Account host: /profil shows a sign-in form, then the account signed in with it. */
    Http.Reply profile(Http.Call call) {
        if (!call.path.startsWith("/profil")) {
            return Http.Reply.notFound(call);
        }
        State.Account account = state.accountByEmail(call.param("email"));
        if (!"POST".equals(call.method) || account == null || !account.password.equals(call.param("password"))) {
            return page("Mon profil", ("POST".equals(call.method) ? "<p class=\"error\">Identifiants incorrects.</p>" : "")
                    + "<form method=\"post\" action=\"/profil\"><p><input name=\"email\" type=\"email\" placeholder=\"E-mail\"></p>"
                    + "<p><input name=\"password\" type=\"password\" placeholder=\"Mot de passe\"></p>"
                    + "<p><button type=\"submit\">Se connecter</button></p></form>");
        }
        Catalog.Store store = state.catalog.stores.get(account.shopId);
        return page("Mon profil", "<dl><dt>Nom</dt><dd>" + Http.html(account.title + " " + account.surname + " " + account.name) + "</dd>"
                + "<dt>E-mail</dt><dd>" + Http.html(account.email) + "</dd>"
                + "<dt>Mon drive</dt><dd>" + Http.html(store == null ? "Aucun" : store.name) + "</dd>"
                + "<dt>Commandes</dt><dd>" + account.orders.size() + "</dd></dl>");
    }

    /** The review policy page (Config AVIS_URL). */
    Http.Reply reviewPolicy(Http.Call call) {
        if (!call.path.startsWith("/store/statique/")) {
            return Http.Reply.notFound(call);
        }
        return page("Politique des avis clients", "<p>Les avis sont publiés après modération, sous 72 heures.</p>"
                + "<p><a href=\"#retour\">Retour</a></p>");
    }
}
