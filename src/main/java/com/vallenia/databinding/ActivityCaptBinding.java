/*
 * Binds the activity_capt layout, whose tree must contain a View with id layout_status_height and
 * a BarcodeView with id scanner_view. inflate builds the tree and passes its root to bind; bind
 * checks the two ids in that order and stops at the first one absent, so if both are missing only
 * layout_status_height is reported.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.journeyapps.barcodescanner.BarcodeView;

public final class ActivityCaptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final BarcodeView scannerView;

  private ActivityCaptBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutStatusHeight, @NonNull BarcodeView scannerView) {
    this.rootView = rootView;
    this.layoutStatusHeight = layoutStatusHeight;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptBinding bind(@NonNull View rootView) {
    // Remember which id failed so the exception can name it.
    int id;
    missingId: {
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, R.id.layout_status_height);
      if (layoutStatusHeight == null) {
        id = R.id.layout_status_height;
        break missingId;
      }

      // findChildViewById takes its type from this local, so a view with this id that is not a
      // BarcodeView fails with ClassCastException at this assignment rather than through the null
      // check.
      BarcodeView scannerView = ViewBindings.findChildViewById(rootView, R.id.scanner_view);
      if (scannerView == null) {
        id = R.id.scanner_view;
        break missingId;
      }

      return new ActivityCaptBinding((LinearLayout) rootView, layoutStatusHeight, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry name, so the message ends in id/scanner_view when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
