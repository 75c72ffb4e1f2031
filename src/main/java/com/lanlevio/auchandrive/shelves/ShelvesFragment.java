/*
 * Builds and drives the shelf browser: a top level made of the root's sub-categories plus a group
 * of selection categories, and a second list of sub-categories reached by tapping, with a
 * breadcrumb that tracks the path. Tablets show the top level in a ListView fed by a
 * MultiCategoryHolderAdapter, while phones show a three-column RecyclerView grid built from
 * allCategories. Every tap goes through onCategoryClick, which either broadcasts an intent to open
 * a product list or fades between the two containers and loads children through async tasks, then
 * updates the breadcrumb. The breadcrumb state is saved in onStop and onSaveInstanceState and
 * restored in onCreateView. A pending category id or scroll request is applied by
 * refreshCurrentCategory when an OnRefreshCurrentCategoryEvent arrives on the default EventBus.
 */
package com.lanlevio.auchandrive.shelves;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkType;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.FragmentNavigation;
import com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.ProductListTabletActionReceiver;
import com.lanlevio.auchandrive.shelves.asynctasks.SortCategoriesAsyncTask;
import com.lanlevio.auchandrive.shelves.asynctasks.SortMultiCategoriesAsyncTask;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.ParentFragment;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for both ListViews, as the breadcrumb listener and as the
 * ShelvesAdapter callback, so every navigation path ends in onCategoryClick or onCategoryClicked.
 */
public class ShelvesFragment extends BaseFragment implements AdapterView.OnItemClickListener, BreadcrumbHelper.BreadcrumbClickListener, FragmentNavigation, ParentFragment, ShelvesAdapterInterface {

    public static final String TAG = "ShelvesFragment";
    private static final String EXPRESS_COURSES = "528162";
    private static final String PRODUCT_REGION = "630962";
    private static final String MOINS_CHERS = "41360";
    private static final String NOUVEAUTE = "0N";
    private static final String BOUTIQUE = "0B";
    /**
     * Root children whose ids are in CATEGORY_SELECTION are removed from the shelf list and shown
     * in the selection group as themselves.
     */
    private static final List<String> CATEGORY_SELECTION = Arrays.asList(PRODUCT_REGION, MOINS_CHERS, NOUVEAUTE);
    /**
     * Root children whose ids are in CATEGORY_SELECTION_DEPLOYED are also removed from the shelf
     * list, but the selection group receives their sub-categories instead of the categories
     * themselves.
     */
    private static final List<String> CATEGORY_SELECTION_DEPLOYED = Arrays.asList(BOUTIQUE, EXPRESS_COURSES);

    /**
     * All injected fields stay null until onCreate runs the injection, so nothing that uses them
     * may run earlier.
     */
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    ArrayListManager arrayListManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    TopCartManager topCartManager;
    @Inject
    AuchanDriveConfig config;
    @Inject
    MonetizationManager monetizationManager;

    private View shelvesListViewContainer;
    private ListView shelvesListView;
    private ListView topShelvesListView;
    private RecyclerView topShelvesRv;
    private HolderAdapter<Category> subCategoryHolderAdapter;
    private BreadcrumbHelper breadcrumbHelper;
    /**
     * Holds the breadcrumb state captured in onStop. onCreateView uses it when the view is rebuilt
     * on the same instance and no instance-state bundle is passed.
     */
    private Bundle savedState;
    /**
     * Membership in this list decides which holder factory renders a Category, and on phones it
     * also decides which categories can become shops.
     */
    private ArrayList<Category> selectionCategories;
    private boolean isTablet;
    /**
     * Filled only on phones and null on tablets. The span lookup and scrollUntilOnTop read it by
     * position, so its order is the order of the grid.
     */
    private ArrayList<Category> allCategories;
    private ShelvesAdapter shelvesAdapter;
    /**
     * Registered with the activity in onResume and unregistered in onPause.
     */
    @Inject
    @Named(TAG)
    Collection<AbstractActionReceiver> actionReceivers;
    /**
     * A tracking runnable that setMenuVisibility parks here when the fragment is not yet visible,
     * so onViewCreated can run it later.
     */
    private Runnable onViewCreatedListener;
    /**
     * Rows of the tablet top list: a header string at index 0, followed by selectionCategories.
     * scrollUntilOnTop looks up indices in this list.
     */
    private ArrayList<Object> topCartData;
    private boolean scrollToSelection;
    /**
     * The breadcrumb root, with identifier "0". getCategory("0") returns this same instance, so
     * equals checks against it in onCategoryClick match.
     */
    private Category rootCat = new Category("0");

