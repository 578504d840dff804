/*
 * Binds an inflated view tree to typed references for an ad banner, an icon, a list, a search
 * field, its card and a second image. bind looks up each child by ID in a fixed order and builds
 * the binding only when all six are found; otherwise it reports the first missing ID by its
 * resource name. getRoot hands back the root the lookups started from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAdListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView closeIcon;

  private ActivityAdListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput,
      @NonNull MaterialCardView cardView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.adView = adView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after breaking out of the labelled block, it
    // still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.searchVoice;
      // The field named closeIcon is filled from the view with ID searchVoice.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when every child exists.
      return new ActivityAdListBinding((ConstraintLayout) rootView, adView, icon, recyclerView,
          searchInput, cardView, closeIcon);
    }
    // Example: if icon and searchInput are both absent, the lookups stop at icon, so the message
    // names only icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
