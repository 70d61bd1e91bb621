package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;

import network.ApiClient;

public class CreateTestViewModel extends ViewModel {
    /** Asks the server, with the token page's token, to generate the questions; the fragment shows them. */
    public void createTestGenerateQuestions(FragmentCreateTestQuestion fragment, CTGenerateQuesRequestModel request, String token) {
        ApiAnswer.enqueue(ApiClient.getInstance(Appx.context).getApi().generateQuestions(token, request),
                answer -> fragment.showQuestions(answer == null ? null : answer.getAsJsonArray("questions")));
    }
}
