/*
 * Holds a login result, made up of a list of one-to-one users and a username, with value-style
 * equality and a readable toString. Nothing here assigns the fields, so they must be populated
 * from outside, and only results has a getter.
 */
package com.zenriro.education.socketio.androidchat.model;

import kotlin.jvm.internal.Intrinsics;

public final class OneToOneLoginResponse {
    @org.jetbrains.annotations.NotNull
    private java.util.List<com.zenriro.education.socketio.androidchat.model.OneToOneUser> results;
    @org.jetbrains.annotations.NotNull
    private java.lang.String username;

    @org.jetbrains.annotations.NotNull
    public final java.util.List<com.zenriro.education.socketio.androidchat.model.OneToOneUser> getResults() {
        return results;
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneToOneLoginResponse)) {
            return false;
        }
        OneToOneLoginResponse response = (OneToOneLoginResponse) other;
        // Intrinsics.areEqual handles nulls, so equals works even if a field was never set.
        if (!Intrinsics.areEqual(results, response.results)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, response.username)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on both fields directly, so both must be non-null.
        return results.hashCode() * 31 + username.hashCode();
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public java.lang.String toString() {
        return "OneToOneLoginResponse(results=" + results + ", username=" + username + ")";
    }
}
