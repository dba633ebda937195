/*
 * Holds the app's maps receive permission name as a string constant.
 */
package com.kg.worldcontinents;

public final class Manifest {
    public final static class permission {
        public static final String MAPS_RECEIVE = "com.kg.worldcontinents.permission.MAPS_RECEIVE";
    }
}
