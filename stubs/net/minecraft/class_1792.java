// Stand-in for Minecraft's Item: an id.
package net.minecraft;

public record class_1792(String id) {
}
