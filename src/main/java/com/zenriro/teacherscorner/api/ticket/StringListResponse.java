package com.zenriro.teacherscorner.api.ticket;

import java.util.List;

/**
 * Reply of getIssues (the issue types): {"status": 1, "data": ["..."], "error", "msg"}, the
 * string-list reply of api2 under the name the issue screens read.
 */
public class StringListResponse extends com.zenriro.teacherscorner.api2.StringListResponse {

    public List<String> getItems() {
        return getData();
    }
}
