package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getCountries: {"status": 1, "data": [Country...]}.
 */
public class CountryListResponse extends GenericResponse<List<Country>> {}
