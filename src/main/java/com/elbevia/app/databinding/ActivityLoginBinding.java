/*
 * Binds the login layout, R.layout.activity_login, to typed final fields, with a LinearLayout as
 * root. Alongside platform and CardView widgets it holds a CountryCodePicker from com.hbb20 and
 * two nested bindings, loading and toolBar, built over included layouts. The inflate methods build
 * the tree and pass it to bind, which looks up every id in order and either constructs the binding
 * or throws naming the first id it could not find.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.elbevia.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForget;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnLoginBy;

  @NonNull
  public final TextView btnRegister;

  /**
   * CountryCodePicker comes from com.hbb20; like the platform widgets it is found by id and cast
   * on assignment.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CardView emailView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * A ProgressBarViewBinding over the included view with id loading, not the view itself.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final CardView phoneView;

  @NonNull
  public final CheckBox rememberCheckbox;

  /**
   * A ToolBarViewBinding over the included view with id toolBar, built the same way as loading.
   */
  @NonNull
  public final ToolBarViewBinding toolBar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForget,
      @NonNull Button btnLogin, @NonNull TextView btnLoginBy, @NonNull TextView btnRegister,
      @NonNull CountryCodePicker ccp, @NonNull CardView emailView, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull ProgressBarViewBinding loading, @NonNull CardView phoneView,
      @NonNull CheckBox rememberCheckbox, @NonNull ToolBarViewBinding toolBar) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnLoginBy = btnLoginBy;
    this.btnRegister = btnRegister;
    this.ccp = ccp;
    this.emailView = emailView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.loading = loading;
    this.phoneView = phoneView;
    this.rememberCheckbox = rememberCheckbox;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's own root as the return value while parent, if present, supplies
    // LayoutParams; attaching happens below and throws NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and both included views are null-checked before their nested bind
   * call, so those calls never receive null.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so it names the failed view at a break; for example, if
      // etEmail is found but etMobile is not, the message names etMobile.
      id = R.id.btnForget;
      TextView btnForget = rootView.findViewById(id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginBy;
      TextView btnLoginBy = rootView.findViewById(id);
      if (btnLoginBy == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.emailView;
      CardView emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.phoneView;
      CardView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.rememberCheckbox;
      CheckBox rememberCheckbox = rootView.findViewById(id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View, since only its ToolBarViewBinding wrapper is stored.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      // Constructed only after all thirteen lookups succeed; the root cast to LinearLayout comes
      // last, so a root of another class throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForget, btnLogin, btnLoginBy,
          btnRegister, ccp, emailView, etEmail, etMobile, etPassword, binding_loading, phoneView,
          rememberCheckbox, binding_toolBar);
    }
    // getResourceName gives the id's full resource name for the message; only the first missing id
    // is reported, so fixing it can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
