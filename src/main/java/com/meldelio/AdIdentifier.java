/*
 * Pairs an identifier string with the NamedValue prefix "Ad"; both fields are public and can be
 * reassigned.
 */
package com.meldelio;

public final class AdIdentifier implements NamedValue {
	public String prefix = "Ad";
	public String identifier;
	public AdIdentifier(String anIdentifier) {
		identifier = anIdentifier;
	}
	@Override
	public final String getPrefix() {
		return prefix;
	}
}
