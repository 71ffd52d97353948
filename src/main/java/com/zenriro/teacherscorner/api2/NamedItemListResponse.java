package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getCities: {"status": 1, "data": [NamedItem...]}.
 */
public class NamedItemListResponse extends GenericResponse<List<NamedItem>> {}
