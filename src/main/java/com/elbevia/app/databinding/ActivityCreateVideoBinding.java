/*
 * Inflates the activity_create_video layout, or wraps a view tree that is already inflated, and
 * resolves buttons, checkboxes, status texts and container layouts by id into typed public final
 * fields. Both inflate overloads go through bind, which looks up every view in a fixed order and
 * calls the private constructor only when all of them exist, so no field of a returned instance is
 * null. The loading and toolBar fields are nested bindings, built by passing the found child views
 * to ProgressBarViewBinding.bind and ToolBarViewBinding.bind. If any lookup fails, bind throws and
 * no instance is returned.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityCreateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnEnterRoom;

  /**
   * btnShowQR, btnStopRoom and btnStreamStop are found and stored as TextView rather than Button,
   * so these fields offer only TextView methods unless the caller casts them.
   */
  @NonNull
  public final TextView btnShowQR;

  @NonNull
  public final Button btnStartRTMP;

  @NonNull
  public final Button btnStartVoice;

  @NonNull
  public final TextView btnStopRoom;

  @NonNull
  public final TextView btnStreamStop;

  @NonNull
  public final CheckBox checkCreate;

  @NonNull
  public final CheckBox checkStartLive;

  @NonNull
  public final CheckBox checkStartStream;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolBar;

  @NonNull
  public final TextView txtRTMPLink;

  @NonNull
  public final TextView txtStreamStatus;

  /**
   * viewEnter, viewRTMPLink and viewStreamStatus are container layouts that must exist like any
   * other child, so one reference can reach a whole group of views.
   */
  @NonNull
  public final LinearLayout viewEnter;

  @NonNull
  public final LinearLayout viewRTMPLink;

  @NonNull
  public final LinearLayout viewStreamStatus;

  /**
   * The constructor does nothing but store its arguments, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityCreateVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
      @NonNull Button btnEnterRoom, @NonNull TextView btnShowQR, @NonNull Button btnStartRTMP,
      @NonNull Button btnStartVoice, @NonNull TextView btnStopRoom, @NonNull TextView btnStreamStop,
      @NonNull CheckBox checkCreate, @NonNull CheckBox checkStartLive,
      @NonNull CheckBox checkStartStream, @NonNull ProgressBarViewBinding loading,
      @NonNull ToolBarViewBinding toolBar, @NonNull TextView txtRTMPLink,
      @NonNull TextView txtStreamStatus, @NonNull LinearLayout viewEnter,
      @NonNull LinearLayout viewRTMPLink, @NonNull LinearLayout viewStreamStatus) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnEnterRoom = btnEnterRoom;
    this.btnShowQR = btnShowQR;
    this.btnStartRTMP = btnStartRTMP;
    this.btnStartVoice = btnStartVoice;
    this.btnStopRoom = btnStopRoom;
    this.btnStreamStop = btnStreamStop;
    this.checkCreate = checkCreate;
    this.checkStartLive = checkStartLive;
    this.checkStartStream = checkStartStream;
    this.loading = loading;
    this.toolBar = toolBar;
    this.txtRTMPLink = txtRTMPLink;
    this.txtStreamStatus = txtStreamStatus;
    this.viewEnter = viewEnter;
    this.viewRTMPLink = viewRTMPLink;
    this.viewStreamStatus = viewStreamStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and attachToParent false, so the result is a detached tree whose
    // root has no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root handed to bind is always
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_create_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // Because id sits outside the labeled block, its value survives a break and identifies the
    // failed lookup. If checkCreate and viewStreamStatus are both absent, checkCreate is reported
    // because it is looked up first.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnEnterRoom;
      Button btnEnterRoom = rootView.findViewById(id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.btnShowQR;
      TextView btnShowQR = rootView.findViewById(id);
      if (btnShowQR == null) {
        break missingId;
      }

      id = R.id.btnStartRTMP;
      Button btnStartRTMP = rootView.findViewById(id);
      if (btnStartRTMP == null) {
        break missingId;
      }

      id = R.id.btnStartVoice;
      Button btnStartVoice = rootView.findViewById(id);
      if (btnStartVoice == null) {
        break missingId;
      }

      id = R.id.btnStopRoom;
      TextView btnStopRoom = rootView.findViewById(id);
      if (btnStopRoom == null) {
        break missingId;
      }

      id = R.id.btnStreamStop;
      TextView btnStreamStop = rootView.findViewById(id);
      if (btnStreamStop == null) {
        break missingId;
      }

      id = R.id.checkCreate;
      CheckBox checkCreate = rootView.findViewById(id);
      if (checkCreate == null) {
        break missingId;
      }

      id = R.id.checkStartLive;
      CheckBox checkStartLive = rootView.findViewById(id);
      if (checkStartLive == null) {
        break missingId;
      }

      id = R.id.checkStartStream;
      CheckBox checkStartStream = rootView.findViewById(id);
      if (checkStartStream == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The raw view is wrapped only after its null check, so ProgressBarViewBinding.bind never
      // receives null from here.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      // R.id.toolBar, with a capital B, is a different resource from R.id.toolbar, which the
      // contact and favorites bindings use.
      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      id = R.id.txtRTMPLink;
      TextView txtRTMPLink = rootView.findViewById(id);
      if (txtRTMPLink == null) {
        break missingId;
      }

      id = R.id.txtStreamStatus;
      TextView txtStreamStatus = rootView.findViewById(id);
      if (txtStreamStatus == null) {
        break missingId;
      }

      id = R.id.viewEnter;
      LinearLayout viewEnter = rootView.findViewById(id);
      if (viewEnter == null) {
        break missingId;
      }

      id = R.id.viewRTMPLink;
      LinearLayout viewRTMPLink = rootView.findViewById(id);
      if (viewRTMPLink == null) {
        break missingId;
      }

      id = R.id.viewStreamStatus;
      LinearLayout viewStreamStatus = rootView.findViewById(id);
      if (viewStreamStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityCreateVideoBinding((LinearLayout) rootView, btnCreate, btnEnterRoom,
          btnShowQR, btnStartRTMP, btnStartVoice, btnStopRoom, btnStreamStop, checkCreate,
          checkStartLive, checkStartStream, binding_loading, binding_toolBar, txtRTMPLink,
          txtStreamStatus, viewEnter, viewRTMPLink, viewStreamStatus);
    }
    // The numeric id is turned into its resource name for the message; for example, a missing
    // txtRTMPLink produces an error that ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
