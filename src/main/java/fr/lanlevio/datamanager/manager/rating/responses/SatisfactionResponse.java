/*
 * An empty class with no fields, so Gson keeps nothing from JSON read into it.
 */
package fr.lanlevio.datamanager.manager.rating.responses;

public class SatisfactionResponse {
}
