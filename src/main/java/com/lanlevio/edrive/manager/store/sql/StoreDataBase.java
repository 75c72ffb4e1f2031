/*
 * Declares the ListeMag table and its columns as constants. StoreDaoImpl builds its Selects from
 * these Column objects and finds each cursor value by that column's position in the Select.
 */
package com.lanlevio.edrive.manager.store.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface StoreDataBase {

        Table STORE_TABLE                   = new Table("ListeMag");

        /**
         * ordre is the primary key. readStore reads it with getInt into the store's order.
         */
        Column STORE_ORDRE                  = new Column(STORE_TABLE, "ordre", Column.Type.INTEGER, Column.Constraint.PRIMARY_KEY);

        Column STORE_ID                     = new Column(STORE_TABLE, "id", Column.Type.TEXT);

        Column STORE_NOM                    = new Column(STORE_TABLE, "nommag", Column.Type.TEXT);

        Column STORE_STATUT                 = new Column(STORE_TABLE, "statut", Column.Type.INTEGER);

        /**
         * Text that StoreDaoImpl splits on a comma into latitude and longitude. Any other shape
         * leaves the store without a location.
         */
        Column STORE_AVAD                   = new Column(STORE_TABLE, "avad", Column.Type.TEXT);

        Column STORE_NUM                    = new Column(STORE_TABLE, "num_et_rue", Column.Type.TEXT);

        /**
         * Declared INTEGER, so leading zeros are lost. StoreDaoImpl pads values back to five
         * digits and strips leading zeros from zip search queries.
         */
        Column STORE_CODE_POSTAL          	= new Column(STORE_TABLE, "code_postal", Column.Type.INTEGER);

        Column STORE_VILLE                	= new Column(STORE_TABLE, "ville", Column.Type.TEXT);

        Column STORE_DEPARTEMENT          	= new Column(STORE_TABLE, "departement", Column.Type.TEXT);

        Column STORE_TELEPHONE            	= new Column(STORE_TABLE, "telephone", Column.Type.TEXT);

        Column STORE_FAX                  	= new Column(STORE_TABLE, "fax", Column.Type.TEXT);

        Column STORE_OUVERTURE            	= new Column(STORE_TABLE, "ouverture", Column.Type.TEXT);

        Column STORE_FERMETURE             	= new Column(STORE_TABLE, "fermeture", Column.Type.TEXT);

        Column STORE_NOM_DIRECTEUR        	= new Column(STORE_TABLE, "nom_directeur", Column.Type.TEXT);

        Column STORE_MAIL                 	= new Column(STORE_TABLE, "mail", Column.Type.TEXT);

        /**
         * Mapped to the nom_img_directeur column. readStore passes its value to setContactMail.
         */
        Column STORE_CONTACT_MAIL           = new Column(STORE_TABLE, "nom_img_directeur", Column.Type.TEXT);

        /**
         * Text flag that readStore treats as true only when it equals "1".
         */
        Column STORE_MINI_BASKET_ACTIVATION           = new Column(STORE_TABLE, "mini_basket_activation", Column.Type.TEXT);

        Column STORE_OUVERTURE_DIMANCHE          = new Column(STORE_TABLE, "heure_ouverture_dimanche", Column.Type.TEXT);

        Column STORE_FERMETURE_DIMANCHE          = new Column(STORE_TABLE, "heure_fermeture_dimanche", Column.Type.TEXT);

    }
