/*
 * Callback that receives the courseware list from a courseware request.
 */
package com.mirotro.app.main.fragment.modle.main;

import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;

import java.util.List;

public interface IHomeCoursewareListener {
    void courseware(List<CourseWareBaen> coursewares);

}
