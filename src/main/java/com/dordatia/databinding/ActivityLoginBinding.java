/*
 * Holds direct references to the sixteen child views of the login layout together with its
 * RelativeLayout root, so screen code reaches them without its own id lookups. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind, and code that
 * already holds an inflated tree can call bind directly. bind looks up each required child by id
 * in a fixed order and only then calls the private constructor. A missing child ends binding with
 * an exception naming its id, so any returned instance has every field non-null.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.dordatia.R;

/**
 * Binds R.layout.activity_login. btFacebookLoginReal is the hidden Facebook LoginButton that
 * btFacebookLogin clicks.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btFacebookLogin;

  @NonNull
  public final LoginButton btFacebookLoginReal;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegGoogle;

  @NonNull
  public final TextView condition;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView orTxt;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvContinueAsGuest;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRegRegisterText1;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked;
   * each is stored once in a final field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btFacebookLogin,
      @NonNull LoginButton btFacebookLoginReal, @NonNull Button btnLogin,
      @NonNull Button btnRegGoogle, @NonNull TextView condition, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull RelativeLayout mainLayout, @NonNull TextView orTxt,
      @NonNull RelativeLayout rlContinue, @NonNull RelativeLayout rlNotification,
      @NonNull TextView tvContinueAsGuest, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvHeader, @NonNull TextView tvRegRegisterText1,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btFacebookLogin = btFacebookLogin;
    this.btFacebookLoginReal = btFacebookLoginReal;
    this.btnLogin = btnLogin;
    this.btnRegGoogle = btnRegGoogle;
    this.condition = condition;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.mainLayout = mainLayout;
    this.orTxt = orTxt;
    this.rlContinue = rlContinue;
    this.rlNotification = rlNotification;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHeader = tvHeader;
    this.tvRegRegisterText1 = tvRegRegisterText1;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it; with
   * false, parent may be null and serves only to shape the root's layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build LayoutParams of the parent's
    // type from the root's layout_ attributes without adding the view, and addView below then
    // keeps those params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below with id still set to the failed lookup. Lookups stop at the first
    // miss, so if etEmail and tvRegister were both absent only etEmail would be reported.
    missingId: {
      id = R.id.btFacebookLogin;
      // The generic result is cast to Button on this assignment, so a view of another class under
      // this id fails with ClassCastException instead of reaching the null check.
      Button btFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btFacebookLoginReal;
      LoginButton btFacebookLoginReal = ViewBindings.findChildViewById(rootView, id);
      if (btFacebookLoginReal == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegGoogle;
      Button btnRegGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnRegGoogle == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.orTxt;
      TextView orTxt = ViewBindings.findChildViewById(rootView, id);
      if (orTxt == null) {
        break missingId;
      }

      id = R.id.rlContinue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvContinueAsGuest;
      TextView tvContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRegRegisterText1;
      TextView tvRegRegisterText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegRegisterText1 == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen children are found; a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, btFacebookLogin,
          btFacebookLoginReal, btnLogin, btnRegGoogle, condition, etEmail, etPassword, mainLayout,
          orTxt, rlContinue, rlNotification, tvContinueAsGuest, tvForgotPassword, tvHeader,
          tvRegRegisterText1, tvRegister);
    }
    // getResourceName yields the full package:id/name form, so a missing etEmail is reported with
    // a name ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
