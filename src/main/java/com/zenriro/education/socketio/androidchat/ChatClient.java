package com.zenriro.education.socketio.androidchat;

import android.util.Log;

import androidx.lifecycle.x;

import f.b.b.b_2;
import f.b.b.e_2;

import java.net.URISyntaxException;

public class ChatClient {

    private x<String> messageStatus = new x<>();
    private e_2 privateSocket;
    private e_2 groupSocket;
    private static ChatClient instance;

    private ChatClient() { }

    /**
     * Created on the first call and shared afterwards.
     */
    public static ChatClient getInstance() {

        if (instance == null) {
            instance = new ChatClient();
        }
        
        return instance;
    }

    public x<String> getMessageStatus() {
        return this.messageStatus;
    }

    /**
     * The socket is created once and cached. A malformed URI becomes an unchecked
     * RuntimeException.
     */
    public e_2 getPrivateSocket() {

        if (privateSocket == null) {

            try {
                privateSocket = b_2.a("https://chat.example/one_to_one");

            } catch (URISyntaxException e) {
                Log.e("EXception is here", e.getMessage());
                throw new RuntimeException(e);
            }
        }

        return privateSocket;
    }

    /**
     * Builds a new socket on every call from AppConfig.roomId as it is at that moment, so roomId
     * must be set first.
     */
    public e_2 getGroupSocket() {

            try {
                groupSocket = b_2.a("https://chat.example/group?room_id="+AppConfig.roomId);
                Log.e("Connect : " , "https://chat.example/group?room_id="+AppConfig.roomId);
            } catch (URISyntaxException e) {
                Log.e("EXception is here", e.getMessage());
                throw new RuntimeException(e);
            }

        return groupSocket;
    }

}
