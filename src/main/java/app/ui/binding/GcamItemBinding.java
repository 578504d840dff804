/*
 * Looks up the eleven views of one GCam item under a given root and keeps them in final fields, so
 * callers reach them without searching again. bind is the only way to get an instance. It resolves
 * each ID in a fixed order and builds the binding only when all were found. At the first ID that
 * finds nothing it stops and throws with that ID's name, so a layout mismatch shows up at bind
 * time and not as a later null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the GCam item layout (layout_template). The root may be the outer layout itself
 * or a container it was inflated into; every listed view is required.
 */
public final class GcamItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView androidVersionText;

  @NonNull
  public final TextView gcamVersionText;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button removeButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private GcamItemBinding(@NonNull View rootView, @NonNull LinearLayout outerLayout,
      @NonNull LinearLayout innerLayout,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView badgeView,
      @NonNull ImageView infoButton, @NonNull ImageView expandButton,
      @NonNull TextView androidVersionText, @NonNull TextView gcamVersionText,
      @NonNull Button downloadButton, @NonNull Button removeButton) {
    this.rootView = rootView;
    this.outerLayout = outerLayout;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeView = badgeView;
    this.infoButton = infoButton;
    this.expandButton = expandButton;
    this.androidVersionText = androidVersionText;
    this.gcamVersionText = gcamVersionText;
    this.downloadButton = downloadButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view given to bind, which may be a container around outerLayout rather than
    // outerLayout itself.
    return rootView;
  }

  @NonNull
  public static GcamItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.outerLayout;
      // findViewById also checks rootView itself, so outerLayout is found whether the root is that
      // layout or contains it.
      LinearLayout outerLayout = rootView.findViewById(id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      // findChildViewById searches below rootView but never rootView itself, and finds nothing if
      // rootView is not a ViewGroup.
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.androidVersionText;
      TextView androidVersionText = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionText == null) {
        break missingId;
      }

      id = R.id.gcamVersionText;
      TextView gcamVersionText = ViewBindings.findChildViewById(rootView, id);
      if (gcamVersionText == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new GcamItemBinding(rootView, outerLayout, innerLayout, iconImage, titleText,
          badgeView, infoButton, expandButton, androidVersionText, gcamVersionText, downloadButton,
          removeButton);
    }
    // getResourceName gives the package:type/entry form, so a missing badgeView is reported as
    // package:id/badgeView. It throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
