/*
 * Reads every static int in R's nested classes by reflection and checks that each has top byte
 * 0x7f, that each type byte belongs to one nested class only, and that no id repeats.
 */
package com.pritavo.books16183;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsTypedByClassAndUnique() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // A null receiver works only for static fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Bits 16 to 23 are the type byte, e.g. 0x7f020001 gives 0x02; putIfAbsent returns
                // its earlier owner.
                String owner = typeOwner.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " shares its type with " + owner, owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " stands twice", seen.add(id));
            }
        }
        // Nested classes with no fields add no entry.
        assertEquals(8, typeOwner.size());
    }
}
