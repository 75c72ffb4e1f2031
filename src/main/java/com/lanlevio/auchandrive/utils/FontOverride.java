/*
 * Loads three fonts from the application's assets and uses reflection to write them into the
 * static default fields of Typeface, so later reads of those defaults return the custom fonts. Any
 * Throwable is caught and logged instead of thrown.
 */
package com.lanlevio.auchandrive.utils;

import android.app.Application;
import android.graphics.Typeface;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.Logger;

import java.lang.reflect.Field;

public class FontOverride {
	private static final String TAG = "FontOverride";

	private static final String DEFAULT_BOLD_FONT_FILENAME = "Titillium-Bold.otf";
	private static final String DEFAULT_NORMAL_FONT_FILENAME = "Titillium-Regular.otf";
	private static final String DEFAULT_ITALIC_FONT_FILENAME = "Cookie-Regular.ttf";
	/**
	 * Replace default typeface by custom ones for all application.
	 */
	public final static void Override(final Application application) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.FontOverride", "Override",
				new Object[] { application });

		// All three typefaces are created before any field is written, so a failure while loading
		// leaves every default unchanged, while a failure during the reflective writes leaves the
		// earlier fields already replaced.
		try {
			Typeface boldTypeface = Typeface.createFromAsset(
					application.getAssets(), DEFAULT_BOLD_FONT_FILENAME);
			Typeface italicTypeface = Typeface.createFromAsset(
					application.getAssets(), DEFAULT_ITALIC_FONT_FILENAME);
			Typeface normalTypeface = Typeface.createFromAsset(
					application.getAssets(), DEFAULT_NORMAL_FONT_FILENAME);

			Field DEFAULT = Typeface.class.getDeclaredField("DEFAULT");
			DEFAULT.setAccessible(true);
			DEFAULT.set(null, normalTypeface);

			Field DEFAULT_BOLD = Typeface.class.getDeclaredField("DEFAULT_BOLD");
			DEFAULT_BOLD.setAccessible(true);
			DEFAULT_BOLD.set(null, boldTypeface);

			Field sDefaults = Typeface.class.getDeclaredField("sDefaults");
			sDefaults.setAccessible(true);
			// The slots follow the Typeface style constants NORMAL, BOLD, ITALIC and BOLD_ITALIC,
			// and the bold font also fills the bold-italic slot.
			sDefaults.set(
					null,
					new Typeface[] { normalTypeface, boldTypeface,
							italicTypeface, boldTypeface });
		} catch (Throwable e) {
			Logger.e(TAG, e.getMessage(), e);
		}
	}
}
