/*
 * Binds the activity_look_text layout's LinearLayout root and four child views to final fields: an
 * ImageView, two TextViews and a plain View. Both inflate overloads end in bind. bind looks up
 * acitvity_look_text_back, acitvity_look_text_content, acitvity_look_text_title and
 * layout_status_height in that order and throws on the first one absent, so a returned binding has
 * no null field.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityLookTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acitvityLookTextBack;

  /**
   * bind requires the view under acitvity_look_text_content to be a TextView; a view of another
   * class fails there with ClassCastException.
   */
  @NonNull
  public final TextView acitvityLookTextContent;

  @NonNull
  public final TextView acitvityLookTextTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityLookTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acitvityLookTextBack, @NonNull TextView acitvityLookTextContent,
      @NonNull TextView acitvityLookTextTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.acitvityLookTextBack = acitvityLookTextBack;
    this.acitvityLookTextContent = acitvityLookTextContent;
    this.acitvityLookTextTitle = acitvityLookTextTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the new root; attaching, when asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // A layout lacking both acitvity_look_text_title and layout_status_height reports only
    // acitvity_look_text_title, because its lookup comes first.
    missingId: {
      id = R.id.acitvity_look_text_back;
      ImageView acitvityLookTextBack = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextBack == null) {
        break missingId;
      }

      id = R.id.acitvity_look_text_content;
      TextView acitvityLookTextContent = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextContent == null) {
        break missingId;
      }

      id = R.id.acitvity_look_text_title;
      TextView acitvityLookTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextTitle == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root itself to be a
      // LinearLayout.
      return new ActivityLookTextBinding((LinearLayout) rootView, acitvityLookTextBack,
          acitvityLookTextContent, acitvityLookTextTitle, layoutStatusHeight);
    }
    // id holds the first missing view's id here, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
