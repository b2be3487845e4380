// Stand-in for Minecraft's Items: the items the mod names, each with its field name as id.
package net.minecraft;

import java.lang.reflect.Field;

public final class class_1802 {
    public static class_1792 field_8868, field_8603, field_8494, field_8773, field_8733, field_8793, field_8055,
            field_22018, field_8281, field_8801, field_23141, field_8301, field_8536, field_8657, field_8626,
            field_8545, field_8466, field_22020, field_22021, field_8477, field_8634, field_8894, field_49813,
            field_49821, field_8054, field_8135, field_8790, field_8680, field_8711, field_8479, field_8280,
            field_8067, field_8833, field_8288, field_8791, field_8086, field_8367, field_43198, field_41946,
            field_8463, field_8071, field_8287, field_8786, field_8815, field_8583, field_8598;

    static {
        try {
            for (Field field : class_1802.class.getFields()) {
                // Ids here are field names; the game's Items fields are final and hold registered
                // items.
                field.set(null, new class_1792(field.getName()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
