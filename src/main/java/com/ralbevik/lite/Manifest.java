package com.ralbevik.lite;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * The C2D_MESSAGE permission name, derived from this package name.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.ralbevik.lite.permission.C2D_MESSAGE";
    }
}
