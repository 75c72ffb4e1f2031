/*
 * Shows a dialog where the user picks one reason for being dissatisfied from a list, or picks the
 * final free-text option and types a message, and then sends that reason. The reason labels come
 * from the fragment arguments, and each label gets a checkbox row, plus one extra row for the
 * free-text option. onCheckedChanged lets only one box stay checked and shows or hides the text
 * field. When the user taps send, the reason is posted to the rating web service, then an email
 * app is opened with the reason and session details filled in, and then the dialog closes.
 */
package com.lanlevio.auchandrive.RatingPopup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.ViewUtils;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.rating.RatingManager;
import fr.lanlevio.datamanager.manager.rating.responses.SatisfactionResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RatingDialogFragment extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Argument key for the list of reason labels that newInstance stores and onCreate reads back.
     */
    public static final String PARAM_CHOICES = "paramchoices";
    public static final String TAG = "";

    /**
     * Reason labels whose indexes match mCheckboxes; onCreateView adds a label for the free-text
     * row so both lists end with that row.
     */
    ArrayList<String> mChoices;
    //UI references
    LinearLayout mChoicesContainerLayout;
    Button mCloseBtn, mMailBtn;
    ScrollView mScrollView;
    EditText mUserEditText;
    ArrayList<CheckBox> mCheckboxes;
    /**
     * The box most recently checked, which is unchecked when another box is checked; it is not
     * reset when that box is later unchecked.
     */
    CheckBox mCurrentCheckBox;
    /**
     * mAppVersion is filled by makeTheSatisfactionWscall and then read by redirect2Email, so the
     * web service call must run first for the email to show the version.
     */
    String mAppVersion = "", mUserComment = "";

    @Inject
    RatingManager mRatingManager;

    @Inject
    UserManager mUserManager;

    @Inject
    StoreManager mStoreManager;

    /**
     * Puts the labels in the arguments Bundle instead of a field, so the fragment gets them back
     * from its arguments if the system recreates it.
     */
    public static RatingDialogFragment newInstance(ArrayList<String> choices) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment", "newInstance",
                new Object[]{choices});
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PARAM_CHOICES, choices);
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        ArrayList<String> choices = getArguments().getStringArrayList(PARAM_CHOICES);
        // Copies the list so that adding the free-text label later does not change the caller's
        // list; if the argument is missing, an empty list is used and only the free-text row
        // appears.
        mChoices = choices != null ? new ArrayList<String>(choices) : new ArrayList<String>();
        // The injected managers stay null until this line runs, so it must come before any send or
        // email action.
        DIManagerAuchanDrive.getAppComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_rating_popup, container, true);
        mCloseBtn = (Button) view.findViewById(R.id.rating_close_btn);
        mCloseBtn.setOnClickListener(this);
        mScrollView = (ScrollView) view.findViewById(R.id.rating_scrollview);
        mChoicesContainerLayout = (LinearLayout) view.findViewById(R.id.rating_choices_container);
        mUserEditText = (EditText) view.findViewById(R.id.rating_user_message);
        mUserEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Meldelio.evaluateEvent(this, "onTextChanged", new Object[]{s, start, before, count});
                // The send button is enabled only while the typed text is non-empty.
                mMailBtn.setEnabled(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Meldelio.evaluateEvent(this, "beforeTextChanged", new Object[]{s, start, count, after});
            }

            @Override
            public void afterTextChanged(Editable s) {
                Meldelio.evaluateEvent(this, "afterTextChanged", new Object[]{s});
            }
        });
        mMailBtn = (Button) view.findViewById(R.id.rating_send_email_btn);
        mMailBtn.setOnClickListener(this);
        mCheckboxes = new ArrayList<>();
        //Inflation de la vue
        if (mChoices != null)
            for (String choice : mChoices) {
                View v = inflater.inflate(R.layout.cell_rating_popup, container);
                TextView textView = (TextView) v.findViewById(R.id.rating_cell_text);
                textView.setText(choice);
                CheckBox c = (CheckBox) v.findViewById(R.id.rating_cell_checkbox);
                c.setOnCheckedChangeListener(this);
                mCheckboxes.add(c);
                mChoicesContainerLayout.addView(v);
            }

        // Adds the free-text row last, with no label set; getUsersChoice and
        // toggleOtherChoiceEditText treat the final checkbox as this row.
        View v = inflater.inflate(R.layout.cell_rating_popup, container);
        mChoicesContainerLayout.addView(v);
        CheckBox c = (CheckBox) v.findViewById(R.id.rating_cell_checkbox);
        c.setOnCheckedChangeListener(this);
        mCheckboxes.add(c);
        mChoices.add("Autre choix");
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the text field at the
        // bottom can still be scrolled into view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    /**
     * Returns the first checked reason, or null if no box is checked. For example, with labels
     * ["A","B"] there are three boxes: checking index 1 returns "B", and checking index 2 returns
     * the typed text, which may be empty.
     */
    public String getUsersChoice() {
        Meldelio.evaluateEvent(this, "getUsersChoice", null);
        for (int j = 0; j < mCheckboxes.size(); j++) {
            if (mCheckboxes.get(j).isChecked()) {
                mUserComment = mUserEditText.getText().toString();
                if (j == mCheckboxes.size() - 1)
                    return mUserComment;
                else
                    return mChoices.get(j);
            }
        }
        return null;
    }

    /**
     * Sends the reason, the session's user ID and token, the app version and the platform name
     * "Android"; the callback only logs the result, so a failure does not stop the email step.
     */
    public void makeTheSatisfactionWscall(String reason) {
        Meldelio.evaluateEvent(this, "makeTheSatisfactionWscall", new Object[]{reason});
        Callback<SatisfactionResponse> cb = new Callback<SatisfactionResponse>() {
            @Override
            public void success(SatisfactionResponse response, Response response2) {
                Meldelio.evaluateEvent(this, "success", new Object[]{response, response2});
                Log.e(TAG, "Success :: SatisfactionResponse 200 ok");
            }

            @Override
            public void failure(RetrofitError error) {
                Meldelio.evaluateEvent(this, "failure", new Object[]{error});
                Log.e(TAG, "Failure :: " + error.getMessage(), error);
            }

        };


        String userID = mUserManager.getUserSession().getID();
        String token = mUserManager.getUserSession().getToken();
        try {
            mAppVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, mAppVersion keeps its earlier value, which is "" at
            // first.
            Log.e(TAG, ">> " + e.getMessage(), e);
        }
        mRatingManager.getRatingWebservice().sendUsersChoice(userID, token, reason, mAppVersion, "Android", cb);
    }


    /**
     * The prefix check stops the manufacturer from appearing twice. For example, manufacturer
     * "MAKER" with model "MAKER X1" returns "MAKER X1", while model "X1" returns "MAKER X1". The
     * check is case-sensitive.
     */
    public String getDeviceName() {
        Meldelio.evaluateEvent(this, "getDeviceName", null);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public void redirect2Email(String reason) {
        Meldelio.evaluateEvent(this, "redirect2Email", new Object[]{reason});

        int storeID = mUserManager.getUserSession().getShopID();
        // Finds the store name from the session's shop ID; the name goes in the email subject.
        String storeName = mStoreManager.getStore(storeID).getName();
        mUserComment = mUserEditText.getText().toString();
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds a mailto URI with the subject and body percent-encoded by Uri.encode, so spaces,
        // line breaks and accented characters survive as query values.
        i.setData(Uri.parse(
                "mailto:support@drive.example" +
                        "?subject=" + Uri.encode("[" + storeName + "] – « J’ai une remarque sur l’application »") +
                        "&body=" + Uri.encode("\nMotif d'insatisfaction : " + reason +
                        "\nMessage : \n" + mUserComment +
                        "\n\nN° Client : " + mUserManager.getUserSession().getID() +
                        "\nCourriel : " + mUserManager.getUserSession().getEmail() +
                        "\nN° de téléphone : " +
                        "\nModele du teléphone : " + getDeviceName() +
                        "\nVersion de l’OS : Android API " + Build.VERSION.SDK_INT +
                        "\nVersion de l’application : " + mAppVersion)));

        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, ">> " + e.getMessage(), e);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Meldelio.evaluateEvent(this, "onCheckedChanged", new Object[]{buttonView, isChecked});
        // Makes the boxes act like radio buttons. Unchecking the previous box calls this listener
        // again with isChecked false, and that call runs toggleOtherChoiceEditText too.
        if (isChecked) {
            if (null != mCurrentCheckBox && mCurrentCheckBox != buttonView)
                mCurrentCheckBox.setChecked(false);
            mCurrentCheckBox = (CheckBox) buttonView;
        }
        toggleOtherChoiceEditText();
    }

    @Override
    public void onClick(View view) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
        int id = view.getId();
        switch (id) {
            //CLOSE BUTTON
            case R.id.rating_close_btn:
                dismiss();
                break;
            // CALL EMAIL APP
            case R.id.rating_send_email_btn:
                // A null choice means no box is checked, so the user sees a toast and the dialog
                // stays open.
                String selectedChoice = getUsersChoice();
                if (selectedChoice != null) {
                    makeTheSatisfactionWscall(selectedChoice);
                    redirect2Email(selectedChoice);
                    dismiss();
                } else
                    Toast.makeText(getActivity(), R.string.select_a_reason, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Shows the text field only while the free-text box is checked. When other reasons are chosen,
     * send is always enabled. When the free-text box is chosen, send is enabled only if text has
     * been typed, and the scroll view jumps to the bottom.
     */
    public void toggleOtherChoiceEditText() {
        Meldelio.evaluateEvent(this, "toggleOtherChoiceEditText", null);
        final View mUserEditText;
        mUserEditText = this.mUserEditText;
        if (!mCheckboxes.get(mCheckboxes.size() - 1).isChecked()) {
            mMailBtn.setEnabled(true);
            ViewUtils.slide_up(getActivity(), mUserEditText);
        } else {
            mUserEditText.setVisibility(View.VISIBLE);
            ViewUtils.slide_down(getActivity(), mUserEditText);
            mMailBtn.setEnabled(this.mUserEditText.getText().length() > 0);
            // The scroll is posted so it runs after the field becomes visible and the layout is
            // redone, which means the full height is known when scrolling.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    Meldelio.evaluateEvent(this, "run", null);
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
