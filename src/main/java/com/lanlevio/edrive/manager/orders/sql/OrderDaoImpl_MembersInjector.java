/*
 * Sets OrderDaoImpl's injected fields from three providers. injectMembers calls get on each
 * provider once per call. It passes databaseManager to the BaseDAO injector, then writes
 * sqlRequest and shelvesManager straight into the protected fields through the static helpers,
 * which only works because they share a package with OrderDaoImpl.
 */
package com.lanlevio.edrive.manager.orders.sql;

import com.lanlevio.base.BaseDAO_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDaoImpl_MembersInjector implements MembersInjector<OrderDaoImpl> {

    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<SQLRequest> sqlRequestProvider;
    private final Provider<ShelvesManager> shelvesManagerProvider;

    public OrderDaoImpl_MembersInjector(Provider<DatabaseManager> databaseManagerProvider,
                                        Provider<SQLRequest> sqlRequestProvider,
                                        Provider<ShelvesManager> shelvesManagerProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.sqlRequestProvider = sqlRequestProvider;
        this.shelvesManagerProvider = shelvesManagerProvider;
    }

    /**
     * Static factory that passes the three providers, in the same order, to the constructor.
     */
    public static MembersInjector<OrderDaoImpl> create(Provider<DatabaseManager> databaseManagerProvider,
                                                       Provider<SQLRequest> sqlRequestProvider,
                                                       Provider<ShelvesManager> shelvesManagerProvider) {
        return new OrderDaoImpl_MembersInjector(databaseManagerProvider, sqlRequestProvider, shelvesManagerProvider);
    }

    @Override
    public void injectMembers(OrderDaoImpl instance) {
        // The base-class field is set first, so databaseManager is in place before the subclass
        // fields are filled.
        BaseDAO_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
        injectSqlRequest(instance, sqlRequestProvider.get());
        injectShelvesManager(instance, shelvesManagerProvider.get());
    }

    /**
     * Writes the field directly with no null check, so passing null leaves the DAO without its SQL
     * source.
     */
    public static void injectSqlRequest(OrderDaoImpl instance, SQLRequest sqlRequest) {
        instance.sqlRequest = sqlRequest;
    }

    public static void injectShelvesManager(OrderDaoImpl instance, ShelvesManager shelvesManager) {
        instance.shelvesManager = shelvesManager;
    }
}