    /**
     * The id of a category to open once data is ready. Null means nothing is pending, and
     * refreshCurrentCategory resets it to null after use.
     */
    private String categoryToLoad = null;
    private ProgressBar shelvesPb;

    public static final Fragment newInstance() {
        return new ShelvesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, which reads shelvesManager and config straight away.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_shelves, container, false);
        shelvesPb = (ProgressBar) fragmentView.findViewById(R.id.fragment_shelves_pb);

        // Picks the top-level widget for the whole fragment: the ListView on tablets, the
        // RecyclerView grid otherwise.
        isTablet = ScreenUtils.isTablet(getContext());

        // Leaves a crash-report breadcrumb that names the list being set up, so a crash during
        // inflation can be traced to it.
        Crashlytics.setString("last_list_loaded", "shelves_top_list");
        Crashlytics.log("Loaded shelves_top_list");

        topShelvesListView = (ListView) fragmentView.findViewById(R.id.shelves_top_list);
        topShelvesRv = (RecyclerView) fragmentView.findViewById(R.id.shelves_top_rv);

        // Only the container that fits the device class is made visible here, and onCategoryClick
        // later toggles the same one.
        if (isTablet) {
            topShelvesListView.setVisibility(View.VISIBLE);
        } else {
            // The grid's size does not depend on its content, so fixed-size mode lets the
            // RecyclerView skip full relayouts when items change.
            topShelvesRv.setHasFixedSize(true);
            topShelvesRv.setVisibility(View.VISIBLE);
        }

        final int listId = R.id.shelves_list;
        Logger.d("CRASHINFO", "shelves_list: " + listId);
        Crashlytics.setString("last_list_loaded", "shelves_list");
        Crashlytics.log("Loaded shelves_list");
        shelvesListView = (ListView) fragmentView.findViewById(listId);
        shelvesListViewContainer = fragmentView.findViewById(R.id.shelves_list_container);

        LinearLayout breadcrumb = (LinearLayout) fragmentView.findViewById(R.id.shelves_breadcrumb);
        breadcrumbHelper = new BreadcrumbHelper(breadcrumb, inflater, rootCat);
        // Only a fresh start with neither bundle queues "0", so the first refresh event resets the
        // breadcrumb to the root. A recreated view keeps the restored breadcrumb instead.
        if (savedState == null && savedInstanceState == null) {
            categoryToLoad = "0";
        }

        // Adapter for the second-level list. Each row is a SubCategoryHolder, and the list is
        // refilled by SortCategoriesAsyncTask after being cleared.
        subCategoryHolderAdapter = new HolderAdapter<>(inflater, new Factory<Category>() {
            @Override
            public Holder<Category> create() {
                return new SubCategoryHolder(config, ShelvesFragment.this.getActivity());
            }
        });

        shelvesListView.setAdapter(subCategoryHolderAdapter);
        shelvesListView.setOnItemClickListener(this);

        // Copied into a mutable list because the loop below removes entries.
        ArrayList<Category> subCategories = new ArrayList<>();
        subCategories.addAll(shelvesManager.getSubCategories(rootCat));

        // Walks backwards so a removal never shifts indices not yet visited. For example, with 5
        // items, removing index 3 leaves indices 0 to 2 where they were.
        for (int i = subCategories.size() - 1; i >= 0; i--) {
            // Drops root children with no products anywhere below them, tags ordinary shelves as
            // SHELVES, and drops any id that belongs to either selection list.
            if (shelvesManager.getAllProductOfSubCategories(subCategories.get(i)).size() == 0) {
                subCategories.remove(i);
            } else if (!CATEGORY_SELECTION.contains(subCategories.get(i).getIdentifier()) && !CATEGORY_SELECTION_DEPLOYED.contains(subCategories.get(i).getIdentifier())) {
                subCategories.get(i).setCategoryType(Category.CATEGORY_TYPE.SHELVES);
            } else {
                subCategories.remove(i);
            }

        }

        // Selection ids that getCategory cannot resolve, which return null, are skipped silently.
        selectionCategories = new ArrayList<>();
        for (String identifier : CATEGORY_SELECTION) {
            Category category = getCategory(identifier);
            if (category != null) {
                selectionCategories.add(category);
            }
        }

