/*
 * Shared constants: a config path on external storage, reusable empty class and JSON arrays, and a
 * class name.
 */
package com.meldelio;

import android.os.Environment;

import com.meldelio.exception.ExceptionManager;

import org.json.JSONArray;

public final class MeldelioConstants {

	/**
	 * Computed once at class load, so later storage changes aren't reflected.
	 */
	public static final String CONFIG_PATH = Environment.getExternalStorageDirectory() + "/meldelio/config.xml";
	public static final Class<?>[] NO_CLASSES = new Class[] {};
	public static final JSONArray EMPTY_JSON_ARRAY = new JSONArray();
	public static final String EXCEPTION_MANAGER_NAME = ExceptionManager.class.getName();
}
