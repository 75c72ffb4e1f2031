/*
 * Single lookup telling whether a given cug may be substituted.
 */
package fr.lanlevio.datamanager.manager.search.sql;

public interface SubstitutionDao {
  boolean isSubstituable(String cug);
}
