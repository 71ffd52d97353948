package com.zenriro.teacherscorner.utility;

import com.zenriro.teacherscorner.api2.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeCache {

    static CountryCodeCache instance;
    private List<CountryCode> countryCodes=new ArrayList<>(0);

    private CountryCodeCache() {

    }

    public static CountryCodeCache getInstance(){
        if(instance==null)
            instance=new CountryCodeCache();
        return instance;
    }


    public List<CountryCode> getCountryCodes() {
        return countryCodes;
    }

    /**
     * Keeps the same list object and replaces its contents, so lists returned earlier by
     * getCountryCodes see the change.
     */
    public void setCountryCodes(List<CountryCode> countryCodes) {
        List<CountryCode> copy = new ArrayList<>(countryCodes);
        if(!this.countryCodes.isEmpty())
            this.countryCodes.clear();
        this.countryCodes.addAll(copy);
    }
}
