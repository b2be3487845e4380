// Stand-in for Minecraft's BlockState: its tags.
package net.minecraft;

import java.util.Set;

public record class_2680(Set<class_6862> tags) {
    // isIn
    public boolean method_26164(class_6862 tag) {
        return tags.contains(tag);
    }
}
