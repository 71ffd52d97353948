package com.zenriro.teacherscorner.utility;

import com.zenriro.teacherscorner.api2.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class TeacherListCache {

    static TeacherListCache instance;
    private List<CountryCode> teachers=new ArrayList<>(0);

    private TeacherListCache() {

    }

    public static TeacherListCache getInstance(){
        if(instance==null)
            instance=new TeacherListCache();
        return instance;
    }


    public List<CountryCode> getTeachers() {
        return teachers;
    }

    /**
     * Keeps the same list object and replaces its contents, so lists returned earlier by
     * getTeachers see the change.
     */
    public void setTeachers(List<CountryCode> teachers) {
        List<CountryCode> copy = new ArrayList<>(teachers);
        if(!this.teachers.isEmpty())
            this.teachers.clear();
        this.teachers.addAll(copy);
    }
}
