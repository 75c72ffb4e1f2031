/*
 * Exercises the menu's scanner by feeding it generated barcode images. code() renders an EAN-13 or
 * QR code with ZXing into a PNG in a temporary folder and returns its path, which the console's
 * scan command reads. scanner() signs in, opens the scanner from the menu and grants the camera
 * permission. The tests cover a known and an unknown product barcode, and QR links with no drive
 * number, with the current drive and with another drive, which requires switching store. A last
 * test refuses the permission.
 */
package com.lanlevio.auchandrive.scan;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.instanceOf;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.MainScreen;
import com.lanlevio.auchandrive.start.AppConsole;
import com.lanlevio.edrive.manager.user.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The scanner of the menu. A product's barcode shows the product (or its substitutes); a QR
 * code is a link, opened at once for her drive, or after switching to the drive it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so generated images do
     * not pile up.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picture of the code, as the camera would see it printed. */
    private String code(BarcodeFormat format, String text) throws Exception {
        // QR codes are drawn square at 300x300; linear barcodes are drawn 400 wide by 200 high.
        // MultiFormatWriter picks the encoder from the format.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, format == BarcodeFormat.QR_CODE ? 300 : 400,
                format == BarcodeFormat.QR_CODE ? 300 : 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become black (0) and clear bits white (0xFFFFFF), as on a printed code.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Each call gets a new, uniquely named file, so several codes in one test do not overwrite
        // each other.
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static AppConsole scanner() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_shopping_bt");
        app.exec("click Scanner un produit");
        // The scanner asks for the camera permission before its preview opens; "allow" grants it.
        assertThat(app.exec("screen"), containsString("permission request: android.permission.CAMERA"));
        app.exec("allow");
        app.exec("wait");
        return app;
    }

    @Test
    public void aProductBarcodeShowsTheProductAnUnknownOneNothing() throws Exception {
        AppConsole app = scanner();
        assertThat(app.exec("screen"), containsString("scan_view ZXingScannerView"));
        // The scan command's output echoes the decoded format and text, which shows the image was
        // read before the app reacts to it.
        assertThat(app.exec("scan " + code(BarcodeFormat.EAN_13, "2010030100005")), containsString("EAN_13 2010030100005"));
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("scan_result_close AppCompatButton \"Produit trouvé\""));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Lait demi-écrémé\""));

        app.exec("click scan_result_close");
        app.exec("wait");
        // An EAN the catalogue does not know must yield "Aucun produit trouvé".
        app.exec("scan " + code(BarcodeFormat.EAN_13, "4006381333931"));
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("Aucun produit trouvé"));
    }

    @Test
    public void aQrCodeOfHerDriveOpensItsLink() throws Exception {
        AppConsole app = scanner();
        // A link that names no drive number is not followed, and the scanner goes on.
        assertThat(app.exec("scan " + code(BarcodeFormat.QR_CODE, "auchandrive://PRODUCT/100801?drive=tous")),
                not(containsString("error")));
        app.exec("wait");
        assertThat(app.exec("screen"), containsString("scan_view ZXingScannerView"));

        // Drive 101 is the signed-in store, so the link opens the product sheet directly.
        app.exec("scan " + code(BarcodeFormat.QR_CODE, "auchandrive://PRODUCT/100801?drive=101"));
        app.exec("wait");
        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Café moulu\""));
    }

    @Test
    public void aQrCodeOfAnotherDriveOpensItsLinkOnceTheDriveIsChanged() throws Exception {
        AppConsole app = scanner();
        app.exec("scan " + code(BarcodeFormat.QR_CODE, "auchandrive://PRODUCT/100801?drive=102"));
        app.exec("wait");
        // Drive 102 differs from the signed-in store, so the app first shows a prompt naming that
        // drive.
        assertThat(app.exec("screen"), containsString("Ce code correspond au drive Drive Lille Sud"));

        app.exec("click Changer de drive");
        app.exec("wait");
        assertThat(app.activity(), instanceOf(MainActivity.class));
        // Switching restarts into a new MainActivity whose session now holds shop id 102.
        assertEquals(102, Injected.field(app.activity(), UserManager.class).getUserSession().getShopID());
        // The screens shown on a first start in the new store are dismissed before the product
        // sheet is checked.
        MainScreen.closeFirstStartScreens(app);
        String screen = app.exec("screen");
        assertThat(screen, containsString("ProductDetailFragment"));
        assertThat(screen, containsString("product_list_item_text AppCompatTextView \"Café moulu\""));
    }

    @Test
    public void withoutTheCameraPermissionTheScannerCloses() {
        AppConsole app = MainScreen.asAlice();
        MainScreen.openMenu(app, "menu_shopping_bt");
        app.exec("click Scanner un produit");
        // Going back from the permission request refuses it, and the console reports the denial.
        assertThat(app.exec("back"), containsString("denied android.permission.CAMERA"));
        app.exec("wait");
        String screen = app.exec("screen");
        // With the permission refused, the scanner must not open and no permission request may
        // remain on screen.
        assertThat(screen, not(containsString("ScanFragment")));
        assertThat(screen, not(containsString("permission request")));
    }
}
