package listeners;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/** Gets the study material the server answered with, or noData when none could be had. */
public interface StudyDataListener {
    void setData(List<StudyModel> studyModels);

    void noData();
}
