/*
 * Keeps one process-wide ChatClient, created on the first getInstance call, that owns the chat's
 * Socket.IO sockets and a LiveData holding the path of a file the user picked. The private socket
 * is made once and then reused. The group socket is rebuilt on each request from the current
 * AppConfig.roomId, so roomId has to be set before it is asked for.
 */
package com.zenriro.education.socketio.androidchat;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class ChatClient {

    /**
     * Picked file paths are posted here with postValue, and observers receive them on the main
     * thread.
     */
    private MutableLiveData<String> pickedFilePath = new MutableLiveData<>();
    private Socket privateSocket;
    private Socket groupSocket;
    private static ChatClient instance;

    private ChatClient() { }

    public static ChatClient getInstance() {

        if (instance == null) {
            instance = new ChatClient();
        }
        
        return instance;
    }

    public MutableLiveData<String> getPickedFilePath() {
        return this.pickedFilePath;
    }

    /**
     * Builds the socket for the "/one_to_one" namespace on first use, taking the server base from
     * a system property or a fixed default. A malformed URL surfaces as an unchecked
     * RuntimeException.
     */
    public Socket getPrivateSocket() {

        if (privateSocket == null) {

            try {
                privateSocket = IO.socket(System.getProperty("teacherscorner.chat.url", "https://chat.example") + "/one_to_one");

            } catch (URISyntaxException e) {
                Log.e("EXception is here", e.getMessage());
                throw new RuntimeException(e);
            }
        }

        return privateSocket;
    }

    /**
     * Each call replaces groupSocket with a new socket, so a caller has to keep the one it gets in
     * order to disconnect it later.
     */
    public Socket getGroupSocket() {

            try {
                groupSocket = IO.socket(System.getProperty("teacherscorner.chat.url", "https://chat.example") + "/group?room_id="+AppConfig.roomId);
                Log.e("Connect : " , System.getProperty("teacherscorner.chat.url", "https://chat.example") + "/group?room_id="+AppConfig.roomId);
            } catch (URISyntaxException e) {
                Log.e("EXception is here", e.getMessage());
                throw new RuntimeException(e);
            }

        return groupSocket;
    }

}
