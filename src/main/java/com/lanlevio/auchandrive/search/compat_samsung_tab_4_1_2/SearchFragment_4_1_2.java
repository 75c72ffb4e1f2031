/*
 * Shows the products and shelf categories that match a search string passed in the fragment
 * arguments. After the views are set up, loadView reads the string and runs a remote search when
 * the network is connected; every outcome of that search leads to localSearch, and without a
 * connection localSearch runs directly. localSearch stores its results in findedProduct and either
 * shows them or, for large results on layouts without a category list, hides them. It then always
 * chains into searchPossibleCategories. Whether categoryListView exists decides where category
 * rows go: into its adapter, or as child views of the footer under the product list.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productlist.SortableProductListFragment;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;
import fr.lanlevio.datamanager.manager.search.actions.SearchCallback;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment permettant la recherche de produit
 */
public class SearchFragment_4_1_2 extends SortableProductListFragment {

    /**
     * Result-count threshold: when a local search returns 40 or more products and there is no
     * category list, the products are held back so the categories are presented first; 39 results
     * would be shown at once.
     */
    private static final int MAX_PRODUCT = 40;
    public static final String TAG = "SearchFragment";
    /**
     * Bundle key written by newSearchInstance and read back in loadView; without it no search is
     * started.
     */
    public static final String PARAM_SEARCH = "search";

    @Inject
    TrackerManager trackerManager;

    /**
     * Filled from the arguments in loadView and read later by the search callbacks, the tracking
     * events and the result titles.
     */
    private String searchStr;
    /**
     * Liste des produits trouvé par la recherche
     */
    private List<Product> findedProduct;

    /**
     * Created only when the layout has a category list; otherwise it stays null and is never used.
     */
    private HolderAdapter<Category> adapterTab;

    /**
     * Used in two ways: the adapter builds category rows through it, and searchPossibleCategories
     * builds rows manually to add them into the footer.
     */
    private Factory<Holder<Category>> categoryFactory;

    /**
     * Gestionnaire de recherche injecté
     */
    @Inject
    AuchanDriveSearchManager searchManager;

    private ListView listView;

    /**
     * Inflated once per view and holds the progress bar, the no-result text and, without a
     * category list, the category rows themselves. It is the footer of the product list or the
     * header of the category list.
     */
    private LinearLayout footer;
    /**
     * A non-null value selects the layout with a separate category list and changes the branches
     * taken in loadView, the click tracking and searchPossibleCategories.
     */
    private ListView categoryListView;
    private View filterView;
    private View progressBar;

    /**
     * Retourne une nouvelle instance de ce fragment
     *
     * @param searchStr La chaine à rechercher
     * @return Une nouvelle instance de ce fragment
     */
    public static SearchFragment_4_1_2 newSearchInstance(String searchStr) {

        // The search string goes into the arguments rather than a field, so the fragment can read
        // it again if the system recreates it.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SEARCH, searchStr);

        SearchFragment_4_1_2 fragment = new SearchFragment_4_1_2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because loadView and the search tasks
        // use trackerManager and searchManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_search_4_1_2, container, false);
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // The inherited initialisation runs first; loadView then uses inherited members such as
        // tvProductListTitle and the product adapter.
        initializeView(v, true, false, false, savedInstanceState, false);
        loadView(v);
    }

