// Stand-in for the game and Fabric Loader: loads the entrypoints that fabric.mod.json names and breaks blocks.
package host;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public final class GameHost {

    // Creates the first class listed under entrypoints.<key>, as the loader finds the mod.
    @SuppressWarnings("unchecked")
    public static <T> T entrypoint(String key) throws Exception {
        // Only the first entry is created, and it must be a plain class-name string; Fabric Loader
        // creates every listed entrypoint and also accepts object entries.
        try (var reader = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            String name = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
            return (T) Class.forName(name).getDeclaredConstructor().newInstance();
        }
    }

    // Places the block, asks the BEFORE listeners in order and does the normal break unless one cancels it.
    public static boolean breakBlock(class_1937 world, class_2338 pos, String blockId, class_1657 player) {
        class_2680 state = new class_2680(blockId.endsWith("_leaves") ? Set.of(class_3481.field_15503) : Set.of());
        world.blocks.put(pos, state);
        boolean normal = PlayerBlockBreakEvents.BEFORE.listeners.stream()
                .allMatch(listener -> listener.beforeBlockBreak(world, player, pos, state, null));
        // The stub world only removes the block and spawns no drops, unlike the game's, so a
        // normal break leaves no entities.
        if (normal) world.method_8651(pos, true, player);
        return normal;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            GameHost.<DataGeneratorEntrypoint>entrypoint("fabric-datagen").onInitializeDataGenerator(generator);
            System.out.println(generator.packs.size() + " pack(s) made");
            return;
        }
        GameHost.<ModInitializer>entrypoint("main").onInitialize();
        for (int i = 0; i + 1 < args.length; i += 2) {
            class_1937 world = new class_1937();
            class_2338 pos = new class_2338(10, 64, -3);
            class_1799 held = new class_1799((class_1792) class_1802.class.getField(args[i + 1]).get(null));
            boolean normal = breakBlock(world, pos, args[i], new class_1657(held));
            System.out.println(args[i] + ": " + (normal ? "normal" : "cancelled") + " break, block " + (world.blocks.containsKey(pos) ? "kept" : "gone"));
            for (class_1542 drop : world.entities) {
                System.out.println(drop.stack().method_7909().id() + " x" + drop.stack().count + " at " + drop.x() + " " + drop.y() + " " + drop.z());
            }
        }
    }
}
