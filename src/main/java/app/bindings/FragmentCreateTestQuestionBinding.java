/*
 * Inflates fragment_create_test_question, whose root must be a LinearLayout, and looks up its four
 * child views once in the constructor. Callers then reach the prompt field, the generate button,
 * the token web view and the questions text through final fields instead of repeated findViewById
 * calls.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import app.R;

/** View binding of fragment_create_test_question: the prompt, the token page and the generated questions. */
public final class FragmentCreateTestQuestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText promptInput;

  @NonNull
  public final Button generateButton;

  @NonNull
  public final WebView tokenWebView;

  @NonNull
  public final TextView questionsText;

  private FragmentCreateTestQuestionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    promptInput = ViewBindings.findChildViewById(rootView, R.id.prompt_input);
    generateButton = ViewBindings.findChildViewById(rootView, R.id.generate_button);
    tokenWebView = ViewBindings.findChildViewById(rootView, R.id.token_web_view);
    questionsText = ViewBindings.findChildViewById(rootView, R.id.questions_text);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller must attach getRoot() itself; the cast
    // fails with ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentCreateTestQuestionBinding((LinearLayout) inflater.inflate(R.layout.fragment_create_test_question, null, false));
  }
}
