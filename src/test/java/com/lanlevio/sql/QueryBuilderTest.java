/*
 * Pins the SQL text produced by QueryBuilder and the expression builders. The fixtures are the
 * lists table and a DriveWin table inside the nat base. Each test compares the toString of a built
 * statement with the exact expected SQL, down to spaces and parentheses. The last test reads the
 * orders query from SQLRequestImpl to check the clauses used on the client database.
 */
package com.lanlevio.sql;

import static com.lanlevio.sql.QueryBuilder.ASC;
import static com.lanlevio.sql.QueryBuilder.COUNT;
import static com.lanlevio.sql.QueryBuilder.DESC;
import static com.lanlevio.sql.QueryBuilder.Distinct;
import static com.lanlevio.sql.exp.ExpBuilder.AND;
import static com.lanlevio.sql.exp.ExpBuilder.EQUALS;
import static com.lanlevio.sql.exp.ExpBuilder.LIKE;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.l;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;
import static org.junit.Assert.assertEquals;

import fr.lanlevio.datamanager.manager.db.SQLRequestImpl;

import org.junit.Test;

public class QueryBuilderTest {

    /**
     * A table without a base renders as its bare name; NAT_TABLE below is qualified by its base
     * and renders as nat.DriveWin.
     */
    private static final Table LISTS = new Table("lists");
    /**
     * Types and the primary key constraint only show in CREATE TABLE; in queries a column renders
     * as table.name.
     */
    private static final Column ID = new Column(LISTS, "identifier", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    private static final Column ORDRE = new Column(LISTS, "ordre", Column.Type.INTEGER);
    private static final Column PRICE = new Column(LISTS, "price", Column.Type.REAL);

    private static final Table NAT_TABLE = new Table(new Base("nat"), "DriveWin");
    private static final Column CUG = new Column(NAT_TABLE, "cug", Column.Type.TEXT);

    @Test
    public void selectRendersClausesInSqlOrderWhateverTheCallOrder() {
        String expected = "SELECT lists.identifier, lists.ordre FROM lists WHERE lists.identifier = ?"
                + " ORDER BY lists.ordre ASC, lists.identifier DESC LIMIT 30";
        // The same clauses given in two call orders must render identically, with WHERE before
        // ORDER BY and LIMIT last; wildcard renders as a ? parameter.
        assertEquals(expected, QueryBuilder.SELECT(ID, ORDRE).where(EQUALS(c(ID), wildcard()))
                .orderBy(ASC(ORDRE), DESC(ID)).limit(30).toString());
        assertEquals(expected, QueryBuilder.SELECT(ID, ORDRE).limit(30)
                .orderBy(ASC(ORDRE), DESC(ID)).where(EQUALS(c(ID), wildcard())).toString());
    }

    @Test
    public void selectTakesItsTableFromTheColumnsUnlessGivenOne() {
        assertEquals("SELECT lists.ordre FROM lists", QueryBuilder.SELECT(ORDRE).toString());
        // A column whose table belongs to a base is fully qualified both in the selected list and
        // in FROM.
        assertEquals("SELECT nat.DriveWin.cug FROM nat.DriveWin", QueryBuilder.SELECT(CUG).toString());
        // An explicit from replaces the table taken from the columns, even when the columns belong
        // to another table.
        assertEquals("SELECT lists.ordre FROM nat.DriveWin", QueryBuilder.SELECT(ORDRE).from(NAT_TABLE).toString());
        // AND wraps its operands in parentheses, and COUNT wraps the column.
        assertEquals("SELECT COUNT(lists.identifier) FROM lists WHERE (lists.identifier = ? AND lists.ordre = ?)",
                QueryBuilder.SELECT(COUNT(ID)).where(AND(EQUALS(c(ID), wildcard()), EQUALS(c(ORDRE), wildcard()))).toString());
        assertEquals("SELECT DISTINCT lists.identifier, lists.ordre FROM lists WHERE lists.identifier LIKE ?",
                QueryBuilder.SELECT(Distinct(ID), ORDRE).where(LIKE(c(ID), wildcard())).toString());
    }

    @Test
    public void indexOfGivesThePositionInTheSelectedList() {
        // indexOf finds ID through its Distinct wrapper, and a column that is not selected gives
        // -1.
        Select select = QueryBuilder.SELECT(Distinct(ID), PRICE, ORDRE);
        assertEquals(0, select.indexOf(ID));
        assertEquals(1, select.indexOf(PRICE));
        assertEquals(2, select.indexOf(ORDRE));
        assertEquals(-1, select.indexOf(CUG));
    }

    @Test
    public void literalsAreQuoted() {
        // A string literal is single-quoted, and any quote inside it is doubled.
        assertEquals("lists.identifier = 'it''s'", EQUALS(c(ID), l("it's")).toString());
    }

    @Test
    public void insertBindsOneParameterPerColumn() {
        // Insert renders unqualified column names and one ? per column, and REPLACE renders as
        // INSERT OR REPLACE.
        assertEquals("INSERT OR REPLACE INTO lists (identifier, ordre) VALUES (?, ?)",
                QueryBuilder.INSERT(Insert.Conflict.REPLACE, ID, ORDRE).toString());
    }

    @Test
    public void deleteRendersItsTableAndOptionalWhere() {
        assertEquals("DELETE FROM lists", QueryBuilder.DELETE().from(LISTS).toString());
        assertEquals("DELETE FROM lists WHERE lists.identifier = ?",
                new Delete().from(LISTS).where(EQUALS(c(ID), wildcard())).toString());
    }

    @Test
    public void createListsTheColumnsOfTheTable() {
        // Columns are listed in declaration order, each with its type and any constraint.
        assertEquals("CREATE TABLE IF NOT EXISTS lists (identifier TEXT PRIMARY KEY, ordre INTEGER, price REAL)",
                QueryBuilder.CREATE_IF_NOT_EXIST(LISTS));
    }

    @Test
    public void ordersQueryOfTheClientDatabase() {
        // Only the part from FROM onwards is compared, so the selected columns can change freely;
        // orders are sorted by ordre, then identifier, with at most 30 rows.
        String sql = new SQLRequestImpl().getGET_ORDERS().toString();
        assertEquals(" FROM orders ORDER BY orders.ordre ASC, orders.identifier ASC LIMIT 30",
                sql.substring(sql.indexOf(" FROM ")));
    }
}