    /**
     * Charge la vue
     *
     * @param v la vue inflaté
     */
    private void loadView(View v) {

        if (tvProductListTitle != null) {
            tvProductListTitle.setVisibility(View.VISIBLE);
        }

        listView = (ListView) v.findViewById(R.id.lv_product_list);
        filterView = v.findViewById(R.id.product_list_filter);
        // Layouts without the regular filter id fall back to this second container, so filterView
        // is looked up by either id.
        if (filterView == null) {
            filterView = v.findViewById(R.id.filter_view_container_tablet);
        }
        // listView is passed only for layout parameters; attachToRoot is false and the footer is
        // attached further down to one of the two lists.
        footer = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(R.layout.widget_search_possible_categories_4_1_2, listView, false);
        progressBar = footer.findViewById(R.id.search_progress_bar);

        // getView inflates the row and caches its text views, and setContent fills them, so
        // getView must be called before setContent on the same holder.
        categoryFactory = new Factory<Holder<Category>>() {
            @Override
            public Holder<Category> create() {
                return new Holder<Category>() {
                    View view;
                    TextView titleTxtv, subTitleTxtv, countTv;

                    @Override
                    public View getView(LayoutInflater inflater, ViewGroup parent, final Category category) {
                        view = inflater.inflate(R.layout.search_possible_category_view, parent, false);
                        titleTxtv = (TextView) view.findViewById(R.id.possible_category_title);
                        subTitleTxtv = (TextView) view.findViewById(R.id.possible_category_subcategory);
                        countTv = (TextView) view.findViewById(R.id.possible_category_count);
                        return view;
                    }

                    @Override
                    public void setContent(final Category category) {
                        // The category is expected to have a parent, because the parent's name is
                        // read directly for the subtitle.
                        subTitleTxtv.setText(String.format(getString(R.string.search_cat_name), shelvesManager.getParent(category).getName(), category.getName()));

                        Collection<Category> subCategories = shelvesManager.getSubCategories(category);
                        //si sous-catégories : affichage
                        if (subCategories != null && !subCategories.isEmpty()) {
                            countTv.setText(String.valueOf(subCategories.size()));
                            MessageFormat mediaMessageFormat = new MessageFormat(getString(R.string.search_cat_title));
                            titleTxtv.setText(mediaMessageFormat.format(new Object[]{subCategories.size()}));
                        }
                        //sinon, affichage du nombre de produits de la catégorie
                        else {
                            Collection<Product> productsByCategory = shelvesManager.getProductsByCategory(category);
                            countTv.setText(String.valueOf(productsByCategory.size()));
                            MessageFormat mediaMessageFormat = new MessageFormat(getString(R.string.search_product_title));
                            titleTxtv.setText(mediaMessageFormat.format(new Object[]{productsByCategory.size()}));
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tracked value is the row count of whichever list is present,
                                // as reported by the list's adapter after any header or footer was
                                // added.
                                int i = categoryListView != null ? categoryListView.getAdapter().getCount() : listView.getAdapter().getCount();
                                trackerManager.sendTrackEvent("Recherche", "Rayon", category.getName(), i);
                                // Opening the shelf is delegated to a broadcast carrying the
                                // category identifier.
                                getActivity().sendBroadcast(MainActionReceiver.openShelves(category.getIdentifier()));
                            }
                        });
                    }
                };
            }
        };

        // Without a category list, the footer sits under the product list; with one, it becomes
        // the category list's header above the adapter rows.
        categoryListView = (ListView) v.findViewById(R.id.search_cat_list_view);
        if (categoryListView == null) {
            listView.addFooterView(footer);
        } else {
            adapterTab = new HolderAdapter<>(LayoutInflater.from(getActivity()), categoryFactory, true);
            categoryListView.addHeaderView(footer);
            categoryListView.setAdapter(adapterTab);
        }

        // Nothing is searched when the argument is missing, and the lists stay empty.
        if (getArguments() != null && getArguments().containsKey(PARAM_SEARCH)) {
            searchStr = getArguments().getString(SearchFragment_4_1_2.PARAM_SEARCH);
            // Connectivity is checked once here; offline, the remote step is skipped entirely.
            if (NetworkUtils.isConnected(getActivity())) {
                wsSearch(searchStr);
            } else {
                localSearch(searchStr);
            }
        }
    }

    /**
     * Recherche une liste de catégories possible à partir de la chaine recherchée
     *
     * @param search la chaine recherchée
     */
    private void searchPossibleCategories(String search) {
        // The category lookup runs in the background, and the results are applied on the UI thread
        // in onPostExecute.
        new AsyncTask<String, Void, List<Category>>() {
            @Override
            protected List<Category> doInBackground(String... name) {
                return searchManager.getPossibleCategories(name[0]);
            }

            @Override
            protected void onPostExecute(List<Category> list) {
                // The view may be gone by the time the lookup returns, so no view is touched once
                // the fragment has no activity.
                if (isDetached() || getActivity() == null) {
                    return;
                }

                // The progress bar in the footer is hidden whatever the outcome.
                progressBar.setVisibility(View.GONE);
                if (categoryListView != null) {
                    adapterTab.addAll(list);
                    // With a category list, only the empty case needs the footer message; the rows
                    // come from the adapter.
                    if (list.isEmpty()) {
                        footer.setVisibility(View.VISIBLE);
                        ((TextView) footer.findViewById(R.id.no_result)).setText(getString(R.string.scan_no_result_category));
                    }
                } else {

                    // Without a category list and with no categories, held-back products are shown
                    // after all: 45 products and no category display all 45 and hide the footer.
                    if (list.isEmpty()) {
                        if (findedProduct != null && !findedProduct.isEmpty()) {
                            showProducts();
                            footer.setVisibility(View.GONE);
                        } else {
                            footer.setVisibility(View.VISIBLE);
                            ((TextView) footer.findViewById(R.id.no_result)).setText(getString(R.string.scan_no_result));
                        }
                    } else {
                        // Each row is built straight from the factory and appended to the footer,
                        // outside any adapter.
                        for (Category category : list) {
                            Holder<Category> holder = categoryFactory.create();
                            View view = holder.getView(LayoutInflater.from(getActivity()), footer, category);
                            holder.setContent(category);
                            footer.addView(view);
                        }

                        // A hidden filter means the products were held back, so the title reports
                        // the category count instead: 50 products and 2 categories give a title
                        // formatted with the search and 2.
                        if (filterView.getVisibility() != View.VISIBLE) {

                            String str = MessageFormat.format(getResources().getString(R.string.entete_res_recherche_cat), search, list.size());
                            tvProductListTitle.setText(str);
                        }
                    }

                }
                // Refreshes the product adapter so the list picks up any footer or content changes
                // made above.
                adapter.notifyDataSetChanged();
            }
        }.execute(search);
    }

    /**
     * Recherche la liste de produit à partir du moteur de recherche local
     *
     * @param search la chaine recherché
     */
    private void localSearch(String search) {
        new AsyncTask<String, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(String... name) {
                // Runs the local search engine off the UI thread.
                return searchManager.search(name[0]);
            }

            @Override
            protected void onPostExecute(List<Product> listProduct) {

                if (isDetached() || getActivity() == null) {
                    return;
                }
                // Kept so searchPossibleCategories can still show these products later if no
                // category is found.
                findedProduct = listProduct;
                // The threshold applies only without a category list; with one, all results are
                // shown however many there are.
                if (listProduct.size() >= MAX_PRODUCT && categoryListView == null) {
                    filterView.setVisibility(View.GONE);
                    // The filter header is removed only when one was created.
                    if (filterHeaderHandler != null) {
                        listView.removeHeaderView(filterHeaderHandler.getHeaderView());
                    }
                } else {
                    // Search tracking happens only when the products are actually displayed here.
                    trackerManager.sendTrackEvent("Recherche", "Produits", searchStr, listProduct.size());
                    showProducts();
                }

                // Categories are always looked up next, using the stored search string.
                searchPossibleCategories(searchStr);
            }
        }.execute(search);
    }

    /**
     * Lance la recherche de produit par l'intermédiaire du service de recherche,
     * puis la recherche locale quel que soit le résultat
     *
     * @param search la chaine recherché
     */
    private void wsSearch(final String search) {
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... name) {
                // Each callback, including no result and error, leads to the same local search, so
                // the displayed list always comes from searchManager.search.
                searchManager.searchAction(search, new SearchCallback() {
                    @Override
                    public void onSearchDeepLink(String barcode) {
                        localSearch(searchStr);
                    }

                    @Override
                    public void onSearchResult(LinkedHashMap<String, Integer> idProducts) {
                        localSearch(searchStr);
                    }

                    @Override
                    public void onNoResult() {
                        localSearch(searchStr);
                    }

                    @Override
                    public void onError(Exception e) {
                        localSearch(searchStr);
                    }
                });
                return null;
            }
        }.execute(search);
    }

    /**
     * Affiche les produits sur la liste véritable
     */
    private void showProducts() {
        // findedProduct must already be set, since its size is read for the title; the title is
        // formatted with the search string and that count.
        setContent(findedProduct);
        String str = MessageFormat.format(getResources().getString(R.string.entete_res_recherche), searchStr, findedProduct.size());
        tvProductListTitle.setText(str, TextView.BufferType.SPANNABLE);
    }


}
