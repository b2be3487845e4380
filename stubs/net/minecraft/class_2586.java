// Stand-in for Minecraft's BlockEntity: the type only.
package net.minecraft;

public class class_2586 {
}
