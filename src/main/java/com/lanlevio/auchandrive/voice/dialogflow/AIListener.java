/*
 * Callbacks for a voice request: its result or error, audio level, and listening start, cancel and
 * finish.
 */
package com.lanlevio.auchandrive.voice.dialogflow;

import ai.api.model.AIError;
import ai.api.model.AIResponse;

public interface AIListener {
    void onResult(AIResponse response);

    void onError(AIError error);

    void onAudioLevel(float level);

    void onListeningStarted();

    void onListeningCanceled();

    void onListeningFinished();
}
