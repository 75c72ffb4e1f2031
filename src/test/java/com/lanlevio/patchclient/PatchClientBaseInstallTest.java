/*
 * Installs and checks the bases shipped in the raw resources by running the patch client as the
 * app does, through PatchClientExecutor and a PatchClientBaseVersionInfo.Builder. runUpdate starts
 * one update and idles the main looper until the executor's callback stores a result or twenty
 * seconds pass. The files go to the app's database directory, which setUp derives from
 * getDatabasePath. The tests cover installing the shipped base, refusing a base whose CRC does not
 * match, and keeping the installed base when the server fails. ShadowPatchClientJni stands in for
 * the native calls under Robolectric.
 */
package com.lanlevio.patchclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.lanlevio.auchandrive.globals.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import fr.lanlevio.auchandrive.R;

/**
 * A patch run as PatchClientManagerImpl starts it (PatchClientExecutor.update, then the
 * PatchUpdateTask) installs the shipped base from the raw resources through the builders of Config.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, shadows = ShadowPatchClientJni.class)
public class PatchClientBaseInstallTest {

    /**
     * Sentinel meaning no answer yet; results include negative error codes, so a value far from
     * all of them lets the wait loop tell the two cases apart.
     */
    private static final int NO_RESULT = Integer.MIN_VALUE;

    private Context context;
    private Config config;
    private String dbDir;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        config = new Config(context);
        // The parent of any database path is the database directory, where the installed bases and
        // the persisted summaries live.
        dbDir = context.getDatabasePath("test").getParentFile().getAbsolutePath();
    }

    @Test
    public void aFirstRunInstallsTheShippedNatBase() throws Exception {
        String persistName = config.getPERSISTENCE_NAT_FILENAME();
        PatchClientBaseVersionInfo.Builder natHelper = config.getPatchClientBaseNatHelper();

        // With an empty summary URL, the update still reports Updated by installing the shipped
        // base alone.
        int result = runUpdate(persistName, "", natHelper);

        assertEquals(PatchClientJni.UpdateResult_Updated, result);
        File installed = new File(dbDir, natHelper.getPatchClientBaseVersionInfo().filename);
        // getFile returns the path persisted under persistName, and that path must be the file
        // named by the helper's version info.
        assertEquals(installed.getPath(), PatchClientJni.getFile(dbDir, persistName));
        // The installed file must match the raw base_nat resource byte for byte.
        assertArrayEquals(readRaw(R.raw.base_nat), Files.readAllBytes(installed.toPath()));
        assertTrue(PatchClientJni.checkFile(dbDir, persistName, true));
    }

    @Test
    public void aCrcMismatchRefusesTheBase() throws Exception {
        String persistName = config.getPERSISTENCE_MAG_FILENAME();
        PatchClientBaseVersionInfo shipped = config.getPatchClientBaseMagHelper().getPatchClientBaseVersionInfo();
        // The copy keeps the shipped name, size and version but flips the lowest CRC bit, so only
        // the CRC check can reject it.
        PatchClientBaseVersionInfo wrongCrc = new PatchClientBaseVersionInfo(shipped.filename);
        wrongCrc.size = shipped.size;
        wrongCrc.crc32 = shipped.crc32 ^ 1;
        wrongCrc.num_version = shipped.num_version;
        // The builder carries the wrong CRC both in its version info and in its setters, together
        // with the real base_mag bytes, which cannot match that CRC.
        PatchClientBaseVersionInfo.Builder builder = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(wrongCrc)
                .setSize(wrongCrc.size)
                .setCrc32(wrongCrc.crc32)
                .setDatabaseFiles(new int[]{R.raw.base_mag});

        int result = runUpdate(persistName, "", builder);

        // Any negative result counts as the refusal; the exact error code is not pinned down.
        assertTrue(result < 0);
        // Nothing may be persisted, and no file with the shipped name may remain in the database
        // directory.
        assertEquals("", PatchClientJni.getFile(dbDir, persistName));
        assertFalse(new File(dbDir, shipped.filename).exists());
    }

    @Test
    public void withNoServerAnsweringTheInstalledBaseStays() throws Exception {
        String persistName = config.getPERSISTENCE_NAT_FILENAME();
        // A first run installs the shipped base, so that the failing run has something to keep.
        runUpdate(persistName, "", config.getPatchClientBaseNatHelper());
        String installed = PatchClientJni.getFile(dbDir, persistName);

        // Nothing listens on port 1 of the loopback address, so fetching the summary is expected
        // to fail with a network error.
        int result = runUpdate(persistName, "http://127.0.0.1:1/ShopSynchro/flux_nat_summary.txt", config.getPatchClientBaseNatHelper());

        assertEquals(PatchClientJni.UpdateResult_NetworkError, result);
        assertEquals(installed, PatchClientJni.getFile(dbDir, persistName));
        assertTrue(PatchClientJni.checkFile(dbDir, persistName, true));
    }

    /** Runs one update as PatchClientManagerImpl.executeUpdate does and returns its result. */
    private int runUpdate(String persistName, String summaryUrl, PatchClientBaseVersionInfo.Builder builder) throws InterruptedException {
        AtomicInteger result = new AtomicInteger(NO_RESULT);
        PatchClientExecutor executor = new PatchClientExecutor(config, dbDir, dbDir + "/work", persistName, summaryUrl, "test",
                persistName, new PatchClientExecutor.PatchClientExecutorDelegate() {
                    @Override
                    public void doProgress(int step, int progressPercent, String userObject) {
                    }

                    @Override
                    public void doEnterModifyFile(String userObject) {
                    }
                }, builder);
        executor.update(result::set);
        long deadline = System.currentTimeMillis() + 20000;
        while (result.get() == NO_RESULT && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Reads a raw resource fully in chunks of 8192 bytes, stopping when read reports no more
     * bytes.
     */
    private byte[] readRaw(int id) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(id)) {
            byte[] buffer = new byte[8192];
            for (int len; (len = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, len);
            }
        }
        return bytes.toByteArray();
    }
}
