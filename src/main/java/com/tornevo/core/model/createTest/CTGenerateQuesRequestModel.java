package com.tornevo.core.model.createTest;

import java.util.List;

/** Asks the server to generate questions for the chosen test series from a prompt. */
public class CTGenerateQuesRequestModel {
    private final List questions;
    private final String test_series_ids;
    private final String prompt;

    public CTGenerateQuesRequestModel(List questions, String testSeriesIds, String prompt) {
        this.questions = questions;
        this.test_series_ids = testSeriesIds;
        this.prompt = prompt;
    }
}
