package com.tornevo.core.fragment.createTest;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tornevo.core.R;
import com.tornevo.core.fragment.CustomFragment;
import com.tornevo.core.viewmodel.CreateTestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.bindings.FragmentCreateTestQuestionBinding;
import app.createtest.bridge.CreateTestJsBridge;

/**
 * Generates test questions from a prompt. Generate loads the server's token page, whose script hands
 * its token to {@link CreateTestJsBridge}; the bridge sends the request and the answer shows here.
 */
public class FragmentCreateTestQuestion extends CustomFragment {
    public CreateTestViewModel createTestViewModel;
    /** The questions generated so far; each request sends them along. */
    public final List<JsonElement> questionList = new ArrayList<>();
    /** The chosen test series, comma separated; set by the screen that opens this one. */
    public String selectedTestSeriesIds = "";
    public FragmentCreateTestQuestionBinding binding;
    private Dialog pleaseWaitDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCreateTestQuestionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createTestViewModel = new ViewModelProvider(this).get(CreateTestViewModel.class);
        binding.tokenWebView.getSettings().setJavaScriptEnabled(true);
        binding.tokenWebView.addJavascriptInterface(new CreateTestJsBridge(this), "Android");
        binding.generateButton.setOnClickListener(v -> {
            pleaseWaitDialog = new AlertDialog.Builder(context).setMessage("Please wait...").setCancelable(false).show();
            binding.tokenWebView.loadUrl(sharedPreferences.getString("BASE_URL", getString(R.string.base_url)) + "create_test/token_page");
        });
    }

    /** Dismiss may come from the page's script thread; the dialog moves it to its own. */
    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null) pleaseWaitDialog.dismiss();
    }

    /** Adds the server's generated questions to the list on screen; null means the request failed. */
    public void showQuestions(JsonArray questions) {
        if (questions == null) {
            Toast.makeText(context, "Could not generate questions", Toast.LENGTH_SHORT).show();
            return;
        }
        questions.forEach(questionList::add);
        StringBuilder text = new StringBuilder();
        for (JsonElement question : questionList) {
            text.append(text.length() == 0 ? "" : "\n\n").append(question.getAsJsonObject().get("question").getAsString());
        }
        binding.questionsText.setText(text);
    }
}
