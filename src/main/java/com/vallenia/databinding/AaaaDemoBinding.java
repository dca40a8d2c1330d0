/*
 * Binds the aaaa_demo layout, whose root is a LinearLayout, to a single typed field for the
 * descendant with id layout_status_height. inflate builds the tree and hands its root to bind,
 * which either returns the wrapper or throws a NullPointerException naming the id it could not
 * find.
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

public final class AaaaDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutStatusHeight;

  private AaaaDemoBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaaaDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaaaDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout parameters;
    // when attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.aaaa_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaaaDemoBinding bind(@NonNull View rootView) {
    // Remember which id failed so the exception can name it.
    int id;
    missingId: {
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, R.id.layout_status_height);
      if (layoutStatusHeight == null) {
        id = R.id.layout_status_height;
        break missingId;
      }

      // The cast fails with ClassCastException when the tree's root is not a LinearLayout, even
      // though the lookup succeeded.
      return new AaaaDemoBinding((LinearLayout) rootView, layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
