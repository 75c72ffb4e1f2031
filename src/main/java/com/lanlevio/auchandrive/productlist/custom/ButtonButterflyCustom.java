/*
 * A button whose text color and rounded background each switch between two colors depending on
 * whether it is enabled. The constructors only keep the context. Styling is applied later by
 * initilizeButton, which takes color strings and uses white for any that are null or empty. Text
 * and background are both state lists keyed on the enabled state, so later setEnabled calls change
 * the look with no further code.
 */
package com.lanlevio.auchandrive.productlist.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.meldelio.Meldelio;

public class ButtonButterflyCustom extends AppCompatButton {

    /**
     * GradientDrawable reads this radius in pixels, so the rounding is the same pixel size on
     * every screen density.
     */
    private static final float CORNER_RADIUS = 16F;
    /**
     * Kept so initilizeButton can resolve the white fallback color; every constructor stores it.
     */
    private Context mContext;

    public ButtonButterflyCustom(Context context) {
        super(context);
        mContext = context;
    }

    public ButtonButterflyCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ButtonButterflyCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Colors must be strings Color.parseColor accepts, such as "#ff0000"; a non-empty string it
     * cannot parse makes it throw IllegalArgumentException. An empty buttonText leaves the current
     * text as it is.
     */
    public void initilizeButton( String buttonText, String textEnabledColor, String textDisabledColor,
                                 String backgroundColorEnabled, String backgroundColorDisabled ) {
        Meldelio.evaluateEvent( this, "initilizeButton", new Object[]{buttonText, textEnabledColor, textDisabledColor,
                backgroundColorEnabled, backgroundColorDisabled} );

        // Setting default text
        if ( !buttonText.isEmpty() ) {
            setText( buttonText );
            // Clearing the transformation method stops the button from upper-casing its text, so
            // the text shows exactly as given.
            setTransformationMethod( null );
        }

        // Masking with 0xffffff drops the alpha byte, so opaque white 0xFFFFFFFF becomes
        // "#ffffff", a form parseColor accepts.
        String defaultColor = "#" + Integer.toHexString( ContextCompat.getColor( mContext, android.R.color.white ) & 0xffffff );
        String sTextEnabledColor = (textEnabledColor != null && !textEnabledColor.isEmpty()) ? textEnabledColor : defaultColor;
        String sTextDisabledColor = (textDisabledColor != null && !textDisabledColor.isEmpty()) ? textDisabledColor : defaultColor;

        // Setting Text color
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                },
                new int[]{
                        Color.parseColor( sTextDisabledColor ), //disabled
                        Color.parseColor( sTextEnabledColor ) //enabled
                }
        );

        // The two specs are mutually exclusive, so every state picks exactly one color: disabled
        // gets sTextDisabledColor, enabled gets sTextEnabledColor.
        setTextColor( colorStateList );

        String sBackgroundColorEnabled = (backgroundColorEnabled != null && !backgroundColorEnabled.isEmpty()) ? backgroundColorEnabled
                : "#" + Integer.toHexString( ContextCompat.getColor( mContext, android.R.color.white ) & 0xffffff );

        String sBackgroundColorDisabled = (backgroundColorDisabled != null && !backgroundColorDisabled.isEmpty()) ? backgroundColorDisabled
                : "#" + Integer.toHexString( ContextCompat.getColor( mContext, android.R.color.white ) & 0xffffff );

        // Setting background drawable with corners
        GradientDrawable shape = new GradientDrawable();

        shape.setCornerRadius( CORNER_RADIUS );
        shape.mutate();
        shape.setColor( Color.parseColor( sBackgroundColorEnabled ) );

        GradientDrawable disabledShape = new GradientDrawable();
        disabledShape.setCornerRadius( CORNER_RADIUS );
        disabledShape.setColor( Color.parseColor( sBackgroundColorDisabled ) );

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState( new int[]{-android.R.attr.state_enabled}, disabledShape );
        // Each entry matches only one value of the enabled state, so the disabled shape and the
        // enabled shape never compete.
        stateListDrawable.addState( new int[]{android.R.attr.state_enabled}, shape );

        // Replaces any background from XML or the theme with the two-state rounded shapes.
        setBackground( stateListDrawable );

    }

}
