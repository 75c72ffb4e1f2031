/*
 * Runs a side navigation drawer that shows the signed-in user's welcome text and drive name, the
 * next available slot fetched asynchronously, and a list whose rows come from whichever MenuTab is
 * selected in a ToggleTabs strip. Dependencies are injected in onCreate, the views and the row
 * adapter are built in onCreateView, and onResume refreshes user info, the slot and the list
 * contents. A row click tracks the item, broadcasts the tab's intent for that row and closes the
 * drawer. A picture row loads a monetisation banner described by values kept in shared
 * preferences. The banner's impression is tracked once per distinct banner while the drawer is
 * opened, and a click on it is tracked and routes its deeplink through the deep-linking manager.
 */
package com.lanlevio.auchandrive.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad4screen.sdk.A4S;
import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.DrawerFragment;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.menu.tab.MenuTab;
import com.lanlevio.auchandrive.menu.tab.TabAccount;
import com.lanlevio.auchandrive.menu.tab.TabAccountDiscoverMode;
import com.lanlevio.auchandrive.menu.tab.TabDrive;
import com.lanlevio.auchandrive.menu.tab.TabInfo;
import com.lanlevio.auchandrive.menu.tab.TabShopping;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.model.MBT;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.parser.GenericParser;
import com.lanlevio.ui.AnimatedHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.BuildConfig;
import fr.lanlevio.auchandrive.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends DrawerFragment
        implements ToggleTabs.ToggleTabListener, View.OnClickListener, Callback<Long> {
	
	/**
	 * Root view inflated in onCreateView; every header, slot and tab-label lookup goes through it,
	 * so any method reading it needs onCreateView to have run first.
	 */
	private LinearLayout mDrawerContentLayout;

	/**
	 * Injected fields stay null until onCreate calls inject, so nothing may use them before that.
	 */
	@Inject UserManager userManager;
	@Inject StoreManager storeManager;
	@Inject TrackerManager trackerManager;
	@Inject MonetisationParametersManager monetisationParametersManager;
	@Inject MonetizationManager monetizationManager;
	/**
	 * Each get() in sendDeeplink obtains a parser that turns a banner deeplink Uri into a
	 * DeepLink.
	 */
	@Inject @Named("generiParserAccengageUrlParse") Provider<GenericParser<Uri,DeepLink>> deepLinkUrlParserProvider;
	@Inject DeepLinkingManager deepLinkingManager;
	
	
	private ImageView mHomeBtn;
	/**
	 * Not found in the layout; the picture row's holder assigns it in setContent, so it stays null
	 * until such a row is bound, which is why onDrawerOpened checks for null.
	 */
	private ImageView mIvBannerMonetization;
	private ListView mListView;
	private ToggleTabs toggleTabs;
	private AnimatedHolderAdapter<Object> holderAdapter;
	
	/**
	 * This gives the weekday name (EEEE: a JVM's SimpleDateFormat has no standalone "c"), the day, the month name, then hours with a literal
	 * "h" and two-digit minutes, for example "Monday 3 March - 9h05" in an English locale.
	 */
	private final DateFormat formater = new SimpleDateFormat("EEEE d MMMM - H'h'mm", Locale.getDefault());
	/**
	 * String forms of MBT banners whose impression was already tracked; loadAdsBanner clears it,
	 * so each banner load reports an impression at most once per distinct MBT however often the
	 * drawer is opened.
	 */
	private List<String> mbtListShow = new ArrayList<>();


	/**
	 * Receives the next slot from storeManager.getNextSlotAction; the Long is used as milliseconds
	 * since the epoch.
	 */
	@Override
	public void onSuccess(Long result) {
		mDrawerContentLayout.findViewById(R.id.menu_slot_container).setVisibility(View.VISIBLE);
		((TextView) mDrawerContentLayout.findViewById(R.id.menu_slot_title)).setText(getString(R.string.next_possible_slot));
		// Only the first character is upper-cased, so a formatted text such as "lundi 3 mars -
		// 9h05" is shown as "Lundi 3 mars - 9h05".
		String text = formater.format(new Date(result));
		((TextView) mDrawerContentLayout.findViewById(R.id.menu_slot_date)).setText(
			Character.toString(text.charAt(0)).toUpperCase() + text.substring(1)
		);
	}

	/**
	 * Fills the two header texts from the session; with no session it returns and leaves the texts
	 * as they are.
	 */
	private void updateUserInfos() {
		UserSession us = userManager.getUserSession();
		if(us==null) return;
		// A name that is null or the literal text "null" is replaced by an empty string in the
		// welcome message.
		String welcomeMsg = String.format(getString(R.string.menu_welcome_msg)
									     ,(!"null".equals(us.getName()) && us.getName()!=null)?us.getName():"" );
		String driveMsg = String.format(getString(R.string.menu_drive_name)
									   ,storeManager.getStore(us.getShopID()).getName());
		((TextView) mDrawerContentLayout.findViewById(R.id.menu_welcome_msg)).setText(welcomeMsg);
		((TextView) mDrawerContentLayout.findViewById(R.id.menu_drive_name)).setText(driveMsg);
	}

	/**
	 * Asynchronous; the result arrives in onSuccess or onError of this fragment.
	 */
	private void updateNextSlot() {
		storeManager.getNextSlotAction(this);
	}

	@Override
	public void onError(Exception e) {
		// Hides the whole slot block, so a date from an earlier success is no longer shown.
		mDrawerContentLayout.findViewById(R.id.menu_slot_container).setVisibility(View.GONE);
	}
	
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads userManager and storeManager right away.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns it at the end of this
        // method.
        mDrawerContentLayout =
                (LinearLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        
        // Called after the inflate because it writes into views of the new layout.
        updateUserInfos();
        
        mHomeBtn = (ImageView) mDrawerContentLayout.findViewById(R.id.menu_home_btn);
        mHomeBtn.setOnClickListener(this);
        
        // Records the list resource id and a key in crash reports before the list is looked up.
        Logger.d("CRASHINFO","menu_list: "+R.id.menu_list);
        Crashlytics.setString("last_list_loaded","menu_list");
		Crashlytics.log("Loaded menu_list");
        mListView = (ListView) mDrawerContentLayout.findViewById(R.id.menu_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The parameter step runs before selectItem handles the clicked position.
            	monetisationParametersManager.setParamUp();
                selectItem(position);
            }
        });

        // Row animator built from the half_anim_speed integer resource; the tab strip uses the
        // full anim_speed value.
        MenuAnimator<Object> menuAnimator = new MenuAnimator<>(getResources().getInteger(R.integer.half_anim_speed));

        // Four factories, each claiming rows whose MenuData.type is TEXT, STORE, PICTURE or
        // CHECKBOX, so a row with any other type matches no factory.
        holderAdapter = new AnimatedHolderAdapter<>(
                inflater,
                Arrays.asList(
                        new TypedFactory<Object>() {
                            @Override
                            public Object create() {
                                // Each create call returns a new holder instance from
                                // createHolder.
                                return this.createHolder();
                            }

                            @Override
                            public boolean canCreate(Object data) {
                            	return data instanceof MenuData &&
                            			((MenuData) data).type == MenuData.DataType.TEXT;
                            }

                            // The holder caches its child views in getView, and setContent relies
                            // on them, so getView has to be called before setContent for a holder.
                            public TypedHolder createHolder() {
                                return new TypedHolder() {
                                	public View view;
                                	public TextView text;

                                    @Override
                                    public boolean canHandle(Object data) {
                                    	return data instanceof MenuData &&
                                    			((MenuData) data).type == MenuData.DataType.TEXT;
                                    }

                                    @Override
                                    public View getView(LayoutInflater inflater, ViewGroup parent, Object data) {

                                    	view = inflater.inflate(R.layout.cell_left_menu_txt, parent, false);
                                    	text = (TextView) view.findViewById(R.id.menu_item_text);

                                        return view;
                                    }

                                    @Override
                                    public void setContent(Object data) {
                                    	MenuData menuData = (MenuData) data;
                                        text.setText(menuData.text);
                                        // Rows without an intent are shown disabled; selectItem
                                        // still tracks a click on them but sends no broadcast.
                                        text.setEnabled(menuData.intent!=null);
                                    }
                                };
                            }
                        },

                        new TypedFactory<Object>() {
                            @Override
                            public Object create() {
                                return this.createHolder();
                            }

                            @Override
                            public boolean canCreate(Object data) {
                            	return data instanceof MenuData &&
                            			((MenuData) data).type == MenuData.DataType.STORE;
                            }

                            public TypedHolder createHolder() {
                                return new TypedHolder() {
                                	public TextView titleView;
                                	public TextView hourView;

                                	public View view;

                                    @Override
                                    public boolean canHandle(Object data) {
                                    	return data instanceof MenuData &&
                                    			((MenuData) data).type == MenuData.DataType.STORE;
                                    }

                                    @Override
                                    public View getView(LayoutInflater inflater, ViewGroup parent, Object data) {
                                    	view = inflater.inflate(R.layout.cell_menu_store, parent, false);
                                    	titleView = (TextView)view.findViewById(R.id.cell_menu_store_name);
                                    	hourView = (TextView)view.findViewById(R.id.cell_menu_store_open_hour);
                                        return view;
                                    }

                                    @Override
                                    public void setContent(Object data) {
                                    	// The store row ignores its MenuData and reads the shop
                                    	// from the current session through storeManager.
                                    	int shopId= userManager.getUserSession().getShopID();
                                        Store store=storeManager.getStore(shopId);
                                        titleView.setText(store.getName());
                                        // Opening and closing values are joined with a line break,
                                        // e.g. opening "8h" and closing "20h" give "8h", then "de
                                        // 20h" on a second line.
                                        hourView.setText(store.getOpening()+"\nde "+ store.getClosing());
                                    }
                                };
                            }
                        },

                        new TypedFactory<Object>() {
                            @Override
                            public Object create() {
                                return this.createHolder();
                            }

                            @Override
                            public boolean canCreate(Object data) {
                                return data instanceof MenuData &&
                                        ((MenuData) data).type == MenuData.DataType.PICTURE;
                            }

                            public TypedHolder createHolder() {
                                return new TypedHolder() {
                                    public View view;
                                    public ImageView imageView;

                                    @Override
                                    public boolean canHandle(Object data) {
                                        return data instanceof MenuData &&
                                                ((MenuData) data).type == MenuData.DataType.PICTURE;
                                    }

                                    @Override
                                    public View getView(LayoutInflater inflater, ViewGroup parent, Object data) {
                                        view = inflater.inflate(R.layout.cell_menu_picture, parent, false);
                                        imageView = (ImageView)view.findViewById(R.id.cell_menu_picture_name);

                                        return view;
                                    }

                                    @Override
                                    public void setContent(Object data) {
                                        // Hands this row's image view to the fragment and reloads
                                        // the banner, so each bind of a picture row clears the
                                        // impression list and fetches the image again.
                                        mIvBannerMonetization = imageView;
                                        loadAdsBanner();
                                    }
                                };
                            }
                        },

                        new TypedFactory<Object>() {
                            @Override
                            public Object create() {
                                return this.createHolder();
                            }

                            @Override
                            public boolean canCreate(Object data) {
                                return data instanceof MenuData &&
                                        ((MenuData) data).type == MenuData.DataType.CHECKBOX;
                            }

                            public TypedHolder createHolder() {
                                return new TypedHolder() {
                                    public TextView tvText;
                                    public SwitchCompat swSwitch;

                                    @Override
                                    public boolean canHandle(Object data) {
                                        return data instanceof MenuData &&
                                                ((MenuData) data).type == MenuData.DataType.CHECKBOX;
                                    }

                                    @Override
                                    public View getView(LayoutInflater inflater, ViewGroup parent, Object data) {
                                        View view = inflater.inflate(R.layout.cell_menu_notification, parent, false);
                                        tvText = (TextView) view.findViewById(R.id.cell_menu_notification_title);
                                        swSwitch = (SwitchCompat) view.findViewById(R.id.cell_menu_notification_switch);

                                        return view;
                                    }

                                    @Override
                                    public void setContent(Object data) {
                                        MenuData menuData = (MenuData) data;

                                        tvText.setText(menuData.text);

                                        final SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());
                                        boolean isActive = true;
                                        // Notifications count as on unless the "enabled_notifs"
                                        // key exists and holds false, so a missing key shows the
                                        // switch checked.
                                        if(sharedPreferencesManager.hasKey("enabled_notifs") && !sharedPreferencesManager.getBoolean("enabled_notifs",true)) {
                                            isActive = false;
                                        }
                                        swSwitch.setSelected(isActive);
                                        // The stored state is applied before this bind's listener
                                        // is attached below.
                                        swSwitch.setChecked(isActive);

                                        swSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                Bundle bundle = new Bundle();
                                                // The device info gets "Y" or "N" while the
                                                // preference keeps the boolean, so the next bind
                                                // reads the new value.
                                                bundle.putString("enabled_notifs",isChecked?"Y":"N");
                                                A4S.get(getContext()).updateDeviceInfo(bundle);
                                                sharedPreferencesManager.putBoolean("enabled_notifs",isChecked);
                                            }
                                        });
                                    }
                                };
                            }
                        }
                )
                ,true,mListView);

        // Attached after construction; rows added in changeMenuTab are animated with it.
        holderAdapter.setAnimator(menuAnimator);

        // Tabs are ordered shopping, drive, account or discover-mode account, then info; the
        // account tab depends on whether the session is logged in.
        List<MenuTab> tabs = new ArrayList<>();
        tabs.add(new TabShopping());
        tabs.add(new TabDrive(getResources()));
        
        if(userManager.getUserSession().isLogged()) {
            // TabAccount gets true for any non-production build, or in production when the
            // session's shop id is 924.
            tabs.add(new TabAccount(BuildConfig.ENVIRONMENT!=Config.Environment.PROD || userManager.getUserSession().getShopID()==924));
        } else {
            tabs.add(new TabAccountDiscoverMode());
        }

        tabs.add(new TabInfo());
        // savedInstanceState lets the strip restore its selected tab after recreation, matching
        // onSaveInstanceState below.
        toggleTabs =
                new ToggleTabs(
                        getResources().getInteger(R.integer.anim_speed),
                        (RelativeLayout) mDrawerContentLayout.findViewById(R.id.toggle_tab),
                        tabs,savedInstanceState);

        // Tab changes come back through onTabChanged, which refills the list.
        toggleTabs.setListener(this);

        // The adapter starts empty; onResume fills it with the current tab's data.
        mListView.setAdapter(holderAdapter);


        return mDrawerContentLayout;
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    	// User info and the next slot are refreshed on each resume, since they can change while
    	// the fragment is paused.
    	updateUserInfos();
    	updateNextSlot();
        // Fills the list for the tab restored or last selected, because onCreateView leaves the
        // adapter empty.
        changeMenuTab(toggleTabs.getCurrentTab());
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the selected tab in the bundle that onCreateView later hands back to ToggleTabs.
        toggleTabs.onSaveInstanceState(outState);
    }

    /**
     * Replaces every row: clears the adapter, adds the tab's MenuData array, then notifies the
     * list to redraw.
     */
    public void changeMenuTab(MenuTab menuTab) {
        holderAdapter.clear();
        holderAdapter.addAll(menuTab.getData());
        holderAdapter.notifyDataSetChanged();
    }

    /**
     * Tracks the selected menu item and broadcasts its intent.
     *
     * @param position position of the item in the list
     */
    private void selectItem(int position) {

        // Indexing by position works because changeMenuTab loaded this same tab's data array into
        // the adapter in the same order.
        MenuData[] data =  toggleTabs.getCurrentTab().getData();
        TextView view=(TextView)mDrawerContentLayout.findViewById(toggleTabs.getCurrentTab().getViewId());
        // The tab name is read from the tab's label view and the item name from its string
        // resource; both go into the tracking event.
        String tabName=""+view.getText(),menuName=getString(data[position].text);

        trackerManager.sendTrackEvent("menu lateral",tabName,menuName);

        Intent blintent = toggleTabs.getCurrentTab().getItemIntent(position);
        // With no intent the method stops after tracking, so no broadcast is sent and the drawer
        // stays open.
        if (blintent==null) {
            return;
        }

        getActivity().sendBroadcast(blintent);

        // mDrawerLayout comes from DrawerFragment and is checked for null before closing the
        // drawer.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

	@Override
	public void onTabChanged(MenuTab newTab) {
		changeMenuTab(newTab);
	}

	@Override
	public void onClick(View v) {
		
		// Only the home button is handled; it broadcasts the home intent and then closes the
		// drawer like a row click.
		if(v.getId()==R.id.menu_home_btn){
			Intent blIntent = MainActionReceiver.openHome();
			getActivity().sendBroadcast(blIntent);
			if (mDrawerLayout != null) {
	            mDrawerLayout.closeDrawer(mFragmentContainerView);
	        }
		}
		
	}

	
	@Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The page view is sent only when the opened drawer is the navigation_drawer view.
        if(drawerView.getId() == R.id.navigation_drawer) {
        	trackerManager.sendTrackPageView("/menu_coulissant/");
        }

        // Network state is checked again on each open, so a banner loaded online is hidden when
        // the device is now offline.
        if(mIvBannerMonetization != null) {
            if (!NetworkUtils.isConnected(getContext())) {
                mIvBannerMonetization.setVisibility(View.GONE);
            } else {
                mIvBannerMonetization.setVisibility(View.VISIBLE);
                trackViewImpMonetisation();
            }
        }
    }

    /**
     * Reads the same preference keys as loadAdsBanner and sends a non-click tracking call only for
     * an MBT whose string form is not yet in mbtListShow.
     */
    private void trackViewImpMonetisation() {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());

        MBT mbt = (MBT) sharedPreferencesManager.getObject("mbt_data",MBT.class);
        String rq = sharedPreferencesManager.getString("mbt_rp");

        boolean isSearch = sharedPreferencesManager.getBoolean("mbt_is_search",false);

        if (mbt != null) {
            boolean alreadyShow = false;

            // The whole list is scanned with equals on toString(), so two MBTs with the same
            // string form count as one banner.
            for (String s : mbtListShow) {
                if(s.equals(mbt.toString())) {
                    alreadyShow = true;
                }
            }

            if(!alreadyShow) {
                mbtListShow.add(mbt.toString());
                trackBannerMonetization(rq,mbt.getTb(),mbt.getTo(),mbt.getTc(),mbt.getTi(),false,isSearch);
            }
        }
    }

    /**
     * Requires mIvBannerMonetization to be set, which the picture holder does just before calling
     * this method.
     */
    public void loadAdsBanner() {

        // Clearing first lets the next drawer open report an impression again for the reloaded
        // banner.
        resetListMbtAlreadyShow();

        if (!NetworkUtils.isConnected(getContext())) {
            mIvBannerMonetization.setVisibility(View.GONE);
        } else {
            mIvBannerMonetization.setVisibility(View.VISIBLE);

            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());

            final MBT mbt = (MBT) sharedPreferencesManager.getObject("mbt_data",MBT.class);
            final String rq = sharedPreferencesManager.getString("mbt_rp");
            final boolean isSearch = sharedPreferencesManager.getBoolean("mbt_is_search",false);

            // With no stored MBT the banner is hidden; otherwise setMbtData decides from the image
            // value.
            if (mbt != null) {
                mIvBannerMonetization.setVisibility(View.VISIBLE);
                setMbtData(mbt, rq,isSearch);
            } else {
                mIvBannerMonetization.setVisibility(View.GONE);
            }
        }
    }

    private void setMbtData(final MBT mbt, final String rq, final boolean isSearch) {
        // A null or empty image name hides the banner and attaches no click listener.
        if(mbt.getValues().getImage() != null && !mbt.getValues().getImage().isEmpty()) {
            mIvBannerMonetization.setVisibility(View.VISIBLE);

            // The parts are concatenated with nothing inserted between them, then "?" and 18
            // random alphanumeric characters are appended.
            String imageUrl = "https:" + mbt.getValues().getPath() + mbt.getValues().getImage() + generateRandomStringForCache();

            // The random query makes each load a distinct URL, so Picasso's cache, keyed on the
            // URL, does not return an earlier image.
            Picasso.with(getContext()).load(imageUrl).into(mIvBannerMonetization);

            // The click is tracked before the deeplink is checked; the drawer closes only when a
            // non-empty deeplink was sent.
            mIvBannerMonetization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackBannerMonetization(rq,mbt.getTb(),mbt.getTo(),mbt.getTc(),mbt.getTi(),true,isSearch);

                    String link = mbt.getValues().getDeeplink();
                    if(link != null && !link.isEmpty()) {
                        sendDeeplink(link);
                        if (mDrawerLayout != null) {
                            mDrawerLayout.closeDrawer(mFragmentContainerView);
                        }
                    }
                }
            });
        } else {
            mIvBannerMonetization.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a query string of "?" plus 18 random letters and digits, for example 19 characters
     * in total.
     */
    private String generateRandomStringForCache() {
        return "?" + RandomStringUtils.randomAlphanumeric(18);
    }

    /**
     * The clic flag picks the branch: true sends one click call and a click event; false sends the
     * impression call, which then triggers the view call, plus an impression event.
     */
    private void trackBannerMonetization(final String rq, final String tb, final String to, final String tc, final String ti, boolean clic, final boolean isSearch) {

        // The label prefix is chosen by the device_type string resource, one value when it equals
        // "mobile" and another for any other value.
        String key = getContext().getResources().getString(R.string.device_type).equals("mobile")?"auchandrive_app":"auchandrive_tab";
        Calendar calendar = Calendar.getInstance();
        // Week number from the default calendar; for week 10 the event label ends in "MBT_10".
        String weekNumber = calendar.get(Calendar.WEEK_OF_YEAR)+"";

        if(clic) {
            monetizationManager.trackClkMonetisation(rq, 4, "clk","cta", tb, to, tc, ti, "MBT",isSearch, "TrackClkMBT");
            trackerManager.sendTrackEvent("Bannières Mobile", "Bannière burger menu", key + "MBT" + "_" + weekNumber);
        } else {
            // The "TrackViewMBT" follow-up is sent in both onSuccess and onError, so it follows
            // the impression call whatever its outcome, and its own callback is null.
            monetizationManager.trackImpViewMonetisation(rq, 4, tb, to, tc, ti, "MBT", "TrackImpMBT", true,isSearch, new Callback<MonetizationResponse>() {
                @Override
                public void onSuccess(MonetizationResponse result) {
                    monetizationManager.trackImpViewMonetisation(rq, 4, tb, to, tc, ti, "MBT", "TrackViewMBT", false,isSearch, null);
                }

                @Override
                public void onError(Exception e) {
                    monetizationManager.trackImpViewMonetisation(rq, 4, tb, to, tc, ti, "MBT", "TrackViewMBT", false,isSearch, null);
                }
            });
            trackerManager.sendTrackEvent("Impression", "Bannière burger menu", key + "MBT" + "_" + weekNumber);
        }


    }

    /**
     * A parse failure is printed and dropped, so nothing is posted; the caller still closes the
     * drawer.
     */
    private void sendDeeplink(String blUrl){
        try {
            DeepLink deepLink = deepLinkUrlParserProvider.get().parse(Uri.parse(blUrl), null);
            deepLinkingManager.post(deepLink);
        } catch (GenericParser.ParsingException e) {
            e.printStackTrace();
        }
    }

    private void resetListMbtAlreadyShow() {
        mbtListShow.clear();
    }

    /**
     * The drawer is attached to the layout's start edge, which is the left side in left-to-right
     * layouts.
     */
    @Override
    public int getGravity() {
        return Gravity.START;
    }

    @Override
    public void onSetUp() {
    }
}
