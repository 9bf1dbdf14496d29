/*
 * View binding for the reward dialog layout: inflate creates the layout's views and bind looks
 * them up. The result is one object holding the root and its required text view. bind throws when
 * that view is absent, so a layout change without a matching change here fails as soon as the
 * dialog inflates.
 */
package com.zm.gameproverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zm.gameproverb.R;

/**
 * Binds the dialog_game_reward layout: the coin amount in the root the coins fly in.
 */
public final class DialogGameRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCoinNumb;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogGameRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvCoinNumb) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCoinNumb = tvCoinNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** As the dialogs' binding inflater: never attached to the parent. */
  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout's own view; inflating
    // attached would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the resource id of
    // the missing view.
    missingId: {
      // The root itself is clRoot, so this field and getRoot hold the same view; a root of another
      // type fails this cast.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvCoinNumb;
      TextView tvCoinNumb = (TextView) rootView.findViewById(id);
      if (tvCoinNumb == null) {
        break missingId;
      }

      return new DialogGameRewardBinding((ConstraintLayout) rootView, clRoot, tvCoinNumb);
    }
    // getResourceName gives the full package:type/name form, so the message names exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
