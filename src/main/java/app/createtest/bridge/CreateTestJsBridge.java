/*
 * Lets a WebView page's JavaScript return a token: the wait dialog always closes, then a non-null
 * token triggers question generation from the fragment's current state, while a null token only
 * shows a toast.
 */
package app.createtest.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.bindings.FragmentCreateTestQuestionBinding;

import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;
import com.tornevo.core.viewmodel.CreateTestViewModel;

import java.util.List;

public final class CreateTestJsBridge {
    /**
     * The fragment's fields are read fresh on every call.
     */
    public final FragmentCreateTestQuestion fragment;

    public CreateTestJsBridge(FragmentCreateTestQuestion fragment) {
        this.fragment = fragment;
    }

    // Called from the page's JavaScript with the token needed to request generated questions.
    @JavascriptInterface
    public final void receiveMessage(String token) {
        FragmentCreateTestQuestion fragment = this.fragment;
        // Dismissed before the null check, so the dialog closes on both paths.
        fragment.dismissPleaseWaitDialog();
        if (token != null) {
            CreateTestViewModel model = fragment.createTestViewModel;
            List list = fragment.questionList;
            String selectedTestSeriesIds = fragment.selectedTestSeriesIds;
            FragmentCreateTestQuestionBinding binding = fragment.binding;
            // The prompt is whatever the input holds when the token arrives.
            String prompt = binding.promptInput.getText().toString();
            model.createTestGenerateQuestions(fragment, new CTGenerateQuesRequestModel(list, selectedTestSeriesIds, prompt), token);
            return;
        }
        // JavaScript interface calls run on a WebView background thread, so the toast is posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(fragment.context, "Token is null", Toast.LENGTH_SHORT).show());
    }
}
