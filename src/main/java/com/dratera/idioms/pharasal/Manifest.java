/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package com.dratera.idioms.pharasal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dratera.idiomsandpharases.permission.C2D_MESSAGE";
    }
}
