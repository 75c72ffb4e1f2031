package com.lanlevio.edrive.utils;

public class Logger {

	public static final int		VERBOSE	= android.util.Log.VERBOSE;
	public static final int		DEBUG	= android.util.Log.DEBUG;
	public static final int		INFO	= android.util.Log.INFO;
	public static final int		WARN	= android.util.Log.WARN;
	public static final int		ERROR	= android.util.Log.ERROR;
	public static final int		ASSERT	= android.util.Log.ASSERT;

	public static boolean		ENABLE;

	public static boolean isLoggable(String tag, int level) {
		return ENABLE && android.util.Log.isLoggable(tag, level);
	}

	/**
	 * Send a {@link #VERBOSE} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void v(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.v(tag, msg);
		}
	}

	/**
	 * Send a {@link #VERBOSE} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static void v(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.v(tag, msg, tr);
		}
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void d(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.d(tag, msg);
		}
	}

	/**
	 * Send a {@link #DEBUG} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.d(tag, msg, tr);
		}
	}

	/**
	 * Send an {@link #INFO} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void i(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.i(tag, msg);
		}
	}

	/**
	 * Send a {@link #INFO} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static void i(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.i(tag, msg, tr);
		}
	}

	/**
	 * Send a {@link #WARN} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void w(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.w(tag, msg);
		}
	}

	/**
	 * Send a {@link #WARN} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.w(tag, msg, tr);
		}
	}

	/*
	 * Send a {@link #WARN} log message and log the exception.
	 * 
	 * @param tag Used to identify the source of a log message. It usually
	 * identifies the class or activity where the log call occurs.
	 * 
	 * @param tr An exception to log
	 */
	public static void w(String tag, Throwable tr) {
		if (ENABLE) {
			android.util.Log.w(tag, tr);
		}
	}

	/**
	 * Send an {@link #ERROR} log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void e(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.e(tag, msg);
		}
	}

	/**
	 * Send a {@link #ERROR} log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.e(tag, msg, tr);
		}
	}

	/*
	 * What a Terrible Failure: Report a condition that should never happen. The
	 * error will always be logged at level ASSERT with the call stack. Depending
	 * on system configuration, a report may be added to the
	 * {@link android.os.DropBoxManager} and/or the process may be terminated
	 * immediately with an error dialog.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static void wtf(String tag, String msg) {
		if (ENABLE) {
			android.util.Log.wtf(tag, msg);
		}
	}

	/*
	 * What a Terrible Failure: Report a condition that should never happen. The
	 * error will always be logged at level ASSERT with the call stack. Depending
	 * on system configuration, a report may be added to the
	 * {@link android.os.DropBoxManager} and/or the process may be terminated
	 * immediately with an error dialog.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param tr An exception to log.
	 */
	public static void wtf(String tag, Throwable tr) {
		if (ENABLE) {
			android.util.Log.wtf(tag, tr);
		}
	}

	/*
	 * What a Terrible Failure: Report a condition that should never happen. The
	 * error will always be logged at level ASSERT with the call stack.
	 * Depending on system configuration, a report may be added to the
	 * {@link android.os.DropBoxManager} and/or the process may be terminated
	 * immediately with an error dialog. @param tag Used to identify the source
	 * of a log message. @param msg The message you would like logged. @param tr
	 * An exception to log.
	 */
	public static void wtf(String tag, String msg, Throwable tr) {
		if (ENABLE) {
			android.util.Log.wtf(tag, msg, tr);
		}
	}
}
