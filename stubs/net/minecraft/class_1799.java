// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public int count = 1;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    // isOf
    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    // copy
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        return copy;
    }

    // getItem
    public class_1792 method_7909() {
        return item;
    }

    // setCount
    public void method_7939(int count) {
        this.count = count;
    }
}
