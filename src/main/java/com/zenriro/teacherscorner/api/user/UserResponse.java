package com.zenriro.teacherscorner.api.user;

import com.zenriro.teacherscorner.api.GenericResponse;

/**
 * Reply of getUserProfile: {"status": 1, "data": UserProfile, "error", "msg"}.
 */
public class UserResponse extends GenericResponse<UserProfile> {}
