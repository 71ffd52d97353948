package com.zenriro.teacherscorner.utility;

import com.zenriro.teacherscorner.api2.City;

import java.util.ArrayList;
import java.util.List;

public class TeacherListCache {

    static TeacherListCache instance;
    private List<City> countryCodes=new ArrayList<>(0);

    private TeacherListCache() {

    }

    public static TeacherListCache getInstance(){
        if(instance==null)
            instance=new TeacherListCache();
        return instance;
    }


    public List<City> getCountryCodes() {
        return countryCodes;
    }

    /**
     * Keeps the same list object and replaces its contents, so lists returned earlier by
     * getCountryCodes see the change.
     */
    public void setCountryCodes(List<City> countryCodes) {
        List<City> copy = new ArrayList<>(countryCodes);
        if(!this.countryCodes.isEmpty())
            this.countryCodes.clear();
        this.countryCodes.addAll(copy);
    }
}
