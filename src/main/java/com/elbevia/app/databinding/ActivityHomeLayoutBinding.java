/*
 * Gives the home screen layout typed, final fields for each view it needs, so callers skip
 * repeated lookups. An instance comes from one of the two inflate methods, which build the tree
 * from R.layout.activity_home_layout and pass it to bind, or from bind called on a tree the caller
 * already holds. bind resolves every id in a fixed order, wraps the included loading view in a
 * ProgressBarViewBinding, and passes everything to the private constructor. If any id is absent it
 * throws rather than returning a half-filled binding, and once built the object does no further
 * lookups.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityHomeLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnNextComing;

  @NonNull
  public final ImageView btnPrevComing;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView btnViewAllComing;

  @NonNull
  public final TextView btnViewAllNow;

  @NonNull
  public final TextView btnViewProducts;

  @NonNull
  public final ImageView headerImage;

  /**
   * Holds a nested binding rather than a view: bind finds the view with id loading and passes it
   * to ProgressBarViewBinding.bind, and that result is what is stored here.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerComingTours;

  @NonNull
  public final RecyclerView recyclerCurrentTours;

  @NonNull
  public final RecyclerView recyclerExperiences;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextView txtCountryIntro;

  @NonNull
  public final TextView txtCountryName;

  @NonNull
  public final TextView txtCountryName2;

  @NonNull
  public final TextView txtCountryWeather;

  @NonNull
  public final LinearLayout viewComing;

  @NonNull
  public final LinearLayout viewExperiences;

  @NonNull
  public final LinearLayout viewProducts;

  @NonNull
  public final LinearLayout viewSelectCountryFlyTo;

  @NonNull
  public final RelativeLayout viewSelectedCountryHead;

  @NonNull
  public final LinearLayout viewSelectedCountryView;

  /**
   * Private, and in this class only bind calls it, after checking each argument for null; it
   * stores the references without further checks.
   */
  private ActivityHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCart,
      @NonNull ImageView btnMenu, @NonNull ImageView btnNextComing,
      @NonNull ImageView btnPrevComing, @NonNull ImageView btnSearch,
      @NonNull TextView btnViewAllComing, @NonNull TextView btnViewAllNow,
      @NonNull TextView btnViewProducts, @NonNull ImageView headerImage,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerComingTours,
      @NonNull RecyclerView recyclerCurrentTours, @NonNull RecyclerView recyclerExperiences,
      @NonNull RecyclerView recyclerProducts, @NonNull Spinner spinnerCountries,
      @NonNull TextView txtCountryIntro, @NonNull TextView txtCountryName,
      @NonNull TextView txtCountryName2, @NonNull TextView txtCountryWeather,
      @NonNull LinearLayout viewComing, @NonNull LinearLayout viewExperiences,
      @NonNull LinearLayout viewProducts, @NonNull LinearLayout viewSelectCountryFlyTo,
      @NonNull RelativeLayout viewSelectedCountryHead,
      @NonNull LinearLayout viewSelectedCountryView) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnMenu = btnMenu;
    this.btnNextComing = btnNextComing;
    this.btnPrevComing = btnPrevComing;
    this.btnSearch = btnSearch;
    this.btnViewAllComing = btnViewAllComing;
    this.btnViewAllNow = btnViewAllNow;
    this.btnViewProducts = btnViewProducts;
    this.headerImage = headerImage;
    this.loading = loading;
    this.recyclerComingTours = recyclerComingTours;
    this.recyclerCurrentTours = recyclerCurrentTours;
    this.recyclerExperiences = recyclerExperiences;
    this.recyclerProducts = recyclerProducts;
    this.spinnerCountries = spinnerCountries;
    this.txtCountryIntro = txtCountryIntro;
    this.txtCountryName = txtCountryName;
    this.txtCountryName2 = txtCountryName2;
    this.txtCountryWeather = txtCountryWeather;
    this.viewComing = viewComing;
    this.viewExperiences = viewExperiences;
    this.viewProducts = viewProducts;
    this.viewSelectCountryFlyTo = viewSelectCountryFlyTo;
    this.viewSelectedCountryHead = viewSelectedCountryHead;
    this.viewSelectedCountryView = viewSelectedCountryView;
  }

  /**
   * Narrows the return type of the ViewBinding method to RelativeLayout; the value is the tree
   * root handed to bind, cast there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout attributes are not turned into LayoutParams
   * until the root is later added to some container.
   */
  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater uses it to build the root's LayoutParams. When
   * attachToParent is true, parent must not be null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, because LayoutInflater.inflate with
    // attach set returns the parent instead of the inflated root, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose ids match this layout, from inflate or elsewhere; findViewById searches
   * rootView and all descendants, so ids may sit at any depth. Example: if btnCart and btnMenu are
   * found but btnNextComing is not, id holds R.id.btnNextComing at the break and the remaining
   * lookups never run.
   */
  @NonNull
  public static ActivityHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it names the view that failed; assigning
      // it after the lookup would report the previous view's id instead.
      id = R.id.btnCart;
      // findViewById returns a generic type, so the assignment casts to ImageView; a layout that
      // gives this id another widget class fails here with ClassCastException, not the
      // missing-view error.
      ImageView btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNextComing;
      ImageView btnNextComing = rootView.findViewById(id);
      if (btnNextComing == null) {
        break missingId;
      }

      id = R.id.btnPrevComing;
      ImageView btnPrevComing = rootView.findViewById(id);
      if (btnPrevComing == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnViewAllComing;
      TextView btnViewAllComing = rootView.findViewById(id);
      if (btnViewAllComing == null) {
        break missingId;
      }

      id = R.id.btnViewAllNow;
      TextView btnViewAllNow = rootView.findViewById(id);
      if (btnViewAllNow == null) {
        break missingId;
      }

      id = R.id.btnViewProducts;
      TextView btnViewProducts = rootView.findViewById(id);
      if (btnViewProducts == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because loading is an included layout bound separately; the null
      // check runs first, so the nested bind below only ever receives a found view.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerComingTours;
      RecyclerView recyclerComingTours = rootView.findViewById(id);
      if (recyclerComingTours == null) {
        break missingId;
      }

      id = R.id.recyclerCurrentTours;
      RecyclerView recyclerCurrentTours = rootView.findViewById(id);
      if (recyclerCurrentTours == null) {
        break missingId;
      }

      id = R.id.recyclerExperiences;
      RecyclerView recyclerExperiences = rootView.findViewById(id);
      if (recyclerExperiences == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = rootView.findViewById(id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.spinnerCountries;
      Spinner spinnerCountries = rootView.findViewById(id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.txtCountryIntro;
      TextView txtCountryIntro = rootView.findViewById(id);
      if (txtCountryIntro == null) {
        break missingId;
      }

      id = R.id.txtCountryName;
      TextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txtCountryName2;
      TextView txtCountryName2 = rootView.findViewById(id);
      if (txtCountryName2 == null) {
        break missingId;
      }

      id = R.id.txtCountryWeather;
      TextView txtCountryWeather = rootView.findViewById(id);
      if (txtCountryWeather == null) {
        break missingId;
      }

      id = R.id.viewComing;
      LinearLayout viewComing = rootView.findViewById(id);
      if (viewComing == null) {
        break missingId;
      }

      id = R.id.viewExperiences;
      LinearLayout viewExperiences = rootView.findViewById(id);
      if (viewExperiences == null) {
        break missingId;
      }

      id = R.id.viewProducts;
      LinearLayout viewProducts = rootView.findViewById(id);
      if (viewProducts == null) {
        break missingId;
      }

      id = R.id.viewSelectCountryFlyTo;
      LinearLayout viewSelectCountryFlyTo = rootView.findViewById(id);
      if (viewSelectCountryFlyTo == null) {
        break missingId;
      }

      id = R.id.viewSelectedCountryHead;
      RelativeLayout viewSelectedCountryHead = rootView.findViewById(id);
      if (viewSelectedCountryHead == null) {
        break missingId;
      }

      id = R.id.viewSelectedCountryView;
      LinearLayout viewSelectedCountryView = rootView.findViewById(id);
      if (viewSelectedCountryView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeded, so a tree with all
      // ids but another root class throws ClassCastException here.
      return new ActivityHomeLayoutBinding((RelativeLayout) rootView, btnCart, btnMenu,
          btnNextComing, btnPrevComing, btnSearch, btnViewAllComing, btnViewAllNow, btnViewProducts,
          headerImage, binding_loading, recyclerComingTours, recyclerCurrentTours,
          recyclerExperiences, recyclerProducts, spinnerCountries, txtCountryIntro, txtCountryName,
          txtCountryName2, txtCountryWeather, viewComing, viewExperiences, viewProducts,
          viewSelectCountryFlyTo, viewSelectedCountryHead, viewSelectedCountryView);
    }
    // Reached only through a break, since the block ends with a return. getResourceName turns the
    // numeric id into its full resource name, so the message shows the id's name rather than an
    // integer; only the first missing id is reported, so fixing one can surface the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
