/*
 * Builds a registration form from field definitions held in the app-wide store, checks the chosen
 * nickname with the server, validates the email and password, and submits the form. prepareViews
 * turns each definition into a plain input, a sex selector, a date field or the nickname
 * autocomplete view, and sorts the inputs into required and optional lists whose view tags become
 * the request keys. The Done button first runs checkNickname, and only an "OK" reply to that call
 * leads to checkUserAndRegister, which builds the request and starts UserRegister. The result of
 * UserRegister comes back through registerDelegate. The Done listener is removed while a
 * registration is pending and put back on failure, and onStart and onStop bracket the time spent
 * on screen.
 */
package com.dordatia.activities;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.regfields.RegFields;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.databinding.ActivityRegisterBinding;
import com.dordatia.dialogs.ProgressBarDialog;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.termsweb.WebActivity;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.main.UserRegister;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.LoginUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MainDelegate so the login module can report registration and login results back to
 * this screen.
 */
public class RegisterActivity extends AppCompatActivity implements MainDelegate {

    private ActivityRegisterBinding binding;
    /**
     * Set by checkUserAndRegister to the required fields tagged reg_email and reg_password, and
     * registerDelegate reads email to fill in the success message.
     */
    private EditText email;
    private EditText password;
    /**
     * Mirrors the male radio button, and with femaleChecked at most one of the two is true once
     * the listeners settle; checkUserAndRegister maps them to "1", "2" or "0".
     */
    private boolean maleChecked;
    private ProgressBarDialog progressBarDialog;
    private Context context;
    /**
     * Start of the current visible period, set in onStart and read in onStop.
     */
    private long currentTime;
    /**
     * This activity itself, passed to UserRegister so the outcome arrives in registerDelegate.
     */
    private MainDelegate mainDelegate = RegisterActivity.this;
    /**
     * Required inputs, including the nickname view; every one must be non-blank before submitting,
     * and each contributes its tag and text to the request.
     */
    private ArrayList<EditText> listOfRequiredEditText = new ArrayList<>();
    /**
     * Optional inputs, sent as tag/text pairs after the required ones even when they are empty.
     */
    private ArrayList<EditText> listOfNonRequiredEditText = new ArrayList<>();
    private boolean femaleChecked = false;
    /**
     * Latest nickname text, kept current by the autocomplete view's TextWatcher; an empty string
     * means nothing has been typed yet.
     */
    private String nicknameEntered = "";
    AutoCompleteTextView nickAutoCompleteView = null;
    /**
     * Backing list for the suggestion adapter; it is cleared at the start of each nickname check
     * and refilled from a rejecting reply.
     */
    ArrayList<String> nicknameSuggestions = new ArrayList<>();
    /**
     * The EditTexts (not the nickname view) that carry the one-time touch listener from
     * prepareViews, kept here so it can be removed from all of them at once.
     */
    private ArrayList<EditText> editTextsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = RegisterActivity.this;
        // Inflated up front so the field is never null in checkNickname even when no field of type
        // "16" is configured; it only joins the layout in addAutoCompleteNicknameField.
        nickAutoCompleteView = (AutoCompleteTextView) getLayoutInflater().inflate(R.layout.autocomplete_text_view_layout, null);
        setTerms();
        // Fills the field lists that checkUserAndRegister reads later; if no "regFields" entry is
        // stored, the lists stay empty and no inputs are shown.
        prepareViews();
        clickListeners();
        fillConditionString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a usage stat each time the screen comes back to the foreground, not only when it
        // is created.
        if (context != null)
            Util.collectUserStats(context, "3");
    }

    /**
     * Joins four terms with single spaces and turns the second and fourth into bold grey links to
     * the terms and privacy pages; without a stored "mainHeader", the condition text is left as it
     * is.
     */
    private void fillConditionString() {
        String text = AppUtil.getTerm(Constants.termsCond0);
        String text1 = AppUtil.getTerm(Constants.termsCond1);
        String text2 = AppUtil.getTerm(Constants.termsCond2);
        String text3 = AppUtil.getTerm(Constants.termsCond3);
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (null != header) {
            ClickableSpan termsOfUseSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    // The URL is read from the header when the link is tapped, not when the span
                    // is built.
                    intent.putExtra("web_link", header.getTermsUrl());
                    startActivity(intent);
                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), AppConstants.termsAndCondStat);
                }
            };
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", header.getPrivacyUrl());
                    startActivity(intent);
                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), AppConstants.privacyPolicy);
                }
            };
            // For example, the parts "By", "Terms", "and" and "Privacy" give "By Terms and
            // Privacy", 20 characters long.
            SpannableString spannableString = new SpannableString(text + " " + text1 + " " + text2 + " " + text3);
            // The offsets skip the earlier parts plus one space each: in the example, the first
            // span covers 3 to 8 ("Terms") and the second covers 2+1+5+1+3+1 = 13 to 13+7 = 20
            // ("Privacy").
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.length() + 1, text.length() + 1 + text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.length() + 1 + text1.length() + 1 + text2.length() + 1, text.length() + 1 + text1.length() + 1 + text2.length() + 1 + text3.length() + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(termsOfUseSpan, text.length() + 1, text.length() + 1 + text1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(privacyPolicySpan, text.length() + 1 + text1.length() + 1 + text2.length() + 1, text.length() + 1 + text1.length() + 1 + text2.length() + 1 + text3.length() + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.liga_light_grey)), text.length() + 1, text.length() + 1 + text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.liga_light_grey)), text.length() + 1 + text1.length() + 1 + text2.length() + 1, text.length() + 1 + text1.length() + 1 + text2.length() + 1 + text3.length() + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.condition.setText(spannableString);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
            // text is only styled.
            binding.condition.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setTerms() {
        // The texts come from the term lookup and replace whatever strings the layout holds.
        binding.tvSubHeader.setText(AppUtil.getTerm("reg_email_title"));
        binding.tvRequiredFields.setText(AppUtil.getTerm(Constants.reg_email_mandatory));
        binding.btDone.setText(AppUtil.getTerm("reg_email_btn"));
    }

    private void prepareViews() {
        // Each definition's position i becomes its view id, and its termId becomes the tag that is
        // used as the request key.
        RegFields fields = (RegFields) MyApplication.getInstance().get("regFields");
        if (fields != null) {
            for (int i = 0; i < fields.getField().size(); i++) {
                // Keyboard type "4" becomes the sex selector rather than an EditText. It is kept
                // in no field list, and its value is sent from maleChecked/femaleChecked.
                if (fields.getField().get(i).getKeyboardType().equals("4")) {
                    View maleFemaleLayout = getLayoutInflater().inflate(R.layout.male_female_layout, null);
                    TextView headerTxt = maleFemaleLayout.findViewById(R.id.headerTxt);
                    headerTxt.setText(AppUtil.getTerm(Constants.reg_sex));
                    TextView maleTxt = maleFemaleLayout.findViewById(R.id.male_txt);
                    TextView femaleTxt = maleFemaleLayout.findViewById(R.id.female_txt);
                    maleTxt.setText(AppUtil.getTerm(Constants.maleTxt));
                    femaleTxt.setText(AppUtil.getTerm(Constants.femaleTxt));
                    RadioButton maleBtn = maleFemaleLayout.findViewById(R.id.male_btn);
                    RadioButton femaleBtn = maleFemaleLayout.findViewById(R.id.female_btn);
                    headerTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    maleTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    femaleTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

                    maleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked)
                                maleChecked = true;
                            else
                                maleChecked = false;

                            // When one button becomes checked, the other is cleared through its
                            // own listener. This leaves at most one of maleChecked/femaleChecked
                            // true.
                            if (femaleChecked) {
                                if (isChecked)
                                    femaleBtn.setChecked(false);
                                else
                                    femaleBtn.setChecked(true);
                            }
                        }
                    });

                    femaleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked)
                                femaleChecked = true;
                            else
                                femaleChecked = false;

                            if (maleChecked) {
                                if (isChecked) {
                                    maleBtn.setChecked(false);
                                } else {
                                    maleBtn.setChecked(true);
                                }
                            }
                        }
                    });

                    binding.linearEditText.addView(maleFemaleLayout);
                } else {
                    EditText field = (EditText) getLayoutInflater().inflate(R.layout.edit_text_layout, null);

                    // The id is only the index; checkUserAndRegister finds fields and builds keys
                    // by tag, not by id.
                    field.setId(i);
                    field.setTag(fields.getField().get(i).getTermId());
                    // A mandatory flag of "1" adds an asterisk to the hint, so the term "City"
                    // shows as "City*".
                    if (fields.getField().get(i).getMandatory().equals("1"))
                        field.setHint(fields.getField().get(i).getTerm() + "*");
                    else
                        field.setHint(fields.getField().get(i).getTerm());
                    field.setBackgroundResource(R.drawable.rounded_corners_edit_text);
                    field.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    // The horizontal padding is in raw pixels (50 left, 20 right), and the
                    // vertical padding comes from a dimension resource.
                    field.setPadding(50, (int) getResources().getDimension(R.dimen._15dp), 20, (int) getResources().getDimension(R.dimen._15dp));
                    field.setGravity(Gravity.CENTER_VERTICAL);
                    // setTextCursorDrawable exists only from API 29 (Q), hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        field.setTextCursorDrawable(R.drawable.cursor_white);
                    }
                    Typeface face = ResourcesCompat.getFont(context, R.font.objective_regular);
                    field.setTypeface(face);

                    // Keyboard type "1" gives an email keyboard, "2" masked password text, "5" the
                    // phone keypad, and "3" or "7" text with capitalised sentences; any other type
                    // keeps the layout's default.
                    if (fields.getField().get(i).getKeyboardType().equals("1"))
                        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    else if (fields.getField().get(i).getKeyboardType().equals("2"))
                        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    else if (fields.getField().get(i).getKeyboardType().equals("3"))
                        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    else if (fields.getField().get(i).getKeyboardType().equals("4"))
                        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    else if (fields.getField().get(i).getKeyboardType().equals("5"))
                        field.setInputType(InputType.TYPE_CLASS_PHONE);
                    else if (fields.getField().get(i).getKeyboardType().equals("7"))
                        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                    field.setHintTextColor(getResources().getColor(R.color.white_70));
                    field.setTextSize(15);

                    RelativeLayout.LayoutParams fieldLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Side margins of 40dp and a bottom gap of 30 raw pixels, the same as the
                    // nickname field uses.
                    fieldLayoutParams.setMargins((int) getResources().getDimension(R.dimen._40dp), 0, (int) getResources().getDimension(R.dimen._40dp), 30);

                    // The definition's id "3" (not its keyboard type) makes a date field: it takes
                    // no focus, shows no soft keyboard, and a tap opens a spinner-style date
                    // picker.
                    if (fields.getField().get(i).getId().equals("3")) {
                        field.setFocusable(false);
                        field.setShowSoftInputOnFocus(false);
                        field.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                        // DatePicker months are zero-based, hence month + 1, and
                                        // nothing is zero-padded, so 5 March 2001 is written as
                                        // "2001-3-5".
                                        field.setText(String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth));
                                    }
                                };

                                // Every time, the picker opens on 1 January 2000 (month 0),
                                // whatever the field already holds.
                                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, 2000, 0, 1);
                                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                                datePickerDialog.show();
                            }
                        });
                    }
                    // Type "16" uses the shared autocomplete view instead, so the EditText built
                    // above never joins the layout; the nickname hint always gets an asterisk and
                    // the view is always required, whatever the mandatory flag says.
                    if (fields.getField().get(i).getKeyboardType().equals("16")) {
                        addAutoCompleteNicknameField(i, fields.getField().get(i).getTerm() + "*", fields.getField().get(i).getTermId());
                        listOfRequiredEditText.add(nickAutoCompleteView);
                    } else
                        binding.linearEditText.addView(field, fieldLayoutParams);

                    if (fields.getField().get(i).getMandatory().equals("1")) {
                        // The nickname view was already added to the required list above, so a
                        // type "16" EditText goes in neither list.
                        if (!fields.getField().get(i).getKeyboardType().equals("16")) {
                            listOfRequiredEditText.add(field);
                            editTextsList.add(field);
                        }
                    } else if (!fields.getField().get(i).getKeyboardType().equals("16")) {
                        listOfNonRequiredEditText.add(field);
                        editTextsList.add(field);
                    }

                    // Touching another field checks the entered nickname once
                    field.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Until a nickname is typed, a touch does nothing extra and the
                            // listener stays; the first touch after that sends a check with
                            // isClickedFromBtnSave false, so an OK reply passes silently and a NOK
                            // reply shows suggestions.
                            if (!nicknameEntered.equals("")){
                                checkNickname(nicknameEntered, false);
                                for (EditText text:editTextsList) {
                                    // Removed from every tracked field so that later touches send
                                    // no more checks; the Done button still runs its own check.
                                    text.setOnTouchListener(null);
                                }
                            }
                            // The event is still passed to the view, so focus, cursor placement
                            // and the date field's click (on release) keep working.
                            return v.onTouchEvent(event);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop subtracts this mark to get the time spent on screen.
        currentTime = System.currentTimeMillis();
    }

    /**
     * Styles the shared autocomplete view like the plain inputs, tags it with the field's termId
     * so its text is sent under that key, and inserts it at child position index of the form
     * container.
     */
    private void addAutoCompleteNicknameField(int index, String nickTerm, String id) {

        // The adapter reads nicknameSuggestions, and checkNickname swaps in a new adapter whenever
        // the server sends alternatives.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.nickname_suggestions_layout,
                nicknameSuggestions);

        RelativeLayout.LayoutParams autoCompleteLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        autoCompleteLayoutParams.setMargins((int) getResources().getDimension(R.dimen._40dp), 0, (int) getResources().getDimension(R.dimen._40dp), 30);

        nickAutoCompleteView.setBackgroundResource(R.drawable.rounded_corners_edit_text);
        nickAutoCompleteView.setPadding(50, (int) getResources().getDimension(R.dimen._15dp), 20, (int) getResources().getDimension(R.dimen._15dp));
        nickAutoCompleteView.setTextColor(Color.WHITE);
        Typeface face = ResourcesCompat.getFont(context, R.font.objective_regular);
        nickAutoCompleteView.setTypeface(face);
        nickAutoCompleteView.setTextSize(15);
        nickAutoCompleteView.setHint(nickTerm);
        nickAutoCompleteView.setHintTextColor(getResources().getColor(R.color.white_70));
        nickAutoCompleteView.setDropDownBackgroundResource(R.drawable.suggestions_dropdown);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nickAutoCompleteView.setTextCursorDrawable(R.drawable.cursor_white);
        }

        nickAutoCompleteView.setAdapter(adapter);
        nickAutoCompleteView.setTag(id);

        // Only onTextChanged does anything: it keeps nicknameEntered equal to the current text, so
        // clearing the view resets it to empty.
        nickAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nicknameEntered = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each earlier definition adds one child, so position index places this view after the
        // views for definitions 0 to index-1, provided the container holds no other children.
        binding.linearEditText.addView(nickAutoCompleteView, index, autoCompleteLayoutParams);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Integer division truncates to whole seconds, so 4999 ms counts as 4 s.
        long timeSpent = (System.currentTimeMillis() - currentTime) / 1000;
        LoginUtil.measureTime(getApplicationContext(), timeSpent);
        // A pending progress dialog is closed whenever the screen stops.
        if (progressBarDialog != null)
            progressBarDialog.dismiss();
    }

    private void clickListeners() {
        // Done never registers directly; it starts a nickname check, and only an OK reply calls
        // checkUserAndRegister.
        binding.btDone.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            checkNickname(nicknameEntered,true);
        });

        // The back arrow closes the screen and plays the fade transition set in onBackPressed.
        binding.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            finish();
            onBackPressed();
        });
    }

    /**
     * Checks run in order: every required field non-blank, then an email accepted by
     * Util.checkRegex, then a password of at least six characters; the first failure shows its
     * error and sends nothing.
     */
    private void checkUserAndRegister() {
        boolean isAllFieldsNonEmpty = true;
        for (int i = 0; i < listOfRequiredEditText.size(); i++) {
            // Text made only of spaces counts as empty.
            if (listOfRequiredEditText.get(i).getText().toString().trim().equals("")) {
                isAllFieldsNonEmpty = false;
            }
        }
        if (isAllFieldsNonEmpty) {
            // These start as new empty views, so when no required field carries the tag, the
            // checks below read empty text; fields in the optional list are never searched.
            email = new EditText(context);
            password = new EditText(context);
            for (EditText editText : listOfRequiredEditText) {
                if (editText.getTag().equals("reg_email")) {
                    email = editText;
                }
                if (editText.getTag().equals("reg_password")) {
                    password = editText;
                }
            }

            EditText emptyEditText = new EditText(context);
            // length() > 5 means the password needs at least six characters.
            if (Util.checkRegex((email != null ? email.getText() : emptyEditText.getText()).toString())
                    && (password != null ? password.length() : emptyEditText.length()) > 5) {
                // LinkedHashMap keeps insertion order (required fields, then optional ones, then
                // reg_sex); a repeated tag keeps its first position but takes the last value.
                LinkedHashMap<String, String> requestBody = new LinkedHashMap<>();
                for (int i = 0; i < listOfRequiredEditText.size(); i++) {
                    requestBody.put(String.valueOf(listOfRequiredEditText.get(i).getTag()), listOfRequiredEditText.get(i).getText().toString());
                }
                for (int i = 0; i < listOfNonRequiredEditText.size(); i++) {
                    requestBody.put(String.valueOf(listOfNonRequiredEditText.get(i).getTag()), listOfNonRequiredEditText.get(i).getText().toString());
                }
                // Male gives "1", female "2", and no choice "0".
                if (maleChecked) {
                    requestBody.put(Constants.reg_sex, "1");
                } else if (femaleChecked) {
                    requestBody.put(Constants.reg_sex, "2");
                } else {
                    requestBody.put(Constants.reg_sex, "0");
                }
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
                // UserRegister sends the request, and its outcome arrives in registerDelegate
                // through mainDelegate.
                new UserRegister(context, requestBody, mainDelegate);
                // Removing the Done listener blocks repeat submissions until registerDelegate
                // reports a failure and sets it again.
                binding.btDone.setOnClickListener(null);
            } else if (!Util.checkRegex((email != null ? email.getText() : emptyEditText.getText()).toString()))
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
            else if ((password != null ? password.length() : emptyEditText.length()) < 6)
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.errPassLength), binding.rlNotification, 2000, 500);
        } else
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.errMandatory), binding.rlNotification, 2000, 500);
    }

    /**
     * Sends the nickname with fixed request parameters and clears the old suggestions first. On
     * "OK", it goes on to registration only when called from the Done button; on "NOK", it shows
     * any suggestions and the server's error term.
     */
    private void checkNickname(String nickname, boolean isClickedFromBtnSave) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("p", "check_nickname");
        params.put("app_id", "7");
        params.put("reg_nick", nickname);
        params.put("key", "YOUR_API_KEY");
        nicknameSuggestions.clear();
        // The second argument is the current time in milliseconds, so it differs on every call.
        RetrofitUtil.getRegisterUserXmlService().checkNickname(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<CheckNicknameXml>() {
            @Override
            public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {
                // An unsuccessful HTTP reply, a missing body or any other status shows nothing,
                // and a Done tap then ends without registering.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("OK")) {
                        // A check triggered by a touch stops here, so only the Done button leads
                        // on to registration.
                        if (isClickedFromBtnSave) {
                            checkUserAndRegister();
                        }
                    } else if (response.body().getStatus().equals("NOK")) {
                        if (response.body().getSuggestions().getSuggestions().size() > 0) {
                            nicknameSuggestions.addAll(response.body().getSuggestions().getSuggestions());
                            // A new adapter is set over the refilled list, and the dropdown opens
                            // at once to show the server's alternatives.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    context,
                                    R.layout.nickname_suggestions_layout,
                                    nicknameSuggestions);
                            nickAutoCompleteView.setAdapter(adapter);
                            nickAutoCompleteView.showDropDown();
                        }
                        // The error text is looked up from the term id the reply carries.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), binding.rlNotification, 2000, 500);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                // On a network failure a generic error is shown and registration is not started.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }

    /**
     * The registration's reply: its reward and the server's totals are kept for the main screen, as
     * after a login.
     */
    @Override
    public void userLoginDelegate(String status, String message, LoginUserXml loginXml, DailyOpenApp dailyOpenApp) {
        MyApplication.getInstance().set(AppConstants.dailyOpenApp, dailyOpenApp);
        MyApplication.getInstance().set("walletCoins", loginXml.getWalletCoins().getWalletCoins());
        MyApplication.getInstance().set("virtualPoints", loginXml.getVirtualPoints().getVirtualPoints());
    }

    @Override
    public void registerDelegate(String status, String message) {
        // The progress dialog shown by checkUserAndRegister is closed whatever the outcome.
        if (progressBarDialog != null)
            progressBarDialog.dismiss();
        if (status.equals("OK")) {
            String termToShow = AppUtil.getTerm(message).replace("##email##", email.getText().toString() != null ? email.getText().toString() : "");
            if (context != null) {
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                intent.putExtra("register_message", termToShow);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(RegisterActivity.this).toBundle());
                // finishAffinity closes this and the task's earlier activities, so Back from
                // MainActivity cannot return to the form.
                finishAffinity();
            }
        } else {
            // The same handler as in clickListeners is set again so the user can retry after a
            // failed registration.
            binding.btDone.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                checkNickname(nicknameEntered, true);
            });
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a fade for both the back arrow and the system
        // back.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
    }

    /**
     * Converts density-independent pixels to pixels with the display's density and truncates, so
     * 10 dp at density 2.0 gives 20 px and 3 dp at 1.5 gives 4 px.
     */
    public int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()
        );
    }
}
