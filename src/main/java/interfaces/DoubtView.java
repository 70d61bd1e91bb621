package interfaces;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** A screen of doubts; the lists are null when the server could not answer. */
public interface DoubtView {
    void setDoubtExams(List<DoubtExamDataModel> list);

    void setTeachers(List<TeacherModel> list);

    void setDoubtList(List<DoubtListDataModel> list);

    void setDoubtComments(List<DoubtCommentDataModel> list);

    /** Posts the doubt once its uploads, if any, have given their URLs. */
    void addDoubts(String imageUrl, String audioUrl);

    void doubtAddedSuccessfully(boolean success);

    void doubtDeletedSuccessfully(boolean success);
}
