/*
 * Holds typed references to the game home layout's views. inflate builds the view tree from
 * fragment_gameproverb without attaching it and adds it to the parent only on request. It then
 * hands the tree to bind, which looks up each required child by id and throws on the first one not
 * found. The root is cast to ConstraintLayout, so the layout's top element must be one. Callers
 * keep the binding and use getRoot as the fragment's view.
 */
package com.zm.gameproverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zm.gameproverb.R;

/**
 * Binds the fragment_gameproverb layout: the game home.
 */
public final class FragmentGameproverbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clHomeAd;

  @NonNull
  public final TextView tvCoinNumb;

  @NonNull
  public final AppCompatTextView tvCoin1;

  @NonNull
  public final AppCompatTextView tvCoin2;

  @NonNull
  public final AppCompatTextView tvCoin3;

  @NonNull
  public final AppCompatTextView tvCoin4;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final TextView ivEntry;

  private FragmentGameproverbBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout clHomeAd,
      @NonNull TextView tvCoinNumb, @NonNull AppCompatTextView tvCoin1, @NonNull AppCompatTextView tvCoin2,
      @NonNull AppCompatTextView tvCoin3, @NonNull AppCompatTextView tvCoin4, @NonNull TextView ivMenu,
      @NonNull TextView ivEntry) {
    this.rootView = rootView;
    this.clHomeAd = clHomeAd;
    this.tvCoinNumb = tvCoinNumb;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvCoin3 = tvCoin3;
    this.tvCoin4 = tvCoin4;
    this.ivMenu = ivMenu;
    this.ivEntry = ivEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameproverbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // the addView below does the add only when asked.
    View root = inflater.inflate(R.layout.fragment_gameproverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameproverbBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first miss the break leaves id naming
    // the absent view. Lookups run in field order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.clHomeAd;
      FrameLayout clHomeAd = (FrameLayout) rootView.findViewById(id);
      if (clHomeAd == null) {
        break missingId;
      }

      id = R.id.tvCoinNumb;
      TextView tvCoinNumb = (TextView) rootView.findViewById(id);
      if (tvCoinNumb == null) {
        break missingId;
      }

      id = R.id.tvCoin1;
      AppCompatTextView tvCoin1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tvCoin2;
      AppCompatTextView tvCoin2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tvCoin3;
      AppCompatTextView tvCoin3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoin3 == null) {
        break missingId;
      }

      id = R.id.tvCoin4;
      AppCompatTextView tvCoin4 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCoin4 == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      TextView ivMenu = (TextView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivEntry;
      TextView ivEntry = (TextView) rootView.findViewById(id);
      if (ivEntry == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root passed in is the
      // layout's ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentGameproverbBinding((ConstraintLayout) rootView, clHomeAd, tvCoinNumb, tvCoin1,
          tvCoin2, tvCoin3, tvCoin4, ivMenu, ivEntry);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // tvCoin3 gives a message ending in id/tvCoin3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
