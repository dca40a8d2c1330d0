/*
 * Binds the activity_main layout: a LinearLayout root, a plain View under layout_status_height and
 * a WebView under main_web. Both inflate overloads end in bind, which checks the two ids in that
 * order and throws naming the first one absent.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * bind assigns the lookup for main_web to a WebView, so another view class under that id fails
   * with ClassCastException.
   */
  @NonNull
  public final WebView mainWeb;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View layoutStatusHeight,
      @NonNull WebView mainWeb) {
    this.rootView = rootView;
    this.layoutStatusHeight = layoutStatusHeight;
    this.mainWeb = mainWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the new root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.main_web;
      WebView mainWeb = ViewBindings.findChildViewById(rootView, id);
      if (mainWeb == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, layoutStatusHeight, mainWeb);
    }
    // If both ids were missing, id still holds layout_status_height, the first one checked, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
