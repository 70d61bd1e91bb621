package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;

import listeners.StudyDataListener;
import network.ApiClient;

public class StudyMaterialViewModel extends ViewModel {
    /** Reads the study material of the type (7: mock test PDFs); an empty list still goes to setData. */
    public void getMockTestPdf(String type, StudyDataListener listener) {
        ApiAnswer.enqueue(ApiClient.getInstance(Appx.context).getApi().getStudyMaterial(type), list -> {
            if (list == null) {
                listener.noData();
            } else {
                listener.setData(list);
            }
        });
    }
}
