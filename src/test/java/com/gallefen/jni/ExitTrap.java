/*
 * Installs a temporary security manager around one action, so that a call to System.exit throws a
 * private exception instead of ending the JVM, then restores the previous manager.
 */
package com.gallefen.jni;

import static org.junit.Assert.fail;

import java.security.Permission;

/** Turns System.exit into an exception, so a test sees the process end while the JVM goes on. */
final class ExitTrap {

    private static final class Exited extends SecurityException {
    }

    static void assertExits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so the action and the restore below run
            // unhindered.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited();
            }
        });
        try {
            action.run();
            // Reached only if the action returned normally; this AssertionError is not caught, but
            // finally still restores the manager.
            fail("the process did not end");
        } catch (Exited expected) {
            // the process would have ended here
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
