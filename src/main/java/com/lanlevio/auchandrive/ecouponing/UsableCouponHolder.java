/*
 * Lets a typed list show UsableCoupon items: it claims only UsableCoupon objects, creates a new
 * UsableCouponView per getView call and fills the most recently created one in setContent, so
 * getView must run first.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.ui.TypedHolder;

public class UsableCouponHolder implements TypedHolder<Object> {
    private UsableCouponView usableCouponView;

    @Override
    public boolean canHandle(Object o) {
        return o instanceof UsableCoupon;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup, Object o) {
        usableCouponView = new UsableCouponView(layoutInflater.getContext());
        return usableCouponView;
    }

    /**
     * The cast assumes canHandle accepted the object.
     */
    @Override
    public void setContent(Object o) {
        usableCouponView.setContent((UsableCoupon) o);
    }
}
