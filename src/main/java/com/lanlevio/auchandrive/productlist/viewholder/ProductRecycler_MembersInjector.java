/*
 * Fills the four injected manager fields of a ProductRecycler from Dagger providers. The providers
 * are stored when the injector is built, through the constructor or create. Each injectMembers
 * call asks every provider for a value and writes it into the holder through the static inject
 * methods, in the order e-couponing, substitution, DriveWin, shelves. Whether get returns a shared
 * or a fresh manager depends on how each provider is bound. Injection must run before the holder's
 * e-coupon, header or availability methods, which dereference these fields.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Provider;

/**
 * Lives in the holder's package because the target fields have package access and are written
 * directly.
 */
public final class ProductRecycler_MembersInjector implements MembersInjector<ProductRecycler> {
	private final Provider<EcouponingManager> mEcouponingManagerProvider;
	private final Provider<SubstitutionManager> substitutionManagerProvider;
	private final Provider<DriveWinManager> mDriveWinManagerProvider;
	private final Provider<ShelvesManager> mShelvesManagerProvider;

	/**
	 * Only stores the providers, so no manager is obtained until injectMembers runs.
	 */
	public ProductRecycler_MembersInjector(Provider<EcouponingManager> mEcouponingManagerProvider, Provider<SubstitutionManager> substitutionManagerProvider, Provider<DriveWinManager> mDriveWinManagerProvider, Provider<ShelvesManager> mShelvesManagerProvider) {
		this.mEcouponingManagerProvider = mEcouponingManagerProvider;
		this.substitutionManagerProvider = substitutionManagerProvider;
		this.mDriveWinManagerProvider = mDriveWinManagerProvider;
		this.mShelvesManagerProvider = mShelvesManagerProvider;
	}
	
	/**
	 * Static factory that returns a new injector over the same four providers.
	 */
	public static MembersInjector<ProductRecycler> create(Provider<EcouponingManager> mEcouponingManagerProvider, Provider<SubstitutionManager> substitutionManagerProvider, Provider<DriveWinManager> mDriveWinManagerProvider, Provider<ShelvesManager> mShelvesManagerProvider) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector", "create", new Object[] { mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerProvider });
		return new ProductRecycler_MembersInjector(mEcouponingManagerProvider, substitutionManagerProvider, mDriveWinManagerProvider, mShelvesManagerProvider);
	}

	/**
	 * Calls get on every provider each time, so injecting the same holder twice replaces all four
	 * fields with the providers' current values.
	 */
	@Override public void injectMembers(ProductRecycler instance) {Meldelio.evaluateEvent(this, "injectMembers", new Object[] { instance });
		injectMEcouponingManager(instance, mEcouponingManagerProvider.get());
		injectSubstitutionManager(instance, substitutionManagerProvider.get());
		injectMDriveWinManager(instance, mDriveWinManagerProvider.get());
		injectMShelvesManager(instance, mShelvesManagerProvider.get());
	}
	
	/**
	 * Each static inject method sets one field directly, so a single manager can be injected
	 * without a full injector. A null argument is stored as is.
	 */
	public static void injectMEcouponingManager(ProductRecycler instance, EcouponingManager mEcouponingManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector", "injectMEcouponingManager", new Object[] { instance, mEcouponingManager });
		instance.mEcouponingManager = mEcouponingManager;
	}

	public static void injectSubstitutionManager(ProductRecycler instance, SubstitutionManager substitutionManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector", "injectSubstitutionManager", new Object[] { instance, substitutionManager });
		instance.substitutionManager = substitutionManager;
	}

	public static void injectMDriveWinManager(ProductRecycler instance, DriveWinManager mDriveWinManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector", "injectMDriveWinManager", new Object[] { instance, mDriveWinManager });
		instance.mDriveWinManager = mDriveWinManager;
	}

	public static void injectMShelvesManager(ProductRecycler instance, ShelvesManager mShelvesManager) {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler_MembersInjector", "injectMShelvesManager", new Object[] { instance, mShelvesManager });
		instance.mShelvesManager = mShelvesManager;
	}
}
