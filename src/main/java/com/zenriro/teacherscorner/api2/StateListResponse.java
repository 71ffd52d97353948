package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getStates: {"status": 1, "data": [State...]}.
 */
public class StateListResponse extends GenericResponse<List<State>> {}
