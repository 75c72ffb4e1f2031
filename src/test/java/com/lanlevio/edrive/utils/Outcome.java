package com.lanlevio.edrive.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * A callback that keeps what a job reports, and the wait for it: Volley and AsyncTask answers come
 * back on the main looper, which is idled until the job reports or the deadline passes.
 */
public class Outcome<T> implements Callback<T> {

    private static final long TIME_OUT_MS = 20000;

    private volatile boolean done;
    private volatile T value;
    private volatile Exception error;

    @Override
    public void onSuccess(T value) {
        this.value = value;
        done = true;
    }

    @Override
    public void onError(Exception error) {
        this.error = error;
        done = true;
    }

    /** Waits for the job and returns its value; fails on its error or on time-out. */
    public T value() {
        await();
        if (error != null) {
            throw new AssertionError("the job failed: " + error, error);
        }
        return value;
    }

    /** Waits for the job and returns its error; fails when it succeeded or on time-out. */
    public Exception error() {
        await();
        if (error == null) {
            throw new AssertionError("the job succeeded with " + value + " where an error was expected");
        }
        return error;
    }

    private void await() {
        if (!until(() -> done)) {
            throw new AssertionError("the job did not report within " + TIME_OUT_MS + " ms");
        }
    }

    /** Idles the main looper until the condition holds; false when the deadline passed first. */
    public static boolean until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIME_OUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
