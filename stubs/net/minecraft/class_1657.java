// Stand-in for Minecraft's PlayerEntity: the stack in its main hand.
package net.minecraft;

public record class_1657(class_1799 mainHand) {
    // getMainHandStack
    public class_1799 method_6047() {
        return mainHand;
    }
}
