package com.google.firebase.o;

public interface f_2 {

    /**
     * COMBINED's code 3 is SDK's 1 plus GLOBAL's 2.
     */
    enum a {
        NONE(/* code= */ 0),
        SDK(/* code= */ 1),
        GLOBAL(/* code= */ 2),
        COMBINED(/* code= */ 3);

        private final int z;

        a(int code) {
            this.z = code;
        }

        public int b() {
            return z;
        }
    }

    a a(String heartbeatTag);
}
