package com.lanlevio.edrive.di;

import android.support.annotation.Nullable;

public class DIManagerEdrive {

    /**
     * Stays null until init() runs. getComponent() fails fast rather than returning it.
     */
    @Nullable
    private static EdriveComponent component;

    private DIManagerEdrive() {
    }

    /**
     * Each call builds a new component and replaces the previous one.
     */
    public static void init(EdriveDaggerModule edriveDaggerModule) {
        component = DaggerEdriveComponent.builder()
                .edriveDaggerModule(edriveDaggerModule)
                .build();
    }

    public static EdriveComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException(
                    String.format("You haven't initialized %s. Make sure you call %s's init() method.",
                            EdriveComponent.class.getSimpleName(),
                            DIManagerEdrive.class.getSimpleName()));
        }

        return component;
    }
}
