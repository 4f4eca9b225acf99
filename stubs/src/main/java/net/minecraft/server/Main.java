// Stand-in for a Forge dedicated server: loads the mod as FML does, makes the world from a preset, ticks and runs typed commands.
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main extends MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * One player named Player is logged in from construction on, unlike a real server, which has
     * no players until clients connect.
     */
    public final ServerPlayer player = new ServerPlayer(this, "Player");
    private boolean running = true;

    public Main(Path gameDir, String preset, long seed) throws Exception {
        String modId = loadMod();
        // A missing config file reads as empty and is not created, unlike Forge, which writes one
        // filled with the defaults.
        ModLoadingContext.get().configs.forEach((type, spec) -> spec.setConfig(new TomlParser().parse(
                gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"), FileNotFoundAction.READ_NOTHING)));

        // Takes no target and skips death and drops: the player is moved straight to its spawn,
        // unlike vanilla's kill.
        dispatcher.register(Commands.m_82127_("kill").executes(context -> {
            respawn();
            return 1;
        }));
        // Only ends the loop in main; a real stop also saves the worlds and disconnects players.
        dispatcher.register(Commands.m_82127_("stop").executes(context -> {
            running = false;
            return 1;
        }));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        createLevels(new ResourceLocation(preset), seed);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.CreateSpawnPosition(m_129880_(Level.f_46428_)));

        player.permissionLevel = 4; // an operator, as the owner of a world with cheats on
        m_6846_().players.add(player);
        moveToSpawn();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // As FML: mods.toml names the mod; under its class root the @Mod class is built and the subscribers registered.
    private String loadMod() throws Exception {
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        Config mods = new TomlParser().parse(modsToml);
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        ModLoadingContext.current = new ModLoadingContext();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(type);
            }
        }
        return modId;
    }

    // Each dimension of the preset gets a level whose generator its registered codec decodes.
    private void createLevels(ResourceLocation preset, long seed) throws Exception {
        String path = "data/" + preset.namespace() + "/worldgen/world_preset/" + preset.m_135815_() + ".json";
        JsonObject dimensions;
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(path))) {
            dimensions = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("dimensions");
        }
        Registry<Codec<? extends ChunkGenerator>> generators = Registry.of(Registries.f_256783_);
        for (Map.Entry<String, JsonElement> dimension : dimensions.entrySet()) {
            JsonObject generator = dimension.getValue().getAsJsonObject().getAsJsonObject("generator");
            Codec<? extends ChunkGenerator> codec = generators.entries.get(new ResourceLocation(generator.get("type").getAsString()));
            ResourceKey<Level> key = ResourceKey.create(new ResourceLocation(dimension.getKey()));
            levels.put(key, new ServerLevel(this, key, seed, codec.decode(generator)));
        }
    }

    // At the player's bed where it has one, else at the overworld's spawn.
    private void moveToSpawn() {
        BlockPos bed = player.m_8961_();
        ServerLevel level = m_129880_(bed == null ? Level.f_46428_ : player.respawnDimension);
        BlockPos spawn = bed == null ? level.getSharedSpawnPos() : bed;
        player.m_8999_(level, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
    }

    // Vanilla's kill: the player comes back at its bed or the overworld's spawn.
    private void respawn() {
        moveToSpawn();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }

    public int runCommand(String line) throws CommandSyntaxException {
        return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player.m_20203_());
    }

    /**
     * Only posts the two tick events; a real server tick also advances its levels, entities and
     * players.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    // Arguments: the world preset id and the seed.
    public static void main(String[] args) throws Exception {
        Main server = new Main(Path.of(""), args[0], Long.parseLong(args[1]));
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(input::add);
            input.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (server.running) {
            long start = System.currentTimeMillis();
            for (String line; server.running && (line = input.poll()) != null; ) {
                if (line.isBlank()) continue;
                try {
                    server.runCommand(line.strip());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }
}
