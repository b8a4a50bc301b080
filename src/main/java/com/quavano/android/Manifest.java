/*
 * Groups Android permission names as string constants for compile-time references.
 */
package com.quavano.android;

public final class Manifest {
    public final static class permission {
        public static final String	MOUNT_UNMOUNT_FILESYSTEMS	= "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    }
}
