/*
 * Shows a price split across three text parts (whole number, decimals and currency), plus optional
 * per-kilo, savings and unit-price lines. The constructor reads styled attributes for the text
 * colour, a compact text size, where the decimals and currency sit relative to the whole part, and
 * where the per-kilo line goes. It also sets the comma separators that setPrice later joins to the
 * digits. setPrice formats the price to two decimals and splits it on the separator. The other
 * setters show or hide the extra lines, and setEconomisePrice and setUnitaryPrice hide the
 * per-kilo line when they show their own.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.lanlevio.auchandrive.R;

import java.text.DecimalFormat;

public class PriceView extends RelativeLayout {

    protected final TextView unit;
    protected final TextView decimal;
    protected final TextView devise;
    protected final TextView kiloPriceView;

    protected final TextView economiseView;
    protected final TextView unitaryPriceView;
    protected final ProgressBar progressBar;

    /**
     * Optional text put before the whole-number part; null adds nothing.
     */
    private String prefix;
    /**
     * Comma appended to the whole part in orientation 0; empty otherwise.
     */
    private String prosfix = "";
    /**
     * Comma put before the decimal digits in orientation 1; empty otherwise.
     */
    private String decimPrefix ="";
    /**
     * While set, the setters keep the extra lines INVISIBLE or leave them hidden instead of
     * showing them.
     */
    private boolean isInAnimation = false;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_price, this, true);
        unit = (TextView) findViewById(R.id.price_unit);
        devise = (TextView) findViewById(R.id.price_devise);
        decimal = (TextView) findViewById(R.id.price_decimal);
        progressBar = (ProgressBar) findViewById(R.id.widget_price_pb);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.price_view);
        int textColor = arr.getColor(R.styleable.price_view_textColor, context.getResources().getColor(R.color.red));

        // Theme 0 shrinks the three price parts; the default theme 1 keeps the layout's sizes.
        int size = arr.getInt(R.styleable.price_view_theme,1);
        if(size == 0){
            unit.setTextSize(18);
            decimal.setTextSize(12);
            devise.setTextSize(12);
        }
        setTextColor(textColor);

        kiloPriceView = (TextView) findViewById(R.id.price_kilo);
        economiseView = (TextView) findViewById(R.id.price_economised);
        unitaryPriceView = (TextView) findViewById(R.id.price_unitary_cost);

        int orientation = arr.getInteger(R.styleable.price_view_orientation, 1);
        // For 3.50, orientation 0 puts the currency right of the decimals and shows "3," then
        // "50"; the default 1 puts the currency right of the whole part, aligns the decimals on
        // its baseline and shows "3" then ",50".
        switch (orientation) {
            case 0: {
                ((RelativeLayout.LayoutParams)devise.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF,decimal.getId());
                devise.setPadding(0, getResources().getDimensionPixelSize(R.dimen.xsmall_padding), devise.getPaddingRight(), devise.getPaddingBottom());
                decimal.setPadding(0, getResources().getDimensionPixelSize(R.dimen.xsmall_padding), 0, 0);
                prosfix = ",";
                break;
            }
            case 1: {
                ((RelativeLayout.LayoutParams)devise.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF,unit.getId());
                ((RelativeLayout.LayoutParams)decimal.getLayoutParams()).addRule(RelativeLayout.ALIGN_BASELINE,unit.getId());
                decimPrefix = ",";
                break;
            }
        }
        int kiloPosition = arr.getInteger(R.styleable.price_view_kilo, 0);
        switch (kiloPosition) {
            case 0: {// bottom
                ((RelativeLayout.LayoutParams)kiloPriceView.getLayoutParams()).addRule(RelativeLayout.BELOW,unit.getId());
                break;
            }
            case 1: {// left
                ((RelativeLayout.LayoutParams)kiloPriceView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF,unit.getId());
                break;
            }
        }
        arr.recycle();
    }

    public void setTextColor(int color) {
        unit.setTextColor(color);
        decimal.setTextColor(color);
        devise.setTextColor(color);
    }

    public void setKiloPriceColor(int color) {
        kiloPriceView.setTextColor(color);
    }

    public void setPrice(double price) {
        // "\\D" splits on any non-digit, so both "3.50" and "3,50" from the locale's DecimalFormat
        // give {"3", "50"}.
        String[] priceSplit = roundForPrice(price).split("\\D");
        if(prefix != null) {
            unit.setText(prefix + priceSplit[0] + prosfix);
        } else {
            unit.setText(priceSplit[0] + prosfix);
        }
        decimal.setText(decimPrefix + priceSplit[1] );
    }

    public void setPrefix(String prefix){
        this.prefix = prefix;
    }

    /**
     * The pattern always gives two decimal places and at least one whole digit: 0.5 gives "0.50"
     * and 7 gives "7.00".
     */
    public static String roundForPrice(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(number);
    }

    public void setKiloPrice(String kiloPrice) {
        // kiloPrice is used as a format pattern whose argument is the currency string; null clears
        // the text but leaves visibility as it was.
        kiloPriceView.setText(kiloPrice != null ? String.format(kiloPrice, getContext().getString(R.string.devise)) : null);
        if (kiloPrice != null) {
            if (!isInAnimation) {
                kiloPriceView.setVisibility(VISIBLE);
            }else {
                kiloPriceView.setVisibility(INVISIBLE);
            }
        }
    }

    public void setEconomisePrice(String formatPrice) {
        // Null hides only the savings line; it does not bring the per-kilo line back.
        if (formatPrice == null) {
            economiseView.setVisibility(GONE);
        } else {
            kiloPriceView.setVisibility(GONE);
            if (!isInAnimation) {
                economiseView.setVisibility(VISIBLE);
            }
            economiseView.setText(formatPrice);
        }

    }

    public void setUnitaryPrice(String formatPrice) {
        if (formatPrice == null) {
            unitaryPriceView.setVisibility(GONE);
        } else {
            kiloPriceView.setVisibility(GONE);
            if (!isInAnimation) {
                unitaryPriceView.setVisibility(VISIBLE);
            }
            unitaryPriceView.setText(formatPrice);
            // Posted so that it runs after layout, when widths are measured. The left margin on
            // the whole part is the unit-price width minus the three part widths (120 - 40 - 20 -
            // 15 = 45 px), so the price block spans the same width as the unit-price line.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int margin = unitaryPriceView.getWidth()
                            - unit.getWidth()
                            - decimal.getWidth()
                            - devise.getWidth();
                    LayoutParams lp = (LayoutParams) unit.getLayoutParams();
                    lp.setMargins(margin, 0, 0, 0);
                    unit.setLayoutParams(lp);
                }
            }, 1);
        }

    }
}
