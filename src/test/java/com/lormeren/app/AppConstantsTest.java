/*
 * Uses reflection to check that every field in each inner class of R holds an id whose top byte is
 * 0x7f, that no id repeats, and that each inner class uses one second byte of its own. Also checks
 * that BuildConfig's application id matches R's package and that DEBUG matches the build type.
 */
package com.lormeren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppConstantsTest {

    @Test
    public void resourceIdsAreUniqueAndTypedByInnerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytesSeen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // Passing null reads the field as static; an instance field or a non-int field
                // throws here and fails the test.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, 0x7f, id >>> 24);
                // Keeps bits 16–23, so 0x7f020005 yields 0x02.
                typeBytes.add((id >> 16) & 0xff);
                assertTrue(where, ids.add(id));
            }
            // An inner class with no fields leaves this set empty, so the check fails for that
            // class.
            assertEquals(type.getSimpleName(), 1, typeBytes.size());
            assertTrue(type.getSimpleName(), typeBytesSeen.add(typeBytes.iterator().next()));
        }
    }

    @Test
    public void buildIdentityMatchesPackageAndBuildType() {
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        // DEBUG must be true exactly when BUILD_TYPE is "debug", and false for any other build
        // type.
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }
}
