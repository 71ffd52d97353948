/*
 * Mutable request body that callers fill through setters. Its package-private fields have no
 * getters, so only serialization or code in the same package reads them.
 */
package com.zenriro.education.socketio.androidchat.model;

import java.io.Serializable;

public class DeviceRegistrationRequest implements Serializable {

    Long id;
    Long registrationId;
    String deviceId;
    String userName;

    public void setRegistrationId(Long registrationId) {
        this.registrationId = registrationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
