package com.zenriro.teacherscorner.model2;

import com.zenriro.teacherscorner.api.GenericResponse;

/**
 * Reply of mobileLogin: {"status": 1, "data": User, "error", "msg"}.
 */
public class ApiResponse extends GenericResponse<User> {}
