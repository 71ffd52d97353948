/*
 * Holds one public static string, ipAddress, shared across the whole process.
 */
package com.zenriro.teacherscorner.utility;

public class SharedState {
    public static String ipAddress;

}
