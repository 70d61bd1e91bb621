package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import listeners.StudyDataListener;
import network.ApiClient;

public class StudyMaterialViewModel extends AndroidViewModel {
    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reads the study material of the type (7: mock test PDFs); an empty list still goes to setData. */
    public void getMockTestPdf(String type, StudyDataListener listener) {
        ApiAnswer.enqueue(ApiClient.getInstance(getApplication()).getApi().getStudyMaterial(type), list -> {
            if (list == null) {
                listener.noData();
            } else {
                listener.setData(list);
            }
        });
    }
}
