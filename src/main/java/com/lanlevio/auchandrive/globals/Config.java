/*
 * Supplies the app's endpoint URLs, local file names, keystore bytes and bundled-database
 * descriptors through the config interface it implements. The constructor reads
 * BuildConfig.ENVIRONMENT to pick an environment, choose the sync summary URLs and set the TLS
 * defaults, and it builds three patch builders for databases bundled as raw resources.
 * Host-specific values such as BASE_URL, RANKING_SUMMARY and the image URLs are filled only when
 * getBASE_URL or setCurrentEnvironment calls setEnvironmentURLs. Most path getters append to the
 * static BASE_URL at call time, so one of those two calls must come first, and the result is
 * shared by every instance.
 */
package com.lanlevio.auchandrive.globals;

import android.content.Context;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import fr.lanlevio.auchandrive.BuildConfig;
import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.globals.KeyStoreData;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Config implements AuchanDriveConfig {

    /**
     * Static, so a value set by one instance's setEnvironmentURLs is seen by all instances. It
     * stays empty until getBASE_URL or setCurrentEnvironment fills it.
     */
    private static String BASE_URL = "";
    /**
     * Static copy of BASE_URL, taken at the end of setEnvironmentURLs and used by
     * getSUGGEST_PRODUCT.
     */
    private static String SUGGEST_PRODUCT_BASE_URL = "";
    /**
     * RANKING_SUMMARY and the image fields below stay null until setEnvironmentURLs runs. The #
     * markers in RANKING_SUMMARY are left in place by this class.
     */
    private String RANKING_SUMMARY;
    private String IMAGE_PRODUCT_FTP;
    private String ALL_IMAGE_PRODUCT_FTP;
    private String IMAGE_PRODUCT_FTP_API_KEY;
    private String IMAGE_PRODUCT;
    private String PICTO_PRODUCT;
    private String YOUMIAM_URL = "";
    private String AVIS_URL = "https://qlfv2-www.qlf-shop.example/store/statique/POLITIQUE_AVIS_CLIENT";
    /**
     * Returned unchanged by getLocale; nothing in this class reassigns it.
     */
    private Locale locale = Locale.FRENCH;

    /**
     * Set to true only in the constructor's PROD branch or through setProdDatabase. It decides
     * which pair of summary URLs setDatabaseURLs writes.
     */
    private boolean isProdDatabase = false;

    /**
     * setCurrentEnvironment matches these constant names case-insensitively, so "qlf3" selects
     * QLF3.
     */
    public enum Environment {
        QLF,
        QLF2,
        QLF3,
        QLF4,
        PROD
    }

    /**
     * Set by every constructor branch. It becomes null only after setCurrentEnvironment receives a
     * name that matches no constant.
     */
    private Environment currentEnvironment;

    public Config(Context context) {

        // Writes the non-prod summary URLs first, so only the PROD branch has to override them.
        setNoProdURLs();

        // Does not fill BASE_URL. Each non-PROD branch installs the default HTTPS socket factory,
        // and PROD instead switches the summary URLs and the database flag.
        switch (BuildConfig.ENVIRONMENT) {
            case QLF2: {
                trustEveryone();
                currentEnvironment = Environment.QLF2;
                break;
            }
            case QLF3: {
                trustEveryone();
                currentEnvironment = Environment.QLF3;
                break;
            }
            case QLF4: {
                trustEveryone();
                currentEnvironment = Environment.QLF4;
                break;
            }
            case PROD: {
                setProdURLs();
                currentEnvironment = Environment.PROD;
                isProdDatabase = true;
                break;
            }
            case QLF:
            default:
                trustEveryone();
                currentEnvironment = Environment.QLF;
                break;
        }

        PatchClientBaseVersionInfo pcbvi_nat = new PatchClientBaseVersionInfo();
        pcbvi_nat.filename = "flux_nat_0000003242.db";
        // Radix 16 reads the checksum text as hexadecimal. The size on the next line is parsed as
        // decimal.
        pcbvi_nat.crc32 = Long.parseLong("560265E5", 16);
        pcbvi_nat.size = Long.parseLong("94208");
        pcbvi_nat.num_version = 3242;

        // Each builder carries its descriptor plus the size and CRC again, along with the raw
        // resource holding the bundled file. The same pattern repeats for the ranking and store
        // databases.
        patchClientBaseNatHelper = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(pcbvi_nat)
                .setSize(pcbvi_nat.size)
                .setCrc32(pcbvi_nat.crc32)
                .setDatabaseFiles(new int[]{R.raw.base_nat});

        PatchClientBaseVersionInfo pcbvi_ranking = new PatchClientBaseVersionInfo();
        pcbvi_ranking.filename = "rank_zero.txt";
        pcbvi_ranking.crc32 = Long.parseLong("14A285AC", 16);
        pcbvi_ranking.size = Long.parseLong("2");
        pcbvi_ranking.num_version = 1;

        patchClientRankingHelper = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(pcbvi_ranking)
                .setSize(pcbvi_ranking.size)
                .setCrc32(pcbvi_ranking.crc32)
                .setDatabaseFiles(new int[]{R.raw.base_rank});

        PatchClientBaseVersionInfo pcbvi_mag = new PatchClientBaseVersionInfo();
        pcbvi_mag.filename = "base_magasin_ad_concat_0000001060.db";
        pcbvi_mag.crc32 = Long.parseLong("57BC49C3", 16);
        pcbvi_mag.size = Long.parseLong("32768");
        pcbvi_mag.num_version = 1060;

        patchClientBaseMagHelper = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(pcbvi_mag)
                .setSize(pcbvi_mag.size)
                .setCrc32(pcbvi_mag.crc32)
                .setDatabaseFiles(new int[]{R.raw.base_mag});
    }

    /**
     * These fields are declared below the constructor but have no initializers. Field initializers
     * run before the constructor body, so the values written by setNoProdURLs or setProdURLs are
     * not overwritten.
     */
    private String NAT_SUMMARY;
    private String MAG_SUMMARY;
    private PatchClientBaseVersionInfo.Builder patchClientBaseNatHelper;
    private PatchClientBaseVersionInfo.Builder patchClientRankingHelper;
    private PatchClientBaseVersionInfo.Builder patchClientBaseMagHelper;

    /**
     * The three getters below return these KeyStoreData arrays directly, and no copy is made here.
     */
    private byte[] KEYSTORE_DATA = KeyStoreData.KEYSTORE_DATA;
    private byte[] CERTIFICATE_PASSWORD = KeyStoreData.CERTIFICATE_PASSWORD;
    private byte[] CERTIFICATE_OBSCURIFICATE_PARAM = KeyStoreData.CERTIFICATE_OBSCURIFICATE_PARAM;

    private String PERSISTENCE_NAT_FILENAME = "ad4_summary.txt";
    private String PERSISTENCE_MAG_FILENAME = "summary_mag.txt";
    private String PERSISTENCE_RANKING_FILENAME = "ranking_summary.txt";

    private String INFORMATIONS = "https://mobile.grocery-shop.example/informations";

    /**
     * Evaluated during construction from whatever BASE_URL holds then, which is empty for the
     * first instance. getSEARCH rebuilds the URL from the current BASE_URL instead.
     */
    private String SEARCH = BASE_URL + "wsRest/search";
    private String BACKGROUND_IMAGE_PROD = "https://images.patch-vendor.example/ShopImage/json/9/image_background_prod.json";
    private String BACKGROUND_IMAGE_QLF = "https://images.patch-vendor.example/ShopImage/json/9/image_background_qualif.json";

    private static final boolean Compatible_HEIC = false;

    private String CGV_URL = "https://mobile.grocery-shop.example/informations";
    private String FAQ_URL = "https://mobile.grocery-shop.example/informations";

    private String HOMEPAGE_PROD = "https://images.patch-vendor.example/ShopImage/json/9/image_configuration_prod.json";
    private String HOMEPAGE_QLF = "https://images.patch-vendor.example/ShopImage/json/9/image_configuration_qualif.json";

    private String TARGET_TO_SELL_CLIENT_ID_PROD = "YOUR_T2S_CLIENT_ID_PROD";
    private String TARGET_TO_SELL_CLIENT_ID_TEST = "YOUR_T2S_CLIENT_ID_TEST";

    private String USER_RANK = "https://api.target2sell.com/user/indexes/";
    private String USER_SORT_SEARCH = "https://api.target2sell.com/user/sort/";

    /**
     * Like SEARCH, fixed at construction, while getSUGGEST_PRODUCT recomputes from the current
     * static value.
     */
    private String SUGGEST_PRODUCT = SUGGEST_PRODUCT_BASE_URL + "ws/AutoSuggestMobile?shopId=%s&keyword=%s";
    private String RECOMMENDED;
    private String REVIEWS_PRODUCT;
    private String JSON_BACKGROUND_IMAGE;
    private String FAST_DRIVE_API_KEY;

    /**
     * Fills BASE_URL on first use from currentEnvironment. If the environment is null and BASE_URL
     * is still empty, it returns a fixed QLF host without storing it, so the next call checks
     * again. A non-empty BASE_URL is returned as is, even after an unknown name cleared the
     * environment.
     */
    @Override
    public String getBASE_URL() {
        if (BASE_URL.isEmpty()) {
            if (currentEnvironment != null) {
                setEnvironmentURLs(currentEnvironment);
                return BASE_URL;
            } else {
                return "https://qlfv-mobile.qlf-shop.example/";
            }
        } else {
            return BASE_URL;
        }
    }

    /**
     * Each branch writes the static BASE_URL and the instance image, ranking and recipe fields for
     * one environment. Non-PROD branches also call trustEveryone. Unknown values fall to the QLF
     * defaults.
     */
    private void setEnvironmentURLs(final Environment environment) {

        switch (environment) {
            case QLF2: {
                BASE_URL = "https://mobile2.qlf-shop.example/";
                RANKING_SUMMARY = "https://qlf.patch-vendor.example/ShopRankQlf/cug_#_#_summary.txt";
                IMAGE_PRODUCT_FTP = "http://media-qlf.grocery-shop.example/";
                ALL_IMAGE_PRODUCT_FTP = "https://api-qlf.grocery-shop.example/products/store/v1/";
                IMAGE_PRODUCT_FTP_API_KEY = "YOUR_QLF_API_KEY";
                IMAGE_PRODUCT = "https://images.patch-vendor.example/ADImageTestHiRes/iPh400Webp/0/";
                PICTO_PRODUCT = "https://images.patch-vendor.example/ShopImage/%s/3/";
                YOUMIAM_URL = "http://test.youmiam.com:8083/api/external/";
                trustEveryone();
                break;
            }
            case QLF3: {
                BASE_URL = "https://mobile3.qlf-shop.example/";
                RANKING_SUMMARY = "https://qlf.patch-vendor.example/ShopRankQlf/cug_#_#_summary.txt";
                IMAGE_PRODUCT_FTP = "http://media-qlf.grocery-shop.example/";
                ALL_IMAGE_PRODUCT_FTP = "https://api-qlf.grocery-shop.example/products/store/v1/";
                IMAGE_PRODUCT_FTP_API_KEY = "YOUR_QLF_API_KEY";
                IMAGE_PRODUCT = "https://images.patch-vendor.example/ADImageTestHiRes/iPh400Webp/0/";
                PICTO_PRODUCT = "https://images.patch-vendor.example/ShopImage/%s/3/";
                YOUMIAM_URL = "http://test.youmiam.com:8083/api/external/";
                trustEveryone();
                break;
            }
            case QLF4: {
                BASE_URL = "https://qlfv4-mobile.qlf-shop.example/";
                RANKING_SUMMARY = "https://qlf.patch-vendor.example/ShopRankQlf/cug_#_#_summary.txt";
                IMAGE_PRODUCT_FTP = "http://media-qlf.grocery-shop.example/";
                ALL_IMAGE_PRODUCT_FTP = "https://api-qlf.grocery-shop.example/products/store/v1/";
                IMAGE_PRODUCT_FTP_API_KEY = "YOUR_QLF_API_KEY";
                IMAGE_PRODUCT = "https://images.patch-vendor.example/ADImageTestHiRes/iPh400Webp/0/";
                PICTO_PRODUCT = "https://images.patch-vendor.example/ShopImage/%s/3/";
                YOUMIAM_URL = "http://test.youmiam.com:8083/api/external/";
                trustEveryone();
                break;
            }
            case PROD: {
                BASE_URL = "https://mobile.grocery-shop.example/";
                RANKING_SUMMARY = "https://patch-secure.patch-vendor.example/ShopRank/cug_#_#_summary.txt";
                IMAGE_PRODUCT_FTP = "https://media.grocery-shop.example/";
                ALL_IMAGE_PRODUCT_FTP = "https://api.grocery-shop.example/products/store/v1/";
                IMAGE_PRODUCT_FTP_API_KEY = "YOUR_PROD_API_KEY";
                IMAGE_PRODUCT = "https://images.patch-vendor.example/ADImageTestHiRes/iPh400Webp/0/";
                PICTO_PRODUCT = "https://images.patch-vendor.example/ShopImage/%s/3/";
                YOUMIAM_URL = "https://youmiam.com/api/external/";
                break;
            }
            case QLF:
            default: {
                BASE_URL = "https://mobile1.qlf-shop.example/";
                RANKING_SUMMARY = "https://qlf.patch-vendor.example/ShopRankQlf/cug_#_#_summary.txt";
                IMAGE_PRODUCT_FTP = "http://media-qlf.grocery-shop.example/";
                ALL_IMAGE_PRODUCT_FTP = "https://api-qlf.grocery-shop.example/products/store/v1/";
                IMAGE_PRODUCT_FTP_API_KEY = "YOUR_QLF_API_KEY";
                IMAGE_PRODUCT = "https://images.patch-vendor.example/ADImageTestHiRes/iPh400Webp/0/";
                PICTO_PRODUCT = "https://images.patch-vendor.example/ShopImage/%s/3/";
                YOUMIAM_URL = "http://test.youmiam.com:8083/api/external/";
                trustEveryone();
                break;
            }
        }

        // Must follow the switch so the suggest host always matches the BASE_URL just chosen.
        SUGGEST_PRODUCT_BASE_URL = BASE_URL;
    }

    /**
     * Only NAT_SUMMARY and MAG_SUMMARY change here. The # in MAG_SUMMARY is kept for substitution
     * outside this class.
     */
    private void setProdURLs() {
        NAT_SUMMARY = "https://patch-secure.patch-vendor.example/ShopSynchro/flux_nat_ad4c_summary.txt";
        MAG_SUMMARY = "https://patch-secure.patch-vendor.example/ShopSynchro/flux_mag_ad_#_summary.txt";
    }

    private void setNoProdURLs() {
        NAT_SUMMARY = "http://qlf-sync.patch-vendor.example/ShopSynchro/flux_nat_summary.txt";
        MAG_SUMMARY = "http://qlf-sync.patch-vendor.example/ShopSynchro/flux_mag_ad_#_summary.txt";
    }

    /**
     * Picks the summary URL pair from the flag, independently of the selected environment.
     */
    private void setDatabaseURLs(boolean isProdDatabase) {
        if (isProdDatabase)
            setProdURLs();
        else
            setNoProdURLs();
    }

    /**
     * Both placeholders are %s, so String.format accepts any values, e.g. ("12", "7") gives
     * BASE_URL + "AvisArticle?cug=12&shopId=7".
     */
    public String getREVIEWS_PRODUCT() {
        return BASE_URL + "AvisArticle" + "?cug=%s&shopId=%s";
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public byte[] getCERTIFICATE_OBSCURIFICATE_PARAM() {
        return CERTIFICATE_OBSCURIFICATE_PARAM;
    }

    @Override
    public byte[] getCERTIFICATE_PASSWORD() {
        return CERTIFICATE_PASSWORD;
    }

    /**
     * Like the other path getters, this reads BASE_URL at call time. If BASE_URL is still empty,
     * only the relative path is returned.
     */
    @Override
    public String getCHANGE_QUANTITIES() {
        return BASE_URL + "ws/ChangeQuantitiesV2";
    }

    @Override
    public String getCREATE_ACCOUNT() {
        String url = "";
        // Reads the build-time environment, so setCurrentEnvironment does not change which account
        // host is returned. The fixed redirect_uri value is appended unchanged.
        if (BuildConfig.ENVIRONMENT == Config.Environment.PROD) {
            url = "https://account.grocery-shop.example/creation-compte/?redirect_uri=";
        } else {
            url = "https://account-itgf.grocery-shop.example/creation-compte/?redirect_uri=";
        }
        return url + "aHR0cHM6Ly9tb24tY29tcHRlLmF1Y2hhbi5mci8jY29ubmV4aW9u";
    }

    @Override
    public String getDELETE_LISTS() {
        return BASE_URL + "ws/deleteLists";
    }

    @Override
    public String getDETAIL_OF_LISTS() {
        return BASE_URL + "ws/DetailOfLists";
    }

    @Override
    public String getDETAIL_OF_ORDER() {
        return BASE_URL + "ws/DetailOfOrders";
    }

    @Override
    public String getEDIT_LIST() {
        return BASE_URL + "ws/editList";
    }

    @Override
    public String getEMPTY_CART() {
        return BASE_URL + "ws/CleanCart";
    }

    @Override
    public String getGET_CART() {
        return BASE_URL + "ws/CatchCart";
    }

    @Override
    public String getIMAGE_PRODUCT() {
        return IMAGE_PRODUCT;
    }
    @Override
    public String getIMAGE_PRODUCT_FTP() {
        return IMAGE_PRODUCT_FTP;
    }

    @Override
    public String getALL_IMAGE_PRODUCT_FTP() {
        return ALL_IMAGE_PRODUCT_FTP;
    }

    @Override
    public String getIMAGE_PRODUCT_FTP_API_KEY() {
        return IMAGE_PRODUCT_FTP_API_KEY;
    }

    @Override
    public String getPICTO_PRODUCT() {
        return PICTO_PRODUCT;
    }

    @Override
    public String getINFORMATIONS() {
        return INFORMATIONS;
    }

    @Override
    public byte[] getKEYSTORE_DATA() {
        return KEYSTORE_DATA;
    }

    @Override
    public String getLIST_OF_LISTS() {
        return BASE_URL + "ws/listOfLists";
    }

    @Override
    public String getLIST_OF_ORDERS() {
        return BASE_URL + "ws/listOfOrders";
    }

    @Override
    public String getLOGIN() {
        return BASE_URL + "ws/login";
    }

    @Override
    public String getYoumiamUrl() {
        return YOUMIAM_URL;
    }

    @Override
    public String getMAG_SUMMARY() {
        return MAG_SUMMARY;
    }

    @Override
    public String getNAT_SUMMARY() {
        return NAT_SUMMARY;
    }

    @Override
    public String getRANKING_SUMMARY() {
        return RANKING_SUMMARY;
    }

    @Override
    public String getPAGE_CHECKOUT() {
        return BASE_URL + "passageDeCommande";
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseMagHelper() {
        return patchClientBaseMagHelper;
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseNatHelper() {
        return patchClientBaseNatHelper;
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getPatchClientRankingHelper() {
        return patchClientRankingHelper;
    }

    @Override
    public String getPERSISTENCE_MAG_FILENAME() {
        return PERSISTENCE_MAG_FILENAME;
    }

    @Override
    public String getPERSISTENCE_NAT_FILENAME() {
        return PERSISTENCE_NAT_FILENAME;
    }

    @Override
    public String getPERSISTENCE_RANKING_FILENAME() {
        return PERSISTENCE_RANKING_FILENAME;
    }

    @Override
    public String getPRODUCT_DETAIL() {
        // shopId uses %d, so String.format needs an integer there: ("12", 7) gives
        // "...?cug=12&shopId=7", while a String shopId throws IllegalFormatConversionException.
        return BASE_URL + "CaracteristiquesArticle" + "?cug=%s&shopId=%d";
    }

    @Override
    public String getSAVE_AS_LIST() {
        return BASE_URL + "ws/MakeListWithCart";
    }

    @Override
    public String getSEND_CART() {
        return BASE_URL + "ws/SendCart";
    }

    /**
     * Runs the dependency-injection component on this instance at every call before building the
     * URL. For example, numMsg 3 gives BASE_URL + "stockout/STOCKOUT_3".
     */
    @Override
    public String getSTOCKOUT(int numMsg) {
        DIManagerAuchanDrive
                .getAppComponent()
                .inject(this);
        return BASE_URL + "stockout/" + "STOCKOUT_" + numMsg;
    }

    @Override
    public String getTOP_CART() {
        return BASE_URL + "ws/DetailOfFavouriteList";
    }

    @Override
    public String getFAQ_URL() {
        return FAQ_URL;
    }

    @Override
    public String getAVIS_URL() {
        return AVIS_URL;
    }

    @Override
    public String getCGV_URL() {
        return CGV_URL;
    }

    @Override
    public String getNEXT_SLOT() {
        return BASE_URL + "ws/NextSlot";
    }

    /**
     * Like getHOMEPAGE and getTARGET_TO_SELL_CLIENT_ID, this chooses by the build-time environment
     * through isProdEnvironment, not by currentEnvironment.
     */
    @Override
    public String getBACKGROUND_IMAGES() {
        if (isProdEnvironment()) {
            return BACKGROUND_IMAGE_PROD;
        } else {
            return BACKGROUND_IMAGE_QLF;
        }
    }

    @Override
    public String getRECOMMENDED() {
        // The client ID part follows isProdEnvironment, so builds other than PROD get the test ID.
        return "http://reco.target2sell.com/1.1/json/Q/" + getTARGET_TO_SELL_CLIENT_ID() + "/fr/";
    }

    // Coupons

    @Override
    public String getCOUPONS() {
        return BASE_URL + "services/clicMediaRestWebService/getCoupons";
    }

    @Override
    public String getADD_ITEM() {
        return BASE_URL + "services/clicMediaRestWebService/addItem";
    }

    @Override
    public String getDELETE_ITEM() {
        return BASE_URL + "services/clicMediaRestWebService/deleteItem";
    }

    @Override
    public String getITEM_OF_COUPONS() {
        return BASE_URL + "services/clicMediaRestWebService/getItemsOfCoupons";
    }

    @Override
    public String getBASKET_ID() {
        return BASE_URL + "services/clicMediaRestWebService/getBasketId";
    }

    @Override
    public String getEMPTY_BASKET() {
        return BASE_URL + "services/clicMediaRestWebService/emptyBasket";
    }

    @Override
    public String getCHANGE_STORE() {
        return BASE_URL + "services/clicMediaRestWebService/changeStore";
    }

    // Installs the platform's default trust managers (used for the test environments)
    private void trustEveryone(){
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getEMAIL_PASSWORD() {
        return BASE_URL + "wsRest/ResetPassword";
    }

    @Override
    public String getCHANGE_PASSWORD() {
        return BASE_URL + "wsRest/ModifyPassword";
    }

    @Override
    public String getSEARCH() {
        return BASE_URL + "wsRest/search";
    }

    @Override
    public String getSUGGEST_PRODUCT() {
        // Reads SUGGEST_PRODUCT_BASE_URL, which is empty until setEnvironmentURLs has run once.
        // The result then carries only the path and the two %s placeholders.
        return SUGGEST_PRODUCT_BASE_URL + "ws/AutoSuggestMobile?shopId=%s&keyword=%s";
    }

    @Override
    public String getDISCOUNT_CART() {
        return BASE_URL + "wsRest/getRemise";
    }

    /**
     * Clears the environment, then sets it and refreshes the URLs for the first case-insensitive
     * match. A non-matching name leaves it null but keeps the old static BASE_URL. A null argument
     * throws NullPointerException at equalsIgnoreCase.
     */
    @Override
    public void setCurrentEnvironment(String currentEnvironment) {
        this.currentEnvironment = null;
        Environment[] environments = Environment.values();

        for (Environment env : environments) {
            if (currentEnvironment.equalsIgnoreCase(env.toString())) {
                this.currentEnvironment = env;
                setEnvironmentURLs(env);
                break;
            }
        }
    }

    @Override
    public boolean isProdDatabase() {
        return isProdDatabase;
    }

    /**
     * Changes only the summary URLs and the flag. BASE_URL and the environment are untouched.
     */
    @Override
    public void setProdDatabase(boolean isProdDatabase) {
        this.isProdDatabase = isProdDatabase;
        setDatabaseURLs(isProdDatabase);
    }

    /**
     * Returns "PROD" for PROD builds and "QLF" for all others, matching names that
     * setCurrentEnvironment accepts.
     */
    @Override
    public String getDefaultQLF() {
        if (isProdEnvironment())
            return Environment.PROD.toString();
        else
            return Environment.QLF.toString();
    }

    @Override
    public boolean isProdEnvironment() {
        // Fixed for the build, so it never reflects setCurrentEnvironment.
        return BuildConfig.ENVIRONMENT == Environment.PROD;
    }

    @Override
    public String getHOMEPAGE() {
        if (isProdEnvironment()) {
            return HOMEPAGE_PROD;
        } else {
            return HOMEPAGE_QLF;
        }
    }

    @Override
    public String getTARGET_TO_SELL_CLIENT_ID() {
        if (isProdEnvironment()) {
            return TARGET_TO_SELL_CLIENT_ID_PROD;
        } else {
            return TARGET_TO_SELL_CLIENT_ID_TEST;
        }
    }

    @Override
    public String getUSER_RANK() {
        return USER_RANK;
    }

    @Override
    public String getUSER_SORT_SEARCH() {
        return USER_SORT_SEARCH;
    }

    @Override
    public String getT2SellTracking() {
        return "http://serv-api.target2sell.com/1.1/json/T/t";
    }
}
