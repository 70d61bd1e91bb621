package app.bindings;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binds fragment_create_test_question: the prompt, the token page and the generated questions. */
public final class FragmentCreateTestQuestionBinding {
    @NonNull
    private final LinearLayout rootView;
    public final EditText promptInput;
    public final Button generateButton;
    public final WebView tokenWebView;
    public final TextView questionsText;

    private FragmentCreateTestQuestionBinding(LinearLayout root) {
        rootView = root;
        promptInput = FragmentDoubtBinding.find(root, R.id.prompt_input);
        generateButton = FragmentDoubtBinding.find(root, R.id.generate_button);
        tokenWebView = FragmentDoubtBinding.find(root, R.id.token_web_view);
        questionsText = FragmentDoubtBinding.find(root, R.id.questions_text);
    }

    @NonNull
    public static FragmentCreateTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentCreateTestQuestionBinding((LinearLayout) inflater.inflate(R.layout.fragment_create_test_question, null, false));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
