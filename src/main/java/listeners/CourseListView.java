package listeners;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen that lists courses and gets CourseViewModel's answers. */
public interface CourseListView {
    void hideDialog();

    void setCourseSubs(List<CourseModel> list);

    void setCourses(List<CourseModel> courseModels);

    void setLayoutForNoConnection();

    void setSelectedCourse(CourseModel course);
}
