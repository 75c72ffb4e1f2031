/*
 * Shows a dialog where the user asks to move an existing order to a new day and hour, and sends
 * that request by mail. onCreate injects the user and store managers, and onViewCreated then reads
 * the order from the arguments and copies the phone and mail of the order's store. Tapping the day
 * and hour fields opens the platform date and time pickers, which write formatted text back into
 * those fields. A shared text watcher keeps the validate button enabled only while the phone, day
 * and hour fields all hold text. Validating checks the phone with libphonenumber, opens a chooser
 * with a prefilled mail and closes the dialog, while the call button opens the dialer on the store
 * number.
 */
package com.lanlevio.auchandrive.orders.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ShiftOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener {
  public static final String TAG = "MoveDialog";

  /**
   * Argument key that newInstance writes the order under and onViewCreated reads it back from.
   */
  private static String ORDER = "order";

  /**
   * The pattern is static final, so the locale is fixed at class load and a later locale change
   * does not reach it.
   */
  private static final DateFormat dateDisplayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

  @BindView(R.id.move_dialog_iv_close)
  ImageView ivClose;

  @BindView(R.id.move_dialog_tv_order_number)
  TextView tvOrderNumber;

  @BindView(R.id.move_dialog_et_phone)
  EditText etPhone;

  @BindView(R.id.move_dialog_et_day)
  EditText etDay;

  @BindView(R.id.move_dialog_et_hours)
  EditText etHours;

  @BindView(R.id.move_dialog_btn_call)
  Button btnCall;

  @BindView(R.id.move_dialog_btn_validate)
  Button btnValidate;

  @BindView(R.id.move_dialog_tv_phone_error)
  TextView tvPhoneError;

  private Unbinder mUnbinder;

  /**
   * Holds the last result of isEditextFill, recomputed on each watched edit, and the validate
   * button's enabled state is set from it.
   */
  private boolean editTextFill = false;

  @Inject
  UserManager userManager;
  @Inject
  StoreManager storeManager;

  /**
   * Lists the fields that must be non-empty before validation is allowed; isEditextFill walks it,
   * so it has to exist before any watched field changes.
   */
  private List<EditText> mandatoryEditTextList;
  /**
   * Overwritten from the order's store in onViewCreated; if there is no order or store it keeps
   * its initial value.
   */
  private String storePhoneNumber = "";
  /**
   * May still be null or empty after the store lookup, in which case sendEmail substitutes a fixed
   * address.
   */
  private String storeEmail = "";
  /**
   * sendEmail and createBody both dereference it, so validating relies on an order having been
   * passed through newInstance.
   */
  private Order order;

  /**
   * The system recreates fragments through a public no-argument constructor, and newInstance and
   * the factory use it too.
   */
  @Inject
  public ShiftOrderDialogFragment() {
  }

  public static ShiftOrderDialogFragment newInstance(Order order) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment", "newInstance",
            new Object[]{order});
    Bundle arguments = new Bundle();
    // Storing the order as a Parcelable argument, not in a field, lets it survive when the system
    // recreates the fragment.
    arguments.putParcelable(ORDER, order);
    ShiftOrderDialogFragment fragment = new ShiftOrderDialogFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // STYLE_NO_TITLE removes the dialog's title bar.
    setStyle(STYLE_NO_TITLE, 0);
    // Injection runs here so that storeManager is set before onViewCreated looks up the store.
    DIManagerAuchanDrive.getAppComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the dialog fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.dialog_fragment_shift_order, container, false);
    // The unbinder is kept so onDestroyView can null the bound view fields.
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
    super.onViewCreated(view, savedInstanceState);

    // A fragment made without newInstance skips this block, leaving order null and the store
    // fields unchanged.
    if (getArguments() != null && getArguments().containsKey(ORDER)) {
      order = getArguments().getParcelable(ORDER);
      if (order != null) {
        tvOrderNumber.setText(getString(R.string.order_dialog_modify_tv_order_number, order.getIdentifier()));

        // The order keeps its shop ID as a string, so it is parsed to the int key that getStore
        // takes; an unknown store leaves phone and mail as they were.
        Store store = storeManager.getStore(Integer.parseInt(order.getShopID()));
        if (store != null) {
          storePhoneNumber = store.getTel();
          storeEmail = store.getMail();
        }
      }
    }

    // The fragment is the single click listener for all five views, and onClick dispatches on the
    // view ID.
    ivClose.setOnClickListener(this);
    btnCall.setOnClickListener(this);
    btnValidate.setOnClickListener(this);
    etDay.setOnClickListener(this);
    etHours.setOnClickListener(this);
    // One watcher on all three fields means an edit to any of them re-evaluates the validate
    // button.
    etPhone.addTextChangedListener(watcher);
    etDay.addTextChangedListener(watcher);
    etHours.addTextChangedListener(watcher);

    // Keeps the soft keyboard hidden when the dialog opens.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // Built after the watchers are attached, which works because nothing changes the field text in
    // between.
    initListMandatoryEditText();
    // The call button's label is the store number itself.
    btnCall.setText(storePhoneNumber);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields once the view is gone, so the fragment keeps no stale views.
    mUnbinder.unbind();
  }


  @Override
  public void onClick(View view) {
    Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
    switch (view.getId()) {
      case R.id.move_dialog_iv_close:
        // The close icon dismisses the dialog without sending anything.
        dismiss();
        break;
      case R.id.move_dialog_btn_call:
        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager counts as no SIM, and without a READY SIM the tap does
        // nothing.
        boolean simInstalled = manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
        if (simInstalled) {
          // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
          // the user still confirms it.
          Intent callIntent = new Intent(Intent.ACTION_DIAL);
          callIntent.setData(Uri.parse("tel:" + storePhoneNumber));
          startActivity(callIntent);
        }
        break;
      case R.id.move_dialog_btn_validate:
        sendEmail();
        break;
      case R.id.move_dialog_et_day:
        showCalendar();
        break;
      case R.id.move_dialog_et_hours:
        showHours();
        break;
    }
  }

  private void showCalendar() {
    Meldelio.evaluateEvent(this, "showCalendar", null);
    // The picker opens on today's date in the default locale.
    Calendar calendar = Calendar.getInstance(Locale.getDefault());

    DatePickerDialog datePickerDialog = new DatePickerDialog(
            getContext(),
            new DatePickerDialog.OnDateSetListener() {

              @Override
              public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Meldelio.evaluateEvent(this, "onDateSet", new Object[]{view, year, month, dayOfMonth});
                Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
                // The picker gives a zero-based month, the same convention Calendar.set takes, so
                // no offset is needed; the formatter then prints it one-based as MM.
                mCalendar.set(year, month, dayOfMonth);
                // Setting the text fires the shared watcher, which may enable validate.
                etDay.setText(dateDisplayFormat.format(mCalendar.getTime()));
              }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
    );

    // Past days are blocked, and the minimum sits one second before now so today stays selectable.
    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

    datePickerDialog.show();
  }

  private void showHours() {
    Meldelio.evaluateEvent(this, "showHours", null);
    // The time picker starts at the current hour and minute and uses a 24-hour clock.
    Calendar mcurrentTime = Calendar.getInstance();
    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
    int minute = mcurrentTime.get(Calendar.MINUTE);


    TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        Meldelio.evaluateEvent(this, "onTimeSet", new Object[]{timePicker, selectedHour, selectedMinute});
        // Zero-padded HH:mm, so hour 9 and minute 5 become 09:05.
        etHours.setText(String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute));
      }
    }, hour, minute, true);

    mTimePicker.show();
  }

  /**
   * Attached to the phone, day and hours fields. It enables validate only when all three mandatory
   * fields hold text.
   */
  TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Meldelio.evaluateEvent(this, "beforeTextChanged", new Object[]{s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Meldelio.evaluateEvent(this, "onTextChanged", new Object[]{s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable editable) {
      Meldelio.evaluateEvent(this, "afterTextChanged", new Object[]{editable});
      // The check covers all mandatory fields, not only the edited one, so clearing any field
      // disables validate again.
      editTextFill = isEditextFill();
      if (editTextFill) {
        btnValidate.setEnabled(true);
      } else {
        btnValidate.setEnabled(false);
      }
    }
  };

  // Formats the typed digits as dd/MM/yyyy, padding missing ones with the JJMMAAAA placeholder
  TextWatcher dateWatcher = new TextWatcher() {

    private String current = "";
    private String ddmmyyyy = "JJMMAAAA";
    private Calendar cal = Calendar.getInstance();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Meldelio.evaluateEvent(this, "beforeTextChanged", new Object[]{s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Meldelio.evaluateEvent(this, "onTextChanged", new Object[]{s, start, before, count});
      if (!s.toString().equals(current)) {
        String clean = s.toString().replaceAll("[^\\d.]", "");
        String cleanC = current.replaceAll("[^\\d.]", "");

        int cl = clean.length();
        int sel = cl;
        for (int i = 2; i <= cl && i < 6; i += 2) {
          sel++;
        }
        //Fix for pressing delete next to a forward slash
        if (clean.equals(cleanC)) sel--;

        if (clean.length() < 8) {
          clean = clean + ddmmyyyy.substring(clean.length());
        } else {
          //This part makes sure that when we finish entering numbers
          //the date is correct, fixing it otherwise
          int day = Integer.parseInt(clean.substring(0, 2));
          int mon = Integer.parseInt(clean.substring(2, 4));
          int year = Integer.parseInt(clean.substring(4, 8));

          if (mon > 12) mon = 12;
          cal.set(Calendar.MONTH, mon - 1);
          if (year < 1900) year = 1900;
          else if (year > 2100) year = 2100;
          cal.set(Calendar.YEAR, year);
          // ^ first set year for the line below to work correctly
          //with leap years - otherwise, date e.g. 29/02/2012
          //would be automatically corrected to 28/02/2012

          day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
          clean = String.format(Locale.getDefault(), "%02d%02d%02d", day, mon, year);
        }

        clean = String.format("%s/%s/%s", clean.substring(0, 2),
                clean.substring(2, 4),
                clean.substring(4, 8));

        sel = sel < 0 ? 0 : sel;
        current = clean;
        etDay.setText(current);
        etDay.setSelection(sel < current.length() ? sel : current.length());

        editTextFill = isEditextFill();
        if (editTextFill) {
          btnValidate.setEnabled(true);
        } else {
          btnValidate.setEnabled(false);
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      Meldelio.evaluateEvent(this, "afterTextChanged", new Object[]{s});
    }
  };

  private void sendEmail() {
    Meldelio.evaluateEvent(this, "sendEmail", null);
    // The mail is only sent for a phone number the parser accepts; otherwise the error label shows
    // and the dialog stays open.
    if (isValidMobileNumber(etPhone.getText().toString())) {
      tvPhoneError.setVisibility(View.GONE);

      // The fallback address is written back into storeEmail, so later calls reuse it.
      if (storeEmail == null || storeEmail.length() == 0) {
        storeEmail = "support@store.example";
      }

      // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
      Intent intent = new Intent(Intent.ACTION_SENDTO,
              Uri.fromParts("mailto", storeEmail, null));
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.order_dialog_modify_subject_mail, order.getIdentifier()));
      intent.putExtra(Intent.EXTRA_TEXT, createBody());
      // The chooser lets the user pick a mail app, and dismiss runs right after the chooser
      // starts, without waiting for the mail to be sent.
      startActivity(Intent.createChooser(intent, getString(R.string.order_mail)));
      dismiss();
    } else {
      tvPhoneError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Parses using the default locale's country as the region for numbers without a leading plus.
   * Only MOBILE and FIXED_LINE pass, so types such as FIXED_LINE_OR_MOBILE, VOIP or toll-free are
   * rejected. The type lookup runs once for each comparison.
   */
  public static boolean isValidMobileNumber(String phNumber) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.orders.dialog.ShiftOrderDialogFragment",
            "isValidMobileNumber", new Object[]{phNumber});
    // Null or empty input is rejected before parsing.
    if (TextUtils.isEmpty(phNumber)) {
      return false;
    }
    try {
      PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
      Phonenumber.PhoneNumber phone = phoneUtil.parse(phNumber, Locale.getDefault().getCountry());

      return phoneUtil.getNumberType(phone) == PhoneNumberUtil.PhoneNumberType.MOBILE
              || phoneUtil.getNumberType(phone) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE;
    } catch (Exception e) {
      // Any parse failure counts as an invalid number instead of propagating.
      return false;
    }
  }

  /**
   * Builds the body as labelled lines, each ending in a newline: session title, name, surname and
   * login, then the session shop, then the order identifier, phone, day and hour from the dialog.
   */
  private String createBody() {
    Meldelio.evaluateEvent(this, "createBody", null);
    String civility = "Civilité : " + userManager.getUserSession().getTitle() + "\n";
    String lastName = "Nom :" + userManager.getUserSession().getName() + "\n";
    String firstName = "Prénom : " + userManager.getUserSession().getSurname() + "\n";
    String email = "Email : " + userManager.getUserSession().getLogin() + "\n";
    // This store comes from the user's session shop, not the order's shop, so the two may differ;
    // a missing store leaves the name blank.
    Store sessionStore = storeManager.getStore(userManager.getUserSession().getShopID());
    String drive = "Drive " + userManager.getUserSession().getShopID() + " : " + (sessionStore != null ? sessionStore.getName() : "") + "\n";
    String orderNumber = "N° de commande à décaler : " + order.getIdentifier() + "\n";
    String phoneNumber = "Numéro de téléphone : " + etPhone.getText().toString() + "\n";
    String newDay = "Nouveau jour : " + etDay.getText().toString() + "\n";
    String newHours = "Nouvelle heure : " + etHours.getText().toString() + "\n";

    return civility + lastName + firstName + email + drive + orderNumber + phoneNumber + newDay + newHours;
  }

  private boolean isEditextFill() {
    Meldelio.evaluateEvent(this, "isEditextFill", null);
    for (EditText editText : mandatoryEditTextList) {
      // Only the length is checked, so text made only of spaces counts as filled.
      if (editText.getText().length() == 0) {
        return false;
      }
    }

    return true;
  }

  private void initListMandatoryEditText() {
    Meldelio.evaluateEvent(this, "initListMandatoryEditText", null);
    // The list order only decides which empty field ends the check first, and the result is the
    // same in any order.
    mandatoryEditTextList = new ArrayList<>();
    mandatoryEditTextList.add(etPhone);
    mandatoryEditTextList.add(etDay);
    mandatoryEditTextList.add(etHours);
  }
}
