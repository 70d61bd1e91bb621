/*
 * Keeps an icon and its label text side by side in final fields, assigned only through the
 * constructor from views the caller has already looked up.
 */
package app.bindings;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconLabelBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconLabelBinding(@NonNull ViewGroup rootView, @NonNull ImageView iconView,
      @NonNull TextView labelText) {
    this.iconView = iconView;
    this.labelText = labelText;
  }

}
