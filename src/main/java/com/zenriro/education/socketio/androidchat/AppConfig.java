/*
 * Process-wide mutable settings shared by the chat classes; groupUrl is built once, at class load,
 * from roomId's value at that moment.
 */
package com.zenriro.education.socketio.androidchat;

public class AppConfig {

    public static String roomId = "";

    public static String userId = "";

    public static String deviceId = "YOUR_SECRET_KEY";

    public static String groupUrl = System.getProperty("teacherscorner.chat.url", "https://chat.example") + "/group?room_id="+roomId;

    public static final Integer maxChunkSize = 100000;
}
