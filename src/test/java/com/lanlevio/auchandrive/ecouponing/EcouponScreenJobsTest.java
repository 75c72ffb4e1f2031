package com.lanlevio.auchandrive.ecouponing;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import fr.lanlevio.auchandrive.R;

/**
 * The e-coupons of alice's store, once the main screen has opened her coupon basket: the
 * coupon her cart uses comes off the cart's total, and the menu's e-coupons screen shows the others.
 */
@RunWith(RobolectricTestRunner.class)
public class EcouponScreenJobsTest {

    @Test
    public void theMainScreenOpensTheBasketAndTheCouponHerCartUsesComesOffItsTotal() {
        AppConsole app = MainScreen.asAlice();
        EcouponingManager coupons = Injected.field(app.activity(), EcouponingManager.class);
        assertEquals(3, coupons.getUsableCouponList().size());
        // The milk coupon (0.30): 2 x 0.95 + 1.19 - 0.30.
        assertEquals(0.30f, coupons.getProductDiscountFromUsedCoupons("100301"), 0.001f);
        String screen = app.exec("screen");
        assertThat(screen, containsString("price_unit AppCompatTextView \"2\""));
        assertThat(screen, containsString("price_decimal AppCompatTextView \",79\""));
    }

    @Test
    public void theMenuShowsTheCouponsHerCartDoesNotUseYet() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_shopping_bt");
        app.exec("click E-coupons");
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("EcouponFragment"));
        // The fruit coupon of her store, and the coffee product of the coffee coupon; the milk one is
        // in her cart already.
        assertThat(screen, containsString("tv_count AppCompatTextView \"2 e-coupons\""));
        assertThat(screen, containsString("btn_see_selection AppCompatButton \"Voir la sélection\""));
        assertThat(screen, not(containsString("Aucun e-coupon disponible")));
        // The grid, also below the fold: the coupon tile, then the products of the item coupons.
        GridView grid = app.activity().findViewById(R.id.gv_fragment_ecoupon);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object tile = grid.getAdapter().getItem(i);
            tiles.add(tile instanceof UsableCoupon ? "coupon " + ((UsableCoupon) tile).getId()
                    : ((CartElement) tile).getProduct().getName() + ": " + ((CartElement) tile).getProduct().getTeaser());
        }
        // The teaser is written with the device's locale and currency symbol.
        String discount = String.format(Locale.getDefault(), "%.02f", 0.5)
                + NumberFormat.getCurrencyInstance(Locale.getDefault()).getCurrency().getSymbol();
        assertEquals(Arrays.asList("coupon 3", "Café moulu: " + discount + " de remise pour 2 acheté(s)"), tiles);
    }
}
