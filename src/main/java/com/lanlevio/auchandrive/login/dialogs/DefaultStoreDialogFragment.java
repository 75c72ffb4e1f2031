/*
 * Dialog that lets a logged-in user keep their current store or choose another. The three managers
 * are injected in onCreate, before onViewCreated and onResume read them. onResume looks up the
 * session's shop id and labels the first button with that store's department and name. Each click
 * sends a tracking event and one or two broadcasts, then dismisses the dialog.
 */
package com.lanlevio.auchandrive.login.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class DefaultStoreDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "DefaultStoreDialogFragment";

    @Inject
    UserManager userManager;
    @Inject
    StoreManager storeManager;
    @Inject
    TrackerManager trackerManager;

    private Button defaultStore;
    private Button otherStore;

    public static DefaultStoreDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.dialogs.DefaultStoreDialogFragment", "newInstance",
                null);
        return new DefaultStoreDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Injection has to happen here because the fields are first used in onViewCreated for
        // tracking and in onResume for the session lookup.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_store_content, container, false);
        defaultStore = (Button) view.findViewById(R.id.default_store_button);
        defaultStore.setOnClickListener(this);
        otherStore = (Button) view.findViewById(R.id.default_store_other);
        otherStore.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // The page view is tracked only on a fresh creation, not when the fragment is rebuilt from
        // saved state, such as after a rotation.
        if (savedInstanceState == null) {
            trackerManager.sendTrackPageView("/compte/choix du drive");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UserSession userSession = userManager.getUserSession();
        // Showing this dialog without a logged-in session makes onResume throw, so callers must
        // ensure login first.
        if (userSession == null) {
            throw new IllegalStateException("User should be logged to choose a store");
        }
        int shopID = userSession.getShopID();
        Store store = storeManager.getStore(shopID);
        // The label is built as department and name separated by " - ", for example department
        // "75" and name "Paris" give "75 - Paris". It is refreshed every time the dialog resumes.
        defaultStore.setText(String.format("%s - %s", store.getDepartement(), store.getName()));
    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        switch (v.getId()) {
            case R.id.default_store_button:
                trackerManager.sendTrackEvent("navigation", "choix du drive", "mon drive");
                // Keeping the current store sends two broadcasts in this order: a request to open
                // the loading screen, then ACTION_CHANGE_SHOP.
                getActivity().sendBroadcast(LoginActionReceiver.openLoading(true));
                getActivity().sendBroadcast(new Intent(BroadcastAction.ACTION_CHANGE_SHOP));
                dismiss();
                break;
            case R.id.default_store_other:
                trackerManager.sendTrackEvent("navigation", "choix du drive", "je change de drive");
                // Choosing another store sends a single broadcast asking for the store chooser
                // instead of the loading screen.
                getActivity().sendBroadcast(LoginActionReceiver.openChooseStore(true));
                dismiss();
                break;
        }
    }
}
