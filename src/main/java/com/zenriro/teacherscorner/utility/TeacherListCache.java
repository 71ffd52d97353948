package com.zenriro.teacherscorner.utility;

import com.zenriro.teacherscorner.api2.City;

import java.util.ArrayList;
import java.util.List;

public class TeacherListCache {

    static TeacherListCache instance;
    private List<City> teachers=new ArrayList<>(0);

    private TeacherListCache() {

    }

    public static TeacherListCache getInstance(){
        if(instance==null)
            instance=new TeacherListCache();
        return instance;
    }


    public List<City> getTeachers() {
        return teachers;
    }

    /**
     * Keeps the same list object and replaces its contents, so lists returned earlier by
     * getTeachers see the change.
     */
    public void setTeachers(List<City> teachers) {
        List<City> copy = new ArrayList<>(teachers);
        if(!this.teachers.isEmpty())
            this.teachers.clear();
        this.teachers.addAll(copy);
    }
}
