/*
 * A coupon cell showing the coupon image and a button that opens shelves for the coupon's first
 * target. The constructor inflates the cell layout and finds both views, and setContent loads the
 * image and replaces the button listener each time it is called.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.koushikdutta.ion.Ion;

import fr.lanlevio.auchandrive.R;

public class UsableCouponView extends LinearLayout {

    private Context context;
    private View root;
    private ImageView ivCoupon;
    private Button btnSeeSelection;

    public UsableCouponView(Context context) {
        super(context);

        inflateViews(context);
    }

    private void inflateViews(Context context) {
        // Blocks focus for all children, the button included, so they cannot take focus from the
        // cell as a whole.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        this.context = context;
        // Attaches the layout to this view, so root is this view and the lookups search the
        // inflated children.
        this.root = LayoutInflater.from(context).inflate(R.layout.cell_ecoupon, this, true);
        this.ivCoupon = (ImageView) root.findViewById(R.id.ivCoupon);
        this.btnSeeSelection = (Button) root.findViewById(R.id.btn_see_selection);
    }

    public void setContent(final UsableCoupon usableCoupon) {
        // Unlike the sliding view, the load here is not wrapped in a try.
        Ion.with(ivCoupon).load(usableCoupon.getUrl());
        btnSeeSelection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null or empty target list the click does nothing; otherwise only the
                // first target's code is used.
                if (usableCoupon.getTargetList() != null && !usableCoupon.getTargetList().isEmpty()) {
                    context.sendBroadcast(MainActionReceiver.openShelves(usableCoupon.getTargetList().get(0).getCode()));
                }
            }
        });
    }
}
