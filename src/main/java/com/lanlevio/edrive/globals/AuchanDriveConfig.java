/*
 * Declares the configuration a build must supply: endpoint strings for each server call, three
 * patch-client version builders, the locale, environment and database flags, persistence file
 * names and raw byte arrays. Callers read every address through these getters, so changing an
 * endpoint means changing the implementing class, not its users.
 */
package com.lanlevio.edrive.globals;

import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import java.util.Locale;

/**
 * Handles the retailer-related configuration elements
 */
public interface AuchanDriveConfig {

    /**
     * Each call returns a Builder rather than a built value, so the caller finishes configuring it
     * before use.
     */
    public PatchClientBaseVersionInfo.Builder getPatchClientRankingHelper();
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseMagHelper();
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseNatHelper();

    // General informations
    public Locale getLocale();
    public boolean isProdEnvironment();

    /**
     * Takes the environment as a free string, while the read side is only the boolean
     * isProdEnvironment, so the mapping between them lives in the implementation.
     */
    void setCurrentEnvironment(String environment);

    boolean isProdDatabase();
    /**
     * The database flag has its own setter, separate from setCurrentEnvironment, so the two can be
     * set independently.
     */
    void setProdDatabase(boolean prodDatabase);

    public String getLOGIN();
    public String getSEARCH();
    public String getTOP_CART();
    public String getHOMEPAGE();
    public String getRECOMMENDED();
    public String getSUGGEST_PRODUCT();
    public String getIMAGE_PRODUCT();
    public String getPICTO_PRODUCT();
    public String getLIST_OF_ORDERS();
    public String getTARGET_TO_SELL_CLIENT_ID();
    public String getT2SellTracking();
    public String getCOUPONS();
    public String getGET_CART();
    public String getCHANGE_QUANTITIES();
    public String getIMAGE_PRODUCT_FTP();
    public String getIMAGE_PRODUCT_FTP_API_KEY();
    public String getCHANGE_STORE();
    public String getNEXT_SLOT();
    public String getBASE_URL();
    public String getSEND_CART();
    public String getALL_IMAGE_PRODUCT_FTP();
    public String getPAGE_CHECKOUT();
    public String getDISCOUNT_CART();
    public String getPRODUCT_DETAIL();

    public String getDETAIL_OF_LISTS();
    public String getAVIS_URL();
    public String getLIST_OF_LISTS();
    public String getDELETE_LISTS();
    public String getSAVE_AS_LIST();
    public String getADD_ITEM();
    public String getDELETE_ITEM();
    public String getEDIT_LIST();
    public String getEMPTY_CART();
    public String getRANKING_SUMMARY();
    public String getDETAIL_OF_ORDER();
    public String getEMAIL_PASSWORD();
    public String getCHANGE_PASSWORD();
    public String getMAG_SUMMARY();
    public String getNAT_SUMMARY();
    public String getCREATE_ACCOUNT();
    /**
     * These three return byte arrays, not strings, so callers must not treat them as text URLs
     * like the getters above.
     */
    public byte[] getKEYSTORE_DATA();
    public byte[] getCERTIFICATE_PASSWORD();
    public byte[] getCERTIFICATE_OBSCURIFICATE_PARAM();

    /**
     * AuthRequest gives any URL containing the lowercase text qlf a 5000 ms timeout and one extra
     * retry.
     */
    public String getDefaultQLF();

    public String getBASKET_ID();
    public String getEMPTY_BASKET();
    public String getFAQ_URL();
    public String getCGV_URL();
    public String getPERSISTENCE_NAT_FILENAME();
    public String getPERSISTENCE_MAG_FILENAME();
    public String getPERSISTENCE_RANKING_FILENAME();

    String getITEM_OF_COUPONS();

    String getUSER_RANK();

    /**
     * The only getter that takes an argument, so the returned string depends on the size of the
     * list passed in.
     */
    String getSTOCKOUT(int listSize);

    String getUSER_SORT_SEARCH();

    String getBACKGROUND_IMAGES();

    String getINFORMATIONS();

    String getYoumiamUrl();
}
