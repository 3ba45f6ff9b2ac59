/*
 * Gives typed access to the views of the activity_tour_form layout. These are text fields, a
 * country code picker, six radio buttons, a submit button and two included layouts (loading and
 * toolBar). inflate inflates the layout, adds it to the parent only when attachToParent is true,
 * and passes the root to bind. bind looks up nineteen children in a fixed order, wraps the two
 * included layouts in their own bindings, and throws with the resource name of the first id not
 * found. The finished object holds only final references and exposes the RelativeLayout root
 * through getRoot.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.elbevia.app.R;

public final class ActivityTourFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A picker view from the com.hbb20 library, found by id like the platform widgets.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYear;

  /**
   * Holds the binding that ProgressBarViewBinding.bind builds from the included loading view.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RadioButton radioBoth;

  @NonNull
  public final RadioButton radioEve;

  @NonNull
  public final RadioButton radioMail;

  @NonNull
  public final RadioButton radioMorn;

  @NonNull
  public final RadioButton radioNoon;

  @NonNull
  public final RadioButton radioPhone;

  /**
   * Looked up under R.id.toolBar, with a capital B, unlike the R.id.toolbar used by the save-order
   * and settings layouts. Renaming the id in one layout does not affect the others.
   */
  @NonNull
  public final ToolBarViewBinding toolBar;

  /**
   * The constructor is private, so every instance has passed all nineteen lookups in bind first.
   */
  private ActivityTourFormBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker ccp, @NonNull EditText etComments, @NonNull EditText etDay,
      @NonNull EditText etFName, @NonNull EditText etLName, @NonNull EditText etMail,
      @NonNull EditText etMonth, @NonNull EditText etPhone, @NonNull EditText etYear,
      @NonNull ProgressBarViewBinding loading, @NonNull TextView pageTitle,
      @NonNull RadioButton radioBoth, @NonNull RadioButton radioEve, @NonNull RadioButton radioMail,
      @NonNull RadioButton radioMorn, @NonNull RadioButton radioNoon,
      @NonNull RadioButton radioPhone, @NonNull ToolBarViewBinding toolBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.etComments = etComments;
    this.etDay = etDay;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMail = etMail;
    this.etMonth = etMonth;
    this.etPhone = etPhone;
    this.etYear = etYear;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.radioBoth = radioBoth;
    this.radioEve = radioEve;
    this.radioMail = radioMail;
    this.radioMorn = radioMorn;
    this.radioNoon = radioNoon;
    this.radioPhone = radioPhone;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToParent=false stops the inflater
    // from adding the view itself. addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_tour_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces as an exception from this call.
    return bind(root);
  }

  @NonNull
  public static ActivityTourFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is reassigned before every lookup, so the break leaves it pointing at the view that was
    // not found. If etMail and etPhone are both absent, etMail is reported because it comes first.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findViewById is generic, so if a view of another type carries this id, the assignment
      // throws a ClassCastException rather than returning null.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.etDay;
      EditText etDay = rootView.findViewById(id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = rootView.findViewById(id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = rootView.findViewById(id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etMonth;
      EditText etMonth = rootView.findViewById(id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etYear;
      EditText etYear = rootView.findViewById(id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Checks on the included layout's own children happen inside ProgressBarViewBinding.bind,
      // not here.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.pageTitle;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.radioBoth;
      RadioButton radioBoth = rootView.findViewById(id);
      if (radioBoth == null) {
        break missingId;
      }

      id = R.id.radioEve;
      RadioButton radioEve = rootView.findViewById(id);
      if (radioEve == null) {
        break missingId;
      }

      id = R.id.radioMail;
      RadioButton radioMail = rootView.findViewById(id);
      if (radioMail == null) {
        break missingId;
      }

      id = R.id.radioMorn;
      RadioButton radioMorn = rootView.findViewById(id);
      if (radioMorn == null) {
        break missingId;
      }

      id = R.id.radioNoon;
      RadioButton radioNoon = rootView.findViewById(id);
      if (radioNoon == null) {
        break missingId;
      }

      id = R.id.radioPhone;
      RadioButton radioPhone = rootView.findViewById(id);
      if (radioPhone == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved inside ToolBarViewBinding.bind.
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityTourFormBinding((RelativeLayout) rootView, btnSubmit, ccp, etComments,
          etDay, etFName, etLName, etMail, etMonth, etPhone, etYear, binding_loading, pageTitle,
          radioBoth, radioEve, radioMail, radioMorn, radioNoon, radioPhone, binding_toolBar);
    }
    // getResourceName gives the package:type/entry name of the failed id, for example one ending
    // in id/etYear, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
