/*
 * Tracks a batch of parallel sync steps by string tags. Subclasses add one tag per step, and each
 * step's callback calls actionCompleted. That call removes the step's tag and reports progress.
 * Once no tags remain, it delivers the collected cart deltas, or the recorded error, to the
 * delegate.
 */
package com.lanlevio.edrive.manager.user.actions;

import android.util.Log;

import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Renouvelle les données utilisateurs
 */
public abstract class AbstractUpdateUserAction extends BaseAction implements UpdateUser {
    private static final String TAG = "UpdateUserAction";

    protected final List<CartDelta> cartDelta;
    protected final List<String> actionProgress;
    protected ProgressCallback<List<CartDelta>> delegate;
    protected Exception exception;
    /**
     * Number of tags when the batch was set up; it is the divisor for progress.
     */
    protected float size;


    protected AbstractUpdateUserAction() {
        super();
        cartDelta = new ArrayList<>();
        actionProgress = new ArrayList<>();
        size = 0;
    }

    protected void putTag(String tag) {
        actionProgress.add(tag);
    }

    protected void actionCompleted(String tag, Exception e) {
        synchronized (actionProgress) {
            if (e != null) {
                // Any step error is kept, and a later error overwrites it. The batch still waits
                // for the remaining tags before reporting failure.
                exception = e;
                Logger.e(TAG, "Exception in " + tag + ". " + e.getMessage(), e);
            }
            actionProgress.remove(tag);
            Log.d(TAG, "actionCompleted: Removing tag " + tag + " Tags left: " + actionProgress.size() + " total is " + size);
            if (delegate != null) {
                // Progress is the completed share. With six tags and five left, 5/6*100 truncates
                // to 83, so 17 is reported; an empty list gives 100.
                delegate.onProgress(100 - (int) ((actionProgress.size() / size) * 100));
            }
            if (actionProgress.isEmpty() && delegate != null) {
                if (exception == null) {
                    delegate.onSuccess(cartDelta);
                } else {
                    delegate.onError(new Exception(TAG + ": " + exception.getMessage()));
                }
            }
        }
    }
}
