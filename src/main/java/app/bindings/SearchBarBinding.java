/*
 * Inflates the search bar layout with no parent and wraps its CardView root, EditText input and
 * clear ImageButton. The bind method checks the input first and then the button.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SearchBarBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageButton clearButton;

    public SearchBarBinding(@NonNull CardView rootView, @NonNull EditText searchInput, @NonNull ImageButton clear) {
        root = rootView;
        input = searchInput;
        clearButton = clear;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull LayoutInflater inflater) {

        View rootView = inflater.inflate(R.layout.search_bar, null, false);

        int id = R.id.search_input;
        EditText input = ViewBindings.findChildViewById(rootView, R.id.search_input);
        if (input != null) {
            // The id moves to clear_search before that lookup. If the input is found but the
            // button is not, the exception names clear_search.
            id = R.id.clear_search;
            ImageButton clear = ViewBindings.findChildViewById(rootView, R.id.clear_search);
            if (clear != null) {
                // The root of search_bar must be a CardView for this cast to succeed.
                return new SearchBarBinding((CardView) rootView, input, clear);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
