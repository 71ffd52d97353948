package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getCountryCodes: {"status": 1, "data": [City...]}.
 */
public class CityListResponse extends GenericResponse<List<City>> {}
