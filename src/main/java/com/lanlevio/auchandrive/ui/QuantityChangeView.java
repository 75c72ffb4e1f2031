/*
 * Shows how a cart line's quantity changed as one HTML-formatted line, with the local and remote
 * quantities colored green when the difference is positive and red otherwise.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandrive.utils.ColorUtils;
import com.lanlevio.edrive.manager.cart.CartDelta;

import fr.lanlevio.auchandrive.R;

public class QuantityChangeView extends LinearLayout {

	private final TextView text;

	public QuantityChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);

		LayoutInflater.from(context).inflate(R.layout.widget_quantity_change, this, true);

        text = (TextView) findViewById(R.id.quantity_change_txt);
	}
	
	/**
	 * A difference of +2 picks green; 0 or any negative value picks red. Both quantities are
	 * converted to strings, wrapped by ColorUtils, then placed into the two placeholders of
	 * quantity_change_qtte, local first, remote second, and parsed as HTML.
	 */
	public void setDelta(CartDelta delta) {
		int color;
		if(delta.getDifference() > 0)
			color = getContext().getResources().getColor(R.color.green);
		else
			color = getContext().getResources().getColor(R.color.red);
		
		String textColor = text.getContext().getString(R.string.text_color);
		String srcString = String.format(text.getContext().getString(R.string.quantity_change_qtte), ColorUtils.getStringFormattedWithColor(textColor, color, delta.getLocalElement().getQuantity() + ""), ColorUtils.getStringFormattedWithColor(textColor, color, delta.getRemoteElement().getQuantity() + ""));
		text.setText(Html.fromHtml(srcString));
	}
	
}
