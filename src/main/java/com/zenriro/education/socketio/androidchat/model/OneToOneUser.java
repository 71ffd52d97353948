/*
 * Describes one chat partner by creation date, id, room id, username and a count. equals compares
 * all five fields, and toString labels roomId as room_id. Only username has a getter.
 */
package com.zenriro.education.socketio.androidchat.model;

import kotlin.jvm.internal.Intrinsics;

public final class OneToOneUser {
    @org.jetbrains.annotations.NotNull
    private java.util.Date creationDate;
    private long id;
    @org.jetbrains.annotations.NotNull
    private java.lang.String roomId;
    @org.jetbrains.annotations.NotNull
    private java.lang.String username;
    private int count;

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getUsername() {
        return username;
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneToOneUser)) {
            return false;
        }
        OneToOneUser user = (OneToOneUser) other;
        if (!Intrinsics.areEqual(creationDate, user.creationDate)) {
            return false;
        }
        // id and count are primitives, so they are compared with == instead of areEqual.
        if (id != user.id) {
            return false;
        }
        if (!Intrinsics.areEqual(roomId, user.roomId)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, user.username)) {
            return false;
        }
        return count == user.count;
    }

    @java.lang.Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. Long.hashCode(id) mixes
        // the high and low 32 bits of id. The three object fields must be non-null here.
        return (((creationDate.hashCode() * 31 + Long.hashCode(id)) * 31 + roomId.hashCode()) * 31
                + username.hashCode()) * 31 + count;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public java.lang.String toString() {
        return "OneToOneUser(creationDate=" + creationDate + ", id=" + id + ", room_id=" + roomId + ", username="
                + username + ", count=" + count + ")";
    }
}
