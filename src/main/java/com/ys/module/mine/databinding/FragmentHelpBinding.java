/*
 * Holds typed references to the views of the fragment_help layout, which has a CoordinatorLayout
 * at its root. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated tree to bind, and both paths end in bind. Bind looks up eleven required child
 * views by id and passes them, with the root, to the private constructor. If any lookup fails,
 * bind throws a NullPointerException naming the missing id, so a returned binding has every field
 * set.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Bind fills it by casting the view it was given,
   * so it is the same object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView helpBlock;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout layoutHelper;

  @NonNull
  public final LinearLayout layoutProblem;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final TextView problemBlock;

  @NonNull
  public final TextView problemText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewpagerBar;

  @NonNull
  public final ViewPager viewpagerContent;

  /**
   * Only bind calls this, after every lookup has succeeded, and the arguments are stored as they
   * come.
   */
  private FragmentHelpBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView helpBlock, @NonNull TextView helpText, @NonNull LinearLayout layoutHelper,
      @NonNull LinearLayout layoutProblem, @NonNull TextView nameToolbar,
      @NonNull TextView problemBlock, @NonNull TextView problemText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout viewpagerBar, @NonNull ViewPager viewpagerContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.helpBlock = helpBlock;
    this.helpText = helpText;
    this.layoutHelper = layoutHelper;
    this.layoutProblem = layoutProblem;
    this.nameToolbar = nameToolbar;
    this.problemBlock = problemBlock;
    this.problemText = problemText;
    this.toolbar = toolbar;
    this.viewpagerBar = viewpagerBar;
    this.viewpagerContent = viewpagerContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   * Parent is always passed to LayoutInflater with attach set to false, so it only supplies layout
   * params. Doing the add here means bind receives the inflated root itself rather than the
   * parent.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Id is set before each lookup, so when the labelled block is left early it still holds the id
    // that failed.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the throw
    // below, while finishing it returns. Lookups run in field order and stop at the first missing
    // view, so only that one is reported.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView and its descendants. If the view found has another type,
      // the cast throws ClassCastException rather than returning null.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.help_block;
      TextView helpBlock = (TextView) rootView.findViewById(id);
      if (helpBlock == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = (TextView) rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.layout_helper;
      LinearLayout layoutHelper = (LinearLayout) rootView.findViewById(id);
      if (layoutHelper == null) {
        break missingId;
      }

      id = R.id.layout_problem;
      LinearLayout layoutProblem = (LinearLayout) rootView.findViewById(id);
      if (layoutProblem == null) {
        break missingId;
      }

      id = R.id.name_toolbar;
      TextView nameToolbar = (TextView) rootView.findViewById(id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.problem_block;
      TextView problemBlock = (TextView) rootView.findViewById(id);
      if (problemBlock == null) {
        break missingId;
      }

      id = R.id.problem_text;
      TextView problemText = (TextView) rootView.findViewById(id);
      if (problemText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager_bar;
      LinearLayout viewpagerBar = (LinearLayout) rootView.findViewById(id);
      if (viewpagerBar == null) {
        break missingId;
      }

      id = R.id.viewpager_content;
      ViewPager viewpagerContent = (ViewPager) rootView.findViewById(id);
      if (viewpagerContent == null) {
        break missingId;
      }

      // Rootview is cast only after all eleven lookups have passed, so a wrong root type shows up
      // here as a ClassCastException.
      return new FragmentHelpBinding((CoordinatorLayout) rootView, appBar, helpBlock, helpText,
          layoutHelper, layoutProblem, nameToolbar, problemBlock, problemText, toolbar, viewpagerBar,
          viewpagerContent);
    }
    // Turns the numeric id into its full resource name. For example, if help_text were absent, the
    // message would end with a name of the form package:id/help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