        // Each deployed id adds its children, not itself. An unresolved id adds nothing.
        for (String identifier : CATEGORY_SELECTION_DEPLOYED) {
            Category category = getCategory(identifier);
            if (category != null) {
                Collection<Category> selectionCategoriesList = shelvesManager.getSubCategories(category);
                selectionCategories.addAll(selectionCategoriesList);
            }
        }

        // In the grid, the separator spans all 3 columns so it sits on its own row, and every
        // other cell takes 1 column. The lookup reads allCategories lazily, and that list is
        // filled further down before the adapter is attached.
        if (!ScreenUtils.isTablet(getContext())) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            topShelvesRv.setLayoutManager(manager);

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (allCategories.get(position).getCategoryType() == Category.CATEGORY_TYPE.SHOP_SEPARATOR) {
                        return 3;
                    }

                    return 1;
                }
            });

        }

        // The three factories' canCreate tests do not overlap: a Category outside the selection
        // gets MainCategoryHolder, a String gets a separator cell, and a Category inside the
        // selection gets a plain text cell.
        List<TypedFactory> holderFactories = Arrays.asList(
                new TypedFactory<Category>() {
                    @Override
                    public TypedHolder<Category> create() {
                        return new MainCategoryHolder(getActivity(), selectionCategories);
                    }

                    @Override
                    public boolean canCreate(Object object) {
                        return object instanceof Category && !selectionCategories.contains(object);
                    }
                },
                new TypedFactory<String>() {
                    @Override
                    public TypedHolder<String> create() {
                        return new TypedHolder<String>() {
                            @Override
                            public View getView(LayoutInflater inflater, ViewGroup container, String content) {
                                // The separator cell is a static layout, so the string content is
                                // ignored here and in setContent.
                                return inflater.inflate(R.layout.cell_shelves_separator, container, false);
                            }

                            @Override
                            public void setContent(String content) {
                            }

                            @Override
                            public boolean canHandle(Object object) {
                                return object instanceof String;
                            }
                        };
                    }

                    @Override
                    public boolean canCreate(Object object) {
                        return object instanceof String;
                    }
                },
                new TypedFactory<Category>() {
                    @Override
                    public TypedHolder<Category> create() {
                        return new TypedHolder<Category>() {
                            // Set in getView. setContent writes to it, so it relies on getView
                            // having run first on this holder.
                            public TextView catTv;

                            @Override
                            public View getView(LayoutInflater inflater, ViewGroup container, Category content) {
                                catTv = (TextView) inflater.inflate(R.layout.cell_shelves_selection, container, false);
                                return catTv;
                            }

                            @Override
                            public void setContent(Category object) {
                                // The name doubles as the accessibility description so screen
                                // readers announce the category.
                                catTv.setText(object.getName());
                                catTv.setContentDescription(object.getName());
                            }

                            @Override
                            public boolean canHandle(Object object) {
                                return object instanceof Category && selectionCategories.contains(object);
                            }
                        };
                    }

                    @Override
                    public boolean canCreate(Object object) {
                        return object instanceof Category && selectionCategories.contains(object);
                    }
                }
        );

        // On tablets this adapter backs the top ListView. On phones it is still handed to the sort
        // task, but no view displays it.
        MultiCategoryHolderAdapter adapter = new MultiCategoryHolderAdapter<>(inflater, holderFactories);


        // Tablets are wired here and are done. Phones go on to assemble the grid's item list by
        // hand.
        if (isTablet) {
            topShelvesListView.setAdapter(adapter);
            topShelvesListView.setOnItemClickListener(this);
        } else {

            allCategories = new ArrayList<>();

            // Only selection categories whose ids appear in the switch become shops. Each one gets
            // a fixed order and the SHOP type, and any other selection category is left out of the
            // grid.
            ArrayList<Category> shops = new ArrayList<>();
            for (Category cat : selectionCategories) {
                switch (cat.getIdentifier()) {
                    case NOUVEAUTE:
                        cat.setOrder(1);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case "3622612":
                        cat.setOrder(2);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case "4636767":
                        cat.setOrder(3);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case "10637684":
                        cat.setOrder(4);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case "":
                        cat.setOrder(5);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        // pas de break : on continue sur le cas suivant
                    case "6831514":
                        cat.setOrder(6);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case PRODUCT_REGION:
                        cat.setOrder(7);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                    case MOINS_CHERS:
                        cat.setOrder(8);
                        cat.setCategoryType(Category.CATEGORY_TYPE.SHOP);
                        shops.add(cat);
                        break;
                }

            }

            // Sorts shops by ascending order, so NOUVEAUTE, with order 1, comes before
            // MOINS_CHERS, with order 8.
            Collections.sort(shops, new Comparator<Category>() {
                @Override
                public int compare(Category c1, Category c2) {
                    return c1.getOrder() < c2.getOrder() ? -1 : 1;
                }
            });

            // A synthetic tile with no backing category. onCategoryClicked recognises its
            // identifier and posts a deep link instead of navigating.
            Category shelveCatPromo = new Category();
            shelveCatPromo.setIdentifier("SHELVES_PROMOS");
            shelveCatPromo.setName(getString(R.string.shelves_promos));
            shelveCatPromo.setCategoryType(Category.CATEGORY_TYPE.SHELVES);
            allCategories.add(shelveCatPromo);

            // The second synthetic tile, handled the same way through its SHELVES_FREQUENT
            // identifier.
            Category shelveCatFastCart = new Category();
            shelveCatFastCart.setIdentifier("SHELVES_FREQUENT");
            shelveCatFastCart.setName(getString(R.string.shelves_frequent));
            shelveCatFastCart.setCategoryType(Category.CATEGORY_TYPE.SHELVES);
            allCategories.add(shelveCatFastCart);

            // Final grid order: promos, frequent, the shelf categories, the separator, then the
            // shops. With 4 shelves the separator lands at index 6.
            allCategories.addAll(subCategories);

            Category shopSeparator = new Category();
            shopSeparator.setIdentifier("SHOP_SEPARATOR");
            shopSeparator.setName(getString(R.string.shelves_separator_boutiques));
            shopSeparator.setCategoryType(Category.CATEGORY_TYPE.SHOP_SEPARATOR);
            allCategories.add(shopSeparator);

            allCategories.addAll(shops);

            // ShelvesAdapter reports taps back through onCategoryClicked on this fragment.
            shelvesAdapter = new ShelvesAdapter(allCategories, this);

            topShelvesRv.setAdapter(shelvesAdapter);

        }


        // The tablet rows: the selection header string followed by every selection category. The
        // same list goes to the sort task together with the adapter, the progress bar and the
        // shelf categories.
        topCartData = new ArrayList<>();
        topCartData.add(getString(R.string.shelves_selection));
        topCartData.addAll(selectionCategories);

        SortMultiCategoriesAsyncTask task = new SortMultiCategoriesAsyncTask(shelvesManager, adapter, shelvesPb, subCategories, topCartData);
        task.execute();

        // A live instance-state bundle takes priority over the one kept from onStop. Both are null
        // on a fresh start.
        breadcrumbHelper.restoreState(savedInstanceState != null ? savedInstanceState : savedState);
        breadcrumbHelper.setListener(this);

        // If the restored path is deeper than the root, the second-level list is shown directly
        // with the current category's children, and the top container is hidden.
        if (!breadcrumbHelper.getCurrentCategory().equals(rootCat)) {

            Collection<Category> currentSubCategories = shelvesManager.getSubCategories(breadcrumbHelper.getCurrentCategory());
            subCategoryHolderAdapter.clear();

            SortCategoriesAsyncTask subTask = new SortCategoriesAsyncTask(shelvesManager, subCategoryHolderAdapter, currentSubCategories);
            subTask.execute();


            shelvesListViewContainer.setVisibility(View.VISIBLE);
            if (isTablet) {
                topShelvesListView.setVisibility(View.GONE);
            } else {
                topShelvesRv.setVisibility(View.GONE);

            }
        }

        // DeviceEnum is read from resources and is a separate check from ScreenUtils.isTablet.
        // Only the DeviceEnum.tablet value enables the behaviours below.
        DeviceEnum deviceEnum = DeviceEnum.fromResource(this.getActivity().getResources());

        boolean isTabletPortrait = DeviceEnum.tablet.equals(deviceEnum);

        // Row highlighting is turned off unless DeviceEnum reports tablet. changeSubListContent
        // checks rows only in that case.
        if (!isTabletPortrait) {
            shelvesListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        }

        // Paired with the unregister call in onDestroyView, so each view lifetime has exactly one
        // subscription.
        EventBus.getDefault().register(this);

        // Starts the background load of the promo own-selection so that its product list is opened
        // next to the shelves.
        if (isTabletPortrait) {
            openOwnSelection(null);
        }

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers listen only while the fragment is resumed. setup gives each one the activity
        // and the child fragment manager it needs to act.
        for (AbstractActionReceiver actionReceiver : this.actionReceivers) {
            getActivity().registerReceiver(actionReceiver, actionReceiver.getFilter());
            actionReceiver.setup(getActivity(), getChildFragmentManager());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so every receiver registered there is released here.
        for (AbstractActionReceiver actionReceiver : this.actionReceivers) {
            getActivity().unregisterReceiver(actionReceiver);
        }
    }

    /**
     * Takes a category id, not a Category. It is resolved later by refreshCurrentCategory.
     */
    public void setCategoryToLoad(String categoryToLoad) {
        this.categoryToLoad = categoryToLoad;
    }

    /**
     * A one-shot flag that refreshCurrentCategory consumes.
     */
    public void setScrollToSelection() {
        this.scrollToSelection = true;
    }

    /**
     * Resolves the pending id, then walks parents up to the root, prepending each one so the list
     * reads top-down. For example, category C with parent B and grandparent A under the root gives
     * [A, B, C]. On tablets it also broadcasts the product list for the category, and a leaf is
     * replaced by its parent so the breadcrumb shows the list that contains it.
     */
    public void refreshCurrentCategory() {
        if (categoryToLoad != null) {
            Category categoryKey = getCategory(categoryToLoad);

            // For an unknown id the method returns early, so categoryToLoad stays set and any
            // pending scroll request is not run.
            if (categoryKey == null) {
                return;
            }

            if (ScreenUtils.isTablet(getActivity())) {
                getActivity().sendBroadcast(ProductListActionReceiver.openProductListIntent(categoryKey, ""));
                if (categoryKey.isHasProducts()) {
                    categoryKey = shelvesManager.getParent(categoryKey);
                }
            }

            ArrayList<Category> categories = new ArrayList<>();
            // The walk stops at the root, which is never added, or at a null parent.
            while (categoryKey != null && !rootCat.getIdentifier().equals(categoryKey.getIdentifier())) {
                categories.add(0, categoryKey);
                categoryKey = shelvesManager.getParent(categoryKey);
            }

            breadcrumbHelper.restoreCategories(categories);
            // Cleared so the next refresh event does not rebuild the same path again.
            categoryToLoad = null;

        }

        // Reset before scrolling so each request scrolls only once.
        if (scrollToSelection) {
            scrollToSelection = false;
            scrollUntilOnTop();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void scrollUntilOnTop() {
        // Converts 48 dp to pixels. At a density of 2.0 the offset is 96 px.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        if (isTablet) {
            // Index 0 of topCartData is the header, so the first selection sits at index 1, and
            // the list scrolls it to 48 dp below the top.
            topShelvesListView.smoothScrollToPositionFromTop(topCartData.indexOf(selectionCategories.get(0)), offset);
        } else {
            // Phones scroll the grid to the first separator cell, which is where the shop tiles
            // start.
            for (int i = 0; i < allCategories.size(); i++) {
                if (allCategories.get(i).getCategoryType() == Category.CATEGORY_TYPE.SHOP_SEPARATOR) {
                    topShelvesRv.smoothScrollToPosition(i);
                    break;
                }
            }
        }

    }

    /**
     * Builds a product list in the background. With a null category it takes promo products from
     * the top cart, then in-store, in-stock products from the children of category "0P". Otherwise
     * it loads the category whose id is the given id plus "P", so "123" becomes "123P". The result
     * goes to arrayListManager and is opened by broadcast.
     */
    private void openOwnSelection(final Category cat) {
        new AsyncTask<Void, Void, ArrayList<Product>>() {
            @Override
            protected ArrayList<Product> doInBackground(Void... voids) {

                ArrayList<Product> ownSelectionsList = new ArrayList<>();
                if (cat == null) {

                    for (Product product : topCartManager.getProducts()) {
                        // The size is checked before each add, so the list stops growing at 16.
                        // The list is shared by both loops, so a full first loop leaves nothing
                        // for the second.
                        if (ownSelectionsList.size() > 15) {
                            break;
                        }

                        if (product.isPromo()) {
                            ownSelectionsList.add(product);
                        }
                    }

                    Category catPr = new Category();
                    catPr.setIdentifier("0P");

                    ArrayList<Product> allPromo = new ArrayList<>();
                    Collection<Category> subCatPr = shelvesManager.getSubCategories(catPr);
                    for (Category subCat : subCatPr) {
                        // Gathers every promo product across all children first, and only then
                        // filters for availability and the cap.
                        List<Product> products = new ArrayList<>(shelvesManager.getProductsByCategory(subCat));
                        allPromo.addAll(products);
                    }

                    for (Product product : allPromo) {
                        if (ownSelectionsList.size() > 15) {
                            break;
                        }
                        // A product counts only if it is sold in store and the manager does not
                        // report it out of stock.
                        boolean available = product.isAvailableInStore() && !shelvesManager.isStockout(product);
                        if (available) {
                            ownSelectionsList.add(product);
                        }
                    }
                } else {
                    Category catP = new Category(cat.getIdentifier() + "P");
                    List<Product> products = new ArrayList<>(shelvesManager.getProductsByCategory(catP));
                    ownSelectionsList.addAll(products);
                }
                return ownSelectionsList;
            }

            @Override
            protected void onPostExecute(ArrayList<Product> products) {
                // The task can finish after the fragment has been detached, so nothing is touched
                // once there is no activity.
                if (!ShelvesFragment.this.isDetached() && ShelvesFragment.this.getActivity() != null) {
                    // An empty result opens nothing and leaves the previous own-selection list in
                    // place.
                    if (!products.isEmpty()) {
                        arrayListManager.setOwnSelectionsFragmentProductList(products);
                        Intent intent = ProductListTabletActionReceiver.openOwnSelections();
                        getActivity().sendBroadcast(intent);
                    }
                }
            }
        }.execute();

    }

    /**
     * "0" maps to the shared rootCat. NOUVEAUTE and BOUTIQUE are built fresh on every call and
     * never come from the manager. Any other id is looked up in the manager and may return null,
     * so callers check for it.
     */
    private Category getCategory(String id) {
        Category category = null;
        if ("0".equals(id)) {
            category = rootCat;
        } else if (NOUVEAUTE.equals(id)) {
            category = new Category();
            category.setIdentifier(NOUVEAUTE);
            category.setName(getString(R.string.new_think));
            category.setHasProducts(false);
        } else if (BOUTIQUE.equals(id)) {
            category = new Category(BOUTIQUE);
            category.setName(getString(R.string.menu_shop_cat));
            category.setHasProducts(true);
        } else {
            category = shelvesManager.getCategory(id);
        }
        return category;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Kept in a field because onSaveInstanceState is not always called before the view is
        // destroyed.
        savedState = saveState(new Bundle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops refresh events from reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * breadcrumbHelper is null until onCreateView runs, in which case the bundle comes back
     * unchanged.
     */
    private Bundle saveState(Bundle outState) {
        if (breadcrumbHelper != null) breadcrumbHelper.saveInstanceState(outState);
        return outState;
    }

    /**
     * Null rows and rows that are not categories, such as the selection header string, are
     * ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        Object object = l.getItemAtPosition(position);
        if (object == null) return;

        if (object instanceof Category) {
            Category category = (Category) object;
            onCategoryClick(category, true);
        }
    }

    /**
     * isFromExternaltap is true for user taps, which get page tracking and monetisation. It is
     * false when changeSubListContent picks the first sub-category automatically.
     */
    @Override
    public void onCategoryClick(Category category, boolean isFromExternaltap) {

        if (isFromExternaltap) {
            String category_path = shelvesManager.getBreadcrumbPath(category);

            shelvesManager.setPathMonetization(category);

            //NAVIGATION
            trackerManager.trackPageViewEvent(TrackerManager.PageView.CATEGORY, category_path);
        }

        // A category with products opens its product list and returns early, so the views and the
        // breadcrumb stay as they are.
        if (category.isHasProducts()) {
            breadcrumbHelper.notifyGoogleAnalytics(category);

            getActivity().sendBroadcast(ProductListActionReceiver.openProductListIntent(category, ""));
            return;
        } else {
            // A user tap on a category without products still opens a product list on tablets. On
            // phones only the monetisation report is sent, and errors from it are ignored.
            if (isFromExternaltap) {
                if (ScreenUtils.isTablet(getContext())) {
                    getActivity().sendBroadcast(ProductListActionReceiver.openProductListIntent(category, ""));
                } else {
                    // Suivi de monétisation pour une catégorie non affichée
                    monetizationManager.trackLodMonetisation(shelvesManager.getPathMonetization(), 0, "subCategory", new Callback<MonetizationResponse>() {
                        @Override
                        public void onSuccess(MonetizationResponse monetizationResponse) {
                            monetizationManager.reportMonetizationProductsArrived(monetizationResponse, shelvesManager.getPathMonetization(), "trackUnexposedCategory", false, false);
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }
            }
        }

        // Clears the highlight left by an earlier selection before the list content changes.
        shelvesListView.clearChoices();

        // There are three transitions. Going to the root while the top list is hidden swaps back,
        // and tablets reload the own-selection. Leaving the root swaps to the second list and
        // loads the children. Moving between non-root categories reloads the children with a fade.
        // Going to the root while already there does nothing.
        if (isTablet) {
            if (rootCat.equals(category) && !(topShelvesListView.getVisibility() == View.VISIBLE)) {
                changeVisibleView(topShelvesListView, shelvesListViewContainer);
                openOwnSelection(null);
            } else if (!rootCat.equals(category) && topShelvesListView.getVisibility() == View.VISIBLE) {
                changeVisibleView(shelvesListViewContainer, topShelvesListView);

                Collection<Category> currentSubCategories = shelvesManager.getSubCategories(category);
                subCategoryHolderAdapter.clear();

                SortCategoriesAsyncTask subTask = new SortCategoriesAsyncTask(shelvesManager, subCategoryHolderAdapter, currentSubCategories);
                subTask.execute();
            } else if (!rootCat.equals(category)) {
                GetSubCategoryAsyncTask task = new GetSubCategoryAsyncTask(category, shelvesManager);
                task.execute();
            }
        } else {
            if (rootCat.equals(category) && !(topShelvesRv.getVisibility() == View.VISIBLE)) {
                changeVisibleView(topShelvesRv, shelvesListViewContainer);
            } else if (!rootCat.equals(category) && topShelvesRv.getVisibility() == View.VISIBLE) {
                changeVisibleView(shelvesListViewContainer, topShelvesRv);

                Collection<Category> currentSubCategories = shelvesManager.getSubCategories(category);
                subCategoryHolderAdapter.clear();

                SortCategoriesAsyncTask subTask = new SortCategoriesAsyncTask(shelvesManager, subCategoryHolderAdapter, currentSubCategories);
                subTask.execute();
            } else if (!rootCat.equals(category)) {
                GetSubCategoryAsyncTask task = new GetSubCategoryAsyncTask(category, shelvesManager);
                task.execute();
            }
        }

        // The breadcrumb is updated last, and only for non-leaf categories, because leaves have
        // already returned.
        breadcrumbHelper.setCategory(category);
    }

    /**
     * Fades toGone out first. Only when that animation ends is it hidden, and toVisibe is then
     * made visible and faded in, so the two views never fade at the same time.
     */
    private void changeVisibleView(final View toVisibe, final View toGone) {
        final Animation anim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toGone.setVisibility(View.GONE);
                toGone.invalidate();

                // The fade-in starts from the fade-out's end callback, which keeps the two steps
                // in sequence.
                toVisibe.startAnimation(anim2);
                toVisibe.setVisibility(View.VISIBLE);
                toVisibe.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        toGone.startAnimation(anim);
    }

    /**
     * Captures categoryToLoad when the call is made, because refreshCurrentCategory may clear the
     * field before the sort task finishes.
     */
    private void changeSubListContent(final Collection<Category> categories) {
        final String category = categoryToLoad;
        final Animation anim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared only after the fade-out, so the old rows stay on screen while they fade.
                subCategoryHolderAdapter.clear();

                // The adapter is filled when the sort task ends, so the first subcategory can only
                // be chosen then.
                SortCategoriesAsyncTask subTask = new SortCategoriesAsyncTask(shelvesManager, subCategoryHolderAdapter, categories) {
                    @Override
                    protected void onPostExecute(Void result) {
                        // On tablets, if a category was pending and rows exist, the first row is
                        // checked and opened without tracking. Otherwise the first row is checked
                        // if any identifier contains "T".
                        super.onPostExecute(result);
                        // Sur tablette, sélectionner la première sous-catégorie si une catégorie était à charger
                        if (DeviceEnum.tablet.equals(DeviceEnum.fromResource(getResources()))) {
                            if (category != null && subCategoryHolderAdapter.getCount() > 0) {
                                shelvesListView.clearChoices();
                                shelvesListView.setItemChecked(0, true);

                                Category category = subCategoryHolderAdapter.getItemAt(0);
                                onCategoryClick(category, false);
                            } else {
                                if (DeviceEnum.tablet.equals(DeviceEnum.fromResource(getResources()))) {
                                    for (Category cat : categories) {
                                        String id = cat.getIdentifier();
                                        if (id.contains("T")) {
                                            shelvesListView.setItemChecked(0, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                subTask.execute();

                // Forces a redraw of the list area so the cleared content does not linger during
                // the fade-in.
                shelvesListView.invalidate(shelvesListView.getLeft(), shelvesListView.getTop(), shelvesListView.getRight(), shelvesListView.getBottom());
                shelvesListView.startAnimation(anim2);
                // New content starts at the top instead of at the previous list's scroll position.
                shelvesListView.smoothScrollToPosition(0);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Redraws before the fade-out so it runs on the current content.
        shelvesListView.invalidate(shelvesListView.getLeft(), shelvesListView.getTop(), shelvesListView.getRight(), shelvesListView.getBottom());
        shelvesListView.startAnimation(anim);
    }

    /**
     * Back navigation climbs the breadcrumb. Its result tells the caller whether the press was
     * handled.
     */
    @Override
    public boolean onBackPress() {
        return breadcrumbHelper.onBackPress();
    }

    /**
     * The nested fragment is whatever sits in frameLayoutProductList in the child fragment
     * manager, or null.
     */
    @Override
    public Fragment getVisibleNestedFragment() {
        return getChildFragmentManager().findFragmentById(R.id.frameLayoutProductList);
    }

    /**
     * Tracks a page view for the current breadcrumb category when the fragment becomes shown. If
     * it is not visible yet, the call is parked until onViewCreated. Any exception is logged
     * instead of being thrown.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            Runnable listener = new Runnable() {
                @Override
                public void run() {
                    Category category = breadcrumbHelper.getCurrentCategory();
                    //NAVIGATION
                    trackerManager.trackPageViewEvent(TrackerManager.PageView.CATEGORY, category);
                }
            };
            if (!isVisible()) {
                onViewCreatedListener = listener;
            } else {
                try {
                    listener.run();
                } catch (Exception ex) {
                    Log.e(TAG, "Error trying to set menu visibility: ", ex);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the parked tracking call, if any. Errors are logged so a failure here cannot break
        // view creation.
        if (onViewCreatedListener != null) {
            try {
                onViewCreatedListener.run();
            } catch (Exception ex) {
                Log.e(TAG, "Error creating view Created listener: ", ex);
            }
        }
    }

    /**
     * Refresh requests arrive through the default EventBus and are handled by
     * refreshCurrentCategory.
     */
    @Subscribe
    public void onEvent(SortMultiCategoriesAsyncTask.OnRefreshCurrentCategoryEvent event) {
        refreshCurrentCategory();
    }

    /**
     * Called by ShelvesAdapter. The two synthetic tiles post deep links, and every other category
     * goes through the normal tap path with tracking.
     */
    @Override
    public void onCategoryClicked(Category category) {
        if (category == null)
            return;

        if ("SHELVES_PROMOS".equals(category.getIdentifier())) {
            // Posted as sticky so a subscriber that registers later still receives the deep link.
            EventBus.getDefault().postSticky(new DeepLink(DeepLinkType.PROMO, "ROOT"));
        } else if ("SHELVES_FREQUENT".equals(category.getIdentifier())) {
            EventBus.getDefault().postSticky(new DeepLink(DeepLinkType.FREQUENT_PURCHASE, null));
        } else {
            onCategoryClick(category, true);
        }
    }

    /**
     * Loads children off the main thread, then runs the animated swap on the main thread. As an
     * inner class it uses the fragment's views directly.
     */
    private class GetSubCategoryAsyncTask extends AsyncTask<Void, Void, Collection<Category>> {

        private Category category;
        private ShelvesManager shelvesManager;

        public GetSubCategoryAsyncTask(Category category, ShelvesManager shelvesManager) {
            this.category = category;
            this.shelvesManager = shelvesManager;
        }

        @Override
        protected Collection<Category> doInBackground(Void... voids) {
            // Runs on a background thread, so it must not touch any view.
            return shelvesManager.getSubCategories(category);
        }

        @Override
        protected void onPostExecute(Collection<Category> categories) {
            // Runs on the main thread, which the fade animation and the adapter changes require.
            changeSubListContent(categories);
        }
    }

}
