// Stand-in for Minecraft's BlockTags: the leaves tag only.
package net.minecraft;

public final class class_3481 {
    public static final class_6862 field_15503 = new class_6862("leaves");
}
