package com.zenriro.teacherscorner.model2;

import com.zenriro.teacherscorner.api.GenericResponse;

import java.util.List;

/**
 * Reply of getTeacherByNumber: {"status": 1, "data": [UserProfile...]}.
 */
public class ListResponse extends GenericResponse<List<UserProfile>> {}
