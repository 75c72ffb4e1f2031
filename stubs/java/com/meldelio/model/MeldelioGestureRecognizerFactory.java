// Stand-in for com.meldelio.model.MeldelioGestureRecognizerFactory of the Meldelio instrumentation
// SDK (not served by any registry). The recognizer ignores every touch.
package com.meldelio.model;

import android.view.MotionEvent;

public final class MeldelioGestureRecognizerFactory {

    public static final class GestureRecognizer {
        public void process(MotionEvent event) {
        }
    }

    private static final GestureRecognizer FOUR_FINGER = new GestureRecognizer();

    private MeldelioGestureRecognizerFactory() {
    }

    public static GestureRecognizer getFourFingerGestureRecognizer() {
        return FOUR_FINGER;
    }
}
