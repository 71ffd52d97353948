package com.zenriro.teacherscorner.utility;

/**
 * P is the data type and S the message type.
 */
public interface ResultCallback<P,S>{

    /**
     * This method is to hadle Result
     * @param resultCode result code of operation
     * @param data result data
     * @param message extra message
     */
    void onResult(int resultCode, P data, S message);
}
