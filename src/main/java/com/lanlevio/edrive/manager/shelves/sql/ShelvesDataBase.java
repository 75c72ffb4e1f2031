package com.lanlevio.edrive.manager.shelves.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * The category tree (nat) and the shop's category contents (mag).
 */
public interface ShelvesDataBase {

    Base NAT = new Base("nat");
    Base MAG = new Base("mag");

    /**
     * Category tree; the root categories have the parent "0".
     */
    Table STRUCT_VENTE_TABLE = new Table(NAT, "struct_vente");
    Column STRUCT_VENTE_LVL_CURRENT = new Column(STRUCT_VENTE_TABLE, "lvl_current", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column STRUCT_VENTE_NAME = new Column(STRUCT_VENTE_TABLE, "name", Column.Type.TEXT);
    Column STRUCT_VENTE_LVL_PARENT = new Column(STRUCT_VENTE_TABLE, "lvl_parent", Column.Type.TEXT);
    Column STRUCT_VENTE_ORDRE = new Column(STRUCT_VENTE_TABLE, "ordre", Column.Type.INTEGER);
    Column STRUCT_VENTE_ICONE = new Column(STRUCT_VENTE_TABLE, "icone", Column.Type.TEXT);
    Column STRUCT_VENTE_HAS_PRODUCTS = new Column(STRUCT_VENTE_TABLE, "has_products", Column.Type.INTEGER);

    /**
     * Products of each category in the shop; in the concatenated layout product_id holds the
     * product identifiers joined by the ConcatSeparator.
     */
    Table NODE_PRODUCTS_TABLE = new Table(MAG, "noeuds_produits");
    Column NODE_PRODUCTS_MAG_ID = new Column(NODE_PRODUCTS_TABLE, "mag_id", Column.Type.TEXT);
    Column NODE_PRODUCTS_PRODUCT_ID = new Column(NODE_PRODUCTS_TABLE, "product_id", Column.Type.TEXT);

    /**
     * Number of products of each category in the shop.
     */
    Table NODE_RUBRIC_TABLE = new Table(MAG, "noeuds_rubriques");
    Column NODE_RUBRIC_ID_SHELVES = new Column(NODE_RUBRIC_TABLE, "id_shelves", Column.Type.TEXT);
    Column NODE_RUBRIC_NB_PRODUCT = new Column(NODE_RUBRIC_TABLE, "nb_product", Column.Type.INTEGER);

    /**
     * Configuration of the mag database, e.g. (noeuds_produits, ConcatSeparator, ",").
     */
    Table FLUX_MAG_CONFIG = new Table(MAG, "flux_mag_config");
    Column FLUX_MAG_CONFIG_TABLE_NAME = new Column(FLUX_MAG_CONFIG, "table_name", Column.Type.TEXT);
    Column FLUX_MAG_CONFIG_NAME = new Column(FLUX_MAG_CONFIG, "name", Column.Type.TEXT);
    Column FLUX_MAG_CONFIG_VALUE = new Column(FLUX_MAG_CONFIG, "value", Column.Type.TEXT);
}
