package fr.lanlevio.datamanager.globals;

/**
 * Client certificate data for the patch servers, read by Config.
 */
public final class KeyStoreData {

    // The original bytes are hidden data this project does not have; left empty.
    public static final byte[] KEYSTORE_DATA = new byte[0];
    public static final byte[] CERTIFICATE_PASSWORD = new byte[0];
    public static final byte[] CERTIFICATE_OBSCURIFICATE_PARAM = new byte[0];

    private KeyStoreData() {
    }
}
