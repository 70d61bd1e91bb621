/*
 * Abstract view holder built on the shared base holder; it keeps the Material button passed in and
 * a public, mutable label string.
 */
package app.bindings;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonHolder extends databinding.BaseViewHolder {

    public String label;

    public final MaterialButton actionButton;

    public ActionButtonHolder(View v, MaterialButton button) {
        super(v);
        actionButton = button;
    }
}
