/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.garvevo.memorykidsfamily;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.garvevo.memorykidsfamily.permission.C2D_MESSAGE";
    }
}
