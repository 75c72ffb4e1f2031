package com.lanlevio.edrive.db;

import com.lanlevio.sql.Select;

/**
 * Supplies the SQL texts and Select builders. The create requests run whenever the client database
 * is initialized.
 */
public interface SQLRequest {

    /**
     *  Return a list of SQLRequest to create a table if it not exists
     */
    String[] getCREATE_TABLE_CLIENT_IF_NOT_EXISTS();

    String getGET_PRODUCT_WITH_CUG();

    Select getGET_ORDERS();

    Select getGET_STORES();

    Select getGET_STORE();

    String getGET_PRODUCT_PICTOS();

    String getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG();

    String getSAVE_ORDER();

    String getSAVE_ORDER_WITHOUT_STATUS();

    String getGET_PRODUCT_WITH_CUG_ARRAY();

}
