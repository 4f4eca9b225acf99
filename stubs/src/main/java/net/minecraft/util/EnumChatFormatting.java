// Stand-in for Minecraft 1.7.10's EnumChatFormatting: a chat colour as its formatting code.
package net.minecraft.util;

public enum EnumChatFormatting {
    RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
