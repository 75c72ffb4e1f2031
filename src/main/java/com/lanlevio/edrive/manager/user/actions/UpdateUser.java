/*
 * Contract for refreshing user data, reporting progress and finally the resulting cart deltas.
 */
package com.lanlevio.edrive.manager.user.actions;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.List;

public interface UpdateUser {
    void perform(ProgressCallback<List<CartDelta>> delegate);
}
