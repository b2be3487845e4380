// Stand-in for Minecraft's World: its blocks by position and the entities spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1542> entities = new ArrayList<>();

    // breakBlock: removes the block and says whether one was there
    public boolean method_8651(class_2338 pos, boolean drop, class_1657 player) {
        // Ignores drop and player, and spawns no loot, unlike Minecraft.
        return blocks.remove(pos) != null;
    }

    // spawnEntity
    public boolean method_8649(class_1542 entity) {
        return entities.add(entity);
    }
}
