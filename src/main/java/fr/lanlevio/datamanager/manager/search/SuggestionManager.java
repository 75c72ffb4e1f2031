package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.utils.Callback;

import java.util.List;
import java.util.Map;

/**
 * autocomplete blocks the caller. suggestProductAction returns at once, and its implementation
 * never calls the callback for words under 3 characters.
 */
public interface SuggestionManager {
    /**
     * Récupère les suggestions de mot clefs correspondant au mot tapé.
     * <p>
     * Appel synchrone.
     */
    List<String> autocomplete(String word);

    /**
     * Récupère les produits suggérés pour le mot tapé (au moins 3 caractères).
     * <p>
     * Appel asynchrone, le résultat est transmis au callback.
     */
    void suggestProductAction(String word, Callback<Map<String, Integer>> suggestProductCallback);
}
