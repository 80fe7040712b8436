/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.dortatec.socialscience8class;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dortatec.socialscience8class.permission.C2D_MESSAGE";
    }
}
