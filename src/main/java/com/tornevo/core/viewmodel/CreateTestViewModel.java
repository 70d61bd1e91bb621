package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;

import network.ApiClient;

public class CreateTestViewModel extends AndroidViewModel {
    public CreateTestViewModel(@NonNull Application application) {
        super(application);
    }

    /** Asks the server, with the token page's token, to generate the questions; the fragment shows them. */
    public void createTestGenerateQuestions(FragmentCreateTestQuestion fragment, CTGenerateQuesRequestModel request, String token) {
        ApiAnswer.enqueue(ApiClient.getInstance(getApplication()).getApi().generateQuestions(token, request),
                answer -> fragment.showQuestions(answer == null ? null : answer.getAsJsonArray("questions")));
    }
}
