/*
 * View binding for the play-method help dialog: inflate creates the layout's views and bind finds
 * each required one by id. The result holds the root, the Lottie animation, a bottom group, the
 * prompt text and three button texts. Lookups stop at the first missing view, and bind then throws
 * an exception naming it, so the layout and this class must keep the same ids.
 */
package com.zm.gameproverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zm.gameproverb.R;

/**
 * Binds the dialog_play_method layout: the animation, its prompt and the close/previous/next buttons.
 */
public final class DialogPlayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final TextView tvProm;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnNext;

  /**
   * Private so that instances come only from bind, once all six views have been found.
   */
  private DialogPlayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lav,
      @NonNull Group groupBottom, @NonNull TextView tvProm, @NonNull TextView btnClose,
      @NonNull TextView btnPrevious, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.lav = lav;
    this.groupBottom = groupBottom;
    this.tvProm = tvProm;
    this.btnClose = btnClose;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** As the dialogs' binding inflater: never attached to the parent. */
  @NonNull
  public static DialogPlayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogPlayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes root the layout's own view rather than the
    // parent, which attached inflation would return.
    View root = inflater.inflate(R.layout.dialog_play_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first miss skips the rest with id still set to it. For
    // example, a missing btnClose is reported by name even though lav, groupBottom and tvProm were
    // found.
    missingId: {
      id = R.id.lav;
      LottieAnimationView lav = (LottieAnimationView) rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      // A Group draws nothing itself; its visibility applies to the views it references, here the
      // bottom buttons or prompt as the layout defines them.
      Group groupBottom = (Group) rootView.findViewById(id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.tvProm;
      TextView tvProm = (TextView) rootView.findViewById(id);
      if (tvProm == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      TextView btnPrevious = (TextView) rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = (TextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field is non-null as annotated; a
      // root that is not a ConstraintLayout fails this cast.
      return new DialogPlayMethodBinding((ConstraintLayout) rootView, lav, groupBottom, tvProm, btnClose,
          btnPrevious, btnNext);
    }
    // The resource name has the package:type/name form, which tells a maintainer exactly which id
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
