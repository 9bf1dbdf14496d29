/*
 * Binds the itme_mine_list layout: a ConstraintLayout root holding three ImageViews and three
 * TextViews, with the root also exposed as itemContainer. A binding comes from the three-argument
 * inflate, which uses parent for layout params and adds the view only when asked, or from bind on
 * an existing view. In both cases bind checks each child in turn and throws on the first one
 * absent.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.module.mine.R;

public final class ItmeMineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its ID, because bind fills it from R.id.icon_list. Search the
   * layout for icon_list, not icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgRight;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as TextView because bind casts it. The layout element must be a TextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView listLine;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textTitle;

  private ItmeMineListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imgArrow, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView listLine,
      @NonNull TextView textRightTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgArrow = imgArrow;
    this.imgRight = imgRight;
    this.itemContainer = itemContainer;
    this.listLine = listLine;
    this.textRightTitle = textRightTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.itme_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeMineListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup. If it fails, id still equals R.id.icon_list and the message names icon_list.
      id = R.id.icon_list;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = (ImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // There is no lookup and id is not updated, so this can never be reported as missing. A root
      // that is not a ConstraintLayout throws ClassCastException here, before list_line and the
      // later views are checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.list_line;
      TextView listLine = (TextView) rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.text_right_title;
      TextView textRightTitle = (TextView) rootView.findViewById(id);
      if (textRightTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItmeMineListBinding((ConstraintLayout) rootView, icon, imgArrow, imgRight,
          itemContainer, listLine, textRightTitle, textTitle);
    }
    // id names the first failed lookup, for example text_right_title when that view and text_title
    // are both absent. text_title is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
