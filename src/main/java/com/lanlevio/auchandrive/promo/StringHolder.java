/*
 * Renders a plain text row, such as the e-coupon label, in the same cell layout as the categories;
 * getView must run before setContent, which writes into the inflated TextView.
 */
package com.lanlevio.auchandrive.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

public class StringHolder implements TypedHolder<Object>
{

    TextView txt;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Object content)
    {

        txt = (TextView) inflater.inflate(R.layout.cell_category, null);
        return txt;
    }

    @Override
    public void setContent(Object content)
    {
        Meldelio.evaluateEvent(this, "setContent", new Object[]{content});

        // Null shows as empty text; any other object is shown through toString.
        txt.setText(content != null ? content.toString() : "");
    }

    @Override
    public boolean canHandle(Object content)
    {
        Meldelio.evaluateEvent(this, "canHandle", new Object[]{content});

        // Accepts only String content, so null is rejected here even though setContent tolerates
        // it.
        return content instanceof String;
    }
}
