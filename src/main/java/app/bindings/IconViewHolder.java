/*
 * Abstract base holder that stores the item's ImageView and passes the item view up to the shared
 * base holder.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

public abstract class IconViewHolder extends databinding.BaseViewHolder {

    public final ImageView icon;
    public IconViewHolder(ImageView icon, View itemView) {
        super(itemView);
        this.icon = icon;
    }
}
