/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the builder the app sets its
 * page states on. No page of the app registers with LoadSir, so nothing asks for those states and
 * they are not kept. Only the members the app calls.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder addCallback(Callback callback) {
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            return this;
        }

        public void commit() {
        }
    }
}
