package com.zenriro.teacherscorner.api2;

import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api.account.UserProfile;

/**
 * Reply of registerTeacher: {"status": 1, "data": <the new account>, "error", "msg"}.
 */
public class DataResponse extends GenericResponse<UserProfile> {}
