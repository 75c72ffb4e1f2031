/*
 * Confirmation screen shown after a reset mail has been sent: it displays instruction text
 * containing the email and, when the back button is tapped, posts a PasswordBackLoginEvent on the
 * bus named in its arguments. The bus and email are read from the arguments in onCreate, the views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.lanlevio.auchandrive.password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.password.events.PasswordBackLoginEvent;
import com.lanlevio.bus.IkoBus;

import fr.lanlevio.auchandrive.R;

public class PasswordMailSentFragment extends BaseFragment {
    protected static final String PARAMETER_EMAIL = "PARAMETER_EMAIL";
    protected static final String PARAMETER_BUS_ID = "PARAMETER_BUS_ID";

    protected IkoBus bus;
    private String email;

    @BindView(R.id.forgot_password_text)
    TextView text;

    @BindView(R.id.forgot_password_back_login)
    Button backLoginButton;

    private Unbinder mUnbinder;

    /**
     * idBus must be the id the host fragment listens on, or the back event reaches a different
     * bus.
     */
    public static PasswordMailSentFragment newInstance(String idBus, String email) {
        PasswordMailSentFragment fragment = new PasswordMailSentFragment();
        Bundle args = new Bundle(1);
        args.putString(PARAMETER_BUS_ID, idBus);
        args.putString(PARAMETER_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        bus = IkoBus.getById(getArguments().getString(PARAMETER_BUS_ID));
        email = getArguments().getString(PARAMETER_EMAIL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_mail_sent, container, false);
        // The unbinder is kept so that onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backLoginButton.setOnClickListener(new BackButtonOnClickListener());
        // The email fills the placeholder in the instruction string.
        text.setText(getString(R.string.fragment_password_mail_sent_instruction, email));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call text and backLoginButton are null, so no code may touch them until the
        // view is created again.
        mUnbinder.unbind();
    }

    /**
     * Sends the user back to login through the host fragment instead of navigating directly.
     */
    protected class BackButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            bus.post(new PasswordBackLoginEvent());
        }
    }
}
