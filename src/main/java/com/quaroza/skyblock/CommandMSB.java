/*
 * Registers the mod's chat commands with the server's Brigadier dispatcher when Forge posts the
 * command registration event. One tree under "msb" covers chunk debug mode, chunk pregeneration,
 * dimension teleport and help. A separate root command, "msbpregenstop", gives a one-word way to
 * halt pregeneration. Pregeneration work and state live in PregenManager, and these handlers only
 * parse arguments and forward the call. The debug mode is kept here in a public static field, and
 * each executor returns 1 on success and 0 when it reports an error.
 */
package com.quaroza.skyblock;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SkyBlock.MODID)
public class CommandMSB {

    /**
     * Current chunk debug mode, 0 to 3, set by /msb chunk debug. It is static, so one value is
     * shared by every level and player in the server process, and it starts at 0 when the class
     * loads.
     */
    public static int debugChunkMode = 0;

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // All nodes are built here and handed to the dispatcher taken from the event; Forge calls
        // this method through the EventBusSubscriber annotation on the class.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /msb ...
        dispatcher.register(Commands.m_82127_("msb")
                .then(Commands.m_82127_("chunk")
                        .requires(source -> source.m_6761_(2))
                        // /msb chunk debug <mode>
                        .then(Commands.m_82127_("debug")
                                .then(Commands.m_82129_("mode", IntegerArgumentType.integer(0, 3))
                                        .executes(context -> {
                                            // IntegerArgumentType.integer(0, 3) rejects values
                                            // outside 0 to 3 during parsing, so the switch below
                                            // always matches one of its four cases.
                                            int mode = IntegerArgumentType.getInteger(context, "mode");
                                            debugChunkMode = mode;
                                            String desc = "";
                                            switch (mode) {
                                                case 0 -> desc = "Disabled";
                                                case 1 -> desc = "Log all chunks";
                                                case 2 -> desc = "Log only dungeons";
                                                case 3 -> desc = "Log only non-dungeons";
                                            }
                                            // The switch reassigns desc, and a lambda may only
                                            // capture effectively final locals, so desc is copied
                                            // into finalDesc first. For example, mode 2 sends "MSB
                                            // Debug Chunk mode set to 2 (Log only dungeons)".
                                            String finalDesc = desc;
                                            context.getSource().m_288197_(() -> Component.m_237113_("§aMSB Debug Chunk mode set to "+ mode +" (" + finalDesc + ")"), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("pregen")
                                // /msb chunk pregen <radius>
                                .then(Commands.m_82129_("radius", IntegerArgumentType.integer(1, 1000))
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            // The argument type limits the radius to 1 to 1000,
                                            // which caps PregenManager's square at 2001 by 2001
                                            // chunks.
                                            int radius = IntegerArgumentType.getInteger(context, "radius");
                                            // If a run is already active, PregenManager stops it
                                            // first, so only one pregeneration exists at a time.
                                            PregenManager.startPregen(player, radius);
                                            return 1;
                                        })
                                )
                                // /msb chunk pregen stop
                                .then(Commands.m_82127_("stop")
                                        .executes(context -> {
                                            // This command sits under the chunk branch and so is
                                            // filtered by that branch's requires check. It shares
                                            // its stop path with /msb pregen stop and
                                            // /msbpregenstop, and all three pass the command
                                            // source so the summary can also reach whoever issued
                                            // the stop.
                                            PregenManager.stopPregen(context.getSource());
                                            return 1;
                                        })
                                )
                        )
                )

                // /msb pregen stop
                .then(Commands.m_82127_("pregen")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("stop")
                                .executes(context -> {
                                    PregenManager.stopPregen(context.getSource());
                                    return 1;
                                })
                        )
                )

                // /msb tp <dimension>
                .then(Commands.m_82127_("tp")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("dimension", StringArgumentType.word())
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // The argument is lower-cased, so "Nether", "NETHER" and "N"
                                    // take the same branch as "n".
                                    String dimArg = StringArgumentType.getString(context, "dimension").toLowerCase();

                                    ServerLevel targetLevel = null;
                                    // X and Z of 1.5 put the player in the middle of block column
                                    // (1, 1), the same column the spawn handlers use. Only the
                                    // height changes per dimension: 65 for the overworld and 67
                                    // for the nether and end.
                                    double tx = 1.5, ty = 65, tz = 1.5;

                                    // Each branch asks player.f_8924_ for the ServerLevel under
                                    // one of three Level keys. An unknown name returns 0 with an
                                    // error before any lookup happens.
                                    if (dimArg.equals("overworld") || dimArg.equals("ow")) {
                                        targetLevel = player.f_8924_.m_129880_(Level.f_46428_);
                                        ty = 65;
                                    } else if (dimArg.equals("nether") || dimArg.equals("n")) {
                                        targetLevel = player.f_8924_.m_129880_(Level.f_46429_);
                                        ty = 67;
                                    } else if (dimArg.equals("end") || dimArg.equals("e")) {
                                        targetLevel = player.f_8924_.m_129880_(Level.f_46430_);
                                        ty = 67;
                                    } else {
                                        context.getSource().m_81352_(Component.m_237113_("§cInvalid dimension! Use: overworld/ow, nether/n, or end/e"));
                                        return 0;
                                    }

                                    // If the lookup gave null, the player is not moved and 0 is
                                    // returned, so m_8999_ is never called without a target level.
                                    if (targetLevel != null) {
                                        player.m_8999_(targetLevel, tx, ty, tz, player.m_146908_(), player.m_146909_());
                                        // dimArg is never reassigned, so the lambda can capture it
                                        // directly without the copy that desc needed.
                                        context.getSource().m_288197_(() -> Component.m_237113_("§aTeleported to " + dimArg), true);
                                        return 1;
                                    } else {
                                        context.getSource().m_81352_(Component.m_237113_("§cFailed to load dimension level!"));
                                        return 0;
                                    }
                                })
                        )
                )

                // /msb help
                .then(Commands.m_82127_("help")
                        .executes(context -> {
                            // help has no requires check of its own, unlike the chunk, pregen and
                            // tp branches, so any source can reach it.
                            sendHelp(context.getSource());
                            return 1;
                        })
                )
        );

        // This is a separate root node outside the msb tree, so it needs its own requires check.
        dispatcher.register(Commands.m_82127_("msbpregenstop")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    PregenManager.stopPregen(context.getSource());
                    return 1;
                })
        );
    }

    /**
     * Sends one line per call, in order, each with false as the second argument. The listed paths
     * match the nodes registered above, including all three stop aliases.
     */
    private static void sendHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("§6=== SkyBlock Mod Commands ==="), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb chunk pregen <radius> §7- Pregenerate chunks around you (radius 1-1000)"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb chunk pregen stop §7- Stop active pregeneration process"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb pregen stop §7- Stop active pregeneration process"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msbpregenstop §7- Stop active pregeneration process"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb tp <overworld/ow/nether/n/end/e> §7- Teleport to specific dimension platform"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb chunk debug <0-3> §7- Set chunk debug logging mode:"), false);
        source.m_288197_(() -> Component.m_237113_("§7   0 = Disabled (Default)"), false);
        source.m_288197_(() -> Component.m_237113_("§7   1 = Log all chunk generations (Laggy!)"), false);
        source.m_288197_(() -> Component.m_237113_("§7   2 = Log only chunks with dungeons"), false);
        source.m_288197_(() -> Component.m_237113_("§7   3 = Log only chunks without dungeons"), false);
        source.m_288197_(() -> Component.m_237113_("§e/msb help §7- Display this help message"), false);
    }
}
