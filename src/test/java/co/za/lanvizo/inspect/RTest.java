/*
 * Reads every field of the nested classes of R by reflection, checks that each id sits in package
 * 0x7f, that each class uses one type byte no other class shares, and that no id repeats.
 */
package co.za.lanvizo.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepPackageTypeAndEntryLayout() throws IllegalAccessException {
    Map<Integer, String> typeByByte = new HashMap<>();
    Map<Integer, String> nameById = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " outside package 0x7f", 0x7f, id >>> 24);
        // For example, 0x7f030001 gives type byte 0x03.
        int idType = (id >>> 16) & 0xff;
        // The first field fixes the class's type byte.
        if (typeByte == null) {
          typeByte = idType;
          assertNull(
              name + " shares its type byte", typeByByte.put(typeByte, type.getSimpleName()));
        }
        assertEquals(name + " has another type byte", (int) typeByte, idType);
        String other = nameById.put(id, name);
        assertNull(name + " has the id of " + other, other);
      }
    }
    // Only classes with at least one field add an entry.
    assertEquals(7, typeByByte.size());
  }
}
