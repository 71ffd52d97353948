package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getCountryCodes: {"status": 1, "data": [CountryCode...]}.
 */
public class CountryCodeListResponse extends GenericResponse<List<CountryCode>> {}
