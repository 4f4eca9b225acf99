/*
 * Stops a running pregeneration task through PregenManager.stop() when the shared
 * PregenManager.active flag is set, and otherwise tells the sender in red that nothing is active.
 */
package com.quaroza.skyblock;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandMSBPreGenStop extends CommandBase {

    public String func_71517_b() {
        return "msbpregenstop";
    }

    public String func_71518_a(ICommandSender sender) {
        return "/msbpregenstop";
    }

    public int func_82362_a() {
        return 2;
    }

    /**
     * The args are never read, so extra words after the command still stop the task.
     */
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (PregenManager.active) {
            PregenManager.stop();
        } else {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No pregeneration task is currently active."));
        }
    }
}
