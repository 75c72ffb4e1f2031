/*
 * Lets the user pick a store from a map showing every store, with a city search box and, on
 * tablets, a sorted store list beside the map. Once the map is ready it draws one marker per store
 * and centres on the session's store. It then applies any saved position and starts a live
 * location request; each position it gets re-sorts the stores and zooms to the nearest one.
 * Location permission, provider state and a 5-second fallback timer are chained through shared
 * fields: getBestProvider sets mLocationManager, mLocation holds the last position, and
 * permissionAskedForPositionUpdater decides what a permission grant does next. Tapping a marker's
 * info window saves that store in the user session and broadcasts a request to open the loading
 * step.
 */
package com.lanlevio.auchandrive.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.adapter.StoreListAdapter;
import com.lanlevio.auchandrive.onboarding.GeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment;
import com.lanlevio.auchandrive.onboarding.StoreInfoWindowAdapter;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.comparators.StoreGpsComparator;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.gps.IPositionUpdater;
import fr.lanlevio.datamanager.manager.city.City;
import fr.lanlevio.datamanager.manager.city.CityManager;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself as the listener for marker clicks, info-window clicks, the geolocation button
 * and tablet list item clicks, so all of those events come back into this instance.
 */
public class ChooseStoreFragment extends BaseFragment implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = "ChooseStoreFragment";
    /**
     * Key in the "MainActivity" preferences file. A missing value reads as true, and it is set to
     * false once the need-geolocation dialog has been shown, so that dialog appears only on the
     * first launch.
     */
    public static final String FIRST_LAUNCH = "first_start";
    /**
     * This key and the next one hold the last applied position, stored as floats by
     * manageNewLocation and read back by getSavedLocation.
     */
    private static final String USER_LATITUDE = "user_latitude";
    private static final String USER_LONGITUDE = "user_longitude";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Default used when reading saved coordinates. 1000 is outside every valid latitude (±90) and
     * longitude (±180), so reading it back means no coordinate was saved.
     */
    private static final int DEFAULT_GPS_COORDINATE_VALUE = 1000;
    /**
     * Tag used to find the child map fragment after the fragment is recreated, so the existing map
     * is reused instead of a second one being added to the container.
     */
    public static final String MAP_TAG = "map_tag";
    /**
     * Stays null until onMapReady runs; setUpMap checks it so the map is requested only once.
     */
    private GoogleMap mGoogleMap;
    private SupportMapFragment mSupportMapFragment;

    /**
     * Set only on tablets, together with mStoreListAdapter; phone layouts never create them, so
     * every use sits behind ScreenUtils.isTablet.
     */
    private ListView mStoreListview;
    private StoreListAdapter mStoreListAdapter;
    @Inject
    StoreManager storeManager;
    @Inject
    UserManager userManager;

    @Inject
    CityManager cityManager;

    /**
     * A fresh copy of all stores, rebuilt in each onStart. The sorting methods reorder this list
     * in place.
     */
    private List<Store> mStoresList;
    /**
     * Only ever assigned mStoresList itself, not a copy, so sorting this list also reorders
     * mStoresList.
     */
    private List<Store> mSortedStoreList;

    /**
     * The store the camera centres on when markers are drawn. The first time, it is filled from
     * the session's shop ID.
     */
    private Store mCurrentSelectedStore;
    /**
     * Maps each store identifier to its marker. displayAllStoresMarkers rebuilds it, and the zoom
     * methods read it to open the chosen store's info window.
     */
    private HashMap<String, Marker> mStoreMarkerMap;

    /**
     * Last position passed to manageNewLocation. Null means no position yet, which is the
     * condition the 5-second check in startHandlerForLocationCheck looks for.
     */
    private Location mLocation;

    private StoreInfoWindowAdapter mInfoWindowAdapter;
    /**
     * Limits the geolocation dialogs to one per fragment instance, even though onStart runs many
     * times.
     */
    private boolean isGeolocPopupAlreadyShown;

    /**
     * Set as a side effect of getBestProvider. isProviderEnabled and useLastKnownLocation use it,
     * so getBestProvider must run before either of them.
     */
    private LocationManager mLocationManager;
    private SharedPreferences sharedPreferences;
    private Unbinder mUnbinder;

    @BindView(R.id.geoloc_coachmark_layout)
    LinearLayout mGeolocCoachmarkLayout;

    @BindView(R.id.choose_my_store_geoloc_btn)
    ImageView mGeolocBtn;
    @Inject
    IPositionUpdater mPositionUpdater;
    @Inject
    TrackerManager trackerManager;

    @BindView(R.id.choose_my_store_loading_framelayout)
    FrameLayout mLoadingLayout;
    private AutoCompleteTextView searchText;

    public static ChooseStoreFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment", "newInstance", null);
        return new ChooseStoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is only logged here; when Play services are unavailable, servicesConnected
        // also shows a toast.
        Log.i(TAG, "Google Play Services availability : " + servicesConnected());
        sharedPreferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // Injection has to happen before onStart, which reads storeManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_store, container, false);
        // Binds the @BindView fields to this view; onDestroyView releases the binding.
        mUnbinder = ButterKnife.bind(this, view);

        GoogleMapOptions options = new GoogleMapOptions();
        options.zOrderOnTop(false);
        options.mapToolbarEnabled(false);
        Fragment f = getChildFragmentManager().findFragmentByTag(MAP_TAG);
        // No map fragment is found on a first creation, so one is added. After a restore, the
        // existing fragment is reused.
        if (f == null) {
            mSupportMapFragment = SupportMapFragment.newInstance(options);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_choose_store_map_container, mSupportMapFragment, MAP_TAG).commit();
        } else {
            mSupportMapFragment = (SupportMapFragment)f;
        }

        searchText = (AutoCompleteTextView)view.findViewById(R.id.choose_my_store_search);
        searchText.setAdapter(new CityAdapter(LayoutInflater.from(getActivity())));
        // Only the tablet layout has the store list. Its adapter starts empty and is filled in
        // onStart.
        if (ScreenUtils.isTablet(getActivity())) {
            mStoreListAdapter = new StoreListAdapter(getActivity(), new ArrayList<Store>(), mLocation);

            Logger.d("CRASHINFO", "fragment_choose_store_listview: 2131296542");
            // Records in Crashlytics which list was loaded last, so this appears with later crash
            // reports.
            Crashlytics.setString("last_list_loaded","fragment_choose_store_listview");
            Crashlytics.log("Loaded fragment_choose_store_listview");
            mStoreListview = (ListView) view.findViewById(R.id.fragment_choose_store_listview);
            mStoreListview.setAdapter(mStoreListAdapter);
            mStoreListview.setOnItemClickListener(this);
        }


        // When a suggested city is picked, tablets re-sort the list by distance from that city,
        // the map zooms to the store nearest to it, and the search field is cleared.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Meldelio.evaluateEvent(this, "onItemClick", new Object[]{adapterView, view, new Integer(i), new Long(l)});
                City city = (City)adapterView.getItemAtPosition(i);
                if (city != null) {
                    if (ScreenUtils.isTablet(getActivity())) {
                        refillStoresList(city.getLocation());
                    }
                    zoomOnNearestStore(city.getLocation());
                    searchText.setText("");
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound views to null on unbind, which is why later callbacks check
        // mLoadingLayout and mGeolocBtn for null.
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        // A null saved state means a first creation, so the page view is sent once and not again
        // after a restore.
        if (savedInstanceState == null) {
            trackerManager.sendTrackPageView("/parcours 1ere commande/écran choix du drive");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start; this also discards any sort order applied earlier.
        mStoresList = new ArrayList<>(storeManager.getAllStores());
        if (!isGeolocPopupAlreadyShown) {
            String locationProvider = getBestProvider();
            // With no provider, only a log entry is written. If the provider is switched off, a
            // dialog about enabling it is shown. If it is on, the explanatory dialog is shown only
            // on the first launch, and the persisted flag prevents it from appearing again.
            if (locationProvider == null) {
                Log.e(TAG, "No provider available !");
            } else if (!isProviderEnabled(locationProvider)) {
                GeolocDialogFragment fragment = GeolocDialogFragment.newInstance();
                fragment.show(getChildFragmentManager(), GeolocDialogFragment.class.getSimpleName());
                isGeolocPopupAlreadyShown = true;
            } else {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
                boolean isFirstStart = sharedPreferences.getBoolean(FIRST_LAUNCH, true);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (isFirstStart) {
                    final NeedGeolocDialogFragment needGeolocDialog = NeedGeolocDialogFragment.newInstance();
                    needGeolocDialog.show(getChildFragmentManager(), NeedGeolocDialogFragment.class.getSimpleName());
                    isGeolocPopupAlreadyShown = true;
                    editor.putBoolean(FIRST_LAUNCH, false);
                    editor.apply();
                }
            }
        }

        // Fills the tablet list using whatever position is known so far, which may be null.
        if (ScreenUtils.isTablet(getActivity())) {
            mStoreListAdapter.setData(mStoresList, mLocation);
            mStoreListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing once the map is already set, because setUpMap checks mGoogleMap.
        setUpMap();

        // Shows the coachmark on every resume while the location provider is switched off.
        String locationProvider = getBestProvider();
        if (locationProvider == null) {
            Log.e(TAG, "No provider available !");
        } else if (!isProviderEnabled(locationProvider)) {
            doShowGeolocCoachmark();
        }

        mGeolocBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the location settings return, the provider state is read again. The coachmark
            // stays if the provider is still disabled and is hidden otherwise.
            case GeolocDialogFragment.REQUEST_CODE_CHECK:
                String locationProvider = getBestProvider();
                if (locationProvider == null) {
                    Log.e(TAG, "No provider available !");
                } else if (!isProviderEnabled(locationProvider)) {
                    doShowGeolocCoachmark();
                } else {
                    // The provider is now on, so the coachmark is hidden.
                    mGeolocCoachmarkLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void doShowGeolocCoachmark() {
        Meldelio.evaluateEvent(this, "doShowGeolocCoachmark", null);
        mGeolocCoachmarkLayout.setVisibility(View.VISIBLE);
        // Tapping the coachmark hides it; the view passed to onClick is the coachmark layout
        // itself.
        mGeolocCoachmarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
                view.setVisibility(View.GONE);
            }
        });
    }

    private boolean isProviderEnabled(String locationProvider) {
        Meldelio.evaluateEvent(this, "isProviderEnabled", new Object[]{locationProvider});
        return mLocationManager.isProviderEnabled(locationProvider);
    }

    /**
     * Asks for a coarse provider with enabledOnly set to false, so a switched-off provider can
     * still be returned; callers check isProviderEnabled separately. Returns null when the
     * fragment is detached.
     */
    private String getBestProvider() {
        Meldelio.evaluateEvent(this, "getBestProvider", null);
        Criteria locationCriteria = new Criteria();
        locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mLocationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
            return mLocationManager.getBestProvider(locationCriteria, false);
        } else {
            return null;
        }
    }

    private void setUpMap() {
        Meldelio.evaluateEvent(this, "setUpMap", null);
        if (mGoogleMap == null) {
            mSupportMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    Meldelio.evaluateEvent(this, "onMapReady", new Object[]{googleMap});
                    // Everything below depends on the map, so it runs only inside this callback.
                    mGoogleMap = googleMap;
                    mGoogleMap.setOnMarkerClickListener(ChooseStoreFragment.this);
                    mInfoWindowAdapter = new StoreInfoWindowAdapter(getActivity().getLayoutInflater(), storeManager);
                    mGoogleMap.setInfoWindowAdapter(mInfoWindowAdapter);
                    mGoogleMap.setOnInfoWindowClickListener(ChooseStoreFragment.this);
                    // Sets a fixed wide view at latitude 46, longitude 2, zoom 4.
                    // displayAllStoresMarkers replaces it right away whenever any stores exist.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(46, 2), 4.0f));

                    // Must run before manageNewLocation, because zoomOnNearestStore reads
                    // mStoreMarkerMap. The info-window adapter set above must also exist, because
                    // manageNewLocation passes the position to it.
                    displayAllStoresMarkers();

                    // Applies the saved position first, so the map zooms even before a live
                    // position arrives.
                    Location savedLocation = getSavedLocation();
                    if (savedLocation != null) {
                        manageNewLocation(savedLocation);
                    }

                    // Then requests a live position, or asks for permission if it is missing.
                    zoomOnNearestStoreFromUserLocation();
                }
            });
        }
    }

    public void displayAllStoresMarkers() {
        Meldelio.evaluateEvent(this, "displayAllStoresMarkers", null);
        // Clears every overlay and rebuilds the marker map from scratch, so calling this again
        // never leaves duplicate markers.
        mStoreMarkerMap = new HashMap<>();

        mGoogleMap.clear();
        LatLng latLng = null;
        if (mStoresList != null) {
            for (Store store : mStoresList) {
                if (store.getLocation() != null) {
                    latLng = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.onboarding_pinmap_small);
                    Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(bitmapDescriptor)
                            .title(store.getName().toString())
                            .snippet(store.getIdentifier()));

                    mStoreMarkerMap.put(store.getIdentifier(), marker);
                }
            }
        }

        // Opens the info window of the selected store and centres on it at zoom 12.
        if ((mStoresList != null) && (!mStoresList.isEmpty())) {
            if (mCurrentSelectedStore == null) {
                // The session shop ID is turned into text to match against identifiers; for
                // example, shop ID 42 matches the identifier "42".
                mCurrentSelectedStore = getDefaultStore(String.valueOf(userManager.getUserSession().getShopID()));
            }

            Marker defaultStoreToZoomOn = mStoreMarkerMap.get(mCurrentSelectedStore.getIdentifier());
            defaultStoreToZoomOn.showInfoWindow();
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultStoreToZoomOn.getPosition(), 12.0f));
        }
    }


    /**
     * Returns the first store whose identifier equals shopId, or the first store in the list if
     * none matches. The list must not be empty; displayAllStoresMarkers checks this before
     * calling.
     */
    private Store getDefaultStore(String shopId) {
        Meldelio.evaluateEvent(this, "getDefaultStore", new Object[]{shopId});
        for (int i = 0; i < mStoresList.size(); i++) {
            Store currentStore = mStoresList.get(i);
            if (currentStore.getIdentifier().equals(shopId)) {
                return currentStore;
            }
        }
        return mStoresList.get(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Meldelio.evaluateEvent(this, "onItemClick", new Object[]{parent, view, new Integer(position), new Long(id)});
        // Sorts by distance from the clicked store's location and zooms to the first store after
        // sorting.
        Store currentSelection = (Store)mStoreListAdapter.getItem(position);
        zoomOnNearestStore(currentSelection.getLocation());
    }

    /**
     * Fill stores list and order it if GPS is on or if GPS is off.
     *
     * @param location
     */
    public void refillStoresList(Location location) {
        Meldelio.evaluateEvent(this, "refillStoresList", new Object[]{location});
        // Sorts mStoresList in place, because both fields refer to the same list.
        mSortedStoreList = mStoresList;
        if (location != null) {
            Collections.sort(mSortedStoreList, new StoreGpsComparator(location));
        } else {
            // With no position, stores are ordered by comparing zip codes as strings, character by
            // character, so "06000" comes before "13000", which comes before "75001".
            Collections.sort(mSortedStoreList, new Comparator<Store>() {
                @Override
                public int compare(Store lhs, Store rhs) {
                    Meldelio.evaluateEvent(this, "compare", new Object[]{lhs, rhs});
                    return lhs.getZipCode().compareTo(rhs.getZipCode());
                }
            });

        }
        // Builds a new adapter for the sorted list and sets it on the list view, replacing the
        // previous one.
        mStoreListAdapter = new StoreListAdapter(getActivity(), mSortedStoreList, location);
        mStoreListview.setAdapter(mStoreListAdapter);
        closeSoftKeyboard();
    }

    /**
     * Zoom on nearest store from geolocation or from zipcode identification.
     *
     * @param location
     */
    private void zoomOnNearestStore(Location location) {
        Meldelio.evaluateEvent(this, "zoomOnNearestStore", new Object[]{location});
        // Like refillStoresList, this sorts the shared list in place.
        mSortedStoreList = mStoresList;
        if (mSortedStoreList != null && !mSortedStoreList.isEmpty()) {
            // With a null position, the store with the lowest zip code string is chosen.
            if (location != null) {
                Collections.sort(mSortedStoreList, new StoreGpsComparator(location));
            } else {
                Collections.sort(mSortedStoreList, new Comparator<Store>() {
                    @Override
                    public int compare(Store lhs, Store rhs) {
                        Meldelio.evaluateEvent(this, "compare", new Object[]{lhs, rhs});
                        return lhs.getZipCode().compareTo(rhs.getZipCode());
                    }
                });

            }
            if (mSortedStoreList != null) {
                // After sorting, the first entry is the store to show.
                Store store2ZoomOn = mSortedStoreList.get(0);
                Log.e(TAG, "Store2ZoomOn :: " + store2ZoomOn.getName());
                closeSoftKeyboard();

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(store2ZoomOn.getLocation().getLatitude(), store2ZoomOn.getLocation().getLongitude()), 12.0f);
                // Animates over 2000 ms to zoom 12 on that store, then opens its marker's info
                // window.
                mGoogleMap.animateCamera(cameraUpdate, 2000, null);

                Marker marker = mStoreMarkerMap.get(store2ZoomOn.getIdentifier());
                marker.showInfoWindow();
            }
        }
    }

    private void zoomOnNearestStoreFromUserLocation() {
        Meldelio.evaluateEvent(this, "zoomOnNearestStoreFromUserLocation", null);
        // Either the fine or the coarse location permission is enough.
        boolean isPermissionGranted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        isPermissionGranted = isPermissionGranted || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionGranted) {
            // Marks the request so that, if permission is granted, onRequestPermissionsResult
            // resumes this path by starting live updates.
            permissionAskedForPositionUpdater = true;
            askForLocationPermission();
        } else {
            // Starts live updates along with a 5-second fallback check, in case no position
            // arrives.
            callPositionUpdater();
            startHandlerForLocationCheck();
        }
    }

    /**
     * Returns previously saved location or null if there is no saved location.
     *
     * @return
     */
    public Location getSavedLocation() {
        Meldelio.evaluateEvent(this, "getSavedLocation", null);
        Location bestSavedLocation = null;

        // A coordinate that was never saved reads as 1000. For example, if a latitude of 45.5 is
        // stored but no longitude, the longitude reads as 1000 and the method returns null.
        float tmpLocation1 = sharedPreferences.getFloat(USER_LATITUDE, DEFAULT_GPS_COORDINATE_VALUE);
        float tmpLocation2 = sharedPreferences.getFloat(USER_LONGITUDE, DEFAULT_GPS_COORDINATE_VALUE);
        if (tmpLocation1 != DEFAULT_GPS_COORDINATE_VALUE && tmpLocation2 != DEFAULT_GPS_COORDINATE_VALUE) {
            // The provider name is only a label for the rebuilt Location.
            bestSavedLocation = new Location("shared_preferences_provider");
            bestSavedLocation.setLatitude(tmpLocation1);
            bestSavedLocation.setLongitude(tmpLocation2);
        }
        return bestSavedLocation;
    }

    /**
     * Save new location and update display.
     *
     * @param location
     */
    public void manageNewLocation(Location location) {
        Meldelio.evaluateEvent(this, "manageNewLocation", new Object[]{location});
        // Stored in the field first, because the null check in the 5-second fallback looks at
        // mLocation.
        mLocation = location;

        // Coordinates are narrowed to float before saving, so a saved position comes back with
        // less precision than it had.
        sharedPreferences.edit().putFloat(USER_LATITUDE, (float)mLocation.getLatitude()).apply();
        sharedPreferences.edit().putFloat(USER_LONGITUDE, (float)mLocation.getLongitude()).apply();

        // On tablets, the list is re-sorted by distance and the adapter receives the new position.
        if (ScreenUtils.isTablet(getActivity())) {
            refillStoresList(mLocation);
            mStoreListAdapter.setLocation(mLocation);
        }
        // mInfoWindowAdapter is created in onMapReady, so this line relies on the map being ready.
        mInfoWindowAdapter.setCurrentUserLocation(mLocation);
        // The view can be null once it has been unbound in onDestroyView.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        searchText.setText("", null);
        zoomOnNearestStore(location);
        if (mGeolocBtn != null) {
            // The coloured icon shows that a position has been applied.
            mGeolocBtn.setBackgroundResource(R.drawable.onboarding_icgeoloc_color);
        }
    }

    /**
     * Check that services are connected.
     *
     * @return
     */
    private boolean servicesConnected() {
        Meldelio.evaluateEvent(this, "servicesConnected", null);
        // Check that Google Play services is available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        // If Google Play services is available
        if (ConnectionResult.SUCCESS == resultCode) {
            return true;
        } else {
            Toast.makeText(getActivity(), getString(R.string.play_services_unavailable), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Meldelio.evaluateEvent(this, "onMarkerClick", new Object[]{marker});
        // Returning false keeps the map's default marker click behaviour: the camera centres on
        // the marker and its info window opens.
        return false;
    }

    /**
     * OnMarkerInformationClick Listener to save selected store in the user session.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Meldelio.evaluateEvent(this, "onInfoWindowClick", new Object[]{marker});
        trackerManager.sendTrackEvent("parcours 1ere commande", "choisir ce drive", "écran choix du drive");
        // The snippet must be a numeric identifier string; Integer.parseInt throws
        // NumberFormatException for any other text.
        Store store = storeManager.getStore(Integer.parseInt(marker.getSnippet()));
        Log.e(TAG, "selected STORE :: " + store.getName());

        // Stores the chosen shop ID in the session and saves the session.
        userManager.setShopId(store.getIdentifier());
        userManager.saveUserSession(userManager.getUserSession());


        // True when the support back stack has at least one entry. The value is passed along with
        // the broadcast that opens the loading step.
        boolean nextFragmentAlreadyAdded = getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0 ? false : true;
        getActivity().sendBroadcast(LoginActionReceiver.openLoading(nextFragmentAlreadyAdded));
    }

    /**
     * If needed, remove softkeyboard from screen.
     */
    public void closeSoftKeyboard() {
        Meldelio.evaluateEvent(this, "closeSoftKeyboard", null);
        // Without a view there is no window token to pass, so nothing is done.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        switch (v.getId()) {
            // The geolocation button is the only view that registers this listener.
            case R.id.choose_my_store_geoloc_btn:
                String locationProvider = getBestProvider();
                if (locationProvider == null) {
                    Log.e(TAG, "No provider available !");
                } else if (!isProviderEnabled(locationProvider)) {
                    // With the provider switched off, only a toast is shown and no location is
                    // requested.
                    Toast.makeText(getActivity(), R.string.deactivated_geolocation, Toast.LENGTH_SHORT).show();
                } else {
                    // The loading overlay stays visible until manageNewLocation hides it.
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    zoomOnNearestStoreFromUserLocation();
                }
                break;
        }
    }

    /**
     * Set when the pending permission request came from zoomOnNearestStoreFromUserLocation, and
     * cleared when permission is granted. Requests made by the 5-second check leave it false, so a
     * grant from those goes to the last-known-location path.
     */
    boolean permissionAskedForPositionUpdater = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Meldelio.evaluateEvent(this, "onRequestPermissionsResult", new Object[]{new Integer(requestCode), permissions, grantResults});
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // Either result will do: ACCESS_FINE_LOCATION, then ACCESS_COARSE_LOCATION in the
                // order requested by askForLocationPermission.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    // The flag decides whether a grant starts live updates or only reads the last
                    // known position.
                    if (permissionAskedForPositionUpdater) {
                        permissionAskedForPositionUpdater = false;
                        callPositionUpdater();
                        startHandlerForLocationCheck();
                    } else {
                        String locationProvider = getBestProvider();
                        if (locationProvider != null) {
                            useLastKnownLocation(locationProvider);
                        }
                    }
                }
            }
        }
    }

    private void callPositionUpdater() {
        Meldelio.evaluateEvent(this, "callPositionUpdater", null);
        mPositionUpdater.updateLocation(new IPositionUpdater.UpdateLocationDelegate() {
            @Override
            public void currentLocation(Location location) {
                Meldelio.evaluateEvent(this, "currentLocation", new Object[]{location});
                // The callback can arrive after the fragment has detached; in that case the
                // position is ignored.
                if (getActivity() != null) {
                    Log.d(TAG, "New update from location: " + location);
                    manageNewLocation(location);
                }
            }
        });
    }

    private void startHandlerForLocationCheck() {
        Meldelio.evaluateEvent(this, "startHandlerForLocationCheck", null);
        // The Handler posts to the looper of the calling thread. After 5000 ms, it acts only if no
        // position has been applied yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Meldelio.evaluateEvent(this, "run", null);
                if (mLocation == null) {
                    String locationProvider = getBestProvider();
                    if (locationProvider == null) {
                        Log.e(TAG, "No provider available !");
                    } else {
                        boolean isPermissionGranted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        isPermissionGranted = isPermissionGranted || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        if (!isPermissionGranted) {
                            // Requested without setting permissionAskedForPositionUpdater, so a
                            // grant leads to useLastKnownLocation.
                            askForLocationPermission();
                        } else {
                            useLastKnownLocation(locationProvider);
                        }
                    }
                }
            }
        }, 5000);
    }

    /**
     * Tries the provider's last known position first, then the saved preferences. If neither gives
     * a position and the fragment is still attached, it starts the live request again.
     */
    private void useLastKnownLocation(String locationProvider) {
        Meldelio.evaluateEvent(this, "useLastKnownLocation", new Object[]{locationProvider});
        Location location = null;

        boolean isPermissionGranted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        isPermissionGranted = isPermissionGranted || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // getLastKnownLocation needs location permission, so it is only called when permission is
        // held.
        if (isPermissionGranted) {
            location = mLocationManager.getLastKnownLocation(locationProvider);
        }

        if (location != null) {
            Log.d(TAG, "Using last known location: " + location);
            manageNewLocation(location);
        } else {
            Log.d(TAG, "We don't know last used location, trying to get saved location");
            Location savedLocation = getSavedLocation();
            if (savedLocation != null) {
                manageNewLocation(savedLocation);
            } else if (isAdded() && !isRemoving()) {
                mLoadingLayout.setVisibility(View.VISIBLE);
                zoomOnNearestStoreFromUserLocation();
            }
        }
    }

    /**
     * Requests the fine and then the coarse location permission, in that order, under request code
     * 1. onRequestPermissionsResult accepts a grant in either slot.
     */
    private void askForLocationPermission() {
        Meldelio.evaluateEvent(this, "askForLocationPermission", null);
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            String[] permissionToRequests = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            requestPermissions(permissionToRequests, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }



    /**
     * Provides the search box suggestions: matching cities plus the cities of matching stores,
     * ordered by zip code.
     */
    private class CityAdapter extends HolderAdapter<City> implements Filterable {

        private CityAdapter(LayoutInflater inflater) {
            // The factory creates a new CityHolder each time the adapter asks for one.
            super(inflater, new Factory<Holder<City>>() {
                @Override
                public Holder<City> create() {
                    Meldelio.evaluateEvent(this, "create", null);
                    return new CityHolder();
                }
            });

        }

        @Override
        public Filter getFilter() {
            Meldelio.evaluateEvent(this, "getFilter", null);
            return new Filter() {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Meldelio.evaluateEvent(this, "publishResults", new Object[]{constraint, results});
                    List<City> listOfCities = (List<City>)results.values;
                    CityAdapter.this.clear();
                    if (listOfCities != null) {
                        Collections.sort(listOfCities, new Comparator<City>() {
                            @Override
                            public int compare(City lhs, City rhs) {
                                Meldelio.evaluateEvent(this, "compare", new Object[]{lhs, rhs});
                                // Zip codes are compared as strings, just as stores are sorted in
                                // this fragment.
                                return lhs.getZipcode().compareTo(rhs.getZipcode());
                            }
                        });

                        CityAdapter.this.addAll(listOfCities);
                    }
                    CityAdapter.this.notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Meldelio.evaluateEvent(this, "performFiltering", new Object[]{constraint});
                    FilterResults filterResults = new FilterResults();
                    // At least 3 characters are needed. Shorter input returns results with null
                    // values, which clears the suggestions.
                    if (constraint != null && constraint.length() > 2) {

                        // For example, "Saint Étienne" becomes "Saint-Etienne" for the city search
                        // and "Saint Etienne" for the store search.
                        String replacedConstraint = replaceSpecialChars(constraint.toString());
                        List<Store> foundStores = storeManager.searchCities(replacedConstraint.replace("-", " "));
                        List<City> foundCities = cityManager.searchCities(replacedConstraint);
                        // Adds the cities of matching stores to the list, skipping any city that
                        // is already in it.
                        foundCities = cityManager.addCityToListIfItDoesNotExist(foundCities, cityManager.convertStoreToCity(foundStores));

                        filterResults = new FilterResults();
                        filterResults.values = foundCities;
                        filterResults.count = foundCities.size();
                    }
                    return filterResults;
                }

                private String replaceSpecialChars(String constraint) {
                    Meldelio.evaluateEvent(this, "replaceSpecialChars", new Object[]{constraint});
                    // Spaces become hyphens, and NFD normalisation splits each accented letter
                    // into its base letter and a combining mark, which the regex then removes.
                    return Normalizer.normalize(constraint.replace(" ", "-"), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                }
            };
        }
    }

    /**
     * getView inflates a new text cell on each call, and setContent then fills the cell that was
     * inflated last.
     */
    private class CityHolder implements Holder<City> {

        TextView cityView;

        @Override
        public View getView(LayoutInflater inflater, ViewGroup parent, City city) {
            cityView = (TextView)inflater.inflate(R.layout.cell_city, null);
            return cityView;
        }

        @Override
        public void setContent(City city) {
            Meldelio.evaluateEvent(this, "setContent", new Object[]{city});
            // Shows the zip code first, then the name; for example, zip "12345" and name "Town"
            // give "12345 - Town".
            String content = String.format("%s - %s", city.getZipcode(), city.getName());
            cityView.setText(content);
        }
    }

}
